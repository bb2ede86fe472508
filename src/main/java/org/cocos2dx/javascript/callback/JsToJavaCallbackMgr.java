package org.cocos2dx.javascript.callback;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.MyApplication;
import org.cocos2dx.javascript.business.BusinessContent;
import org.cocos2dx.javascript.business.ThinkTrackMgr;

/**
 * Static entry points called from JS. Methods that use mActivity throw NullPointerException until
 * setmActivity has been called.
 */
public class JsToJavaCallbackMgr {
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
        // The integer passed to onRun selects the action, and each method here uses its own code
        // from 1 to 7.
        mActivity.onRun(5,"");
    }

    public static String  getCommonParameter(int index){
        String distinctId = "";
        // Only index 100 yields a value, the distinct id from MyApplication.getThinkInstance().
        // Every other index returns an empty string.
        switch (index){
            case 100:
               return MyApplication.getThinkInstance().getDistinctId();

            default:
                return distinctId;
        }
    }

    public static void  vibrate(int timeLong){
        mActivity.setVibrator(timeLong);
    }

    /**
     * 客服
     */
    public static void CustomerService(){
        mActivity.onRun(1,"");
    }

    /**
     * 记录是否同意隐私协议，并显示隐私协议
     */
    public static void showPrivace(boolean mIsPrivace){
        // The flag is stored before onRun(2), so it is already set when that action runs.
        BusinessContent.mIsAgree = mIsPrivace;
        mActivity.onRun(2,"");
    }

    public static void  LoginAccount(){
        mActivity.onRun(3,"");
    }

    public static void  LoginRegister(boolean isMaster,String mData){
        BusinessContent.LoginRegister(isMaster,mData);
    }



    public static void  Logout(){
        mActivity.onRun(4,"");
    }

    public static void  PaymentSuccess(String amount, int index){
        BusinessContent.PaymentSuccess(amount,index);
    }

    public static void  Pay(String productInfo){
        mActivity.onRun(7,productInfo);
    }

    public static void  GameData(String params){
        mActivity.onRun(6,params);
    }

    public static void sendUserAddData(String propertys){
        ThinkTrackMgr.sendUserAddData(propertys);
    }
    public static void sendUserSetOnceData(String propertys){
        ThinkTrackMgr.sendUserSetOnceData(propertys);
    }
    public static void sendUserSetData(String propertys){
        ThinkTrackMgr.sendUserSetData(propertys);
    }

    public static void udateSuperProperties(String superPropeytys){
        ThinkTrackMgr.sendSuperProperties(superPropeytys);
    }

    public static void BuriedData(String storeJssonStr,String objects){
        ThinkTrackMgr.sendTrackData(storeJssonStr,objects);
    }

    public static String ShowWeb(String url){
        mActivity.createLink(url);
        // JS always receives an empty string.
        return "";
    }
}
