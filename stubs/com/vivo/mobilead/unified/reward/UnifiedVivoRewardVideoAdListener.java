package com.vivo.mobilead.unified.reward;

import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for the ad SDK's rewarded-video callback. */
public interface UnifiedVivoRewardVideoAdListener {
    void onAdFailed(VivoAdError error);
    void onAdReady();
    void onAdShow();
    void onAdClose();
    void onAdClick();
    void onRewardVerify();
}
