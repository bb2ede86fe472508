package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos2d-x JS bridge. There is no JS engine here: the script is logged under
 * this class's name, exactly as the game's JS would receive it.
 */
public class Cocos2dxJavascriptJavaBridge {

    /**
     * Cocos2d-x runs the script in its JavaScript engine instead.
     */
    public static void evalString(String script) {
        Log.d("Cocos2dxJavascriptJavaBridge", script);
    }
}
