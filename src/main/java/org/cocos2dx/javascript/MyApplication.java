/*
 * Keeps the running application in a static field so that three static SDK initializers can use it
 * as their Context: ThinkingData analytics, the vivo ad SDK and the Reyun tracking SDK. The
 * initializers only work after onCreate has stored that reference, and nothing here calls them, so
 * the caller decides when each SDK starts.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import android.support.multidex.MultiDex;

import cn.thinkingdata.android.TDConfig;
import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import com.billionstarvivo.Extend;
import com.billionstarvivo.GameApplication;
import com.reyun.tracking.sdk.InitParameters;
import com.reyun.tracking.sdk.Tracking;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends GameApplication {

    /**
     * Null until onCreate runs, so calling any init method earlier hands the SDKs a null Context.
     */
    private static MyApplication mContext;
    private static final String TA_APP_ID = "YOUR_TA_APP_ID"; //TA apd id
    /**
     * Stays null until initThinking has run, so getThinkInstance returns null before that.
     */
    private static ThinkingAnalyticsSDK ThinkInstance;

    public static ThinkingAnalyticsSDK getThinkInstance(){
        return ThinkInstance;
    }

    public static void initThinking(){
        ThinkInstance = ThinkingAnalyticsSDK.sharedInstance(TDConfig.getInstance(mContext, TA_APP_ID, "https://global-receiver-ta.thinkingdata.cn"));


        // Auto-tracking covers four lifecycle events: install, start, end and crash.
        List<ThinkingAnalyticsSDK.AutoTrackEventType> eventTypeList = new ArrayList<>();
        eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_INSTALL);
        eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_START);
        eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_END);
        eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_CRASH);

        // The instance is looked up again by the same app id, and auto-tracking is enabled on that
        // lookup rather than on the stored field.
        ThinkingAnalyticsSDK.sharedInstance(mContext, TA_APP_ID).enableAutoTrack(eventTypeList);
    }

    public static void initViVo() {
        VAdConfig adConfig = new VAdConfig.Builder()
                .setMediaId("YOUR_VIVO_MEDIA_ID")
                .setDebug(false)
                .setCustomController(new VCustomController() {
                    @Override
                    public boolean isCanUseLocation() {
                        return true;
                    }

                    @Override
                    public VLocation getLocation() {
                        return null;
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return true;
                    }

                    @Override
                    public String getImei() {
                        return null;
                    }

                    @Override
                    public boolean isCanUseApplist() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseWifiState() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseImsi() {
                        return true;
                    }

                    @Override
                    public boolean isCanPersonalRecommend() {
                        return true;
                    }
                })
                .build();
        // The callback only logs the outcome and stores no flag, so the rest of the code cannot
        // tell whether the ad SDK started.
        VivoAdManager.getInstance().init(mContext, adConfig, new VInitCallback() {
            @Override
            public void suceess() {
                Log.d("SDKInit", "suceess");
            }

            @Override
            public void failed(@NonNull VivoAdError vivoAdError) {
                Log.e("SDKInit", "failed: " + vivoAdError.toString());
            }
        });
    }

    public static String initTracking() {
        // The channel comes from the extras config under the key "channel". It is passed to the
        // tracking SDK and also returned to the caller.
        String channelId = Extend.getInstance().getExtrasConfig("channel");

        InitParameters initParameters = new InitParameters();
        initParameters.appKey = "YOUR_TRACKING_APP_KEY";
        initParameters.channelId = channelId;
        // Names the certificate file and the OAID native library that the tracking SDK loads.
        initParameters.assetFileName = "com.billionstar.tangdream.vivo.cert.pem";
        initParameters.oaidLibraryString = "msaoaidsec";

        Tracking.initWithKeyAndChannelId(mContext,initParameters);

        return channelId;
    }

    //初始化Context
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext, so the secondary dex files are loaded before
        // onCreate and any SDK class is touched.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mContext = this;
    }
}
