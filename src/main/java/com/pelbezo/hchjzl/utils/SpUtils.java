/*
 * Wraps the default MMKV instance as a SharedPreferences singleton with typed put and get calls,
 * each put committed before returning. On top of that it keeps expiring booleans:
 * putBooleanWithTimeout records a start time and a duration under derived keys,
 * getBooleanWithTimeoutCheck resets the flag to false once the duration has passed, and a
 * main-thread task sweeps the keys in mTimeoutKeys every five minutes so expired flags are reset
 * even when nobody reads them.
 */
package com.pelbezo.hchjzl.utils;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mmkv.MMKV;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class SpUtils {

    /**
     * volatile lets the unlocked first check in getInstance see a fully built instance.
     */
    private static volatile SpUtils mInstance;
    private SharedPreferences mPref;
    private Handler mHandler;
    private Set<String> mTimeoutKeys; // 管理设置了超时的key
    
    // 默认超时时间：24小时
    private static final long DEFAULT_TIMEOUT = TimeUnit.HOURS.toMillis(24);

    /**
     * The Handler is bound to the main looper, so the sweep runs on the main thread whichever
     * thread first calls getInstance.
     */
    private SpUtils() {
        mPref = MMKV.defaultMMKV();
        mHandler = new Handler(Looper.getMainLooper());
        mTimeoutKeys = new HashSet<>();
        // 启动超时检查任务
        startTimeoutChecker();
    }

    public static SpUtils getInstance() {
        if (mInstance == null)
            synchronized (SpUtils.class) {
                if (mInstance == null) {
                    mInstance = new SpUtils();
                }
            }
        return mInstance;
    }


    public void putString(String key, String values) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putString(key, values);
        // commit writes before returning; its boolean result is not passed on.
        editor.commit();
    }

    public void putLong(String key, long values) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putLong(key, values);
        editor.commit();
    }

    public void putInt(String key, int values) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putInt(key, values);
        editor.commit();
    }

    public void putFloat(String key, float values) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putFloat(key, values);
        editor.commit();
    }

    public void putBoolean(String key, boolean values) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putBoolean(key, values);
        editor.commit();
    }


    public String getString(String key) {
        // Missing keys give "" here, not null; the two-argument form takes another default.
        return mPref.getString(key, "");
    }

    public String getString(String key, String def) {
        return mPref.getString(key, def);
    }

    public long getLong(String key) {
        return mPref.getLong(key, 0L);
    }

    public long getLong(String key, long def) {
        return mPref.getLong(key, def);
    }

    public int getInt(String key) {
        return mPref.getInt(key, 0);
    }

    public int getInt(String key, int def) {
        return mPref.getInt(key, def);
    }

    public float getFloat(String key) {
        return mPref.getFloat(key, 0);
    }

    public float getFloat(String key, float def) {
        return mPref.getFloat(key, def);
    }

    public Boolean getBoolean(String key) {
        return mPref.getBoolean(key, false);
    }

    public Boolean getBoolean(String key, boolean def) {
        return mPref.getBoolean(key, def);
    }

    public void remove(String key) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * Clears the whole default store, MMKVUtils data included. Keys still in mTimeoutKeys then
     * read a start time of 0, so the next sweep treats them as expired and writes them back as
     * false.
     */
    public void clear() {
        SharedPreferences.Editor editor = mPref.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * 设置带超时机制的Boolean值
     * @param key 键名
     * @param value Boolean值
     * @param timeoutMs 超时时间（毫秒）
     */
    public void putBooleanWithTimeout(String key, boolean value, long timeoutMs) {
        // For example, true with a 60000 ms timeout writes the key plus "_time" as now and the key
        // plus "_timeout" as 60000, and adds the key to the sweep set; calling again with true
        // restarts the clock.
        if (value) {
            // 如果设置为true，记录当前时间和超时时间
            putLong(getTimeKey(key), System.currentTimeMillis());
            putLong(getTimeoutKey(key), timeoutMs);
            // 添加到超时管理列表
            mTimeoutKeys.add(key);
        } else {
            // 如果设置为false，清除时间相关标记
            remove(getTimeKey(key));
            remove(getTimeoutKey(key));
            mTimeoutKeys.remove(key);
        }
        putBoolean(key, value);
    }

    /**
     * 设置带超时机制的Boolean值（使用默认超时时间）
     */
    public void putBooleanWithTimeout(String key, boolean value) {
        putBooleanWithTimeout(key, value, DEFAULT_TIMEOUT);
    }

    /**
     * 获取带超时检查的Boolean值
     * 如果超过预设时间，自动重置为false
     */
    public boolean getBooleanWithTimeoutCheck(String key) {
        // mTimeoutKeys lives only in memory, so after a restart the stored start time tells a key
        // that expires. Only a key with neither is returned with no expiry.
        if (!mTimeoutKeys.contains(key) && !mPref.contains(getTimeKey(key))) {
            // 没有设置超时，直接返回原始值
            return getBoolean(key, false);
        }

        // A missing start time reads as 0, which makes any realistic clock value count as expired.
        long timeSet = getLong(getTimeKey(key), 0);
        long timeout = getLong(getTimeoutKey(key), DEFAULT_TIMEOUT);
        long currentTime = System.currentTimeMillis();

        // Strictly greater: set at 1,000,000 with a timeout of 60,000, the flag is still true at
        // 1,060,000 and false at 1,060,001.
        if (currentTime - timeSet > timeout) {
            // 超时了，重置为false
            putBoolean(key, false);
            remove(getTimeKey(key));
            remove(getTimeoutKey(key));
            mTimeoutKeys.remove(key);
            return false;
        }

        return getBoolean(key, false);
    }

    /**
     * 移除超时检查机制
     */
    public void removeTimeoutCheck(String key) {
        // The boolean is left as it is, so a true flag stays true with no expiry afterwards.
        remove(getTimeKey(key));
        remove(getTimeoutKey(key));
        mTimeoutKeys.remove(key);
    }

    private String getTimeKey(String key) {
        return key + "_time";
    }

    private String getTimeoutKey(String key) {
        return key + "_timeout";
    }

    /**
     * 启动定时检查任务
     */
    private void startTimeoutChecker() {
        // The first sweep runs five minutes after construction; the runnable then reposts itself
        // and nothing removes it, so it repeats for the life of the process.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkAllTimeouts();
                // 每5分钟检查一次
                mHandler.postDelayed(this, TimeUnit.MINUTES.toMillis(5));
            }
        }, TimeUnit.MINUTES.toMillis(5));
    }

    /**
     * 检查所有带超时的key
     */
    private void checkAllTimeouts() {
        // 创建副本避免并发修改异常
        Iterator<String> iterator = new HashSet<>(mTimeoutKeys).iterator();
        while (iterator.hasNext()) {
            // Only keys held in memory are swept; a key whose start time was loaded from storage
            // after a restart is reset only when it is read.
            getBooleanWithTimeoutCheck(iterator.next());
        }
    }


}
