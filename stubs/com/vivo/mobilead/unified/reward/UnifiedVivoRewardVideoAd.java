package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * Stand-in for the ad SDK's rewarded video, an ad service that is not rebuilt: loading is ready at
 * once, and showing plays the video through to its reward and close.
 */
public class UnifiedVivoRewardVideoAd {
    private final AdParams params;
    private final UnifiedVivoRewardVideoAdListener listener;
    private MediaListener mediaListener;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        Log.d("VivoAd", "loadAd " + params.posId);
        listener.onAdReady();
    }

    /**
     * Every callback fires before showAd returns, unlike the vivo ad SDK, which fires them later
     * as the video plays and the user closes it.
     */
    public void showAd(Activity activity) {
        Log.d("VivoAd", "showAd " + params.posId);
        listener.onAdShow();
        mediaListener.onVideoStart();
        mediaListener.onVideoCompletion();
        listener.onRewardVerify();
        listener.onAdClose();
    }
}
