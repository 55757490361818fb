/*
 * A cancel-authorization dialog whose two buttons close it and report the user's choice through
 * OnCanCelTypeListener. init looks up the ad container and registers a one-shot layout callback.
 * Once the window has been measured, that callback builds a feed ad sized to the container's width
 * and loads it. It then adds a permanent layout listener that keeps the window height at
 * WRAP_CONTENT, so the dialog grows to fit the ad. An ad is created only when the dialog was built
 * with an Activity context.
 */
package com.pelbezo.hchjzl.ui.dialog;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelbezo.hchjzl.R;
import com.valsazo.http.ad.NewGroMoreFeedAdManager;
import com.bravanix.ad.mds.utils.BaseAdSpUtils;

/**
 *  取消授权弹窗
 */
public class CancelDialog extends BaseDialog {

    public CancelDialog(Context context) {
        super(context);
        mContext = context;
    }

    private String mtxt_content;
    private TextView txt_content;
    private String mPermission;
    /**
     * Must be set through setOnCanCelTypeListener before either button is tapped, because both
     * click handlers call it without a null check.
     */
    public OnCanCelTypeListener mOnCanCelTypeListener;

    private NewGroMoreFeedAdManager newGromoreFeedAd;
    private FrameLayout frame_content;
    private Context mContext;

    @Override
    protected void init() {

        // Looked up before the layout callback is registered, because that callback reads
        // frame_content to build and size the ad.
        frame_content = findViewById(R.id.frame_content);
        // 监听布局完成事件
        initAdAfterLayoutMeasured();

        txt_content = findViewById(R.id.mText_content);
        //点击取消
        findViewById(R.id.mCancel).setOnClickListener(view -> {
            // Cancel dismisses first and then notifies. The keep-authorizing button below notifies
            // first and then dismisses.
            dismiss();
            mOnCanCelTypeListener.onCancel();
        });

        //点击仍然授权
        findViewById(R.id.mAccredit).setOnClickListener(view -> {
            mOnCanCelTypeListener.onNoCancel();
            dismiss();

        });
        if (mtxt_content != null) {
            txt_content.setText(mtxt_content);
        }
    }


    @Override
    protected int getContentViewId() {
        return R.layout.pop_cancel;
    }

    public void setOnCanCelTypeListener(OnCanCelTypeListener listener) {
        this.mOnCanCelTypeListener = listener;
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
        return 0.8f;
    }

    public interface OnCanCelTypeListener {
        void onCancel();

        void onNoCancel();
    }

    private void initAdAfterLayoutMeasured() {
        // 使用 ViewTreeObserver 监听布局完成事件
        View decorView = getWindow().getDecorView();
        // The container width is zero until the first layout pass, so ad creation waits for this
        // callback instead of running directly in init.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 移除监听器避免重复调用
                decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // 现在可以安全获取 DecorView 宽度
                Log.d("FunctionGuideDialog", "Dialog宽度: " + decorView.getWidth());

                // 确保 mContext 是 Activity 类型
                if (mContext instanceof Activity) {
                    // 根据审核状态选择广告
                    if (BaseAdSpUtils.getInstance().getString("isMonitor").equals("0")) {
                        // The stored "isMonitor" flag picks the ad id: "0" selects the first id
                        // and any other value the second. The other arguments are the same in both
                        // branches.
                        newGromoreFeedAd = new NewGroMoreFeedAdManager((Activity) mContext,
                                "YOUR_FEED_AD_ID", frame_content,
                                22);
                    } else {
                        newGromoreFeedAd = new NewGroMoreFeedAdManager((Activity) mContext,
                                "YOUR_AUDIT_FEED_AD_ID", frame_content,
                                22);
                    }

                    // 获取frame_content实际宽度
                    int frameContentWidth = frame_content.getWidth();
                    // The width comes from the container as measured by now, and 350 is passed
                    // through unchanged.
                    newGromoreFeedAd.setFeedAdWidth(frameContentWidth, 350);
                    newGromoreFeedAd.loadAd();
                    // Registered only after loadAd and only on the Activity path, so a
                    // non-Activity context never changes the window height.
                    setupAdHeightListener(); // 动态调整广告容器高度
                } else {
                    Log.e("FunctionGuideDialog", "必须使用 Activity 的 Context");
                }
            }
        });
    }

    /**
     * This listener is not removed, so it runs on every layout. It only acts once the container
     * has a non-zero height, and it then applies WRAP_CONTENT when the window height is not that
     * already; reapplying it would lay the window out again, endlessly.
     */
    private void setupAdHeightListener() {
        frame_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (frame_content.getHeight() > 0) {
                    // 获取当前Window对象，用于调整布局
                    Window window = getWindow();
                    // The WRAP_CONTENT check matters because setAttributes triggers another
                    // layout, which fires this listener again. Once the height is WRAP_CONTENT,
                    // each later call does nothing.
                    if (window != null && window.getAttributes().height != WindowManager.LayoutParams.WRAP_CONTENT) {
                        WindowManager.LayoutParams params = window.getAttributes();
                        params.height = WindowManager.LayoutParams.WRAP_CONTENT; // 让Dialog自动适应广告容器高度
                        window.setAttributes(params);
                    }
                }
            }
        });
    }
}
