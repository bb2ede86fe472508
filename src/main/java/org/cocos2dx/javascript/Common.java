package org.cocos2dx.javascript;

/**
 * Ids fall into separate ranges: mobile events 1 to 7, ThinkingData 100, and ad types 1000 to
 * 1003, so no value is shared between groups.
 */
public class Common {

    //Mobile Event ID
    public static final int MEID_Customer = 1; //客服
    public static final int MEID_Privace = 2; //隐私
    public static final int MEID_Login = 3; //登录
    public static final int MEID_Logout = 4; //登出
    public static final int MEID_Exit = 5; //退出
    public static final int MEID_GameData = 6; //游戏数据
    public static final int MEID_Pay = 7; //支付

    //ThinkingData
    public static final int ThinkDistinctID = 100;

    //Advertisement TYpe
    public final static int AdvType_Default = 1000; //默认激励广告
    public final static int AdvType_Banner = 1001; //banner广告
    public final static int AdvType_StimulateVideo = 1002; //激励广告
    public final static int AdvType_FullVideo = 1003; //全局视屏广告


}
