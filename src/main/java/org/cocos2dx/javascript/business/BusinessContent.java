/*
 * Connects the Cocos JavaScript layer to several Android SDKs through static state: a platform SDK
 * (Platform, User, Payment, Sdk) for login, logout, account switching, payment and exit, a vivo
 * reward-video ad SDK, analytics and tracking, and a customer-service SDK. setmActivity must run
 * first, because it stores the activity and registers the platform notifiers. showPrivaceDialog
 * then runs initSDK, either at once when mIsAgree is set or after the privacy dialog succeeds.
 * Results from the SDK callbacks go back to JavaScript through JavaToJsCallbackMgr. Every field is
 * static, so all callers share one login, ad and payment state.
 */
package org.cocos2dx.javascript.business;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import common.base.json.JsonUtil;
import common.base.json.SimpleJson;

import com.billionstarvivo.Extend;
import com.billionstarvivo.Payment;
import com.billionstarvivo.Platform;
import com.billionstarvivo.Sdk;
import com.billionstarvivo.User;
import com.billionstarvivo.entity.GameRoleInfo;
import com.billionstarvivo.entity.OrderInfo;
import com.billionstarvivo.entity.UserInfo;
import com.billionstarvivo.notifier.ExitNotifier;
import com.billionstarvivo.notifier.InitNotifier;
import com.billionstarvivo.notifier.LoginNotifier;
import com.billionstarvivo.notifier.LogoutNotifier;
import com.billionstarvivo.notifier.PayNotifier;
import com.billionstarvivo.notifier.SwitchAccountNotifier;
import com.fenrotec.PrivacyAgreementHelper;
import com.fenrotec.callback.PrivacyAgreementCallback;
import com.reyun.tracking.sdk.Tracking;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.apiUtils.SobotBaseUrl;
import com.sobot.chat.api.model.Information;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import java.util.HashMap;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.MyApplication;
import org.cocos2dx.javascript.callback.JavaToJsCallbackMgr;

public  class  BusinessContent {
    /**
     * Every SDK call, Toast and dialog here uses this activity; it stays null until setmActivity
     * runs.
     */
    private static AppActivity mActivity;
    //User data obtained after login
    private static String mChannel = "";
    private static String mUid = "";
    private static String mToken = "";
    private static String mUserName = "";
    /**
     * Set to true only by onLoginSuccess; the switch-account notifier reads it to choose between
     * telling JavaScript to log out and reporting a fresh login.
     */
    private static Boolean mIsLoginSuccess = false;
    /**
     * Set by Logout so the logout notifier can tell a game-requested logout from one started in
     * the SDK's own UI; both notifier outcomes clear it.
     */
    private static Boolean mIsGameLogout = false;
    /**
     * When true, showPrivaceDialog skips the agreement dialog and initialises the SDKs directly.
     */
    public static Boolean mIsAgree = false;
    /**
     * Filled from Extend's channel type when platform initialisation succeeds.
     */
    private static int nQuickChannel = 0;

    /**
     * Passed with QuickProductKey to Sdk.init in initSDK.
     */
    public static String QuickProductCode="YOUR_QUICK_PRODUCT_CODE";
    public static String QuickProductKey="YOUR_QUICK_PRODUCT_KEY";

    /**
     * Holds the id given to ShowAdv as a string; the ad request itself uses the fixed position id
     * in builder.
     */
    public static String mAdID ="";
    /**
     * Created in initSDK and passed to the service center by showCustomService, so it is null
     * until initSDK has run.
     */
    public static Information zcInfo = null;
    private static String ZC_APPKEY = "YOUR_SOBOT_APP_KEY";

    /**
     * Created in initSDK; loadAd calls builder.build(), so requesting an ad before initSDK throws
     * a NullPointerException.
     */
    private static AdParams.Builder builder;
    private static UnifiedVivoRewardVideoAd vivoRewardVideoAd;
    /**
     * Registers the notifiers here, so they are in place before initSDK calls Sdk.init.
     */
    public static void setmActivity(AppActivity activity) {
        mActivity = activity;
        initQuick();
    }

    /**
     * The result arrives later through the LoginNotifier registered in initQkNotifiers, not as a
     * return value.
     */
    public static void onLogin() {
        User.getInstance().login(mActivity);
    }

    /**
     * Both flags are set before the SDK call so the logout notifier already sees mIsGameLogout as
     * true.
     */
    public static void Logout() {
        mIsGameLogout = true;
        mIsLoginSuccess = false;
        User.getInstance().logout(mActivity);
    }


    //initQuick
    private static void initQuick() {
        Platform.getInstance().setIsLandScape(true);
        initQkNotifiers();
    }


