package com.vivo.mobilead.model;

/** Stand-in for the ad SDK's privacy controls, which the game fills in. */
public abstract class VCustomController {
    public abstract boolean isCanUseLocation();
    public abstract VLocation getLocation();
    public abstract boolean isCanUsePhoneState();
    public abstract String getImei();
    public abstract boolean isCanUseApplist();
    public abstract boolean isCanUseWifiState();
    public abstract boolean isCanUseWriteExternal();
    public abstract boolean isCanUseImsi();
    public abstract boolean isCanPersonalRecommend();
}
