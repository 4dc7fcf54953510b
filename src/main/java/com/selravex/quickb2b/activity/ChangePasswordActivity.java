/*
 * Screen where a signed-in user changes their password by typing the current, new and confirmation
 * passwords. A click on Continue, or a retry from the offline snackbar, runs validate, which
 * checks the fields in turn and then starts the ChangePassword background task. That task posts
 * the request with the user id from UserSession and leaves the reply's status and message in its
 * own fields. onPostExecute then reads those fields on the UI thread to choose a dialog or a
 * snackbar.
 */
package com.selravex.quickb2b.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selravex.quickb2b.R;
import com.selravex.quickb2b.helper.AlertDialogManager;
import com.selravex.quickb2b.helper.FontHelper;
import com.selravex.quickb2b.helper.ProgressBar;
import com.selravex.quickb2b.helper.SnackNotify;
import com.selravex.quickb2b.helper.UserSession;
import com.selravex.quickb2b.helper.Utils;
import com.selravex.quickb2b.interfaces.OnClickConfirmation;
import com.selravex.quickb2b.interfaces.OnClickInterface;
import com.selravex.quickb2b.requestResponce.Const;
import com.selravex.quickb2b.requestResponce.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view fields are filled by ButterKnife.bind in onCreate, so they are null before that call
 * and again after the binding is unbound.
 */
public class ChangePasswordActivity extends AppCompatActivity {

