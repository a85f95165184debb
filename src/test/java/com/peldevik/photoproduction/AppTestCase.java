/*
 * Base for the app tests. Before each test it starts an ApiServer and points both Settings
 * addresses at it. After each test it stops the server and turns off PayTask's test payments.
 */
package com.peldevik.photoproduction;

import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.zalrotia.adcommon.util.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import server.ApiServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs a test against the stand-in server on a free loopback port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server take any free port, so tests never compete for a fixed one.
        server = ApiServer.start(0);
        Settings.applyConfig(server.url());
        Settings.applyExtraConfig(server.url());
    }

    @After
    public void stopServer() {
        server.stop();
        // Reset here so a test that turned payments on cannot carry that into the next test.
        PayTask.setTestPays(false);
    }

    /** Runs the main looper until the condition holds; work on other threads gets 10 s. */
    protected void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs every task queued on the main looper before each check, because results from io
            // threads are delivered there.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // The deadline is checked after the condition, so one last check is made even when
            // time has run out.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The pause gives background threads time to move on between rounds.
            Thread.sleep(20);
        }
    }
}
