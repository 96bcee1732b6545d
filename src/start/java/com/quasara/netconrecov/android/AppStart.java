/*
 * Robolectric run of the whole launch path against a local mediator server. It points TokenFetcher
 * at that server and starts the launcher activity. It then pumps the main looper until a token is
 * stored and advances the clock so the splash can move on. For each screen it opens, it prints the
 * visible text and web pages, plus every notification posted.
 */
package com.quasara.netconrecov.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.studio.services.mediator.MediatorClient;

import common.token.TokenFetcher;
import mediator.MediatorServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app in its host, Robolectric, as a user's tap on the launcher icon would: the
 * manifest's Application, then its launcher activity, with the mediator replacement on this
 * machine. Run with: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void launch() throws Exception {
        MediatorServer mediator = new MediatorServer(0);
        // Set before any activity starts, so every token request in this run reaches the local
        // server.
        TokenFetcher.baseUrl = mediator.getBaseUrl();
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName() + ", mediator at " + TokenFetcher.baseUrl);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = start(launch);
        // Up to 100 passes of 50 ms each, about 5 s. Each pass sleeps so the request thread can
        // answer, then idles the main looper so the posted callback runs and stores the token.
        for (int i = 0; i < 100 && !new MediatorClient(app).hasToken(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("mediator token: " + new MediatorClient(app).getToken());
        // Advances the main looper's clock by 2.1 s, so tasks posted with delays up to that length
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            // Prints each notification's ticker text and the activity class its content intent
            // would open.
            System.out.println("notification: " + n.tickerText + " -> " + shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        }
        System.out.println("splash finished: " + splash.isFinishing());

        // getNextStartedActivity is the intent the splash started; if it started none, this is
        // null and start throws NullPointerException.
        Activity next = start(shadowOf(splash).getNextStartedActivity());
        mediator.stop();
    }

    private static Activity start(Intent intent) throws Exception {
        // Loads the component's class and checks that it is an Activity; an intent without a
        // component fails here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start, post-create, resume and visible.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("screen opened: " + type.getName());
        show(activity.getWindow().getDecorView(), "  ");
        return activity;
    }

    private static void show(View view, String indent) {
        // Views that are not visible are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof WebView) {
            // A WebView is printed by its last loaded URL instead of by its children.
            System.out.println(indent + "web page: " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            // Children keep the same indent, so the output is a flat list in tree order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) show(((ViewGroup) view).getChildAt(i), indent);
        }
    }
}
