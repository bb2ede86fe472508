package com.billionstarvivo.notifier;

/** Stand-in for the channel SDK's PayNotifier callback. */
public interface PayNotifier {
    void onSuccess(String orderId, String productId, String msg);
    void onCancel(String msg);
    void onFailed(String code, String cpOrderID, String msg);
}
