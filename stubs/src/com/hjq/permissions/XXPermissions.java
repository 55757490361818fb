// Replacement for XXPermissions (com.hjq.permissions, not served), over the platform's runtime
// permission requests: isGranted checks, with(activity).permission(...).request(callback) asks the
// system through the activity's result registry, startPermissionActivity opens the app's settings.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    /** True when every one of the permissions is granted to the app. */
    public static boolean isGranted(Context context, String... names) {
        for (String name : names) {
            if (ContextCompat.checkSelfPermission(context, name) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks the system for the permissions not yet granted. The granted ones go to onGranted, the
     * denied ones to onDenied, with doNotAskAgain when the system would no longer show its prompt
     * for one of them. context must be a ComponentActivity.
     */
    public void request(OnPermissionCallback callback) {
        ComponentActivity activity = (ComponentActivity) context;
        String[] asked = permissions.toArray(new String[0]);
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register(
                "XXPermissions#" + NEXT_KEY.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    launcher[0].unregister();
                    deliver(activity, asked, result, callback);
                });
        launcher[0].launch(asked);
    }

    private static void deliver(Activity activity, String[] asked, Map<String, Boolean> result,
                                OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String name : asked) {
            if (Boolean.TRUE.equals(result.get(name)) || isGranted(activity, name)) {
                granted.add(name);
            } else {
                denied.add(name);
            }
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            boolean doNotAskAgain = false;
            for (String name : denied) {
                // Right after a denial the system offers no rationale only when it will not ask again.
                if (!activity.shouldShowRequestPermissionRationale(name)) {
                    doNotAskAgain = true;
                }
            }
            callback.onDenied(denied, doNotAskAgain);
        }
    }

    /** Opens the system settings page of this app, where the user can grant the permission. */
    public static void startPermissionActivity(Context context, String permission) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
