/*
 * Exercises MainActivity, the reconnect screen, without Host's mediator, calling only Host's
 * static helpers. A reconnect is observed through several signals: the airplane-mode broadcasts it
 * sends (on, then off), the Wi-Fi state, the button's enabled state and toasts. The simulated
 * clock is advanced to pin when the button comes back. Other tests cover the menu links into
 * SimpleWebViewActivity, the rating prompt that can hold a reconnect, the back key, and the
 * lifecycle listeners for the exit ad and the banner slot.
 */
package com.quasara.netconrecov.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.app.ui.IdResources;
import com.app.ui.ReconnectActivity;
import com.app.ui.StringResources;
import com.b.a.ads.bead.BeadHelper;
import com.b.a.lifecycle.LifecycleDispatcher;
import com.b.a.lifecycle.banner.BannerAdLoader;

import common.push.PushUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The reconnect screen. */
@RunWith(RobolectricTestRunner.class)
public class ReconnectTest {
    private Application app;
    private WifiManager wifi;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Rating off: the prompt takes the ad path, which gets no fill, so reconnect runs at once.
        setRatingDisabled(true);
    }

    private void setRatingDisabled(boolean disabled) {
        // Writes the appevaluation flag that decides what a reconnect tap does. commit is
        // synchronous, so the value is in place before the next screen opens.
        app.getSharedPreferences("appevaluation", 0).edit().putBoolean("disabled", disabled).commit();
    }

    private static MainActivity open(Intent intent) {
        // setup runs create, start and resume, and the idle afterwards runs anything the screen
        // posted while starting.
        MainActivity screen = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static Button button(MainActivity screen) {
        return (Button) screen.findViewById(IdResources.button_reconnect);
    }

    private static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Each entry is the state extra of one airplane-mode broadcast, in send order, so one
     * reconnect reads as [true, false]. An intent without the extra counts as false.
     */
    private static List<Boolean> airplaneStates() {
        List<Boolean> states = new ArrayList<Boolean>();
        for (Intent intent : Host.broadcasts(Intent.ACTION_AIRPLANE_MODE_CHANGED)) {
            states.add(intent.getBooleanExtra("state", false));
        }
        return states;
    }

    @Test
    public void reconnectOnWifiCyclesAirplaneModeThenWifi() {
        Host.setNetwork(ConnectivityManager.TYPE_WIFI);
        // Wi-Fi is switched on first so the test can see the reconnect turn it off and back on.
        wifi.setWifiEnabled(true);
        Button button = button(open(null));
        button.performClick();
        // Both airplane-mode broadcasts go out during the click itself, before any simulated time
        // passes.
        assertEquals(Arrays.asList(true, false), airplaneStates());
        assertFalse(wifi.isWifiEnabled());
        assertFalse(button.isEnabled());
        assertEquals(app.getString(StringResources.reconnecting), ShadowToast.getTextOfLatestToast());
        // Wi-Fi is back on after 400 ms, while the button stays disabled until 800 ms after the
        // tap.
        advance(400);
        assertTrue(wifi.isWifiEnabled());
        assertFalse(button.isEnabled());
        advance(400);
        assertTrue(button.isEnabled());
    }

    @Test
    public void reconnectOnMobileGivesTheButtonBackAfterDataOffAndOn() {
        Host.setNetwork(ConnectivityManager.TYPE_MOBILE);
        Button button = button(open(null));
        button.performClick();
        assertEquals(Arrays.asList(true, false), airplaneStates());
        assertEquals(app.getString(StringResources.reconnecting), ShadowToast.getTextOfLatestToast());
        // The 799 and 1 ms steps pin the button's return to exactly 800 ms after the tap on mobile
        // too.
        advance(799);
        assertFalse(button.isEnabled());
        advance(1);
        assertTrue(button.isEnabled());
    }

    @Test
    public void noActiveNetworkKeepsTheButtonEnabledWithoutToast() {
        // With no active network the tap shows nothing: the button stays enabled and no toast is
        // raised.
        Host.setNetwork(-1);
        Button button = button(open(null));
        button.performClick();
        assertTrue(button.isEnabled());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void reconnectIntentReconnectsOnCreateAndOnNewIntent() {
        Host.setNetwork(ConnectivityManager.TYPE_WIFI);
        wifi.setWifiEnabled(true);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class,
                new Intent(ReconnectActivity.RECONNECT_ACTION)).setup();
        // A RECONNECT_ACTION intent reconnects during setup, so two broadcasts exist before any
        // click.
        assertEquals(2, airplaneStates().size());
        assertFalse(wifi.isWifiEnabled());
        // The first reconnect is given its 800 ms before onNewIntent starts another, which adds
        // two more broadcasts for a total of four.
        advance(800);
        screen.newIntent(new Intent(ReconnectActivity.RECONNECT_ACTION));
        assertEquals(4, airplaneStates().size());
        assertFalse(wifi.isWifiEnabled());
    }

    @Test
    public void regainedConnectionIsToldAndTheBannerSlotIsFilled() {
        Host.setNetwork(-1);
        MainActivity screen = open(null);
        // With no network the banner slot holds a single child when the screen opens.
        assertEquals(1, ((LinearLayout) screen.findViewById(R.id.mediation_container)).getChildCount());
        Host.setNetwork(ConnectivityManager.TYPE_WIFI);
        // CONNECTIVITY_ACTION is sent after switching to Wi-Fi, and the idle delivers it, so the
        // screen reports the regained connection with a toast.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.finish_reconnect), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuOpensEachPageInTheWebScreen() {
        MainActivity screen = open(null);
        String pages = "http://mediator.example/page/";
        // help appears twice. The last tap is made after a mediatorToken is stored, so its
        // expected URL carries that token as a parameter.
        int[] icons = {IdResources.menu_icon_about, IdResources.menu_icon_help, IdResources.menu_icon_moreapps,
                IdResources.menu_icon_twitter, IdResources.menu_icon_facebook, IdResources.menu_icon_help};
        String[] urls = {pages + "about/netconrecov", pages + "help/netconrecov", pages + "apps/morelink",
                "https://twitter.com/intent/tweet?text=" + app.getString(StringResources.twitter_status),
                app.getString(StringResources.facebook_u), pages + "help/netconrecov?token=t1"};
        for (int i = 0; i < icons.length; i++) {
            // The token is stored only before the last round, so the earlier help tap yields the
            // URL without it.
            if (i == icons.length - 1) {
                PushUtils.getPreferences(app).edit().putString("mediatorToken", "t1").commit();
            }
            screen.findViewById(icons[i]).performClick();
            // getNextStartedActivity removes what it returns, so each round sees only the activity
            // its own tap started.
            Intent page = shadowOf(screen).getNextStartedActivity();
            assertEquals(SimpleWebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(urls[i], page.getDataString());
        }
    }

    @Test
    public void webScreenLoadsItsPageStepsBackAndCloses() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://mediator.example/page/about/netconrecov"));
        intent.setClass(app, SimpleWebViewActivity.class);
        SimpleWebViewActivity page = Robolectric.buildActivity(SimpleWebViewActivity.class, intent).setup().get();
        WebView web = (WebView) page.findViewById(IdResources.webview);
        assertEquals(intent.getDataString(), shadowOf(web).getLastLoadedUrl());
        // Once the WebView reports history, back steps back once instead of closing the screen.
        // The finish button then closes it.
        shadowOf(web).setCanGoBack(true);
        page.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(page.isFinishing());
        page.findViewById(IdResources.finish).performClick();
        assertTrue(page.isFinishing());
    }

    /** Taps reconnect on new screens until the rating dialog comes instead of the ad path. */
    private AlertDialog ratingDialog() {
        setRatingDisabled(false);
        Host.setNetwork(-1);
        // The prompt does not come on every tap, so up to 40 fresh screens are tried. A tap on the
        // ad path sends both broadcasts at once, while a shown dialog holds the reconnect back.
        for (int i = 0; i < 40; i++) {
            int before = airplaneStates().size();
            button(open(null)).performClick();
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                assertEquals("reconnect waits for the dialog", before, airplaneStates().size());
                return dialog;
            }
            assertEquals("ad path: no fill, reconnect at once", before + 2, airplaneStates().size());
        }
        fail("no rating dialog in 40 tries");
        // fail throws, so this return is never reached.
        return null;
    }

    private boolean answer(int which) {
        AlertDialog dialog = ratingDialog();
        int before = airplaneStates().size();
        // Whichever answer is given, the held reconnect then runs and adds two broadcasts. The
        // return value tells whether the prompt was turned off.
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 2, airplaneStates().size());
        return app.getSharedPreferences("appevaluation", 0).getBoolean("disabled", false);
    }

    @Test
    public void rateOpensTheStoreLinkThenReconnects() {
        // Rate keeps the prompt enabled and starts an activity on the app_evaluation link.
        assertFalse(answer(DialogInterface.BUTTON_POSITIVE));
        assertEquals(app.getString(StringResources.app_evaluation),
                shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void neverDisablesThePromptThenReconnects() {
        // Never turns the prompt off and opens nothing.
        assertTrue(answer(DialogInterface.BUTTON_NEGATIVE));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void laterLeavesThePromptThenReconnects() {
        // Later keeps the prompt on and opens nothing.
        assertFalse(answer(DialogInterface.BUTTON_NEUTRAL));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void backFinishesTheScreenWhenNoExitAdIsLoaded() {
        MainActivity screen = open(null);
        // With no exit ad loaded, back falls through to finishing the screen.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void lifecycleReachesTheInstalledListenersAndAConfiguredBanner() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity screen = controller.get();
        // create alone leaves an exit ad stored for this screen, which the resume below must
        // clear.
        assertNotNull(BeadHelper.getExitAds().getAd(screen));
        controller.start().resume();
        assertNull("the Bead listener dropped the ad on resume", BeadHelper.getExitAds().getAd(screen));

        // A BannerAdLoader for mediation_container is set on the shared LifecycleDispatcher, so
        // the screen built next reports its lifecycle to it.
        BannerAdLoader loader = new BannerAdLoader("unit", R.id.mediation_container);
        LifecycleDispatcher.getInstance().setListener(loader);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        LinearLayout container = (LinearLayout) controller.get().findViewById(R.id.mediation_container);
        assertEquals("the banner joins the slot's own view on the first resume", 2, container.getChildCount());
        controller.pause();
        // Pausing leaves the banner in the slot.
        assertEquals(2, container.getChildCount());
        controller.stop().destroy();
        // bannerViews is private, so reflection reads it to confirm that destroy dropped this
        // screen's entry.
        Field banners = BannerAdLoader.class.getDeclaredField("bannerViews");
        banners.setAccessible(true);
        assertTrue("a destroyed screen's container is let go", ((Map<?, ?>) banners.get(loader)).isEmpty());
    }
}
