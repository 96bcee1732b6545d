/*
 * Drives the launcher entry from the splash to its next screen, with Host's mediator replacement
 * supplying a token. The splash must hold for two seconds. It then opens TutorialActivity or
 * MainActivity, chosen by the tutorialFinished flag in the AppStat preferences. The tests also
 * cover the ongoing notification, the path when the mediator cannot be reached, and the hand-off
 * to an installed app named by homeicon_app_id. The tutorial screen is tested on its own.
 */
package com.quasara.netconrecov.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.webkit.WebView;

import com.app.ui.IdResources;
import com.app.ui.StringResources;
import com.studio.services.mediator.MediatorClient;

import common.token.TokenFetcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The launcher icon's splash, the hand-off and the tutorial. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends Host {
    /**
     * Fails early if the manifest's launcher entry is not SplashActivity. It then creates, starts
     * and resumes the splash through setup.
     */
    private SplashActivity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    private static void advance(long ms) {
        // idleFor moves the simulated clock, so delayed posts on the main looper run without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void firstLaunchKeepsTheSplashTwoSecondsThenOpensTheTutorial() throws Exception {
        final SplashActivity splash = launch();
        // Waits for the background token fetch, whose answer arrives through the main looper,
        // before the timing checks start.
        Host.await(() -> new MediatorClient(app).hasToken());
        // The 1900 and 100 ms steps bracket the two-second minimum: the splash must still be open
        // at 1900 ms and finishing at 2000 ms.
        advance(1900);
        assertFalse(splash.isFinishing());
        advance(100);
        assertTrue(splash.isFinishing());
        assertEquals(TutorialActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The ongoing notification is looked up with the app_name resource id as its notification
        // id. It must carry FLAG_ONGOING_EVENT and open MainActivity.
        Notification ongoing = shadowOf(nm).getNotification(StringResources.app_name);
        assertTrue((ongoing.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(MainActivity.class.getName(),
                shadowOf(ongoing.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void laterLaunchOpensTheReconnectScreen() {
        // With tutorialFinished stored before launch, the splash skips the tutorial and opens
        // MainActivity.
        app.getSharedPreferences("AppStat", 0).edit().putBoolean("tutorialFinished", true).commit();
        SplashActivity splash = launch();
        advance(2000);
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mediatorDownStillMovesOnWithoutToken() throws Exception {
        mediator.stop();
        // Pointing the fetcher at an address where nothing answers makes the token request fail.
        // Host.startHost restores the URL for the next test.
        TokenFetcher.baseUrl = "http://127.0.0.1:1";
        final SplashActivity splash = launch();
        advance(2000);
        // Even with the fetch failed and no token stored, the splash still finishes and opens the
        // tutorial.
        Host.await(() -> splash.isFinishing());
        assertFalse(new MediatorClient(app).hasToken());
        assertEquals(TutorialActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void installedHomeIconAppIsHandedOff() {
        // Registers an activity named Main in the homeicon_app_id package with a MAIN and LAUNCHER
        // filter, so the package manager reports that app as launchable.
        ComponentName home = new ComponentName(app.getString(StringResources.homeicon_app_id), "Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(home);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(home, filter);

        SplashActivity splash = launch();
        // The hand-off happens during setup with no time advanced, and it starts that exact
        // component.
        assertTrue(splash.isFinishing());
        assertEquals(home, shadowOf(splash).getNextStartedActivity().getComponent());
    }

    @Test
    public void notInstalledHomeIconAppLaunchesNormally() {
        // Without that package the splash stays open and has started nothing yet.
        SplashActivity splash = launch();
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void tutorialShowsItsPageAndFinishOpensTheReconnectScreen() {
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        WebView page = (WebView) tutorial.findViewById(IdResources.webview);
        // The tutorial's WebView must have loaded the tutorial page for this app as soon as setup
        // is done.
        assertEquals("http://mediator.example/page/tutorial/netconrecov", shadowOf(page).getLastLoadedUrl());

        // Tapping finish stores tutorialFinished, which later launches read to skip the tutorial,
        // then moves on to MainActivity.
        tutorial.findViewById(IdResources.finish).performClick();
        assertTrue(app.getSharedPreferences("AppStat", 0).getBoolean("tutorialFinished", false));
        assertTrue(tutorial.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());
    }
}
