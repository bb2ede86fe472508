package com.sobot.chat.api.model;

/** Stand-in for the customer-service SDK's session information. */
public class Information {
    private String appKey;

    public void setApp_key(String appKey) {
        this.appKey = appKey;
    }

    public String getApp_key() {
        return appKey;
    }
}
