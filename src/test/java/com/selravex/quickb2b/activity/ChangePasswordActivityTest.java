/*
 * Drives ChangePasswordActivity against the stub server. open() stores a logged-in user id in
 * UserSession and then builds the activity, submit() fills the three password fields and taps
 * Continue, and awaitDialog() waits for the alert that follows the server's reply. The tests cover
 * a successful change that the server then enforces, an inactive account, local validation that
 * posts nothing, and a retry once the network is back.
 */
package com.selravex.quickb2b.activity;

import static com.selravex.quickb2b.StubBackEnd.click;
import static com.selravex.quickb2b.StubBackEnd.snackbarText;
import static com.selravex.quickb2b.StubBackEnd.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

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
public class ChangePasswordActivityTest {

    @Rule
    public final StubBackEnd backEnd = new StubBackEnd();

    private ChangePasswordActivity open(String userId) {
        // Only the user id matters here, so the other session fields are left empty. The id is set
        // before the activity is built, so it is already in the session when the screen starts.
        new UserSession(RuntimeEnvironment.getApplication()).setUserId(userId, "", "", "", "", "", "", "", "");
        return Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
    }

    private static void submit(ChangePasswordActivity activity, String current, String newPassword, String confirm) {
        activity.input_password.setText(current);
        activity.input_new_password.setText(newPassword);
        activity.input_confirm_password.setText(confirm);
        click(activity.txtContinue);
    }

    private static Dialog awaitDialog() throws InterruptedException {
        // Both checks are needed: the latest dialog may be of another type, or it may be an alert
        // that is no longer showing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void correctChange_confirmsAndCloses_thenOnlyTheNewPasswordWorks() throws Exception {
        // The stub's user 1 has the current password Fresh#2024, as this successful change shows.
        ChangePasswordActivity activity = open("1");
        submit(activity, "Fresh#2024", "Ripe#2025", "Ripe#2025");
        AlertDialog dialog = (AlertDialog) awaitDialog();
        assertEquals("Your password has been changed", message(dialog));
        assertEquals("", activity.input_password.getText().toString());
        assertEquals("", activity.input_new_password.getText().toString());
        // Tapping the positive button on the confirmation is what finishes the activity.
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());

        // A fresh screen for the same user shows that the stub now holds the new password: the old
        // one is refused with the server's message, and the new one is accepted.
        ChangePasswordActivity again = open("1");
        submit(again, "Fresh#2024", "Other#1", "Other#1");
        // A refusal shows a snackbar, not an alert, so the test waits for the snackbar instead.
        waitFor(() -> snackbarText(again) != null);
        assertEquals("The current password is wrong", snackbarText(again));
        submit(again, "Ripe#2025", "Other#1", "Other#1");
        assertEquals("Your password has been changed", message(awaitDialog()));
    }

    @Test
    public void inactiveUser_getsTheInactiveAlert() throws Exception {
        // User 2 is the stub's inactive account, and the server's reply appears in an alert.
        submit(open("2"), "Closed#2024", "New#1", "New#1");
        assertEquals("Your account is inactive. Please contact your supplier.", message(awaitDialog()));
    }

    @Test
    public void eachEmptyFieldAndAMismatch_areFlaggedAndNothingIsPosted() {
        ChangePasswordActivity activity = open("1");
        // Each case breaks exactly one rule. A mismatch is flagged on the new password field, not
        // on the confirmation field.
        assertFlagged(activity, "", "a", "a", activity.input_password, R.string.password_empty);
        assertFlagged(activity, "x", "", "a", activity.input_new_password, R.string.new_pwd_empty);
        assertFlagged(activity, "x", "a", "", activity.input_confirm_password, R.string.cnf_pwd_empty);
        assertFlagged(activity, "x", "a", "b", activity.input_new_password, R.string.password_not_match);
        // No alert was shown, so no change request was answered.
        assertNull(ShadowDialog.getLatestDialog());
    }

    private static void assertFlagged(ChangePasswordActivity activity, String current, String newPassword, String confirm,
                                      EditText field, int error) {
        // Errors are cleared first, so that an error left by the previous case cannot make this
        // assertion pass.
        activity.input_password.setError(null);
        activity.input_new_password.setError(null);
        activity.input_confirm_password.setError(null);
        submit(activity, current, newPassword, confirm);
        assertEquals(activity.getString(error), String.valueOf(field.getError()));
    }

    @Test
    public void noNetwork_offersARetryThatChecksAgain() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the same network can be restored for the retry. Setting it to null makes the app
        // see no connection.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ChangePasswordActivity activity = open("1");
        submit(activity, "Fresh#2024", "Ripe#2025", "Ripe#2025");
        // Read without waiting, because with no network the snackbar is shown at once, inside the
        // click.
        assertEquals(activity.getString(R.string.alert_no_internet), snackbarText(activity));
        assertNull(ShadowDialog.getLatestDialog());

        // The retry checks the network again, so the network must be restored before the tap.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        View retry = activity.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals(activity.getString(R.string.retry), ((TextView) retry).getText().toString());
        click(retry);
        assertEquals("Your password has been changed", message(awaitDialog()));
    }
}
