/*
 * Stores objects and typed lists as JSON strings in the default MMKV instance and reads them back.
 * Every save serializes with one shared Gson that carries UriTypeAdapter, so Uri fields in the
 * beans round-trip as text, and each list getter mirrors its saver under the same key. The list
 * getters give an empty list when the key has never been written, while getObject gives null.
 * SpUtils writes to the same default instance, so keys from both classes share one namespace and
 * SpUtils.clear also erases these entries.
 */
package com.pelbezo.hchjzl.utils;

import android.net.Uri;

import com.pelbezo.hchjzl.bean.CysdAlbumBean;
import com.pelbezo.hchjzl.bean.CysdAppInfoBean;
import com.pelbezo.hchjzl.bean.CysdAppSendListBean;
import com.pelbezo.hchjzl.bean.CysdAudioItemBean;
import com.pelbezo.hchjzl.bean.CysdCallRecordBean;
import com.pelbezo.hchjzl.bean.CysdContactBean;
import com.pelbezo.hchjzl.bean.CysdPhotoBean;
import com.pelbezo.hchjzl.bean.CysdSmsItemBean;
import com.pelbezo.hchjzl.bean.CysdVideoItemBean;
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MMKVUtils {
    /**
     * Set when the class loads, so MMKV must already be initialized by then or this line fails.
     */
    private static MMKV mmkv = MMKV.defaultMMKV();
    private static Gson gson = new GsonBuilder()
            .registerTypeAdapter(Uri.class, new UriTypeAdapter())
            .create();

    // 存储任意对象
    public static <T> void saveObject(String key, T object) {
        // A null object is stored as the text "null", which getObject later turns back into null.
        String json = gson.toJson(object);
        mmkv.encode(key, json);
    }

    // 获取对象，支持基本数据类型和封装类型
    public static <T> T getObject(String key, Class<T> clazz) {
        String json = mmkv.decodeString(key);
        // The Class form drops generic arguments, so asking for List.class returns a list of Gson
        // maps rather than beans; the typed list methods below use a TypeToken instead.
        return gson.fromJson(json, clazz);
    }
    public static void saveAppSendList(String key, List<CysdAppSendListBean> list) {
        String json = gson.toJson(list);
        mmkv.encode(key, json);
    }

    public static List<CysdAppSendListBean> getAppSendList(String key) {
        String json = mmkv.decodeString(key);
        if (json != null) {
            // The anonymous TypeToken subclass keeps the element type, so Gson builds
            // CysdAppSendListBean objects instead of maps.
            Type type = new TypeToken<List<CysdAppSendListBean>>() {
            }.getType();
            // If a null list was saved, the stored text is "null" and this returns null, not an
            // empty list.
            return gson.fromJson(json, type);
        }
        // A new ArrayList each time, so a caller can add to it without touching stored data until
        // it saves again.
        return new ArrayList<>();
    }

    public static void saveAppInfoList(String key, List<CysdAppInfoBean> list) {
        String json = gson.toJson(list);
        mmkv.encode(key, json);
    }

    public static List<CysdAppInfoBean> getAppInfoList(String key) {
        String json = mmkv.decodeString(key);
        if (json != null) {
            Type type = new TypeToken<List<CysdAppInfoBean>>() {
            }.getType();
            return gson.fromJson(json, type);
        }
        return new ArrayList<>();
    }

    public static void saveContactList(String key, List<CysdContactBean> list) {
        String json = gson.toJson(list);
        mmkv.encode(key, json);
    }

    public static List<CysdContactBean> getContactList(String key) {
        String json = mmkv.decodeString(key);
        if (json != null) {
            Type type = new TypeToken<List<CysdContactBean>>() {
            }.getType();
            return gson.fromJson(json, type);
        }
        return new ArrayList<>();
    }

    public static void savePictureList(String key, List<CysdPhotoBean> list) {
        String json = gson.toJson(list);
        mmkv.encode(key, json);
    }

    /**
     * Reads what savePictureList wrote when both are given the same key; the getter and saver
     * names differ but the stored format is the same.
     */
    public static List<CysdPhotoBean> getAllPhotoList(String key) {
        String json = mmkv.decodeString(key);
        if (json != null) {
            Type type = new TypeToken<List<CysdPhotoBean>>() {
            }.getType();
            return gson.fromJson(json, type);
        }
        return new ArrayList<>();
    }

    public static void saveAlbumList(String key, List<CysdAlbumBean> list) {
        String json = gson.toJson(list);
        mmkv.encode(key, json);
    }

    public static List<CysdAlbumBean> getAlbumList(String key) {
        String json = mmkv.decodeString(key);
        if (json != null) {
            Type type = new TypeToken<List<CysdAlbumBean>>() {
            }.getType();
            return gson.fromJson(json, type);
        }
        return new ArrayList<>();
    }

    public static void saveVideoList(String key, List<CysdVideoItemBean> list) {
        String json = gson.toJson(list);
        mmkv.encode(key, json);
    }

    public static List<CysdVideoItemBean> getVideoList(String key) {
        String json = mmkv.decodeString(key);
        if (json != null) {
            Type type = new TypeToken<List<CysdVideoItemBean>>() {
            }.getType();
            return gson.fromJson(json, type);
        }
        return new ArrayList<>();
    }

    public static void saveAudioList(String key, List<CysdAudioItemBean> list) {
        String json = gson.toJson(list);
        mmkv.encode(key, json);
    }

    public static List<CysdAudioItemBean> getAudioList(String key) {
        String json = mmkv.decodeString(key);
        if (json != null) {
            Type type = new TypeToken<List<CysdAudioItemBean>>() {
            }.getType();
            return gson.fromJson(json, type);
        }
        return new ArrayList<>();
    }

    public static void saveSmsList(String key, List<CysdSmsItemBean> list) {
        String json = gson.toJson(list);
        mmkv.encode(key, json);
    }

    public static List<CysdSmsItemBean> getSmsList(String key) {
        String json = mmkv.decodeString(key);
        if (json != null) {
            Type type = new TypeToken<List<CysdSmsItemBean>>() {
            }.getType();
            return gson.fromJson(json, type);
        }
        return new ArrayList<>();
    }

    public static void saveCallRecordList(String key, List<CysdCallRecordBean> list) {
        String json = gson.toJson(list);
        mmkv.encode(key, json);
    }

    /**
     * Like every getter here, malformed stored text makes Gson throw rather than return an empty
     * list.
     */
    public static List<CysdCallRecordBean> getCallRecordList(String key) {
        String json = mmkv.decodeString(key);
        if (json != null) {
            Type type = new TypeToken<List<CysdCallRecordBean>>() {
            }.getType();
            return gson.fromJson(json, type);
        }
        return new ArrayList<>();
    }

    // 移除指定key的数据
    public static void remove(String key) {
        // Deletes the entry for any of the save methods above; since the store is shared, it also
        // removes a SpUtils value with that key.
        mmkv.remove(key);
    }

}
