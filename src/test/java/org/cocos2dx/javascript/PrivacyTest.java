/*
 * Tests the privacy dialog that showPrivace(false) opens. Agreeing closes it and starts the SDKs.
 * A link swaps the agreement text for a web page until the right button brings it back.
 * Disagreeing ends the process. showPrivace(true) skips the dialog. @Before keeps the dialog and
 * its PrivaceDialogLayout for each test.
 */
package org.cocos2dx.javascript;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.fenrotec.view.PrivaceDialogLayout;

import org.cocos2dx.javascript.callback.JsToJavaCallbackMgr;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {
    private Dialog dialog;
    private PrivaceDialogLayout layout;

    @Before
    public void showDialog() {
        Robolectric.buildActivity(AppActivity.class).setup();
        JsToJavaCallbackMgr.showPrivace(false);
        Logs.js();
        dialog = ShadowDialog.getLatestDialog();
        // The view with id 10003 sits two levels below the layout, so this cast breaks if that
        // nesting changes.
        layout = (PrivaceDialogLayout) dialog.findViewById(10003).getParent().getParent();
    }

    @Test
    public void agreeStartsTheSdks() {
        assertEquals("用户协议和隐私政策", layout.titleView.getText().toString());
        assertEquals("不同意", layout.getLeftButton().getText().toString());
        assertEquals("同意", layout.getRightButton().getText().toString());
        assertNotNull(((ImageView) layout.devicePermissionRow.getChildAt(0)).getDrawable());
        assertNotNull(((ImageView) layout.readPermissionRow.getChildAt(0)).getDrawable());
        layout.getRightButton().performClick();
        assertFalse(dialog.isShowing());
        // The whole JS log, in order: start-up's onBackstage('false'), then consent, SDK start and
        // the channel id local.
        assertEquals(Arrays.asList("cc['AndroidSys'].onBackstage('false')", "cc['AndroidSys'].setPrivaceCall('true')",
                "cc['AndroidSys'].setSDKInitCall('true')", "cc['AndroidSys'].setChannelCall('local')"), Logs.js());
    }

    @Test
    public void linkShowsThePageUntilBack() {
        Spanned hint = (Spanned) layout.hintView.getText();
        int at = hint.toString().indexOf("【用户协议】");
        // 6 is the length of the bracketed link text, and the first ClickableSpan over it opens
        // the user agreement page.
        hint.getSpans(at, at + 6, ClickableSpan.class)[0].onClick(layout.hintView);
        assertEquals(View.VISIBLE, layout.webView.getVisibility());
        assertEquals("https://YOUR_AGREEMENT_HOST/user.html", shadowOf(layout.webView).getLastLoadedUrl());
        // While the page shows, the left button is hidden and the right button reads as back.
        assertEquals(View.GONE, layout.getLeftButton().getVisibility());
        Button right = layout.getRightButton();
        assertEquals("返回", right.getText().toString());

        // This click returns to the agreement instead of agreeing, so the dialog stays open.
        right.performClick();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, layout.webView.getVisibility());
        assertEquals(View.VISIBLE, layout.scrollView.getVisibility());
        assertEquals("同意", right.getText().toString());
        // No consent reached JS.
        assertFalse(Logs.js().contains("cc['AndroidSys'].setPrivaceCall('true')"));
    }

    @Test
    public void disagreeEndsTheProcess() {
        // Disagreeing ends the process through System.exit, which ExitTrap catches.
        assertTrue(ExitTrap.exits(new Runnable() {
            @Override
            public void run() {
                layout.getLeftButton().performClick();
            }
        }));
        // The exit comes before any SDK start is reported.
        assertFalse(Logs.js().contains("cc['AndroidSys'].setSDKInitCall('true')"));
    }

    @Test
    public void consentAlreadyGivenStartsWithoutDialog() {
        // The first dialog is closed, so the check below can show that no new dialog opened.
        dialog.dismiss();
        JsToJavaCallbackMgr.showPrivace(true);
        assertTrue(Logs.js().contains("cc['AndroidSys'].setSDKInitCall('true')"));
        assertFalse(Logs.js().contains("cc['AndroidSys'].setPrivaceCall('true')"));
        // The latest dialog is still the dismissed one, which proves the consented path never
        // showed another.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }
}
