/*
 * Explains that a permission was refused and offers to open that permission's settings page. The
 * permission name is fixed at construction and handed to XXPermissions when the user taps the
 * grant button; the message text is optional and is applied once, when init() runs.
 */
package com.pelbezo.hchjzl.ui.dialog;

import android.animation.AnimatorSet;
import android.content.Context;
import android.widget.TextView;

import com.pelbezo.hchjzl.R;
import com.hjq.permissions.XXPermissions;

/**
 * @Description: 用户拒绝权限弹窗
 */
public class UserRefusedPermissonDialog extends BaseDialog {
    private Context mContext;
    private String mtxt_content;
    private TextView txt_content;
    /**
     * Permission name passed to XXPermissions.startPermissionActivity on the grant tap.
     */
    private String mPermission;

    public UserRefusedPermissonDialog(Context context,String permission) {
        super(context);
        mContext = context;
        mPermission=permission;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.popup_all_nopermission;
    }

    /**
     * 初始化视图
     *
     */
    @Override
    protected void init() {
        txt_content = findViewById(R.id.mText_content);
        //取消按钮
        findViewById(R.id.mCancel).setOnClickListener(view -> {
            dismiss();
        });
        //授权按钮
        findViewById(R.id.mAccredit).setOnClickListener(view -> {
            // Opens the page for this one permission, then closes the dialog; nothing reports the
            // outcome back to this class.
            XXPermissions.startPermissionActivity(mContext,mPermission);
            dismiss();
        });

        // Without a message, the layout's own text stays.
        if (mtxt_content != null) {
            txt_content.setText(mtxt_content);
        }
    }

    /**
     * Only stores the text; call it before the dialog initializes, since a later call never
     * reaches the view.
     */
    public void setPermissionMessage(String messages) {
        mtxt_content = messages;
    }

    // 入场动画，不用则返回null
    @Override
    protected AnimatorSet setEnterAnim() {
        return null;
    }

    // 出场动画，不用则返回null
    @Override
    protected AnimatorSet setExitAnim() {
        return null;
    }

    // 宽度占屏幕的比例
    @Override
    protected float setWidthScale() {
        // For example, 0.8 of a screen 1080 wide gives a dialog 864 wide.
        return 0.8f;
    }
}
