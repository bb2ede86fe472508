/*
 * Each public method parses its text and forwards the result to the matching call on the
 * ThinkingData instance that MyApplication holds: user_add, user_setOnce, user_set,
 * setSuperProperties, or track with an event name. toJson is the shared gate. It returns null on
 * text it can't parse, and every caller then skips the SDK call without telling JS. The event name
 * in sendTrackData is passed on unchecked.
 */
package org.cocos2dx.javascript.business;

import android.util.Log;

import org.cocos2dx.javascript.MyApplication;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands JS analytics data to ThinkingData. Each argument must be a JSON object; other text is
 * logged and dropped.
 */
public class ThinkTrackMgr {

    public static void sendUserAddData(String propertiesJson) {
        JSONObject properties = toJson(propertiesJson);
        if (properties != null) {
            MyApplication.getThinkInstance().user_add(properties);
        }
    }

    public static void sendUserSetOnceData(String propertiesJson) {
        JSONObject properties = toJson(propertiesJson);
        if (properties != null) {
            MyApplication.getThinkInstance().user_setOnce(properties);
        }
    }

    public static void sendUserSetData(String propertiesJson) {
        JSONObject properties = toJson(propertiesJson);
        if (properties != null) {
            MyApplication.getThinkInstance().user_set(properties);
        }
    }

    public static void sendSuperProperties(String propertiesJson) {
        JSONObject properties = toJson(propertiesJson);
        if (properties != null) {
            MyApplication.getThinkInstance().setSuperProperties(properties);
        }
    }

    public static void sendTrackData(String eventName, String propertiesJson) {
        JSONObject properties = toJson(propertiesJson);
        if (properties != null) {
            MyApplication.getThinkInstance().track(eventName, properties);
        }
    }

    private static JSONObject toJson(String text) {
        try {
            // Text that is not a JSON object, such as "oops" or "[1]", throws JSONException here
            // and leads to one error line under the ThinkTrackMgr tag.
            return new JSONObject(text);
        } catch (JSONException e) {
            Log.e("ThinkTrackMgr", "not a JSON object, dropped: " + text);
            return null;
        }
    }
}
