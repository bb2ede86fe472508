/*
 * Drives JsToJavaCallbackMgr the way the game's JS would, after consent has already been given.
 * Each test checks what arrived by reading the messages logged under each receiver's tag through
 * Logs. The receivers are the JS bridge, the vivo reward ad listener, customer service, the
 * Tracking log and ThinkingData. Each test builds a fresh AppActivity first, so the static bridges
 * point at a live activity.
 */
package org.cocos2dx.javascript;

import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import org.cocos2dx.javascript.business.BusinessContent;
import org.cocos2dx.javascript.callback.JsToJavaCallbackMgr;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsAdsTest {

    @Before
    public void startAfterConsent() {
        Robolectric.buildActivity(AppActivity.class).setup();
        // Passing true takes the already-consented path, which starts the SDKs without showing the
        // dialog.
        JsToJavaCallbackMgr.showPrivace(true);
        // Called only to idle the main looper, so work posted during start-up has run before each
        // test; the result is unused.
        Logs.js();
    }

    @Test
    public void rewardedVideoRewardsItsAdId() {
        // The ad id reaches the JS reward callback as a quoted string.
        JsToJavaCallbackMgr.ShowAdv(1002);
        assertTrue(Logs.js().contains("cc['AndroidSys'].AdvCall('1002')"));
    }

    @Test
    public void adClickReachesJs() throws Exception {
        // The listener is a static field that is not public. It is read by reflection so a click
        // can be fired without a real ad.
        Field listener = BusinessContent.class.getDeclaredField("rewardVideoAdListener");
        listener.setAccessible(true);
        ((UnifiedVivoRewardVideoAdListener) listener.get(null)).onAdClick();
        assertTrue(Logs.js().contains("cc['AndroidSys'].AdvClickCall()"));
    }

    @Test
    public void customerServiceOpensForTheAppKey() {
        JsToJavaCallbackMgr.CustomerService();
        assertTrue(Logs.of("ZCSobotApi").contains("openZCServiceCenter app_key=YOUR_SOBOT_APP_KEY on https://www.soboten.com"));
    }

    @Test
    public void commonParameterGivesTheDistinctIdOnlyAt100() {
        String id = JsToJavaCallbackMgr.getCommonParameter(100);
        assertFalse(id.isEmpty());
        assertEquals(MyApplication.getThinkInstance().getDistinctId(), id);
        // Only parameter 100 gives the ThinkingData distinct id; another value, such as 5, gives
        // an empty string.
        assertEquals("", JsToJavaCallbackMgr.getCommonParameter(5));
    }

    @Test
    public void analyticsReachThinkingData() {
        JsToJavaCallbackMgr.sendUserAddData("{\"gold\":1}");
        JsToJavaCallbackMgr.sendUserSetOnceData("{\"first\":\"d1\"}");
        JsToJavaCallbackMgr.sendUserSetData("{\"gold\":5}");
        JsToJavaCallbackMgr.udateSuperProperties("{\"server\":\"s1\"}");
        JsToJavaCallbackMgr.BuriedData("level_up", "{\"level\":3}");
        String events = Logs.of("ThinkingAnalytics").toString();
        for (String sent : Arrays.asList("\"#type\":\"user_add\"", "\"#type\":\"user_setOnce\"", "\"#type\":\"user_set\"",
                "\"gold\":5", "\"#event_name\":\"level_up\"", "\"server\":\"s1\",\"level\":3")) {
            assertTrue(sent, events.contains(sent));
        }
    }

    @Test
    public void textThatIsNotAnObjectIsDropped() {
        JsToJavaCallbackMgr.sendUserAddData("oops");
        assertFalse(Logs.of("ThinkingAnalytics").toString().contains("user_add"));
        // Exactly one error line under ThinkTrackMgr shows that toJson rejected the text and
        // nothing was tracked.
        assertEquals(1, Logs.of("ThinkTrackMgr").size());
    }

    @Test
    public void loginRegisterRegistersOnlyWhenAsked() {
        String id = MyApplication.getThinkInstance().getDistinctId();
        JsToJavaCallbackMgr.LoginRegister(true, "u1");
        JsToJavaCallbackMgr.LoginRegister(false, "u2");
        List<String> tracking = Logs.of("Tracking");
        // LoginRegister also logs an event whose param1 is the ThinkingData distinct id.
        assertTrue(tracking.contains("event event_name {param1=" + id + "}"));
        assertTrue(tracking.containsAll(Arrays.asList("login u1", "register u1", "login u2")));
        // With false, u2 is only logged in and not registered, but the login still reaches
        // ThinkingData.
        assertFalse(tracking.contains("register u2"));
        assertTrue(Logs.of("ThinkingAnalytics").contains("login u2"));
    }

    @Test
    public void paymentSuccessIsTrackedInCny() {
        JsToJavaCallbackMgr.PaymentSuccess("A1", 6);
        // The order id and amount 6 are tracked with the payment type default and currency CNY.
        assertTrue(Logs.of("Tracking").contains("payment A1 default CNY 6"));
    }
}
