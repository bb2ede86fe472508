package com.reyun.tracking.sdk;

/** Stand-in for the Tracking SDK's init parameters. */
public class InitParameters {
    public String appKey;
    public String channelId;
    public String assetFileName;
    public String oaidLibraryString;
}
