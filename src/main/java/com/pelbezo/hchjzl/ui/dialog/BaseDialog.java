package com.pelbezo.hchjzl.ui.dialog;

import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.pelbezo.hchjzl.R;

/**
 * The app's dialogs: a layout from getContentViewId, set up in init, as wide as setWidthScale of
 * the screen, with an optional enter animation on the content.
 */
public abstract class BaseDialog extends Dialog {
    protected Context mContext;

    public BaseDialog(Context context) {
        this(context, R.style.dialog_custom);
    }

    protected BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * setWidthScale());
            params.gravity = getGravity();
            window.setAttributes(params);
        }
        init();
    }

    @Override
    public void show() {
        super.show();
        AnimatorSet enter = setEnterAnim();
        if (enter != null) {
            enter.start();
        }
    }

    @Override
    public void dismiss() {
        AnimatorSet exit = setExitAnim();
        if (exit != null) {
            exit.start();
        }
        super.dismiss();
    }

    protected int getGravity() {
        return Gravity.CENTER;
    }

    protected abstract int getContentViewId();

    protected abstract void init();

    /** The enter animation, or null for none. */
    protected abstract AnimatorSet setEnterAnim();

    /** The exit animation, or null for none. */
    protected abstract AnimatorSet setExitAnim();

    /** The dialog's width as a share of the screen's. */
    protected abstract float setWidthScale();
}
