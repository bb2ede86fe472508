/*
 * Static entry points that forward requests to BusinessContent, ThinkTrackMgr, the analytics
 * instance from MyApplication, or the stored AppActivity. Most actions go through mActivity.onRun
 * with a Common.MEID_* code and a string payload, empty when there is nothing to pass.
 * setmActivity must run before any method that touches mActivity, or that call throws a
 * NullPointerException.
 */
package org.cocos2dx.javascript.callback;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Common;
import org.cocos2dx.javascript.MyApplication;
import org.cocos2dx.javascript.business.BusinessContent;
import org.cocos2dx.javascript.business.ThinkTrackMgr;

public class JsToJavaCallbackMgr {
    /**
     * Shared by every method that calls onRun, setVibrator or createLink; it stays null until
     * setmActivity is called.
     */
    private static AppActivity mActivity;

    public static void setmActivity(AppActivity mTempActivity){
        mActivity = mTempActivity;
    }

    /**
     * 显示广告接口
     *
     * @param adRequestCode 广告请求码
     */
    public static void ShowAdv(int adRequestCode) {
        BusinessContent.ShowAdv(adRequestCode);
    }

    public static void exitGame(){
        // The Common.MEID_* code passed to onRun selects the action.
        mActivity.onRun(Common.MEID_Exit,"");
    }

    /**
     * Only Common.ThinkDistinctID yields a value, the distinct id from the instance
     * MyApplication.getThinkInstance returns; any other index gives an empty string.
     */
    public static String  getCommonParameter(int index){
        switch (index){
            case Common.ThinkDistinctID:
               return MyApplication.getThinkInstance().getDistinctId();

            default:
                return "";
        }
    }

    public static void  vibrate(int timeLong){
        mActivity.setVibrator(timeLong);
    }

    /**
     * 客服
     */
    public static void CustomerService(){
        mActivity.onRun(Common.MEID_Customer,"");
    }

    /**
     * 记录是否同意隐私协议，并显示隐私协议
     */
    public static void showPrivace(boolean mIsPrivace){
        // The flag is stored before onRun, so it is already set when the privacy action runs.
        BusinessContent.mIsAgree = mIsPrivace;
        mActivity.onRun(Common.MEID_Privace,"");
    }

    public static void  LoginAccount(){
        mActivity.onRun(Common.MEID_Login,"");
    }

    public static void  LoginRegister(boolean need,String uid){
        BusinessContent.LoginRegister(need,uid);
    }



    public static void  Logout(){
        mActivity.onRun(Common.MEID_Logout,"");
    }

    public static void  PaymentSuccess(String orderId, int amount){
        BusinessContent.PaymentSuccess(orderId,amount);
    }

    public static void  Pay(String productInfo){
        // The product string is passed to onRun unchanged as the payload for the pay action.
        mActivity.onRun(Common.MEID_Pay,productInfo);
    }

    public static void  GameData(String params){
        mActivity.onRun(Common.MEID_GameData,params);
    }

    public static void sendUserAddData(String propertiesJson){
        ThinkTrackMgr.sendUserAddData(propertiesJson);
    }
    public static void sendUserSetOnceData(String propertiesJson){
        ThinkTrackMgr.sendUserSetOnceData(propertiesJson);
    }
    public static void sendUserSetData(String propertiesJson){
        ThinkTrackMgr.sendUserSetData(propertiesJson);
    }

    public static void udateSuperProperties(String propertiesJson){
        ThinkTrackMgr.sendSuperProperties(propertiesJson);
    }

    public static void BuriedData(String eventName,String propertiesJson){
        ThinkTrackMgr.sendTrackData(eventName,propertiesJson);
    }

    public static String ShowWeb(String url){
        mActivity.createLink(url);
        // The result is always an empty string; the link itself is handled by createLink.
        return "";
    }
}
