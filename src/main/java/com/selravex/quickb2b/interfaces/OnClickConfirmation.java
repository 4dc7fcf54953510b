/*
 * AlertDialogManager calls it only with true, from its single button.
 */
package com.selravex.quickb2b.interfaces;

/**
 * Reports the answer to a confirmation dialog.
 */
public interface OnClickConfirmation {
    void isConfirmed(boolean b);
}
