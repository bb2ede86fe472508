/*
 * Receives one of two outcomes; the helper passes "disagree" to onFailed.
 */
package com.fenrotec.callback;

/**
 * Result of the privacy agreement dialog.
 */
public interface PrivacyAgreementCallback {
    void onSuccess();

    void onFailed(String message);
}
