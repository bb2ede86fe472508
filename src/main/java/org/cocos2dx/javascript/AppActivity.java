/*
 * The Cocos2dx launcher activity gives itself to JsToJavaCallbackMgr and BusinessContent in
 * onCreate, so their static calls can reach it. onRun takes a request id and runs the matching
 * BusinessContent action on the UI thread. The small helpers vibrate, open a URL through an intent
 * and show a toast. Pause, resume and the back key are not handled here; each is reported to JS
 * through JavaToJsCallbackMgr.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.widget.Toast;

import org.cocos2dx.javascript.business.BusinessContent;
import org.cocos2dx.javascript.callback.JavaToJsCallbackMgr;
import org.cocos2dx.javascript.callback.JsToJavaCallbackMgr;
import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher activity. It hands itself to both bridges and runs the JS requests on the UI
 * thread.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both bridges get the activity right after super.onCreate, before any JS request can
        // arrive through them.
        JsToJavaCallbackMgr.setmActivity(this);
        BusinessContent.setmActivity(this);
    }

    /**
     * id is one of the Common.MEID_* values; data is only used by GameData and Pay.
     */
    public void onRun(final int id, final String data) {
        // Requests may come from another thread, such as the GL thread in the tests. Dialogs and
        // views must be touched on the UI thread, so the switch is posted there. An id that
        // matches no case does nothing.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (id) {
                    case Common.MEID_Customer:
                        BusinessContent.showCustomService();
                        break;
                    case Common.MEID_Privace:
                        BusinessContent.showPrivaceDialog();
                        break;
                    case Common.MEID_Login:
                        BusinessContent.onLogin();
                        break;
                    case Common.MEID_Logout:
                        BusinessContent.Logout();
                        break;
                    case Common.MEID_Exit:
                        BusinessContent.exitGame();
                        break;
                    case Common.MEID_GameData:
                        BusinessContent.GameData(data);
                        break;
                    case Common.MEID_Pay:
                        BusinessContent.showPay(data);
                        break;
                }
            }
        });
    }

    public void setVibrator(int timeLong) {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // vibrate(long) reads timeLong as milliseconds, so 300 vibrates for 300 ms.
        vibrator.vibrate(timeLong);
    }

    public void createLink(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void showTip(String tip) {
        Toast.makeText(this, tip, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // JS hears onBackstage('true') when the game leaves the foreground. onResume sends false,
        // including on the first start, where it is the first script JS receives.
        JavaToJsCallbackMgr.onBackstage(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        JavaToJsCallbackMgr.onBackstage(false);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key never closes the activity by itself; JS decides
        // what to do when it gets exitCall.
        JavaToJsCallbackMgr.exitCall();
    }
}
