/*
 * Runs the app's start under Robolectric against a local stub server. It starts StubServer on its
 * port, launches SplashActivity with the package's launch intent and prints the app name it shows.
 * It then waits until the splash either has started another screen or shows a snackbar, prints any
 * message, and builds the next screen from the started intent. The server is stopped in finally,
 * so a failure at any step still frees the port.
 */
package com.selravex.quickb2b;

import static com.selravex.quickb2b.StubBackEnd.snackbarText;
import static com.selravex.quickb2b.StubBackEnd.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.selravex.quickb2b.activity.SplashActivity;
import com.selravex.quickb2b.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app with Robolectric as its host, standing in for a device: the stub server, then
 * the activity the manifest launches; prints the screens it reaches. Run by the README's start
 * command, not by the test run (its name is not a test's).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer(StubServer.PORT);
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // setup() takes the activity through create, start and resume, so its launch work has
            // begun before the wait below.
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
            System.out.println("Screen: SplashActivity, showing " + ((TextView) splash.findViewById(R.id.txtViewAppName)).getText());
            waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null || snackbarText(splash) != null);
            if (snackbarText(splash) != null) {
                System.out.println("Message: " + snackbarText(splash));
            }
            // getNextStartedActivity takes the intent off the queue, unlike the peek used while
            // waiting; null means the splash only showed a message.
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                Robolectric.buildActivity(screen, next).setup();
                System.out.println("Screen: " + screen.getSimpleName());
            }
        } finally {
            server.stop();
        }
    }
}
