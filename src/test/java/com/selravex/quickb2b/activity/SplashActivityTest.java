/*
 * Launches SplashActivity through the manifest's launcher intent against the stub server and
 * checks where it goes: to login, or for a stored user to the outlet list or the dashboard.
 * launch() builds the activity, waits until it starts a screen or shows a snackbar, and returns
 * the started intent or null. The company record from the server is stored in UserSession.
 * Refusals, a stopped server and a missing network each end in a snackbar.
 */
package com.selravex.quickb2b.activity;

import static com.selravex.quickb2b.StubBackEnd.click;
import static com.selravex.quickb2b.StubBackEnd.snackbarText;
import static com.selravex.quickb2b.StubBackEnd.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.selravex.quickb2b.R;
import com.selravex.quickb2b.StubBackEnd;
import com.selravex.quickb2b.helper.UserSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Rule
    public final StubBackEnd backEnd = new StubBackEnd();
    /**
     * This is Robolectric's application, shared with the activities, so values set through it are
     * the ones the splash reads.
     */
    final Context context = RuntimeEnvironment.getApplication();
    final UserSession userSession = new UserSession(context);

    /** Starts the app as the launcher does and returns the first screen it opens, or null. */
    private Intent launch(SplashActivity[] splash) throws InterruptedException {
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Also proves that the manifest declares SplashActivity as the launcher.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Passed out through an array, because the return value is the started intent.
        splash[0] = activity;
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null || snackbarText(activity) != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private String nextScreen() throws InterruptedException {
        Intent next = launch(new SplashActivity[1]);
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void notLoggedIn_opensLogin_andStoresTheCompany() throws Exception {
        // Set beforehand so the test can see the splash clear it.
        userSession.set_Is_OUTLET_SELECTED(true);
        assertEquals(LoginActivity.class.getName(), nextScreen());
        // The name and the retailer flag come from the stub's company record.
        assertEquals("Greenvale Fresh", userSession.getAppName());
        assertTrue(userSession.isRetailerFeatureEnable());
        assertTrue(!userSession.getIsOutletSelected());
    }

    @Test
    public void loggedIn_opensOutletsWhenStored_elseDashboard() throws Exception {
        // A stored user id counts as logged in. The outlet size then picks the screen: 2 opens
        // GetOutletActivity, and 0 opens the dashboard.
        userSession.setUserId("1", "Corner Shop", "1 Main St", "Hilltop", "2000", "NSW", "a@b.example", "0400", "02");
        userSession.saveOutletSize(2);
        assertEquals(GetOutletActivity.class.getName(), nextScreen());
        userSession.saveOutletSize(0);
        assertEquals(DashBoardActivity.class.getName(), nextScreen());
    }

    @Test
    public void refusedOrInactiveCompany_showsTheServersMessage() throws Exception {
        // The rule gives each test fresh stub data, so changing the first company here affects
        // only this test.
        JsonObject company = backEnd.server.companies.get(0).getAsJsonObject();
        company.addProperty("enableRetailerFeature", 0);
        company.addProperty("active", false);
        SplashActivity[] splash = new SplashActivity[1];
        assertNull(launch(splash));
        assertEquals("This company's account is inactive", snackbarText(splash[0]));
        // With the company's code changed, the app's code no longer matches, and the server gives
        // a different message.
        company.addProperty("client_code", "OTHER");
        assertNull(launch(splash));
        assertEquals("Unknown client code", snackbarText(splash[0]));
        // Nothing from a refused company is stored.
        assertEquals("", userSession.getAppName());
    }

    @Test
    public void noServer_showsServerError() throws Exception {
        // With the server stopped, the request fails and the app shows its own server-error text.
        backEnd.stop();
        SplashActivity[] splash = new SplashActivity[1];
        assertNull(launch(splash));
        assertEquals(context.getString(R.string.alert_server_error), snackbarText(splash[0]));
    }

    @Test
    public void noNetwork_requestsNothing_andOffersARetryThatLaunches() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling lets any posted work run, so the checks below really see no dialog and no started
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(context.getString(R.string.alert_no_internet), snackbarText(activity));

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // The retry runs the launch again, which now reaches the server and goes to login.
        click(activity.findViewById(com.google.android.material.R.id.snackbar_action));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
