package com.billionstarvivo.notifier;

/** Stand-in for the channel SDK's ExitNotifier callback. */
public interface ExitNotifier {
    void onSuccess();
    void onFailed(String code, String message);
}
