/*
 * Shows a post-registration waiting screen with the stored app name, and hides two of its messages
 * for retail customers. The customer type and outlet count arrive as intent extras and decide
 * where the Continue tap leads: login, the outlet picker, or the dashboard.
 */
package com.selravex.quickb2b.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selravex.quickb2b.R;
import com.selravex.quickb2b.helper.FontHelper;
import com.selravex.quickb2b.helper.UserSession;
import com.selravex.quickb2b.requestResponce.Const;

public class WaitingRegistrationActivity extends AppCompatActivity {

    /**
     * Stays null when the extra is absent, which sends Continue to the login screen.
     */
    String customerType;
    /**
     * Defaults to 0 when the extra is absent, which sends a non-login user to the dashboard.
     */
    int outlet=0;
    UserSession userSession;
    @BindView(R.id.txtMessage1)
    TextView txtMessage1;

    @BindView(R.id.txtMessage2)
    TextView txtMessage2;

    @BindView(R.id.txtMessage3)
    TextView txtMessage3;

    @BindView(R.id.txtContinue)
    TextView txtContinue;

    @BindView(R.id.txtViewAppName)
    TextView txtViewAppName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waiting_registration_activty);
        ButterKnife.bind(this);

        userSession = new UserSession(WaitingRegistrationActivity.this);

        // The app name comes from the session value saved by the splash screen.
        txtViewAppName.setText(userSession.getAppName());

        if (getIntent().hasExtra(Const.KEY_CUSTOMER_TYPE)) {
            customerType = getIntent().getStringExtra(Const.KEY_CUSTOMER_TYPE);
        }

        if (getIntent().hasExtra(Const.KEY_OUTLET)) {
            outlet = getIntent().getIntExtra(Const.KEY_OUTLET,0);
        }

        FontHelper.applyFont(WaitingRegistrationActivity.this, txtMessage1, FontHelper.FontType.FONTROMED);
        FontHelper.applyFont(WaitingRegistrationActivity.this, txtMessage2, FontHelper.FontType.FONTROMED);
        FontHelper.applyFont(WaitingRegistrationActivity.this, txtContinue, FontHelper.FontType.FONTROMED);
        FontHelper.applyFont(WaitingRegistrationActivity.this, txtViewAppName, FontHelper.FontType.FONTROMED);
        // Only the value 1 counts as retail. INVISIBLE hides the two messages but keeps their
        // layout space.
        if (userSession.getIsRetailCustomer() == 1) {
            txtMessage2.setVisibility(View.INVISIBLE);
            txtMessage3.setVisibility(View.INVISIBLE);
        } else {
            txtMessage2.setVisibility(View.VISIBLE);
            txtMessage3.setVisibility(View.VISIBLE);
        }


    }

    /**
     * A customerType equal to VALUE_TYPE, or none, goes to login. Otherwise the user goes to the
     * outlet picker when outlet > 0, else to the dashboard. finishAffinity() clears this task's
     * activities, so Back cannot return to the registration screens.
     */
    @OnClick(R.id.txtContinue)
    public void txtContinueClick() {
        if (customerType == null || customerType.equalsIgnoreCase(Const.VALUE_TYPE)) {
            Intent intent = new Intent(WaitingRegistrationActivity.this, LoginActivity.class);
            startActivity(intent);
        } else {

            if (outlet>0) {
                Intent intent = new Intent(WaitingRegistrationActivity.this, GetOutletActivity.class);

                startActivity(intent);

                finishAffinity();
            } else {
                Intent intent = new Intent(WaitingRegistrationActivity.this, DashBoardActivity.class);
                startActivity(intent);

                finishAffinity();
            }
        }

        // Reached on every path, so the login branch also clears the task's activities after
        // starting LoginActivity.
        finishAffinity();
    }
}
