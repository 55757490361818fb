package com.hnyyaa.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/** Which of the backend's risk-listed apps are installed on this device. */
public class DeviceModeUtil {
    private static volatile DeviceModeUtil mInstance;

    private DeviceModeUtil() {
    }

    public static DeviceModeUtil getInstance() {
        if (mInstance == null) {
            synchronized (DeviceModeUtil.class) {
                if (mInstance == null) {
                    mInstance = new DeviceModeUtil();
                }
            }
        }
        return mInstance;
    }

    /** The first package of the list that is installed, as a list of one, or an empty list. */
    public List<String> getFirstInstalledApp(Context context, List<String> packages) {
        List<String> result = new ArrayList<>();
        for (String pkg : packages) {
            if (isInstalled(context, pkg)) {
                result.add(pkg);
                break;
            }
        }
        return result;
    }

    /** The packages of the list that are installed, in the list's order. */
    public List<String> checkAppsInstalled(Context context, List<String> packages) {
        List<String> result = new ArrayList<>();
        for (String pkg : packages) {
            if (isInstalled(context, pkg)) {
                result.add(pkg);
            }
        }
        return result;
    }

    private boolean isInstalled(Context context, String pkg) {
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
