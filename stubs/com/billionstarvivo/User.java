package com.billionstarvivo;

import android.app.Activity;
import android.util.Log;

import com.billionstarvivo.entity.GameRoleInfo;
import com.billionstarvivo.entity.UserInfo;

import java.util.UUID;

/**
 * Stand-in for the channel SDK's sign-in service: every login signs in one local guest, made on
 * first use, with a fresh token.
 */
public class User {
    private static final User INSTANCE = new User();
    private UserInfo guest;

    public static User getInstance() {
        return INSTANCE;
    }

    public void login(Activity activity) {
        String uid = guest == null ? UUID.randomUUID().toString().substring(0, 8) : guest.getUID();
        guest = new UserInfo(uid, "guest-" + uid, UUID.randomUUID().toString());
        Platform.getInstance().loginNotifier.onSuccess(guest);
    }

    public void logout(Activity activity) {
        Platform.getInstance().logoutNotifier.onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate) {
        Log.d("ChannelSdk", "setGameRoleInfo " + roleInfo + " isCreate=" + isCreate);
    }
}
