package com.reyun.tracking.sdk;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/** Stand-in for the Tracking analytics SDK: each call logs what it would send. */
public class Tracking {

    public static void initWithKeyAndChannelId(Context context, InitParameters parameters) {
        Log.d("Tracking", "init appKey=" + parameters.appKey + " channel=" + parameters.channelId);
    }

    public static void setEvent(String eventName, Map<String, Object> properties) {
        Log.d("Tracking", "event " + eventName + " " + properties);
    }

    public static void setLoginSuccessBusiness(String accountId) {
        Log.d("Tracking", "login " + accountId);
    }

    public static void setRegisterWithAccountID(String accountId) {
        Log.d("Tracking", "register " + accountId);
    }

    public static void setPayment(String transactionId, String paymentType, String currencyType, int amount) {
        Log.d("Tracking", "payment " + transactionId + " " + paymentType + " " + currencyType + " " + amount);
    }
}
