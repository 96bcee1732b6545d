/*
 * Shared Robolectric plumbing for the tests. Each test of a subclass gets a fresh MediatorServer,
 * with TokenFetcher.baseUrl pointed at it. The static helpers drive the main looper, run queued
 * intent services, filter recorded broadcasts and set the active network. Those helpers use
 * RuntimeEnvironment's application, so test classes that do not extend Host can call them too.
 * startHost runs before each test body, and stopHost closes the server after it.
 */
package com.quasara.netconrecov.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import common.token.TokenFetcher;
import mediator.MediatorServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * What the tests need of the host: the mediator replacement (started around each test of a
 * subclass), the main looper, started services and the active network.
 */
public abstract class Host {
    protected MediatorServer mediator;
    protected Application app;

    /** Starts the mediator replacement on loopback and points the app's mediator calls at it. */
    @Before
    public void startHost() throws Exception {
        mediator = new MediatorServer(0);
        // baseUrl is a static field that outlives a test, so tests that repoint it depend on this
        // line restoring the server's URL before the next test.
        TokenFetcher.baseUrl = mediator.getBaseUrl();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopHost() {
        mediator.stop();
    }

    /** Runs the main looper until the condition holds; background threads answer through it. */
    public static void await(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        // Polls up to 200 rounds with 25 ms real sleeps, about five seconds in all. Each round
        // idles the main looper, so callbacks that worker threads post to it run before the next
        // check.
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The final check fails the test if the condition is still false after the last round.
        assertTrue(condition.call());
    }

    /** Runs each intent service the app started, as the system would, until none is left. */
    public static void runStartedServices() throws Exception {
        // Idling first lets main-thread code make its startService calls before the queue is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent;
        // getNextStartedService removes the intent it returns, so each service runs once. Services
        // started during handleIntent are picked up by later rounds.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            // The class is resolved from the intent's component, so a started intent naming a
            // class that is not an IntentService makes asSubclass throw.
            Class<? extends IntentService> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(IntentService.class);
            // handleIntent runs the service's work on the test thread, so it has finished before
            // the looper is idled again.
            Robolectric.buildIntentService(type, intent).create().handleIntent();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The broadcasts sent so far with this action. */
    public static List<Intent> broadcasts(String action) {
        List<Intent> found = new ArrayList<Intent>();
        // Every broadcast recorded since the test began is scanned, so the result also counts
        // sends from earlier steps of the same test.
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) found.add(intent);
        }
        return found;
    }

    /** A connected network of this type, or none for -1. */
    public static void setNetwork(int type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A negative type clears the active network, so getActiveNetworkInfo gives null. Any other
        // value, for example TYPE_WIFI, yields a connected and available network of that type.
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }
}
