package com.billionstarvivo.notifier;

/** Stand-in for the channel SDK's InitNotifier callback. */
public interface InitNotifier {
    void onSuccess();
    void onFailed(String code, String message);
}
