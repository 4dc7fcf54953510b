/*
 * Shows a full-screen splash, asks the server for company details, stores the returned app name
 * and retailer-feature flag in UserSession, and then routes onward. The route depends on saved
 * login state: the outlet picker or the dashboard for a logged-in user, and login otherwise.
 * Without a network it sends nothing and waits for the snackbar's Retry. A failed or non-success
 * response shows a message and leaves the user on the splash screen.
 */
package com.selravex.quickb2b.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selravex.quickb2b.R;
import com.selravex.quickb2b.helper.FontHelper;
import com.selravex.quickb2b.helper.ProgressBar;
import com.selravex.quickb2b.helper.SnackNotify;
import com.selravex.quickb2b.helper.UserSession;
import com.selravex.quickb2b.helper.Utils;
import com.selravex.quickb2b.interfaces.OnClickInterface;
import com.selravex.quickb2b.object.CompanyDetailModel;
import com.selravex.quickb2b.requestResponce.ApiAdapter;
import com.selravex.quickb2b.requestResponce.Const;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {


    UserSession userSession;

    JSONObject jsonObject;

    @BindView(R.id.relLayMain)
    RelativeLayout relLayMain;

    int SPLASH_TIME_OUT = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the full-screen flag before setContentView, so the splash layout is shown without
        // the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        userSession = new UserSession(this);
        // Binding must follow setContentView so relLayMain, the anchor for every snackbar here, is
        // found.
        ButterKnife.bind(this);
        TextView appSplashTitle = findViewById(R.id.txtViewAppName);
        FontHelper.applyFont(this, appSplashTitle, FontHelper.FontType.FONTADVANTAGE);

        getCompanyDetailDataApi();
    }

    /**
     * With no network nothing is requested; the no-network snackbar's Retry checks again.
     */
    private void getCompanyDetailDataApi() {
        if (Utils.isNetworkAvailable(this)) {
            getCompanyDetail();
        } else {
            SnackNotify.checkConnection(new OnClickInterface() {
                @Override
                public void onClick() {
                    getCompanyDetailDataApi();
                }
            }, relLayMain);
        }

    }

    public void getCompanyDetail() {

        ProgressBar.startProgressBar(this);
        jsonObject = new JSONObject();
        try {
            // A JSONException is only printed, and the request is still sent with whatever keys
            // were put before the failure.
            jsonObject.put(Const.KEY_CLIENT_CODE, Const.KEY_CLIENT_CODE_VALUE());
            jsonObject.put(Const.APP_TYPE, Const.VALUE_TYPE);
            jsonObject.put(Const.KEY_TYPE, Const.VALUE_TYPE);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, jsonObject.toString());
        // enqueue runs the call asynchronously. Retrofit on Android delivers these callbacks on
        // the main thread, so they can touch the views and start activities.
        Call<CompanyDetailModel> companyDetailCall = ApiAdapter.getApiService().getCompanydetail("application/json", "no-cache", body);
        companyDetailCall.enqueue(new Callback<CompanyDetailModel>() {
            @Override
            public void onResponse(Call<CompanyDetailModel> call, Response<CompanyDetailModel> response) {
                // The progress bar is stopped first in both callbacks, whatever the outcome.
                ProgressBar.stop();
                try {
                    // body() is null for an unsuccessful HTTP response; the getStatus() call then
                    // throws, and the catch below shows the server-error message.
                    CompanyDetailModel model = response.body();
                    // Only status 1 moves on. Statuses 0 and 2 show the server's message, and any
                    // other value shows the generic error; in those cases the user stays here with
                    // no retry.
                    if (model.getStatus() == 1) {
                        userSession.saveAppName(model.getData().getAPPNAME());
                        // Only the value 1 enables the retailer feature; 0 or any other number
                        // stores false.
                        if (model.getData().getEnableRetailerFeature() == 1) {
                            userSession.setRetailerFeatureEnable(true);
                        } else {
                            userSession.setRetailerFeatureEnable(false);
                        }
                        goToNext();
                    } else if (model.getStatus() == 0) {
                        SnackNotify.showMessage(model.getMessage(), relLayMain);
                    } else if (model.getStatus() == 2) {
                        SnackNotify.showMessage(model.getMessage(), relLayMain);
                    } else {
                        SnackNotify.showMessage(getString(R.string.alert_server_error), relLayMain);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    SnackNotify.showMessage(getString(R.string.alert_server_error), relLayMain);
                }

            }

            @Override
            public void onFailure(Call<CompanyDetailModel> call, Throwable t) {
                // Transport failures, such as a timeout, end with a message but, unlike the
                // no-network path, offer no Retry.
                ProgressBar.stop();
                t.printStackTrace();
                SnackNotify.showMessage(getString(R.string.alert_server_error), relLayMain);
            }
        });

    }


    /**
     * The outlet-selected flag is reset on every launch before routing. A logged-in user with
     * outletSize 3 goes to GetOutletActivity; with 0, to DashBoardActivity. Each branch calls
     * finish(), so Back does not return to the splash.
     */
    private void goToNext() {
        userSession.set_Is_OUTLET_SELECTED(false);
        if (userSession.isUserLogin()) {
            if (userSession.getOutletSize() > 0) {
                Intent intent = new Intent(this, GetOutletActivity.class);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(SplashActivity.this, DashBoardActivity.class);
                startActivity(intent);
                finish();
            }
        } else {
            Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        }

    }

}
