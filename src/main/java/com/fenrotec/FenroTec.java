/*
 * Joins Build.MODEL, the release string and the numeric SDK level into one line, such as model=X,
 * android=Y (sdk N).
 */
package com.fenrotec;

import android.os.Build;

public class FenroTec {

    /**
     * Device model and Android version, for debug logs.
     */
    public static String getDebugInfo() {
        return "model=" + Build.MODEL + ", android=" + Build.VERSION.RELEASE + " (sdk " + Build.VERSION.SDK_INT + ")";
    }
}
