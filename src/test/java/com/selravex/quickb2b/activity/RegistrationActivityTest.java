/*
 * Exercises RegistrationActivity end to end. open() sets the retailer flag and fills every
 * required and postal field. register() taps Register and returns the screen that was started, or
 * null if a snackbar appeared instead. continueFrom() opens WaitingRegistrationActivity with that
 * intent. The customer type chosen at registration decides whether the user is logged in at once
 * and which screen Continue leads to; local validation is checked separately.
 */
package com.selravex.quickb2b.activity;

import static com.selravex.quickb2b.StubBackEnd.click;
import static com.selravex.quickb2b.StubBackEnd.snackbarText;
import static com.selravex.quickb2b.StubBackEnd.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.selravex.quickb2b.R;
import com.selravex.quickb2b.StubBackEnd;
import com.selravex.quickb2b.helper.UserSession;
import com.selravex.quickb2b.requestResponce.Const;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RegistrationActivityTest {

    @Rule
    public final StubBackEnd backEnd = new StubBackEnd();
    final UserSession userSession = new UserSession(RuntimeEnvironment.getApplication());

    /**
     * The flag is set before the activity is built, and it decides whether the delivery-type radio
     * group is shown.
     */
    private RegistrationActivity open(boolean retailerFeature) {
        userSession.setRetailerFeatureEnable(retailerFeature);
        RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        for (EditText field : activity.requiredFields) {
            // Each value is the field's own hint plus " of Bea", so a later assertion can tell
            // which field a stored value came from.
            field.setText(field.getHint() + " of Bea");
        }
        for (EditText field : activity.postalAddressFields) {
            field.setText("PO " + field.getHint());
        }
        // The stub accepts this email as new. The taken-email test replaces it with one that is
        // already registered.
        activity.input_email.setText("bea@farmgate.example");
        activity.input_password.setText("Pick#1");
        activity.input_confirm_password.setText("Pick#1");
        return activity;
    }

    private static Intent register(RegistrationActivity activity) throws InterruptedException {
        click(activity.txtRegister);
        // Either outcome ends the wait: a started screen on success, or a snackbar on refusal.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null || snackbarText(activity) != null);
        // getNextStartedActivity consumes the intent, and it returns null when only a snackbar
        // appeared.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens WaitingRegistrationActivity as registration does, taps Continue, returns the next screen. */
    private static String continueFrom(Intent waiting, int[] messageVisibility) {
        // Building the screen with the registration intent gives it the same extras that the app
        // passed.
        WaitingRegistrationActivity activity = Robolectric.buildActivity(WaitingRegistrationActivity.class, waiting).setup().get();
        // The visibilities go out through the caller's array, because the return value is the next
        // screen's class name.
        messageVisibility[0] = activity.txtMessage2.getVisibility();
        messageVisibility[1] = activity.txtMessage3.getVisibility();
        click(activity.txtContinue);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void businessRegistration_waitsForApproval_thenContinuesToLogin() throws Exception {
        RegistrationActivity activity = open(true);
        // Left as it is, the radio group registers a business customer: Const.VALUE_TYPE, not
        // retail, and not logged in until approved.
        assertEquals(View.VISIBLE, activity.relLayRadioGroup.getVisibility());
        Intent waiting = register(activity);
        assertEquals(WaitingRegistrationActivity.class.getName(), waiting.getComponent().getClassName());
        assertEquals(Const.VALUE_TYPE, waiting.getStringExtra(Const.KEY_CUSTOMER_TYPE));
        assertEquals(0, userSession.getIsRetailCustomer());
        assertTrue(!userSession.isUserLogin());

        int[] messages = new int[2];
        // Business customers see both waiting messages and go on to LoginActivity.
        assertEquals(LoginActivity.class.getName(), continueFrom(waiting, messages));
        assertEquals(View.VISIBLE, messages[0]);
        assertEquals(View.VISIBLE, messages[1]);
        // With no customer type extra, the waiting screen still leads to LoginActivity.
        waiting.removeExtra(Const.KEY_CUSTOMER_TYPE);
        assertEquals(LoginActivity.class.getName(), continueFrom(waiting, messages));
    }

    @Test
    public void homeDeliveryRegistration_logsInWithTheDeliveryAsPostalAddress() throws Exception {
        RegistrationActivity activity = open(true);
        activity.radionButtonHomeDelivery.setChecked(true);
        // Ticking the same-address box hides the postal fields.
        click(activity.findViewById(R.id.chkBoxAddress));
        assertEquals(View.GONE, activity.linLayPostalAddress.getVisibility());
        Intent waiting = register(activity);
        assertEquals(Const.VALUE_TYPE_APP, waiting.getStringExtra(Const.KEY_CUSTOMER_TYPE));
        assertEquals(1, userSession.getIsRetailCustomer());
        // Home delivery logs the user in at once, with the id the stub issues, 3, and the entered
        // email.
        assertTrue(userSession.isUserLogin());
        assertEquals("3", userSession.getUserId());
        assertEquals("bea@farmgate.example", userSession.getEmail());
        // The stored postal address is the value open() put in the delivery field, not a "PO "
        // postal value, because the same-address box was ticked.
        assertEquals("Delivery address of Bea", RuntimeEnvironment.getApplication()
                .getSharedPreferences(UserSession.PREF, 0).getString(UserSession.POSTAL_ADDRESS, null));

        int[] messages = new int[2];
        assertEquals(DashBoardActivity.class.getName(), continueFrom(waiting, messages));
        // Retail customers see neither message. They go to the dashboard, or to the outlet list
        // when KEY_OUTLET is set.
        assertEquals(View.INVISIBLE, messages[0]);
        assertEquals(View.INVISIBLE, messages[1]);
        // putExtra changes the same intent, so this call runs with the outlet count added.
        assertEquals(GetOutletActivity.class.getName(), continueFrom(waiting.putExtra(Const.KEY_OUTLET, 2), messages));
    }

    @Test
    public void takenEmail_showsTheServersReasonAndStays() throws Exception {
        RegistrationActivity activity = open(false);
        // With the retailer feature off, the radio group is hidden.
        assertEquals(View.GONE, activity.relLayRadioGroup.getVisibility());
        activity.input_email.setText("orders@cornershop.example");
        // Null because the refusal shows a snackbar and starts no screen.
        assertNull(register(activity));
        assertEquals("This email is already registered", snackbarText(activity));
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void emptyFields_areFlaggedAndNothingIsPosted_postalOnlyWhileShown() {
        RegistrationActivity activity = open(false);
        // Validation flags one field per tap, last name before postal suburb, so the suburb is
        // only reached once the last name is filled.
        activity.input_last_name.setText("");
        activity.input_postal_suburb.setText("");
        click(activity.txtRegister);
        assertEquals(activity.getString(R.string.field_empty), String.valueOf(activity.input_last_name.getError()));

        activity.input_last_name.setText("Low");
        click(activity.txtRegister);
        assertEquals(activity.getString(R.string.field_empty), String.valueOf(activity.input_postal_suburb.getError()));

        // The eye switches between plain text, a null transformation, and masked input.
        click(activity.imgViewPasswordEye);
        assertNull(activity.input_password.getTransformationMethod());
        click(activity.imgViewPasswordEye);
        assertTrue(activity.input_password.getTransformationMethod() instanceof PasswordTransformationMethod);

        View sameAddress = activity.findViewById(R.id.chkBoxAddress);
        // Postal fields are checked only while they are shown. The suburb is refilled before the
        // last tap so that the password check is reached.
        click(sameAddress);
        assertEquals(View.GONE, activity.linLayPostalAddress.getVisibility());
        click(sameAddress);
        assertEquals(View.VISIBLE, activity.linLayPostalAddress.getVisibility());
        activity.input_confirm_password.setText("Pick#2");
        activity.input_postal_suburb.setText("Hilltop");
        click(activity.txtRegister);
        // On this screen the mismatch is flagged on the confirmation field.
        assertEquals(activity.getString(R.string.password_not_match), String.valueOf(activity.input_confirm_password.getError()));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