    @BindView(R.id.input_password)
    EditText input_password;
    @BindView(R.id.txtContinue)
    TextView txtContinue;
    @BindView(R.id.rootView)
    CoordinatorLayout rootView;
    /**
     * Retry action handed to the no-connection snackbar; it calls validate again, so the fields
     * are read afresh rather than reusing the values from the failed attempt.
     */
    OnClickInterface retryChangePassword;
    @BindView(R.id.imgViewPasswordEyee)
    ImageView imgViewPasswordEye;
    @BindView(R.id.input_new_password)
    EditText input_new_password;
    @BindView(R.id.input_confirm_password)
    EditText input_confirm_password;
    @BindView(R.id.imgViewNewPasswordEyee)
    ImageView imgViewNewPasswordEye;
    @BindView(R.id.imgViewConfirmPasswordEyee)
    ImageView imgViewConfirmPasswordEye;
    @BindView(R.id.changePwdTitle)
    AppCompatTextView changePwdTitle;
    /**
     * Each flag is true while its field is masked, so the first tap on an eye icon reveals the
     * text.
     */
    Boolean isShowPassword = true,isShowNewPassword=true,isShowConfirmPassword=true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        setFont();
        // Created after binding so that a retry always acts on bound views.
        retryChangePassword = new OnClickInterface() {
            @Override
            public void onClick() {
                validate();
            }
        };
    }

    private void setFont() {
        FontHelper.applyFont(this, input_password, FontHelper.FontType.FONT);
        FontHelper.applyFont(this,input_new_password, FontHelper.FontType.FONT);
        FontHelper.applyFont(this,input_confirm_password, FontHelper.FontType.FONT);
        FontHelper.applyFont(this, txtContinue, FontHelper.FontType.FONTROMED);
        FontHelper.applyFont(this, changePwdTitle, FontHelper.FontType.FONT);
    }


    /**
     * Toggles masking: a null transformation shows plain text with the open-eye icon, and a new
     * PasswordTransformationMethod masks it again with the closed-eye icon. The two handlers below
     * do the same for their own field and flag.
     */
    @OnClick(R.id.imgViewPasswordEyee)
    public void hideShowPassword() {
        if (isShowPassword) {
            isShowPassword = false;
            input_password.setTransformationMethod(null);
            imgViewPasswordEye.setImageResource(R.mipmap.ic_open_eye);
        } else {
            input_password.setTransformationMethod(new PasswordTransformationMethod());
            imgViewPasswordEye.setImageResource(R.mipmap.ic_hide_eye);
            isShowPassword = true;
        }

    }
    @OnClick(R.id.imgViewNewPasswordEyee)
    public void hideShowNewPassword() {
        if (isShowNewPassword) {
            isShowNewPassword = false;
            input_new_password.setTransformationMethod(null);
            imgViewNewPasswordEye.setImageResource(R.mipmap.ic_open_eye);
        } else {
            input_new_password.setTransformationMethod(new PasswordTransformationMethod());
            imgViewNewPasswordEye.setImageResource(R.mipmap.ic_hide_eye);
            isShowNewPassword = true;
        }

    }


    @OnClick(R.id.imgViewConfirmPasswordEyee)
    public void hideShowConfirmPassword() {
        if (isShowConfirmPassword) {
            isShowConfirmPassword = false;
            input_confirm_password.setTransformationMethod(null);
            imgViewConfirmPasswordEye.setImageResource(R.mipmap.ic_open_eye);
        } else {
            input_confirm_password.setTransformationMethod(new PasswordTransformationMethod());
            imgViewConfirmPasswordEye.setImageResource(R.mipmap.ic_hide_eye);
            isShowConfirmPassword = true;
        }

    }

    @OnClick(R.id.imgViewBack)
    public void imgViewBackClicked() {
        finish();
    }

    /**
     * The keyboard is hidden before validating; if a check fails, showError can bring it back
     * through requestFocus.
     */
    @OnClick(R.id.txtContinue)
    public void continueClick() {
        Utils.hideSoftKeyboard(this);
        validate();
    }

    /**
     * Only the first failed check is reported. For example, with the current and new fields both
     * empty, only the current field gets an error. The network is checked last, so the offline
     * snackbar appears only for input that is otherwise valid.
     */
    private void validate() {

        String password = input_password.getText().toString();
        String newPassword= input_new_password.getText().toString();
        String confirmPassword = input_confirm_password.getText().toString();
        if (password.length()>0) {
            if (newPassword.length()>0) {
                if (confirmPassword.length()>0) {
                    // The comparison is exact and case-sensitive, and a mismatch is flagged on the
                    // new-password field, not on the confirmation field.
                    if (newPassword.equals(confirmPassword)) {
                        if (Utils.isNetworkAvailable(this)) {
                            // The argument order (current, new, confirm) must match the args[0..2]
                            // reads in doInBackground.
                            new ChangePassword().execute(password, newPassword, confirmPassword);
                        } else {
                            SnackNotify.checkConnection(retryChangePassword, rootView);
                        }
                    }else {
                        showError(input_new_password, getString(R.string.password_not_match));
                    }
                } else {
                    showError(input_confirm_password, getString(R.string.cnf_pwd_empty));
                }
            } else {
                showError(input_new_password, getString(R.string.new_pwd_empty));
            }
        } else {
            showError(input_password,getString(R.string.password_empty));
        }
    }

    private void showError(EditText editText, String message) {
        editText.setError(message);
        requestFocus(editText);
    }
    /**
     * The keyboard is forced visible only if the field actually took focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }




    /**
     * Runs the request off the UI thread. doInBackground returns null, and the outcome travels to
     * onPostExecute through the status and msg fields instead.
     */
    private class ChangePassword extends AsyncTask<String, String, String> {
        /**
         * -1 means no usable reply. It stays -1 if the response cannot be parsed, which sends
         * onPostExecute to the generic server-error branch.
         */
        int status = -1;
        String msg;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ProgressBar.startProgressBar(ChangePasswordActivity.this);
        }

        @Override
        protected String doInBackground(String... args) {
            UserSession userSession = new UserSession(ChangePasswordActivity.this);
            JsonParser jsonParser = new JsonParser(getApplicationContext());
            JSONObject params = new JSONObject();
            try {
                // A JSONException here is only logged, and the request is still sent with whatever
                // keys were added before it.
                params.put(Const.KEY_USER_ID, userSession.getUserId());
                params.put(Const.KEY_CURRENT_PASSWORD, args[0]);
                params.put(Const.KEY_NEW_PASSWORD, args[1]);
                params.put(Const.KEY_CONFIRM_PASSWORD, args[2]);
                params.put(Const.KEY_CLIENT_CODE, Const.KEY_CLIENT_CODE_VALUE());
                // A retail flag of 1 sends VALUE_TYPE_APP as the app type and any other value
                // sends VALUE_TYPE, while KEY_TYPE below always gets VALUE_TYPE.
                if (userSession.getIsRetailCustomer()==1) {
                    params.put(Const.APP_TYPE, Const.VALUE_TYPE_APP);
                } else {
                    params.put(Const.APP_TYPE, Const.VALUE_TYPE);
                }
                params.put(Const.KEY_TYPE, Const.VALUE_TYPE);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            String result = jsonParser.executePost(Const.CHANGE_PWD, params.toString());
            JSONObject jObject;
            // Both status and message must parse for msg to be set. If the status parses but the
            // message is missing, status keeps its value and msg stays null.
            try {
                jObject = new JSONObject(result);
                status = jObject.getInt(Const.KEY_STATUS);
                msg = jObject.getString(Const.KEY_MESSAGE);


            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String aVoid) {
            super.onPostExecute(aVoid);
            ProgressBar.stop();
            // On success the activity closes only after the user confirms the dialog, and the
            // three fields are cleared right away, while the dialog is still showing.
            if (status == 1) {
                OnClickConfirmation onClickConfirmation = new OnClickConfirmation() {
                    @Override
                    public void isConfirmed(boolean b) {
                        finish();
                    }
                };
                AlertDialogManager.showConfirmationMessage(ChangePasswordActivity.this, onClickConfirmation, "Ok", msg);
                input_new_password.setText("");
                input_confirm_password.setText("");
                input_password.setText("");

            } else if (status == 0) {
                SnackNotify.showMessage(msg, rootView);
            } else if (status == 2) {
                AlertDialogManager.showAlertMessageToInActiveUser(ChangePasswordActivity.this, msg);
            } else {
                SnackNotify.showMessage(getString(R.string.alert_server_error), rootView);
            }
        }
    }

}
