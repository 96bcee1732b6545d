/*
 * Robolectric tests of the access log client, the mediator token fetch and HttpFetcher, run
 * against the mediator server inherited from Host. Each test collects callback answers in a list
 * and waits with Host.await until the asynchronous request has answered. It then checks the
 * booleans and what the server recorded.
 */
package com.b.a.accesslog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.net.ConnectivityManager;
import android.net.Uri;

import com.b.a.g.FetchCallback;
import com.b.a.g.HttpFetcher;
import com.quasara.netconrecov.android.Host;

import common.token.TokenFetcher;
import common.token.TokenRequest;
import common.token.TokenResponse;

import org.apache.http.client.methods.HttpGet;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

/** The token fetch and the access log, and the HttpFetcher under the log. */
@RunWith(RobolectricTestRunner.class)
public class AccessLogClientTest extends Host {
    /**
     * Every onResult in arrival order; tests index into it to tell the first answer from the
     * second.
     */
    private final List<Boolean> results = new ArrayList<Boolean>();
    private final AccessLogCallback callback = new AccessLogCallback() {
        @Override
        public void onResult(boolean ok) {
            results.add(ok);
        }
    };

    @Before
    public void setUp() {
        // Every test starts on Wi-Fi, so the client's network check passes unless a test changes
        // it.
        setNetwork(ConnectivityManager.TYPE_WIFI);
    }

    private AccessLogClient client() {
        // A fresh client for each use, since one client accepts only one start.
        AccessLogClient client = new AccessLogClient(app);
        client.setCallback(callback);
        return client;
    }

    private AccessLogOptions boot(String query) {
        AccessLogOptions options = new AccessLogOptions();
        options.company = "example";
        // The query string carries the boot parameters; for example, ?bundleId=app&version=1.0 is
        // recorded by the server as app 1.0.
        options.uri = Uri.parse(mediator.getBaseUrl() + "/boot" + query);
        return options;
    }

    @Test
    public void tokenFetchGetsATokenAndReportsErrorWhenDown() {
        TokenRequest request = new TokenRequest();
        request.appId = "netconrecov";
        TokenResponse ok = TokenFetcher.fetchToken(request);
        assertTrue(ok.isOk());
        assertFalse(ok.token.isEmpty());

        // With the server stopped, the fetch fails without throwing: status is error and the
        // exception is kept on the response.
        mediator.stop();
        TokenResponse down = TokenFetcher.fetchToken(request);
        assertEquals("error", down.status);
        assertNotNull(down.exception);
    }

    @Test
    public void bootIsLoggedAndData1Reported() throws Exception {
        // A true return means a request was sent; the true delivered later is the data1 flag of
        // the answer.
        assertTrue(client().startWithOptions(boot("?bundleId=app&version=1.0")));
        Host.await(() -> !results.isEmpty());
        assertEquals(true, results.get(0));
        assertEquals("app 1.0", mediator.boots.get(0));
    }

    @Test
    public void refusedOrSilentBootReportsFalse() throws Exception {
        // An empty query is refused, and the client reports that as false.
        client().startWithOptions(boot(""));
        Host.await(() -> !results.isEmpty());
        assertEquals(false, results.get(0));

        // A server that never answers is cut off at the timeout.
        ServerSocket silent = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        AccessLogOptions options = boot("");
        options.uri = Uri.parse("http://127.0.0.1:" + silent.getLocalPort() + "/boot");
        // A short timeout keeps the wait brief; the cut-off reports false, the same as a refusal.
        options.timeout = 200;
        client().startWithOptions(options);
        Host.await(() -> results.size() == 2);
        assertEquals(false, results.get(1));
        silent.close();
    }

    @Test
    public void offlineSendsNoRequestUnlessTheCheckIsSkipped() throws Exception {
        Host.setNetwork(-1);
        AccessLogClient client = client();
        // Offline, the first start returns false and sends nothing, so the server ends up holding
        // exactly one boot, from the start that skips the check.
        assertFalse(client.startWithOptions(boot("?bundleId=app")));
        AccessLogOptions skip = boot("?bundleId=app");
        skip.skipNetworkCheck = true;
        assertTrue(client.startWithOptions(skip));
        Host.await(() -> !results.isEmpty());
        assertEquals(1, mediator.boots.size());
    }

    @Test
    public void secondStartOrNoCallbackThrows() {
        AccessLogClient client = client();
        client.startWithOptions(boot("?bundleId=app"));
        try {
            client.startWithOptions(boot("?bundleId=app"));
            fail();
        } catch (IllegalStateException expected) {
        }
        try {
            new AccessLogClient(app).start();
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void fetcherKeepsAtMostLimitBytesAndReportsFailure() throws Exception {
        final List<HttpFetcher> done = new ArrayList<HttpFetcher>();
        final List<Boolean> success = new ArrayList<Boolean>();
        FetchCallback record = new FetchCallback() {
            @Override
            public void onFinished(HttpFetcher fetcher, boolean ok) {
                done.add(fetcher);
                success.add(ok);
            }
        };
        // With limit 4 the reads stop after four bytes, so the body is the first four characters
        // of the JSON answer.
        new HttpFetcher(new HttpGet(mediator.getBaseUrl() + "/boot?bundleId=a"), 4, record).execute();
        Host.await(() -> done.size() == 1);
        assertTrue(success.get(0));
        assertEquals("{\"da", new String(done.get(0).getBody()));

        // Connecting to port 1 on loopback is expected to be refused, so the fetch reports
        // failure.
        new HttpFetcher(new HttpGet("http://127.0.0.1:1/boot"), 4, record).execute();
        Host.await(() -> done.size() == 2);
        assertFalse(success.get(1));
    }
}
