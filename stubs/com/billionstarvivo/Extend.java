package com.billionstarvivo;

import java.util.Collections;
import java.util.Map;

/** Stand-in for the channel SDK's channel configuration: one local channel. */
public class Extend {
    private static final Extend INSTANCE = new Extend();
    private final Map<String, String> extras = Collections.singletonMap("channel", "local");

    public static Extend getInstance() {
        return INSTANCE;
    }

    public int getChannelType() {
        return 0;
    }

    public String getExtrasConfig(String key) {
        return extras.get(key);
    }
}
