/*
 * Pins the timing rules of SplashActivity using a scripted AdController in place of a real ad
 * source. Probe installs the static FakeController and a fixed target class before the parent's
 * onCreate runs. The tests then fire the ad callbacks and move the simulated clock by hand. The
 * times checked are 1000 ms before a loaded ad may show, 2000 ms as the least the splash stays,
 * and 5000 ms when an unloaded ad is cancelled.
 */
package com.studio.core.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;

import common.push.PushUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The splash's pending tasks, minimum delay and ad gate, with an ad controller. */
@RunWith(RobolectricTestRunner.class)
public class SplashRulesTest {
    static class FakeController implements AdController {
        /**
         * Captured by start, so tests can fire onAdLoaded or onAdFailed after the splash exists.
         */
        SplashAdCallback callback;
        /**
         * When false, start reports refusal and the splash has to go on without an ad.
         */
        boolean starts = true;
        /**
         * Counters of show and cancel calls, read by the assertions.
         */
        int shown;
        int cancelled;

        public boolean start(SplashAdCallback callback, Activity activity) {
            this.callback = callback;
            return starts;
        }

        public boolean show() {
            shown++;
            return true;
        }

        public void cancel() {
            cancelled++;
        }
    }

    public static class Probe extends SplashActivity {
        /**
         * Static because Robolectric instantiates Probe itself. setUp assigns it before each
         * build.
         */
        static FakeController controller;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Both are set before super.onCreate so the parent starts with this target and
            // controller in place.
            getConfig().targetClassName = "next.Screen";
            setController(controller);
            super.onCreate(savedInstanceState);
        }
    }

    private final FakeController controller = new FakeController();

    @Before
    public void setUp() {
        // A stored mediator token lets the flow go on at once.
        PushUtils.getPreferences(RuntimeEnvironment.getApplication()).edit().putString("mediatorToken", "t").commit();
        Probe.controller = controller;
    }

    private long created;

    /** Runs the clock to this many ms after the splash was created. */
    private void at(long ms) {
        // Offsets are measured from creation, not from the last call: at(999) then at(1000) idle
        // 999 ms and then 1 ms more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + ms - SystemClock.uptimeMillis()));
    }

    private Probe start() {
        // created is taken just before setup, so at() measures from the splash's own start.
        created = SystemClock.uptimeMillis();
        return Robolectric.buildActivity(Probe.class).setup().get();
    }

    @Test
    public void loadedAdShowsOnlyOnceTheSecondaryDelayHasPassed() {
        Probe splash = start();
        // An ad that loads at once still waits; the 999 and 1000 pair pins its show to exactly one
        // second after creation.
        controller.callback.onAdLoaded();
        at(999);
        assertEquals(0, controller.shown);
        at(1000);
        assertEquals(1, controller.shown);
        // The shown ad asks for its close image; none is configured.
        assertNull(new CloseImageSupplier(splash, splash.getApplicationContext(), splash.getCloseImageRes()).getDrawable());
    }

    @Test
    public void pendingAdHoldsTheSplashPastItsMinimumUntilItFails() {
        Probe splash = start();
        at(2000);
        assertFalse(splash.isFinishing());
        // Past the minimum, the failure releases the splash at once to the configured target.
        controller.callback.onAdFailed();
        assertTrue(splash.isFinishing());
        assertEquals("next.Screen", shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unloadedAdIsCancelledAtItsTimeout() {
        Probe splash = start();
        // At 4999 ms the splash is still waiting. At 5000 ms the timeout cancels the ad and the
        // splash leaves.
        at(4999);
        assertFalse(splash.isFinishing());
        at(5000);
        // Once by the timeout, once more as the splash leaves.
        assertEquals(2, controller.cancelled);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusedControllerReleasesTheSplashAfterTheMinimum() {
        controller.starts = false;
        Probe splash = start();
        at(1999);
        assertFalse(splash.isFinishing());
        // With no ad pending, the splash leaves exactly at the 2000 ms minimum and never shows
        // anything.
        at(2000);
        assertTrue(splash.isFinishing());
        assertEquals(0, controller.shown);
    }
}
