/*
 * Collects a registration form, checks it and posts it to the server, then opens the waiting
 * screen. onCreate binds the views and groups them into arrays that setFont and validate share.
 * The type radio buttons and the same-address checkbox keep two flags that decide what validate
 * checks and what formParams sends. A tap on Register hides the keyboard and runs validate, which
 * starts a Registration task once every check passes and the network is up. The task posts in the
 * background and, back on the main thread, stores the session and moves on, or shows a message;
 * with no network a snackbar's Retry runs validate again.
 */
package com.selravex.quickb2b.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.selravex.quickb2b.R;
import com.selravex.quickb2b.helper.FontHelper;
import com.selravex.quickb2b.helper.ProgressBar;
import com.selravex.quickb2b.helper.SnackNotify;
import com.selravex.quickb2b.helper.UserSession;
import com.selravex.quickb2b.helper.Utils;
import com.selravex.quickb2b.interfaces.OnClickInterface;
import com.selravex.quickb2b.requestResponce.Const;
import com.selravex.quickb2b.requestResponce.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers a business customer or, where the company enables the retailer feature, a
 * home-delivery (retail) customer, then opens WaitingRegistrationActivity.
 */
public class RegistrationActivity extends AppCompatActivity {

    @BindView(R.id.imgViewPasswordEyee)
    ImageView imgViewPasswordEye;
    @BindView(R.id.imgViewConfirmPasswordEyee)
    ImageView imgViewConfirmPasswordEye;
    @BindView(R.id.rootView)
    CoordinatorLayout rootView;
    @BindView(R.id.relLayRadioGroup)
    RelativeLayout relLayRadioGroup;
    @BindView(R.id.input_buss_name)
    EditText input_buss_name;
    @BindView(R.id.input_user_name)
    EditText input_user_name;
    @BindView(R.id.input_first_name)
    EditText input_first_name;
    @BindView(R.id.input_last_name)
    EditText input_last_name;
    @BindView(R.id.input_phone)
    EditText input_phone;
    @BindView(R.id.input_mobile)
    EditText input_mobile;
    @BindView(R.id.input_email)
    EditText input_email;
    @BindView(R.id.input_password)
    EditText input_password;
    @BindView(R.id.input_delivery_instructions)
    EditText input_delivery_instructions;
    @BindView(R.id.input_confirm_password)
    EditText input_confirm_password;
    @BindView(R.id.input_address)
    EditText input_address;
    @BindView(R.id.input_delivery_suburb)
    EditText input_delivery_suburb;
    @BindView(R.id.input_delivery_country)
    EditText input_delivery_country;
    @BindView(R.id.input_delivery_state)
    EditText input_delivery_state;
    @BindView(R.id.input_delivery_postcode)
    EditText input_delivery_postcode;
    @BindView(R.id.input_postal_address)
    EditText input_postal_address;
    @BindView(R.id.input_postal_suburb)
    EditText input_postal_suburb;
    @BindView(R.id.input_postal_country)
    EditText input_postal_country;
    @BindView(R.id.linLayPostalAddress)
    LinearLayout linLayPostalAddress;
    @BindView(R.id.input_postal_state)
    EditText input_postal_state;
    @BindView(R.id.input_postal_postcode)
    EditText input_postal_postcode;
    @BindView(R.id.txtRegister)
    TextView txtRegister;
    @BindView(R.id.registrationTitle)
    TextView registrationTitle;
    @BindView(R.id.frameKeyboardAbove)
    FrameLayout frameKeyboardAbove;
    @BindView(R.id.radionButtonBusiness)
    RadioButton radionButtonBusiness;
    @BindView(R.id.radionButtonHomeDelivery)
    RadioButton radionButtonHomeDelivery;

