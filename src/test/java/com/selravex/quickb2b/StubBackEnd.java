/*
 * JUnit rule that gives each test its own StubServer, created in before() and stopped in after()
 * once the main looper has been idled. The static helpers drive Robolectric's main looper, so that
 * background responses and UI callbacks reach the views under test.
 */
package com.selravex.quickb2b;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.selravex.quickb2b.stub.StubServer;

import org.junit.rules.ExternalResource;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the stub server of stubs/ for each test, with fresh data, on the port of BuildConfig.BASE_URL.
 */
public class StubBackEnd extends ExternalResource {

    /**
     * Public so that a test can change the stub's data before it launches a screen. It is null
     * once stop() has run.
     */
    public StubServer server;

    @Override
    protected void before() throws Throwable {
        server = new StubServer(StubServer.PORT);
    }

    /**
     * Lets the snackbars of this test time out and hide before the next test, as the app's
     * snackbar queue is shared by all tests.
     */
    @Override
    protected void after() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        stop();
    }

    public void stop() {
        // The null check lets a test call stop() early, as the no-server test does, without
        // after() stopping the server twice.
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /**
     * Runs the main looper, its clock too, until the condition holds, while background requests
     * finish. The clock lets a snackbar that is still showing hide, so that the next one shows.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 3000 rounds of 10 ms, about 30 seconds, and does not fail. Callers assert
        // afterwards, so a timeout shows up as their own failed assertion.
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /**
     * Clicks and runs the main looper, which also lets ButterKnife's debouncing take the next click.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns null while no snackbar is attached to the activity.
     */
    public static String snackbarText(Activity activity) {
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }
}
