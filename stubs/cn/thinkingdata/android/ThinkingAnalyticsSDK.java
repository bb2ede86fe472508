package cn.thinkingdata.android;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the ThinkingData analytics SDK, one instance per app id. Each call builds the event
 * it would send to the receiver and logs it in place of sending it.
 */
public class ThinkingAnalyticsSDK {
    private static final Map<String, ThinkingAnalyticsSDK> INSTANCES = new HashMap<>();
    private final TDConfig config;
    /**
     * The id is a fresh random UUID for each instance, so it changes on every launch, unlike the
     * ThinkingData SDK, which keeps its distinct id in local storage across launches.
     */
    private final String distinctId = UUID.randomUUID().toString();
    private String accountId;
    private final JSONObject superProperties = new JSONObject();

    public enum AutoTrackEventType {
        APP_INSTALL, APP_START, APP_END, APP_CRASH
    }

    private ThinkingAnalyticsSDK(TDConfig config) {
        this.config = config;
    }

    public static synchronized ThinkingAnalyticsSDK sharedInstance(TDConfig config) {
        ThinkingAnalyticsSDK instance = INSTANCES.get(config.appId);
        if (instance == null) {
            instance = new ThinkingAnalyticsSDK(config);
            INSTANCES.put(config.appId, instance);
        }
        return instance;
    }

    public static synchronized ThinkingAnalyticsSDK sharedInstance(Context context, String appId) {
        return INSTANCES.get(appId);
    }

    /**
     * This stub only logs the list, unlike the ThinkingData SDK, which then records install,
     * start, end and crash events for the listed types on its own.
     */
    public void enableAutoTrack(List<AutoTrackEventType> eventTypes) {
        Log.d("ThinkingAnalytics", "enableAutoTrack " + eventTypes);
    }

    public String getDistinctId() {
        return distinctId;
    }

    public void login(String accountId) {
        this.accountId = accountId;
        Log.d("ThinkingAnalytics", "login " + accountId);
    }

    public void user_add(JSONObject properties) {
        send("user_add", null, properties);
    }

    public void user_setOnce(JSONObject properties) {
        send("user_setOnce", null, properties);
    }

    public void user_set(JSONObject properties) {
        send("user_set", null, properties);
    }

    public void setSuperProperties(JSONObject properties) {
        merge(superProperties, properties);
        Log.d("ThinkingAnalytics", "setSuperProperties " + superProperties);
    }

    public void track(String eventName, JSONObject properties) {
        JSONObject merged = new JSONObject();
        merge(merged, superProperties);
        merge(merged, properties);
        send("track", eventName, merged);
    }

    private static void merge(JSONObject into, JSONObject from) {
        try {
            for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
                String key = keys.next();
                into.put(key, from.get(key));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private void send(String type, String eventName, JSONObject properties) {
        try {
            JSONObject event = new JSONObject();
            event.put("#type", type);
            event.put("#event_name", eventName);
            event.put("#distinct_id", distinctId);
            event.put("#account_id", accountId);
            event.put("properties", properties);
            Log.d("ThinkingAnalytics", "to " + config.serverUrl + ": " + event);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
