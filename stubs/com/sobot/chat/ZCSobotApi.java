package com.sobot.chat;

import android.content.Context;
import android.util.Log;

import com.sobot.chat.api.apiUtils.SobotBaseUrl;
import com.sobot.chat.api.model.Information;

/**
 * Stand-in for the customer-service SDK, a chat service that is not rebuilt: it logs that the
 * service center opens for the app key on the host set.
 */
public class ZCSobotApi {

    public static void initSobotSDK(Context context, String appKey, String partnerId) {
        Log.d("ZCSobotApi", "init " + appKey + " on " + SobotBaseUrl.getApi_Host());
    }

    public static void openZCServiceCenter(Context context, Information information) {
        Log.d("ZCSobotApi", "openZCServiceCenter app_key=" + information.getApp_key() + " on " + SobotBaseUrl.getApi_Host());
    }
}
