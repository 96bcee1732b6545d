/*
 * Unit tests of the prompt queue, RatingPrompt with ExpiringTask, the lifecycle dispatchers, Bead
 * ad handling, ComponentResolver and RunOnce. Most tests append named events to one calls list
 * through record or resumeRecorder and compare it with the expected order. Reflection on the
 * private createdAt field is used to age a task or read when it was created.
 */
package com.b.a.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;

import com.app.ui.ReconnectActivity;
import com.b.a.ads.bead.BeadActivityAds;
import com.b.a.lifecycle.LifecycleDispatcher;
import com.b.a.lifecycle.LifecycleListener;
import com.b.a.lifecycle.NoOpLifecycleListener;
import com.quasara.netconrecov.android.MainActivity;

import common.push.activity.DialogActivity;
import jp.beyond.bead.Bead;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/** The rules under the launch and the reconnect screen, and the prompt queue. */
@RunWith(RobolectricTestRunner.class)
public class AdsRulesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A plain Activity taken through setup, used wherever a real activity is needed.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> calls = new ArrayList<String>();

    /**
     * A runnable whose only effect is appending its name, so the order of execution becomes a
     * list.
     */
    private Runnable record(final String name) {
        return new Runnable() {
            @Override
            public void run() {
                calls.add(name);
            }
        };
    }

    /**
     * A provider whose evaluation and release do nothing, so prompt tests observe only the task
     * effects.
     */
    private RatingPrompt prompt() {
        return new RatingPrompt("unit", new ActivityProvider() {
            public Activity getActivity() {
                return activity;
            }

            public void openEvaluation() {
            }

            public void release() {
            }
        });
    }

    @Test
    public void noticeAndLandscapeReportThroughThePromptQueueOneTaskAtATime() {
        PromptController controller = new PromptController();
        // The first enqueue runs at once; the second waits until the current task finishes.
        controller.queue.enqueue(record("first"));
        controller.queue.enqueue(record("second"));
        assertEquals(Arrays.asList("first"), calls);
        // After showInterstitial and an idle looper, the waiting second task has run.
        controller.showInterstitial(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("first", "second"), calls);
        controller.showPromptDialog(app);
        shadowOf(Looper.getMainLooper()).idle();
        // After showPromptDialog the queue holds no current task.
        assertNull(controller.queue.current);
    }

    @Test
    public void promptKeepsALoadingTaskAndReplacesAnExpiredOne() throws Exception {
        RatingPrompt prompt = prompt();
        // Even when disabled, maybeShow leaves a pending task that still has no action.
        prompt.setDisabled(true);
        prompt.maybeShow();
        ExpiringTask loading = prompt.pendingTask;
        assertFalse(loading.hasAction());
        // A second call while the task is loading keeps the same instance instead of creating
        // another.
        prompt.maybeShow();
        assertSame(loading, prompt.pendingTask);
        // Idling lets the load answer; with no ad filled, the pending task is cleared.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("no fill drops it", prompt.pendingTask);

        ExpiringTask expired = ExpiringTask.createWithAction(record("old"));
        Field createdAt = ExpiringTask.class.getDeclaredField("createdAt");
        createdAt.setAccessible(true);
        // createdAt 0 puts the task far past its one-hour life, so maybeShow has to replace it.
        createdAt.setLong(expired, 0);
        prompt.pendingTask = expired;
        prompt.maybeShow();
        assertNotSame(expired, prompt.pendingTask);
    }

    @Test
    public void promptRunsAUsableTaskOnceAndDismissStopsAPendingOne() {
        RatingPrompt prompt = prompt();
        prompt.pendingTask = ExpiringTask.create();
        // A task without an action cannot be shown.
        assertFalse("still loading", prompt.tryShow());
        prompt.pendingTask = ExpiringTask.createWithAction(record("shown"));
        assertTrue(prompt.tryShow());
        // The first successful show consumes the task, so the second attempt returns false.
        assertFalse(prompt.tryShow());
        ExpiringTask loading = ExpiringTask.create();
        loading.setDismissAction(record("stopped"));
        prompt.pendingTask = loading;
        // dismiss runs the pending task's dismiss action and clears the field.
        prompt.dismiss();
        assertEquals(Arrays.asList("shown", "stopped"), calls);
        assertNull(prompt.pendingTask);
    }

    @Test
    public void taskLastsOneHourFromWhenItsActionArrives() throws Exception {
        ExpiringTask task = ExpiringTask.create();
        // A task with no action counts as expired and unusable.
        assertTrue(task.isExpired());
        assertFalse(task.isUsable());
        task.setAction(record("a"));
        assertTrue(task.isUsable());
        Field createdAt = ExpiringTask.class.getDeclaredField("createdAt");
        createdAt.setAccessible(true);
        long at = createdAt.getLong(task);
        // Life is 3600000 ms from createdAt, which is set when the action arrives: at exactly that
        // offset the task is still valid, and one millisecond later it has expired.
        assertFalse(task.isExpiredAt(at + 3600000));
        assertTrue(task.isExpiredAt(at + 3600001));
    }

    @Test
    public void queueRunsInArrivalOrderOnlyAfterTheCurrentFinishes() {
        RunnableQueue queue = new RunnableQueue();
        queue.enqueue(record("a"));
        queue.enqueue(record("b"));
        queue.enqueue(record("c"));
        // Only a runs at enqueue; each onTaskFinished starts the next waiting task.
        assertEquals(Arrays.asList("a"), calls);
        queue.onTaskFinished();
        assertEquals(Arrays.asList("a", "b"), calls);
        // Two more finishes: the first starts c, and the second finds the queue empty and adds
        // nothing.
        queue.onTaskFinished();
        queue.onTaskFinished();
        assertEquals(Arrays.asList("a", "b", "c"), calls);
    }

    private LifecycleListener resumeRecorder(final String name) {
        // NoOpLifecycleListener supplies empty versions of the other callbacks, so only resume and
        // start are recorded.
        return new NoOpLifecycleListener() {
            @Override
            public void onResume(Activity a) {
                calls.add(name);
            }

            @Override
            public void onStart(Activity a) {
                calls.add(name + ".start");
            }
        };
    }

    @Test
    public void combinedDispatcherCallsEveryListenerInOrder() {
        LifecycleListenerGroup dispatcher = new LifecycleListenerGroup(new LifecycleListener[]{resumeRecorder("a")});
        // Constructor items come first and then the collection's, giving a, b, c.
        dispatcher.addListeners(Arrays.asList(resumeRecorder("b"), resumeRecorder("c")));
        dispatcher.onResume(activity);
        assertEquals(Arrays.asList("a", "b", "c"), calls);
    }

    @Test
    public void sharedDispatcherStartsTheFirstExtendedListenerElseTheDefault() {
        LifecycleDispatcher shared = LifecycleDispatcher.getInstance();
        // With no extra listener and none set yet, onStart records nothing.
        shared.setExtraListener(null);
        shared.onStart(activity);
        shared.setListener(resumeRecorder("first"));
        shared.setListener(resumeRecorder("second"));
        // Per the expected list, onStart reaches the first listener set, while onResume reaches
        // only the last one, second.
        shared.onStart(activity);
        shared.onResume(activity);
        assertEquals(Arrays.asList("first.start", "second"), calls);
    }

    /**
     * Bead subclass whose only effect is counting requestAd and endAd calls.
     */
    static class CountingBead extends Bead {
        int requested;
        int ended;

        @Override
        public void requestAd(Activity a) {
            requested++;
        }

        @Override
        public void endAd() {
            ended++;
        }
    }

    @Test
    public void beadAdsEndAReplacedAdAndDropItOnResume() {
        BeadActivityAds ads = new BeadActivityAds();
        CountingBead first = new CountingBead();
        CountingBead second = new CountingBead();
        ads.loadAd(activity, first);
        // Loading the same ad again requests it again without ending it.
        ads.loadAd(activity, first);
        assertEquals(2, first.requested);
        assertEquals(0, first.ended);
        // A different ad ends the previous one and becomes the activity's current ad.
        ads.loadAd(activity, second);
        assertEquals(1, first.ended);
        assertSame(second, ads.getAd(activity));
        // onResume ends the current ad and forgets it.
        ads.onResume(activity);
        assertEquals(1, second.ended);
        assertNull(ads.getAd(activity));
    }

    @Test
    public void resolverPrefersAliasesThenAcceptsOnlyAppPackageOrPatternActivities() throws Exception {
        ComponentResolver resolver = ComponentResolver.getInstance();
        // ReconnectActivity resolves to MainActivity, and MainActivity resolves to itself.
        assertEquals(MainActivity.class, resolver.resolveClass(ReconnectActivity.class));
        assertEquals(MainActivity.class, resolver.resolveClass(MainActivity.class));
        // An activity outside the app package that matches no registered pattern resolves to null.
        assertNull(resolver.resolveClass(DialogActivity.class));
        // Once a pattern matching its name is registered, DialogActivity resolves to itself; the
        // resolver is a shared singleton, so this registration outlives the call.
        resolver.init(app, new Pattern[]{Pattern.compile("common\\.push\\.activity\\.Dialog.*")});
        assertEquals(DialogActivity.class, resolver.resolveClass(DialogActivity.class));
    }

    @Test
    public void runOnceMarksDoneOnlyAfterTheRunnableReturns() {
        // Preferences file in which RunOnce keeps its done keys for this check.
        SharedPreferences prefs = app.getSharedPreferences("RunOnce", 0);
        try {
            // The first run throws, so the key is not marked and the next call runs its runnable.
            RunOnce.runOnce(prefs, "k", new Runnable() {
                public void run() {
                    calls.add("failed");
                    throw new IllegalStateException();
                }
            });
            fail();
        } catch (IllegalStateException expected) {
        }
        RunOnce.runOnce(prefs, "k", record("ran"));
        // After a normal return the key is marked, so this runnable never runs.
        RunOnce.runOnce(prefs, "k", record("again"));
        assertEquals(Arrays.asList("failed", "ran"), calls);
    }
}
