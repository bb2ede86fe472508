package com.billionstarvivo.notifier;

/** Stand-in for the channel SDK's LogoutNotifier callback. */
public interface LogoutNotifier {
    void onSuccess();
    void onFailed(String code, String message);
}
