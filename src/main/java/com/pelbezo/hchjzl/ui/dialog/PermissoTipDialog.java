/*
 * A top-banner dialog that shows one permission explanation message in a single text view, with a
 * width factor of 1.0.
 */
package com.pelbezo.hchjzl.ui.dialog;

import android.animation.AnimatorSet;
import android.content.Context;
import android.widget.TextView;

import com.pelbezo.hchjzl.R;

public class PermissoTipDialog extends BaseTopDialog {
    private  TextView tv_permission_explanation_banner;
    private  String permissionMessage;
    public PermissoTipDialog(Context context) {
        super(context);
    }


    @Override
    protected void init() {
        tv_permission_explanation_banner = findViewById(R.id.tvPermissionMessage);
        // Copies whatever permissionMessage holds when init runs. setPermissionMessage only stores
        // the value, so it must be called before init for the text to appear, and a null message
        // shows as empty text.
        tv_permission_explanation_banner.setText(permissionMessage);
    }
    @Override
    protected int getContentViewId() {
        return R.layout.permission_explanation_banner;
    }
    public void setPermissionMessage(String message) {
        this.permissionMessage = message;

    }

    @Override
    protected AnimatorSet setEnterAnim() {
        return null;
    }

    @Override
    protected AnimatorSet setExitAnim() {
        return null;
    }

    @Override
    protected float setWidthScale() {
        return 1.0f;
    }

}
