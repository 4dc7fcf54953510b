/*
 * RegistrationActivity passes one that runs its form check again.
 */
package com.selravex.quickb2b.interfaces;

/**
 * An action to run again, such as the retry of a request that found no network.
 */
public interface OnClickInterface {
    void onClick();
}