    /**
     * Initialisation order: platform SDK, vivo, the reward-ad builder, analytics, tracking, then
     * customer service; JavaScript learns that init finished and which channel is active.
     */
    private static void initSDK() {
        Sdk.getInstance().init(mActivity, QuickProductCode,QuickProductKey);
        //VIVO SDK
        MyApplication.initViVo();
        builder = new AdParams.Builder("YOUR_REWARD_VIDEO_POS_ID");
        //REYUN SDK
        MyApplication.initThinking();
        // The channel string from tracking becomes mChannel, which is later sent as channel_id in
        // the login JSON.
        mChannel = MyApplication.initTracking();
        JavaToJsCallbackMgr.setSDKInit(true);
        JavaToJsCallbackMgr.setChannel(mChannel);
        //Soboten SDK
        SobotBaseUrl.setApi_Host("https://www.soboten.com");
        ZCSobotApi.initSobotSDK(mActivity, ZC_APPKEY, "");
        zcInfo = new Information();
        zcInfo.setApp_key(ZC_APPKEY);
    }

    private static void initQkNotifiers() {
        Platform.getInstance()
                .setInitNotifier(new InitNotifier() {
                    @Override
                    public void onSuccess() {
                        nQuickChannel = Extend.getInstance().getChannelType();
                    }

                    @Override
                    public void onFailed(String code, String message) {
                    }
                })
                .setLoginNotifier(new LoginNotifier() {
                    @Override
                    public void onSuccess(UserInfo info) {
                        // A null UserInfo is ignored, so JavaScript gets no login callback in that
                        // case.
                        if (info != null) {
                            mUid = info.getUID();
                            mToken = info.getToken();
                            mUserName = info.getUserName();
                            onLoginSuccess();
                        }
                    }

                    @Override
                    public void onCancel() {
                        // An empty string tells JavaScript that login did not complete; cancel and
                        // failure look the same.
                        JavaToJsCallbackMgr.LoginAccountCall("");
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        JavaToJsCallbackMgr.LoginAccountCall("");
                    }
                })
                .setLogoutNotifier(new LogoutNotifier() {
                    @Override
                    public void onSuccess() {
                        Toast.makeText(mActivity,"注销成功",Toast.LENGTH_SHORT).show();
                        // Only logouts started from the SDK UI are reported with "0"; logouts
                        // started by Logout() are not echoed back to JavaScript.
                        if(!mIsGameLogout)
                            JavaToJsCallbackMgr.LogoutCall("0");
                        mIsLoginSuccess = false;
                        mIsGameLogout = false;
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        // Clearing the flag on failure means a later SDK-initiated logout is
                        // reported normally.
                        mIsGameLogout = false;
                    }
                })
                .setSwitchAccountNotifier(new SwitchAccountNotifier() {
                    @Override
                    public void onSuccess(UserInfo info) {
                        if (info != null) {
                            Toast.makeText(mActivity,"切换账号",Toast.LENGTH_SHORT).show();
                            mUid = info.getUID();
                            mToken = info.getToken();
                            mUserName = info.getUserName();
                            // If a login was already reported, JavaScript gets LogoutCall("1") and
                            // the flag is cleared without sending the new credentials; otherwise
                            // the switch is reported as a first login with the stored uid and
                            // token.
                            if(mIsLoginSuccess) {
                                JavaToJsCallbackMgr.LogoutCall("1");
                                mIsLoginSuccess = false;
                            }else{
                                onLoginSuccess();
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onFailed(String code, String message) {

                    }
                })
                .setPayNotifier(new PayNotifier() {
                    @Override
                    public void onSuccess(String orderId, String productId, String msg) {
                        Toast.makeText(mActivity,"支付成功",Toast.LENGTH_SHORT).show();
                        // JavaScript gets "1" only on success; cancel and failure both send "0",
                        // so it cannot tell them apart.
                        onPayCallBack("1");
                    }

                    @Override
                    public void onCancel(String msg) {
                        Toast.makeText(mActivity,"支付取消",Toast.LENGTH_SHORT).show();
                        onPayCallBack("0");
                    }

                    @Override
                    public void onFailed(String code, String cpOrderID, String msg) {
                        Toast.makeText(mActivity,"支付失败" + cpOrderID,Toast.LENGTH_SHORT).show();
                        onPayCallBack("0");
                    }
                })
                .setExitNotifier(new ExitNotifier() {
                    @Override
                    public void onSuccess() {
                        // Ends the whole process once the SDK confirms exit.
                        System.exit(0);
                    }

                    @Override
                    public void onFailed(String code, String message) {
                    }
                });
    }

    //login callback
    private static void  onLoginSuccess(){
        // The JSON sent looks like {"channel_id":mChannel,"uid":mUid,"token":mToken}; mUserName is
        // stored but not included.
        mIsLoginSuccess = true;
        SimpleJson loginInfo = new SimpleJson();
        loginInfo.put("channel_id", mChannel);
        loginInfo.put("uid", mUid);
        loginInfo.put("token", mToken);
        JavaToJsCallbackMgr.LoginAccountCall(loginInfo.toString());
    }

    public static void exitGame() {
        // When the platform shows its own exit dialog, exit is called directly; otherwise a local
        // confirm dialog comes first. Either way, termination happens in ExitNotifier.onSuccess.
        if (Platform.getInstance().isShowExitDialog()) {
            Sdk.getInstance().exit(mActivity);
        } else {
            new AlertDialog.Builder(mActivity).setTitle("退出").setMessage("是否退出游戏?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            Sdk.getInstance().exit(mActivity);
                        }

                    }).setNegativeButton("取消", null).show();
        }
    }

    /**
     * payInfo is JSON with amount, orderSubject, count, payParam, role fields and serverData;
     * serverData is itself a JSON string holding pay_id and out_order_no.
     */
    public static void showPay(String payInfo){

        SimpleJson simpleJson = JsonUtil.parse(payInfo);
        String amount     = simpleJson.getString("amount");
        String orderName  = simpleJson.getString("orderSubject");
        String count      = simpleJson.getString("count");
        String payParam   = simpleJson.getString("payParam");
        String roleName   = simpleJson.getString("roleName");
        String roleId     = simpleJson.getString("roleId");
        String roleLevel  = simpleJson.getString("roleLevel");
        String serverData = simpleJson.getString("serverData");
        // serverData is parsed a second time because it arrives as a nested JSON string, not as an
        // object.
        SimpleJson serverDataJson = JsonUtil.parse(serverData);

        String payId     = serverDataJson.getString("pay_id");
        String out_order_no=serverDataJson.getString("out_order_no");

        Log.d("payTag","【Pay】amount = "+amount);
        Log.d("payTag","【Pay】count = "+count);
        Log.d("payTag","【Pay】serverData = "+serverData);
        Log.d("payTag","【Pay】serverDataorderJsonpayid = "+payId);
        Log.d("payTag","【Pay】serverDataorderJsout_order_no = "+out_order_no);

        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setGameRoleName(roleName);
        gameRoleInfo.setGameRoleID(roleId);
        gameRoleInfo.setGameUserLevel(roleLevel);
        // Server, VIP, balance and party fields are fixed values, not taken from payInfo.
        gameRoleInfo.setServerID("1");
        gameRoleInfo.setServerName("default");
        gameRoleInfo.setVipLevel("1");
        gameRoleInfo.setGameBalance("1");
        gameRoleInfo.setPartyName("default");
        gameRoleInfo.setRoleCreateTime("0");

        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setCpOrderID(out_order_no);
        orderInfo.setGoodsName(orderName);
        // count and amount are read again as ints; amount fills both amount and price, so an
        // amount of 6 gives setAmount(6) and setPrice(6).
        orderInfo.setCount(simpleJson.getInt("count"));
        orderInfo.setAmount(simpleJson.getInt("amount"));
        orderInfo.setGoodsID(payId);
        orderInfo.setGoodsDesc(payParam);
        orderInfo.setPrice(simpleJson.getInt("amount"));
        orderInfo.setExtrasParams("default");
        // The outcome is delivered asynchronously to the PayNotifier, which forwards it to
        // JavaScript.
        Payment.getInstance().pay(mActivity,orderInfo,gameRoleInfo);
    }

    private static void onPayCallBack(String isSuccess){
        JavaToJsCallbackMgr.PayCall(isSuccess);
    }

    /**
     * Expects JSON with capitalised keys RoleName, RoleId, RoleLevel and the boolean IsInit,
     * unlike the lowercase keys used by showPay.
     */
    public static void GameData(String data) {

        SimpleJson simpleJson = JsonUtil.parse(data);
        String roleName=simpleJson.getString("RoleName");
        String roleId=simpleJson.getString("RoleId");
        String roleLevel=simpleJson.getString("RoleLevel");
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setGameRoleName(roleName);
        gameRoleInfo.setGameRoleID(roleId);
        gameRoleInfo.setGameUserLevel(roleLevel);
        gameRoleInfo.setServerID("1");
        gameRoleInfo.setServerName("default");
        gameRoleInfo.setVipLevel("1");
        gameRoleInfo.setGameBalance("0");
        gameRoleInfo.setPartyName("default");
        gameRoleInfo.setRoleCreateTime("0");
        gameRoleInfo.setPartyId("1");
        gameRoleInfo.setGameRoleGender("default");
        gameRoleInfo.setGameRolePower("1");
        gameRoleInfo.setPartyRoleId("1");
        gameRoleInfo.setPartyRoleName("default");
        gameRoleInfo.setProfessionId("1");
        gameRoleInfo.setProfession("default");
        gameRoleInfo.setFriendlist("无");
        // IsInit is passed straight through as the third argument; all fields other than the three
        // role values are fixed.
        User.getInstance().setGameRoleInfo(mActivity,gameRoleInfo, simpleJson.getBoolean("IsInit"));
    }

    public static void PaymentSuccess(String orderId,int amount) {
        // Reports the payment to tracking with a fixed payment type "default" and the currency
        // "CNY".
        Tracking.setPayment(orderId, "default", "CNY", amount);
    }
    public static void LoginRegister(boolean need, String uid) {
        // Sends an analytics event carrying the distinct id, links the analytics session to uid,
        // then records the login; the register event is sent only when need is true.
        String distinctId = MyApplication.getThinkInstance().getDistinctId();
        HashMap<String, Object> properties = new HashMap<String, Object>();
        properties.put("param1", distinctId);
        Tracking.setEvent("event_name", properties);
        MyApplication.getThinkInstance().login(uid);
        Tracking.setLoginSuccessBusiness(uid);
        if(need){
            Tracking.setRegisterWithAccountID(uid);
            Log.d("LoginRegister","LoginRegister 注册=="+uid);
        }
    }

    public static void showCustomService() {
        // zcInfo is null if initSDK has not run yet.
        ZCSobotApi.openZCServiceCenter(mActivity,zcInfo);
    }



    /**
     * VIVO Video Advertisement
     *
     */

    public static void ShowAdv(int adID) {
        // Each call loads a new ad, and the ad is shown from onAdReady once loading finishes.
        mAdID = String.valueOf(adID);
        loadAd();
    }

    private static void showAd(){
        // The null check covers a call that arrives before any ad has been created.
        if(vivoRewardVideoAd != null){
            vivoRewardVideoAd.showAd(mActivity);
        }
    }

    /**
     * Flow: loadAd triggers onAdReady, which shows the ad; a click or a verified reward is
     * forwarded to JavaScript, and a failure is shown as a tip on the activity.
     */
    private static UnifiedVivoRewardVideoAdListener rewardVideoAdListener = new UnifiedVivoRewardVideoAdListener() {
        @Override
        public void onAdFailed(VivoAdError rewardVideoError) {
            mActivity.showTip("onAdFailed: " + rewardVideoError.toString());
        }

        @Override
        public void onAdReady() {
            // The ad is shown as soon as it is ready, so one ShowAdv call means one load followed
            // by one show.
            showAd();
        }

        @Override
        public void onAdShow() {
        }

        @Override
        public void onAdClose() {
        }


        @Override
        public void onAdClick() {
            JavaToJsCallbackMgr.AdvClickCall();
        }

        @Override
        public void onRewardVerify() {
            // The reward is reported only on verification, not when the ad closes.
            JavaToJsCallbackMgr.AdvCall();
        }
    };

    private static MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoCompletion() {
        }

        @Override
        public void onVideoError(VivoAdError error) {
            mActivity.showTip("onVideoError: " + error.toString());
        }

        @Override
        public void onVideoPause() {
        }

        @Override
        public void onVideoPlay() {
        }

        @Override
        public void onVideoStart() {
        }

        @Override
        public void onVideoCached() {
        }
    };
    /**
     * Each call replaces vivoRewardVideoAd with a new instance built from the shared builder, and
     * drops the previous one.
     */
    private static void loadAd(){
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(mActivity, builder.build(), rewardVideoAdListener);
        vivoRewardVideoAd.setMediaListener(mediaListener);
        vivoRewardVideoAd.loadAd();
    }



    /**
     * This is the only path to initSDK: it runs at once if mIsAgree is already true, otherwise
     * after the user accepts the agreement.
     */
    public static void showPrivaceDialog() {

        if(BusinessContent.mIsAgree)
        {
            initSDK();
        }
        else {
            // Refusing the privacy agreement closes the app
            PrivacyAgreementHelper.show(mActivity, new PrivacyAgreementCallback() {
                @Override
                public void onFailed(String message) {
                    // Refusing the agreement terminates the process, so the SDKs are never
                    // initialised.
                    System.exit(0);
                }
                @Override
                public void onSuccess() {
                    // JavaScript is told the agreement was accepted before the SDKs start;
                    // mIsAgree itself is not changed here.
                    JavaToJsCallbackMgr.setIsPrivace(true);
                    BusinessContent.initSDK();
                }
            });
        }
    }

}
