/*
 * Pushes Java-side events into the Cocos JavaScript layer. Every public method wraps its work in a
 * Runnable handed to Cocos2dxHelper.runOnGLThread, and inside it
 * Cocos2dxJavascriptJavaBridge.evalString runs a call on cc['AndroidSys'] with at most one
 * argument built into the script text as a single-quoted literal. String payloads pass through
 * escapeJs first, while Boolean flags are concatenated as they are, so JavaScript receives them as
 * strings.
 */
package org.cocos2dx.javascript.callback;

import org.cocos2dx.javascript.business.BusinessContent;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class JavaToJsCallbackMgr {

    public static void AdvCall(){
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // BusinessContent.mAdID is read when the Runnable runs on the GL thread, not when
                // AdvCall is invoked, so any change to the field before that point is what
                // JavaScript sees.
                Cocos2dxJavascriptJavaBridge.evalString("cc['AndroidSys'].AdvCall('"+BusinessContent.mAdID+"')");
            }
        });
    }

    public static void AdvClickCall(){
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc['AndroidSys'].AdvClickCall()");
            }
        });
    }

    public static void exitCall(){
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc['AndroidSys'].exitCall()");
            }
        });
    }

    /**
     * The parameter is final because the anonymous Runnable captures it; the same holds for every
     * argument-taking method here.
     */
    public static void LoginAccountCall(final String mData){
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc['AndroidSys'].LoginAccountCall('"+escapeJs(mData)+"')");
            }
        });
    }

    public static void LogoutCall(final String mData){
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc['AndroidSys'].LogoutCall('"+escapeJs(mData)+"')");
            }
        });
    }

    public static void PayCall(final String mData){
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc['AndroidSys'].PayCall('"+escapeJs(mData)+"')");
            }
        });
    }

    public static void setChannel(final String channel){
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc['AndroidSys'].setChannelCall('"+escapeJs(channel)+"')");
            }
        });
    }

    public static void setIsPrivace(final Boolean mIsPrivace){
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // String concatenation turns the Boolean into 'true' or 'false', or 'null' when
                // the reference is null, so the JavaScript handler gets a quoted string rather
                // than a boolean.
                Cocos2dxJavascriptJavaBridge.evalString("cc['AndroidSys'].setPrivaceCall('"+mIsPrivace+"')");
            }
        });
    }

    public static void setSDKInit(final Boolean flag){
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc['AndroidSys'].setSDKInitCall('"+flag+"')");
            }
        });
    }

    public static void onBackstage(final Boolean flag){
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc['AndroidSys'].onBackstage('"+flag+"')");
            }
        });
    }

    // Escapes a value so it stays inside a single-quoted JS string literal
    private static String escapeJs(String value){
        // A null value becomes the four letters null, which the callers wrap in quotes, so
        // JavaScript receives the string 'null', not a null value.
        if (value == null) {
            return "null";
        }
        // Backslashes must be doubled first: doing it after the quote step would double the
        // backslash just added before each quote and leave the quote unescaped. Example: it's
        // becomes it\'s, and a\b becomes a\\b.
        return value.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }
}
