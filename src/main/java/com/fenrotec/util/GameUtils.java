/*
 * Static Android helpers shared by the view code: dp-to-pixel conversion, reading string meta-data
 * from the app manifest, resolving a resource id from a dotted name, and reading and writing
 * strings in the private "quickgame" preferences file. getPref and setPref use the same file name,
 * so a value written by one is read back by the other.
 */
package com.fenrotec.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

public class GameUtils {
    public static int dpToPx(Context context, float dp) {
        try {
            // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75
            // gives 27.5 + 0.5 = 28. If the density cannot be read, the dp value is returned
            // truncated.
            return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
        } catch (Exception e) {
            return (int) dp;
        }
    }

    /**
     * Returns "0" when the manifest has no meta-data bundle, the package is not found, or the
     * value is missing or empty after stripping.
     */
    public static String getMetaString(Context context, String key) {
        try {
            Bundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (bundle == null) {
                return "0";
            }
            String value = bundle.getString(key);
            // Strip the two-character prefix of the stored meta-data value
            if (value != null && value.length() > 1) {
                // A value of exactly two characters becomes empty here and so comes back as "0"; a
                // one-character value is returned unchanged.
                value = value.substring(2, value.length());
            }
            return !TextUtils.isEmpty(value) ? value : "0";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "0";
        }
    }

    public static int getResourceId(Context context,String name) {
        if (context == null) {
            Log.e("quickgame","context is null!!!!");
        }
        // Expects at least three dot-separated parts: "R.drawable.icon" looks up name "icon" of
        // type "drawable" in this package.
        String[]parts =  name.split("\\.");
        return context.getResources().getIdentifier(parts[2],parts[1],context.getPackageName());
    }

    public static String getPref(Context context,String key) {
        SharedPreferences settings = context.getSharedPreferences("quickgame",Context.MODE_PRIVATE);
        String value = "";
        try {
            // A missing key yields the "" default, as does any exception from the read.
            value = settings.getString(key,"");
        } catch (Exception e) {
        }
        return value;
    }

    public static void setPref(Context context,String key,String value)
    {
        SharedPreferences settings = context.getSharedPreferences("quickgame",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key,value);
        // apply() saves the edit to disk in the background without waiting.
        editor.apply();
    }
}