    /**
     * Created in onCreate; it tells whether the retailer feature is on and, after a successful
     * registration, stores the customer type and details.
     */
    UserSession userSession;
    /**
     * Re-runs validate(), so a retry reads the form as it is at retry time.
     */
    OnClickInterface retryRegistration;
    /**
     * True means the field's text is masked, so the next tap on its eye icon reveals it.
     */
    boolean isShowPassword = true, isShowConfirmPassword = true;
    /**
     * Both start false and change only in the checked-change listeners below; formParams, validate
     * and onPostExecute read them at the moment they run.
     */
    boolean isRetailCustomer, isPostalSameAsDelivery;
    /**
     * The fields that must be filled, in screen order; the postal ones only while they show.
     */
    EditText[] requiredFields, deliveryAddressFields, postalAddressFields;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        // Must run after setContentView and before the arrays below are built, or the arrays would
        // hold nulls.
        ButterKnife.bind(this);
        userSession = new UserSession(this);
        // deliveryAddressFields and postalAddressFields keep the same order (address, suburb,
        // country, state, postcode); formParams reads them by index 0 to 4, so both arrays must
        // keep that order.
        deliveryAddressFields = new EditText[]{input_address, input_delivery_suburb, input_delivery_country, input_delivery_state, input_delivery_postcode};
        postalAddressFields = new EditText[]{input_postal_address, input_postal_suburb, input_postal_country, input_postal_state, input_postal_postcode};
        // Phone and delivery instructions are left out, so they may be sent empty; the five
        // delivery fields appear both here and in deliveryAddressFields.
        requiredFields = new EditText[]{input_buss_name, input_user_name, input_first_name, input_last_name, input_mobile, input_email,
                input_password, input_confirm_password, input_address, input_delivery_suburb, input_delivery_country, input_delivery_state, input_delivery_postcode};
        // setFont walks requiredFields and postalAddressFields, so it must come after they are
        // built.
        setFont();
        // When the company has no retailer feature the type choice is hidden and every
        // registration goes out as a business one.
        relLayRadioGroup.setVisibility(userSession.isRetailerFeatureEnable() ? View.VISIBLE : View.GONE);
        // Business is the starting choice, matching isRetailCustomer's default of false, including
        // when the choice is hidden.
        radionButtonBusiness.setChecked(true);
        // Handed to SnackNotify as the Retry action when there is no network.
        retryRegistration = new OnClickInterface() {
            @Override
            public void onClick() {
                validate();
            }
        };
    }

    /**
     * Every input gets the regular font and only the Register button the roman medium one; the
     * postal fields get theirs even while hidden, so they look the same when the checkbox is
     * cleared.
     */
    private void setFont() {
        for (EditText editText : requiredFields) {
            FontHelper.applyFont(this, editText, FontHelper.FontType.FONT);
        }
        for (EditText editText : postalAddressFields) {
            FontHelper.applyFont(this, editText, FontHelper.FontType.FONT);
        }
        FontHelper.applyFont(this, input_phone, FontHelper.FontType.FONT);
        FontHelper.applyFont(this, input_delivery_instructions, FontHelper.FontType.FONT);
        FontHelper.applyFont(this, txtRegister, FontHelper.FontType.FONTROMED);
        FontHelper.applyFont(this, registrationTitle, FontHelper.FontType.FONT);
    }

    @OnClick(R.id.imgViewPasswordEyee)
    public void hideShowPassword() {
        // The returned state is stored back, so the next tap flips the field the other way.
        isShowPassword = toggleMask(input_password, imgViewPasswordEye, isShowPassword);
    }

    @OnClick(R.id.imgViewConfirmPasswordEyee)
    public void hideShowConfirmPassword() {
        isShowConfirmPassword = toggleMask(input_confirm_password, imgViewConfirmPasswordEye, isShowConfirmPassword);
    }

    /**
     * Swaps the field between plain and masked text, with an icon matching the new state, and
     * returns whether it is masked now.
     */
    private boolean toggleMask(EditText field, ImageView eye, boolean isMasked) {
        // A null transformation shows plain text; for example, isMasked true gives plain text, the
        // open-eye icon and a return of false.
        field.setTransformationMethod(isMasked ? null : new PasswordTransformationMethod());
        eye.setImageResource(isMasked ? R.mipmap.ic_open_eye : R.mipmap.ic_hide_eye);
        return !isMasked;
    }

    /**
     * Business or home delivery: the button that is checked chooses the customer type.
     */
    @OnCheckedChanged({R.id.radionButtonBusiness, R.id.radionButtonHomeDelivery})
    public void onRadioButtonCheckChanged(CompoundButton button, boolean checked) {
        // Both buttons report here, and the one being unchecked reports false; acting only on the
        // checked one keeps that second call from overwriting the flag.
        if (checked) {
            isRetailCustomer = button == radionButtonHomeDelivery;
        }
    }

    /**
     * Checked, the postal fields hide and the delivery address is sent as the postal one.
     */
    @OnCheckedChanged(R.id.chkBoxAddress)
    public void isPostalAddressSameAsDeliveryAddress(boolean checked) {
        // While true, validate skips the postal fields and formParams sends the delivery values
        // under the postal keys.
        isPostalSameAsDelivery = checked;
        linLayPostalAddress.setVisibility(checked ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.ivDone)
    public void ivDoneOnClick() {
        // Only closes the keyboard; no field is checked.
        Utils.hideSoftKeyboard(this);
    }

    @OnClick(R.id.imgViewBack)
    public void imgViewBackClicked() {
        finish();
    }

    @OnClick(R.id.txtRegister)
    public void registerUser() {
        // The keyboard is hidden before validate, because showError may force it up again on the
        // field in error.
        Utils.hideSoftKeyboard(this);
        validate();
    }

    /**
     * Flags the first empty required field, or a confirmation unequal to the password; else
     * posts the form.
     */
    private void validate() {
        // Fields are checked in screen order and only the first empty one is flagged; text()
        // trims, so a field of only spaces counts as empty.
        for (EditText editText : requiredFields) {
            if (text(editText).length() == 0) {
                showError(editText, getString(R.string.field_empty));
                return;
            }
        }
        // The postal fields are required only while they are shown.
        if (!isPostalSameAsDelivery) {
            for (EditText editText : postalAddressFields) {
                if (text(editText).length() == 0) {
                    showError(editText, getString(R.string.field_empty));
                    return;
                }
            }
        }
        // Both sides are compared after trimming, so "abc " as the password matches "abc" as the
        // confirmation.
        if (!text(input_password).equals(text(input_confirm_password))) {
            showError(input_confirm_password, getString(R.string.password_not_match));
        } else if (Utils.isNetworkAvailable(this)) {
            // A new task for each attempt, since an AsyncTask can run only once; formParams reads
            // the form here on the main thread.
            new Registration(formParams()).execute();
        } else {
            SnackNotify.checkConnection(retryRegistration, rootView);
        }
    }

    private JSONObject formParams() {
        // For example, with the box checked and delivery suburb "Ryde", postal_suburb is sent as
        // "Ryde" whatever the hidden postal field holds.
        EditText[] postal = isPostalSameAsDelivery ? deliveryAddressFields : postalAddressFields;
        JSONObject params = new JSONObject();
        try {
            // APP_TYPE carries the chosen customer type (B2C for home delivery, B2B otherwise),
            // while KEY_TYPE is always sent as B2B.
            params.put(Const.KEY_CLIENT_CODE, Const.KEY_CLIENT_CODE_VALUE());
            params.put(Const.APP_TYPE, isRetailCustomer ? Const.VALUE_TYPE_APP : Const.VALUE_TYPE);
            params.put(Const.KEY_TYPE, Const.VALUE_TYPE);
            params.put(Const.KEY_BUSINESS_NAME, text(input_buss_name));
            params.put(Const.KEY_USER_NAME, text(input_user_name));
            params.put(Const.KEY_FIRST_NAME, text(input_first_name));
            params.put(Const.KEY_LAST_NAME, text(input_last_name));
            params.put(Const.KEY_PHONE, text(input_phone));
            params.put(Const.KEY_MOBILE, text(input_mobile));
            params.put(Const.KEY_EMAIL, text(input_email));
            params.put(Const.KEY_PASSWORD, text(input_password));
            params.put(Const.KEY_CONFIRM_PASSWORD, text(input_confirm_password));
            params.put(Const.KEY_DELIVERY_ADDRESS, text(input_address));
            params.put(Const.KEY_DELIVERY_SUBURB, text(input_delivery_suburb));
            params.put(Const.KEY_DELIVERY_COUNTRY, text(input_delivery_country));
            params.put(Const.KEY_DELIVERY_STATE, text(input_delivery_state));
            params.put(Const.KEY_DELIVERY_POSTCODE, text(input_delivery_postcode));
            params.put(Const.KEY_DELIVERY_INSTRUCTIONS, text(input_delivery_instructions));
            params.put(Const.KEY_POSTAL_ADDRESS, text(postal[0]));
            params.put(Const.KEY_POSTAL_SUBURB, text(postal[1]));
            params.put(Const.KEY_POSTAL_COUNTRY, text(postal[2]));
            params.put(Const.KEY_POSTAL_STATE, text(postal[3]));
            params.put(Const.KEY_POSTAL_POSTCODE, text(postal[4]));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Every check and every sent value goes through here, so leading and trailing spaces never
     * reach the server.
     */
    private String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Puts the message on the field; if the field takes focus the soft keyboard is forced visible
     * so the user can correct it at once.
     */
    private void showError(EditText editText, String message) {
        editText.setError(message);
        if (editText.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Posts the form. status starts at -1, and any value other than 0 or 1 shows the generic
     * server error.
     */
    private class Registration extends AsyncTask<String, String, String> {
        /**
         * Built on the main thread before execute and only read afterwards, so the request and the
         * session values in onPostExecute match.
         */
        final JSONObject params;
        /**
         * Written in doInBackground and read in onPostExecute, which AsyncTask runs in that order,
         * so no lock is needed.
         */
        int status = -1;
        /**
         * Stays 0 when the reply has no data object.
         */
        int outlet = 0;
        String msg, userId;

        Registration(JSONObject params) {
            this.params = params;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // ProgressBar keeps a single dialog, so starting it here closes any earlier one;
            // onPostExecute stops it on every outcome.
            ProgressBar.startProgressBar(RegistrationActivity.this);
        }

        @Override
        protected String doInBackground(String... args) {
            // Blocks on the network, which is why it runs here off the main thread; result is null
            // when the call fails.
            String result = new JsonParser(getApplicationContext()).executePost(Const.REGISTRATION, params.toString());
            try {
                // A null result makes this throw NullPointerException and a non-JSON body a
                // JSONException; both are caught, and values read before the failure keep what
                // they got, so a failed call leaves status at -1.
                JSONObject jObject = new JSONObject(result);
                status = jObject.getInt(Const.KEY_STATUS);
                msg = jObject.getString(Const.KEY_MESSAGE);
                // optJSONObject gives null rather than throwing when data is absent or not an
                // object, so a reply with only status and message still counts.
                JSONObject data = jObject.optJSONObject(Const.KEY_DATA);
                if (data != null) {
                    userId = data.getString(Const.KEY_USER_ID);
                    outlet = data.getInt(Const.KEY_OUTLET);
                }
            } catch (NullPointerException | JSONException e) {
                e.printStackTrace();
            }
            // The results are kept in the task's fields rather than returned.
            return null;
        }

        /**
         * On success a retail customer is logged in at once; a business one waits for approval.
         */
        @Override
        protected void onPostExecute(String aVoid) {
            super.onPostExecute(aVoid);
            ProgressBar.stop();
            // For example, {"status":0,"message":"…"} shows the server's message, status 1 opens
            // the waiting screen, and anything else, such as the -1 left by a failed call, shows
            // alert_server_error.
            if (status == 1) {
                // Stored for both customer types before the branch.
                userSession.saveIsRetailCustomer(isRetailCustomer ? 1 : 0);
                if (isRetailCustomer) {
                    // The saved details come from the sent params, not from the reply, so they are
                    // the trimmed values the user typed; with same-as-delivery the saved postal
                    // values equal the delivery ones.
                    userSession.setUserId(userId, params.optString(Const.KEY_BUSINESS_NAME), params.optString(Const.KEY_DELIVERY_ADDRESS),
                            params.optString(Const.KEY_DELIVERY_SUBURB), params.optString(Const.KEY_DELIVERY_POSTCODE),
                            params.optString(Const.KEY_DELIVERY_STATE), params.optString(Const.KEY_EMAIL),
                            params.optString(Const.KEY_MOBILE), params.optString(Const.KEY_PHONE));
                    userSession.savePostalAddress(params.optString(Const.KEY_POSTAL_ADDRESS), params.optString(Const.KEY_POSTAL_SUBURB),
                            params.optString(Const.KEY_POSTAL_POSTCODE), params.optString(Const.KEY_POSTAL_STATE));
                    // The outlet count from the reply's data, or 0 when there was none.
                    userSession.saveOutletSize(outlet);
                }
                // Both customer types go to the waiting screen, told the type and outlet count
                // through extras; finish is not called, so this screen stays beneath it.
                Intent intent = new Intent(RegistrationActivity.this, WaitingRegistrationActivity.class);
                intent.putExtra(Const.KEY_CUSTOMER_TYPE, isRetailCustomer ? Const.VALUE_TYPE_APP : Const.VALUE_TYPE);
                intent.putExtra(Const.KEY_OUTLET, outlet);
                startActivity(intent);
            } else if (status == 0) {
                SnackNotify.showMessage(msg, rootView);
            } else {
                SnackNotify.showMessage(getString(R.string.alert_server_error), rootView);
            }
        }
    }
}
