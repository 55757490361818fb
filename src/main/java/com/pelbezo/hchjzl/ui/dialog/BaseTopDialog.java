package com.pelbezo.hchjzl.ui.dialog;

import android.content.Context;
import android.view.Gravity;

import com.pelbezo.hchjzl.R;

/**
 * A BaseDialog that stands at the top of the screen without dimming it, as a banner.
 */
public abstract class BaseTopDialog extends BaseDialog {

    public BaseTopDialog(Context context) {
        super(context, R.style.DialogTransparent);
    }

    @Override
    protected int getGravity() {
        return Gravity.TOP;
    }
}
