package com.billionstarvivo;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the channel SDK's init and exit: both succeed at once. */
public class Sdk {
    private static final Sdk INSTANCE = new Sdk();

    public static Sdk getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String productCode, String productKey) {
        Log.d("ChannelSdk", "init " + productCode);
        Platform.getInstance().initNotifier.onSuccess();
    }

    public void exit(Activity activity) {
        Platform.getInstance().exitNotifier.onSuccess();
    }
}
