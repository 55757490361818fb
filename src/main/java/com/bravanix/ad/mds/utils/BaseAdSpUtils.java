package com.bravanix.ad.mds.utils;

import com.tencent.mmkv.MMKV;

/**
 * The ad module's key-value store (the backend's isMonitor flag, which picks the ad units) over
 * the default MMKV instance.
 */
public class BaseAdSpUtils {
    private static volatile BaseAdSpUtils mInstance;

    private BaseAdSpUtils() {
    }

    public static BaseAdSpUtils getInstance() {
        if (mInstance == null) {
            synchronized (BaseAdSpUtils.class) {
                if (mInstance == null) {
                    mInstance = new BaseAdSpUtils();
                }
            }
        }
        return mInstance;
    }

    public void putString(String key, String value) {
        MMKV.defaultMMKV().putString(key, value);
    }

    /** The stored text, or "" when there is none. */
    public String getString(String key) {
        return MMKV.defaultMMKV().getString(key, "");
    }
}
