/*
 * Shows toasts through a context stored once by init; every show call builds a fresh Toast with
 * makeText and keeps it in mToast, so init must run before the first show.
 */
package com.pelbezo.hchjzl.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class ToastUtils {
    private static Context mContext;
    private static Toast mToast;

    public static void init(Context context) {
        // Only the first context is kept; later calls just log and leave it unchanged.
        if (mContext == null) {
            mContext = context;
            mToast = new Toast(mContext);
        } else {
            Log.e("qin", "未初始化lib");
        }
    }

    public static void showShortToast(String str) {
        if (mToast == null) {
            mToast = Toast.makeText(mContext, str, Toast.LENGTH_SHORT);
        } else {
            mToast = Toast.makeText(mContext, str, Toast.LENGTH_SHORT);
        }

        mToast.show();
    }

    public static void showLongToast(String str) {
        if (mToast == null) {
            mToast = Toast.makeText(mContext, str, Toast.LENGTH_LONG);
        } else {
            mToast = Toast.makeText(mContext, str, Toast.LENGTH_LONG);
        }

        mToast.show();
    }
}
