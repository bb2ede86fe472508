package com.billionstarvivo.notifier;

import com.billionstarvivo.entity.UserInfo;

/** Stand-in for the channel SDK's SwitchAccountNotifier callback. */
public interface SwitchAccountNotifier {
    void onSuccess(UserInfo info);
    void onCancel();
    void onFailed(String code, String message);
}
