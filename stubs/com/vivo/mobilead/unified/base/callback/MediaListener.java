package com.vivo.mobilead.unified.base.callback;

import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for the ad SDK's video playback callback. */
public interface MediaListener {
    void onVideoCompletion();
    void onVideoError(VivoAdError error);
    void onVideoPause();
    void onVideoPlay();
    void onVideoStart();
    void onVideoCached();
}
