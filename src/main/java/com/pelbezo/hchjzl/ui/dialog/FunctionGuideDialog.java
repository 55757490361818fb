/*
 * A guide dialog that reports a tap on the guide area or on the close icon through
 * onGuideDialogListener. Neither handler dismisses the dialog, so the listener decides what
 * happens next. Like CancelDialog, it waits for the first layout pass to build and load a feed ad
 * sized to the width of frame_content. It then keeps the window height at WRAP_CONTENT so the
 * dialog expands with the ad. An ad is built only from an Activity context.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelbezo.hchjzl.R;
import com.valsazo.http.ad.NewGroMoreFeedAdManager;
import com.bravanix.ad.mds.utils.BaseAdSpUtils;

/**
 *
 *  引导使用弹窗
 */
public class FunctionGuideDialog extends BaseDialog {

    public FunctionGuideDialog(Context context) {
        super(context);
        mContext = context;
    }

    public interface onGuideDialogListener {
        void btnOnclick();

        void btnOnclose();
    }
    private FrameLayout frame_content;
    private NewGroMoreFeedAdManager newGromoreFeedAd;
    private RelativeLayout rv_function_guide;
    private ImageView img_close;
    /**
     * Must be set through setOnGuideDialogListener before the user taps, because both click
     * handlers call it directly.
     */
    public onGuideDialogListener listener;
    private Context mContext;


    @Override
    protected void init() {
        // frame_content must be found before initAdAfterLayoutMeasured, because the layout
        // callback reads it to create and size the ad.
        frame_content=findViewById(R.id.frame_content);

        initAdAfterLayoutMeasured();


        frame_content = findViewById(R.id.frame_content);
        rv_function_guide = findViewById(R.id.rv_guide);
        img_close = findViewById(R.id.img_close);
        //跳转
        rv_function_guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only forwards the tap; dismissing the dialog is left to the listener.
                listener.btnOnclick();
            }
        });
        //关闭
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.btnOnclose();
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_function_guide;
    }

    //绑定接口
    public void setOnGuideDialogListener(onGuideDialogListener listener) {
        this.listener = listener;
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
        // Width factor of 1.0, compared with 0.8 in CancelDialog.
        return 1.0f;
    }

    private void initAdAfterLayoutMeasured() {
        // 使用 ViewTreeObserver 监听布局完成事件
        View decorView = getWindow().getDecorView();
        // Removed on its first run, so the ad is created and loaded once per dialog even though
        // layouts repeat.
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
                        // A stored "isMonitor" of "0" picks the first ad id and anything else the
                        // second. The trailing 3 is the same in both branches and differs from the
                        // 22 used in CancelDialog.
                        newGromoreFeedAd = new NewGroMoreFeedAdManager((Activity) mContext,
                                "YOUR_FEED_AD_ID", frame_content,
                                3);
                    } else {
                        newGromoreFeedAd = new NewGroMoreFeedAdManager((Activity) mContext,
                                "YOUR_AUDIT_FEED_AD_ID", frame_content,
                                3);
                    }

                    // 获取frame_content实际宽度
                    int frameContentWidth = frame_content.getWidth();
                    // Sized from the measured width of the container, which is nonzero only once
                    // layout has run, as it has inside this callback.
                    newGromoreFeedAd.setFeedAdWidth(frameContentWidth, 350);
                    newGromoreFeedAd.loadAd();
                    // Started after loadAd, so height changes caused by the loaded ad are tracked.
                    setupAdHeightListener(); // 动态调整广告容器高度
                } else {
                    Log.e("FunctionGuideDialog", "必须使用 Activity 的 Context");
                }
            }
        });
    }

    /**
     * This stays registered for the dialog's lifetime. A layout with a positive container height
     * sets the window height back to WRAP_CONTENT, when it is not, so the dialog grows with the ad;
     * setting it anew lays the window out again, and so on without end.
     */
    private void setupAdHeightListener() {
        frame_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (frame_content.getHeight() > 0) {
                    // 获取当前Window对象，用于调整布局
                    Window window = getWindow();
                    // Skipping setAttributes when the height is already WRAP_CONTENT stops the
                    // layout that this call triggers from coming back here without end.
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
