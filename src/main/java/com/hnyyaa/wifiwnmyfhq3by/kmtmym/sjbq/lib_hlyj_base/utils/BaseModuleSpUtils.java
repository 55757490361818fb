/*
 * Singleton over MMKV.defaultMMKV(), which is fetched on every call, so MMKV.initialize must run
 * first, as BaseApplication.onCreate does. String lists are saved as Gson JSON text under their
 * key.
 */
package com.hnyyaa.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/**
 * The base module's key-value store (the backend's switches, the event-log counters and the risk
 * lists) over the default MMKV instance.
 */
public class BaseModuleSpUtils {
    /**
     * volatile together with the second null check under the lock means two racing threads create
     * one instance, and readers see it fully built.
     */
    private static volatile BaseModuleSpUtils mInstance;
    private final Gson gson = new Gson();

    private BaseModuleSpUtils() {
    }

    public static BaseModuleSpUtils getInstance() {
        if (mInstance == null) {
            synchronized (BaseModuleSpUtils.class) {
                if (mInstance == null) {
                    mInstance = new BaseModuleSpUtils();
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

    public void putInt(String key, int value) {
        MMKV.defaultMMKV().putInt(key, value);
    }

    /**
     * defValue comes back for a missing key, and GlobalApi.sendLog reads "seq" with a default of
     * 1.
     */
    public int getInt(String key, int defValue) {
        return MMKV.defaultMMKV().getInt(key, defValue);
    }

    public void putStringList(String key, List<String> list) {
        MMKV.defaultMMKV().putString(key, gson.toJson(list));
    }

    public List<String> getStringList(String key) {
        // The null default tells a missing key apart from stored text, and a missing key yields a
        // new empty list.
        String json = MMKV.defaultMMKV().getString(key, null);
        if (json == null) {
            return new ArrayList<>();
        }
        // For example, ["a","b"] saved by putStringList reads back as that same two-item list.
        return gson.fromJson(json, new TypeToken<List<String>>() {}.getType());
    }
}
