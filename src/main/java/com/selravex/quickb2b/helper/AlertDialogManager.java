/*
 * Shows two kinds of alert on the given context: one that can only be closed by its single button
 * and reports back through OnClickConfirmation, and a plain one with an OK button that reports
 * nothing.
 */
package com.selravex.quickb2b.helper;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.selravex.quickb2b.interfaces.OnClickConfirmation;

public class AlertDialogManager {

    /**
     * Shows the message with one button, which reports isConfirmed(true).
     */
    public static void showConfirmationMessage(Context context, final OnClickConfirmation onClickConfirmation, String button, String message) {
        // setCancelable(false) makes back and outside taps do nothing, so the button is the only
        // way out; isConfirmed is never called with false here.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onClickConfirmation.isConfirmed(true);
                    }
                }).show();
    }

    public static void showAlertMessageToInActiveUser(Context context, String message) {
        // The OK button has no listener and the dialog stays cancelable, so closing it by any
        // means notifies no one.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
