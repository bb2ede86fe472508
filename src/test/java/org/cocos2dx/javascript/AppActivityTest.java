/*
 * Tests AppActivity together with the bridge wiring behind it. Start-up registers the channel
 * Platform in landscape. Exit asks before it ends the process. Vibrate, ShowWeb, pause and resume,
 * the back key and GameData each reach their target: the vibrator, an intent, a JS script or the
 * ChannelSdk log. @Before sets up a fresh activity for every test, and results are read through
 * Robolectric shadows and the Logs helper.
 */
package org.cocos2dx.javascript;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Vibrator;
import android.view.KeyEvent;

import com.billionstarvivo.Platform;

import org.cocos2dx.javascript.callback.JsToJavaCallbackMgr;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private ActivityController<AppActivity> controller;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(AppActivity.class).setup();
    }

    @Test
    public void startRegistersTheChannelInLandscape() throws Exception {
        AppActivity activity = controller.get();
        assertTrue(activity.getApplication() instanceof MyApplication);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
                activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).screenOrientation);
        // Start-up has already set Platform to landscape and given it a login notifier, before any
        // login is requested.
        assertTrue(Platform.getInstance().landScape);
        assertNotNull(Platform.getInstance().loginNotifier);
    }

    @Test
    public void exitAsksFirstAndEndsOnConfirm() {
        JsToJavaCallbackMgr.exitGame();
        // Idling the looper lets the posted exit request show its dialog before getLatestDialog
        // reads it.
        Logs.js();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否退出游戏?", shadowOf(dialog).getMessage().toString());
        // The negative button only closes the dialog, and the process keeps running.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Logs.js();
        assertFalse(dialog.isShowing());

        // A second request opens a new dialog, so the latest one is fetched again.
        JsToJavaCallbackMgr.exitGame();
        Logs.js();
        final AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("退出", shadowOf(again).getTitle().toString());
        // ExitTrap returns true only if the positive button's handler reached System.exit. That
        // exit becomes an exception instead of ending the test JVM.
        assertTrue(ExitTrap.exits(new Runnable() {
            @Override
            public void run() {
                again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                Logs.js();
            }
        }));
    }

    @Test
    public void vibrateRunsTheVibrator() {
        JsToJavaCallbackMgr.vibrate(300);
        Vibrator vibrator = (Vibrator) controller.get().getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        // The 300 passed from JS reaches the vibrator unchanged as milliseconds.
        assertEquals(300, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void showWebOpensTheUrlAndAnswersEmpty() {
        // JS receives the empty string as the call's result, and the page opens through the
        // ACTION_VIEW intent checked next.
        assertEquals("", JsToJavaCallbackMgr.ShowWeb("https://example.org/a"));
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.org/a", intent.getDataString());
    }

    @Test
    public void backgroundAndBackKeyReachJs() {
        // pause then stop sends the activity to the background, and onPause reports that as
        // onBackstage('true').
        controller.pause().stop();
        assertTrue(Logs.js().contains("cc['AndroidSys'].onBackstage('true')"));
        controller.restart().resume();
        assertEquals("cc['AndroidSys'].onBackstage('false')", last());
        // Both key events are sent because the Activity runs its back handling when the key is
        // released.
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("cc['AndroidSys'].exitCall()", last());
    }

    @Test
    public void gameDataFromTheGlThreadRunsOnTheUiThread() throws InterruptedException {
        // GameData is called from a plain thread, as the GL thread would call it. join waits for
        // the call, and Logs.of then idles the main looper so the posted work runs before the log
        // is read.
        Thread gl = new Thread(new Runnable() {
            @Override
            public void run() {
                JsToJavaCallbackMgr.GameData("{\"RoleName\":\"Ann\",\"RoleId\":\"7\",\"RoleLevel\":\"3\",\"IsInit\":true}");
            }
        });
        gl.start();
        gl.join();
        String role = Logs.of("ChannelSdk").get(0);
        // RoleName, RoleId, RoleLevel and IsInit from the JSON appear as gameRoleName, gameRoleID,
        // gameUserLevel and isCreate in the logged role info.
        assertTrue(role, role.startsWith("setGameRoleInfo GameRoleInfo{gameRoleName=Ann, gameRoleID=7, gameUserLevel=3,"));
        assertTrue(role, role.endsWith("isCreate=true"));
    }

    /**
     * Newest script handed to JS so far. The list is never empty here, because start-up already
     * sent onBackstage('false').
     */
    private static String last() {
        List<String> js = Logs.js();
        return js.get(js.size() - 1);
    }
}
