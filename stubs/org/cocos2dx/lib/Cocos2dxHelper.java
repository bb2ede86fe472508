package org.cocos2dx.lib;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Cocos2d-x engine helper. There is no GL thread here, so the Runnable is posted
 * to the main looper; the caller still returns before it runs.
 */
public class Cocos2dxHelper {

    /**
     * Cocos2d-x instead queues the Runnable on the GL surface view's render thread.
     */
    public static void runOnGLThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
