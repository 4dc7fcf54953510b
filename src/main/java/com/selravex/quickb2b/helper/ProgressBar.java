/*
 * Holds at most one ProgressDialog in a static field; starting closes the previous one first, and
 * stop clears the field, so stop may be called any number of times.
 */
package com.selravex.quickb2b.helper;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The one spinner shown while a request runs.
 */
public class ProgressBar {

    private static ProgressDialog progressDialog;

    public static void startProgressBar(Context context) {
        stop();
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void stop() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
