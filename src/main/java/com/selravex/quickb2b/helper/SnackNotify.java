package com.selravex.quickb2b.helper;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.selravex.quickb2b.R;
import com.selravex.quickb2b.interfaces.OnClickInterface;

/**
 * Messages shown in a Snackbar at the bottom of a screen.
 */
public class SnackNotify {

    public static void showMessage(String message, View view) {
        // LENGTH_LONG: the bar closes by itself after a while.
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Tells that there is no network; its Retry action runs onClickInterface.
     */
    public static void checkConnection(final OnClickInterface onClickInterface, View view) {
        // LENGTH_INDEFINITE keeps the bar up until its action is tapped or it is dismissed, so the
        // user keeps the chance to retry; each tap of Retry runs the callback once.
        Snackbar.make(view, R.string.alert_no_internet, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.retry, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickInterface.onClick();
                    }
                }).show();
    }
}
