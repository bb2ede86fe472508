/*
 * Tests the channel SDK path behind JsToJavaCallbackMgr: login, pay, logout and account switch.
 * Each test checks the script that reaches JS, and for pay also the order logged under ChannelSdk.
 * Every test starts a fresh activity after consent. The SDK's side is played by calling Platform's
 * notifiers directly. The paid flag on Payment.getInstance() is set by one test and reset after
 * each.
 */
package org.cocos2dx.javascript;

import com.billionstarvivo.Payment;
import com.billionstarvivo.Platform;
import com.billionstarvivo.entity.UserInfo;

import org.cocos2dx.javascript.callback.JsToJavaCallbackMgr;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChannelSdkTest {
    /**
     * The pay request as JS sends it. serverData is JSON inside a string, and its out_order_no A1
     * and pay_id g60 become the order's cpOrderID and goodsID.
     */
    private static final String PAY = "{\"amount\":6,\"orderSubject\":\"Gems\",\"count\":60,\"payParam\":\"p\",\"roleName\":\"Ann\",\"roleId\":\"7\",\"roleLevel\":\"3\",\"serverData\":\"{\\\"pay_id\\\":\\\"g60\\\",\\\"out_order_no\\\":\\\"A1\\\"}\"}";

    @Before
    public void startAfterConsent() {
        Robolectric.buildActivity(AppActivity.class).setup();
        JsToJavaCallbackMgr.showPrivace(true);
        // Idles the looper so start-up scripts are logged before the test; they stay in the log,
        // which is why the helpers search from the end.
        Logs.js();
    }

    @After
    public void unpaid() {
        Payment.getInstance().setPaid(false);
    }

    @Test
    public void loginSendsTheChannelUser() throws Exception {
        JsToJavaCallbackMgr.LoginAccount();
        // LoginAccountCall carries a JSON user object, which argument cuts out of the script text.
        JSONObject login = new JSONObject(argument(last("LoginAccountCall")));
        assertEquals("local", login.getString("channel_id"));
        assertFalse(login.getString("uid").isEmpty());
        assertFalse(login.getString("token").isEmpty());
    }

    @Test
    public void loginCancelOrFailureSendsEmpty() {
        // Cancel and failure each send an empty argument, so two empty calls are counted.
        Platform.getInstance().loginNotifier.onCancel();
        assertEquals("cc['AndroidSys'].LoginAccountCall('')", last("LoginAccountCall"));
        Platform.getInstance().loginNotifier.onFailed("1", "no");
        assertEquals(2, count("LoginAccountCall('')"));
    }

    @Test
    public void payBuildsTheOrderAndAnswersUnpaidUnlessSetToPay() {
        JsToJavaCallbackMgr.Pay(PAY);
        // Unpaid is the default, giving PayCall('0') and a failure toast that names the order id
        // A1.
        assertEquals("cc['AndroidSys'].PayCall('0')", last("PayCall"));
        assertEquals("支付失败A1", ShadowToast.getTextOfLatestToast());
        List<String> sdk = Logs.of("ChannelSdk");
        String order = sdk.get(sdk.size() - 1);
        // amount 6 fills both amount and price, count stays 60, and payParam p becomes goodsDesc.
        assertTrue(order, order.startsWith("pay OrderInfo{cpOrderID=A1, goodsName=Gems, count=60, amount=6, goodsID=g60, goodsDesc=p, price=6,"));

        Payment.getInstance().setPaid(true);
        JsToJavaCallbackMgr.Pay(PAY);
        assertEquals("cc['AndroidSys'].PayCall('1')", last("PayCall"));
    }

    @Test
    public void onlyAnSdkSideLogoutReachesJs() {
        // A logout requested by JS only shows a toast. JS hears LogoutCall('0') only from the
        // SDK's own logout notifier.
        JsToJavaCallbackMgr.Logout();
        assertEquals(0, count("LogoutCall"));
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        Platform.getInstance().logoutNotifier.onSuccess();
        assertEquals("cc['AndroidSys'].LogoutCall('0')", last("LogoutCall"));
    }

    @Test
    public void switchLogsOutWhenLoggedInElseLogsIn() throws Exception {
        JsToJavaCallbackMgr.LoginAccount();
        // While logged in, a switch reports LogoutCall('1'). The second switch comes after that
        // logout, so it logs in as u2 and sends u2's uid and token.
        Platform.getInstance().switchAccountNotifier.onSuccess(new UserInfo("u2", "Bo", "t2"));
        assertEquals("cc['AndroidSys'].LogoutCall('1')", last("LogoutCall"));
        Platform.getInstance().switchAccountNotifier.onSuccess(new UserInfo("u2", "Bo", "t2"));
        JSONObject login = new JSONObject(argument(last("LoginAccountCall")));
        assertEquals("u2", login.getString("uid"));
        assertEquals("t2", login.getString("token"));
    }

    /**
     * Newest script containing call, or null when none does.
     */
    private static String last(String call) {
        List<String> js = Logs.js();
        for (int i = js.size() - 1; i >= 0; i--) {
            if (js.get(i).contains(call)) {
                return js.get(i);
            }
        }
        return null;
    }

    private static int count(String call) {
        int count = 0;
        for (String script : Logs.js()) {
            count += script.contains(call) ? 1 : 0;
        }
        return count;
    }

    private static String argument(String script) {
        // Text between the first (' and the last '). "X('')" gives an empty string, and a null
        // from last makes this throw.
        return script.substring(script.indexOf("('") + 2, script.lastIndexOf("')"));
    }
}
