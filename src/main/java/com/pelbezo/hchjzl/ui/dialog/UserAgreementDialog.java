/*
 * Shows the user agreement prompt as a full-width dialog with a feed ad in its content frame.
 * init() wires up the views and schedules the ad. The ad waits for the first global layout so that
 * the frame has a measured width, then a second listener resizes the window to wrap the ad once
 * the frame has height. Tapping the agreement row stores the agreed flag in SpUtils and reports
 * true to the registered AgreementDialogListner. The decline text reports false and leaves the
 * dialog open. setOnAgreementListener must be called before the user can tap, and setPrivateId
 * only after init() has run.
 */
package com.pelbezo.hchjzl.ui.dialog;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelbezo.hchjzl.R;
import com.pelbezo.hchjzl.common.AppConstans;
import com.pelbezo.hchjzl.ui.activity.HtmlActivity;
import com.pelbezo.hchjzl.utils.SpUtils;
import com.valsazo.http.ad.NewGroMoreFeedAdManager;
import com.bravanix.ad.mds.utils.BaseAdSpUtils;

/**
 * @Description: 用户协议dialog
 */
public class UserAgreementDialog extends BaseDialog {

    private Context mContent;
    private TextView txt_xieyi;
    private TextView txt_yinsi;
    private TextView txt_privteId;
    private TextView txt_Agree;
    private TextView txt_noAgree;
    private RelativeLayout mAgree_agreement;
    private CheckBox mAgree_check;
    /**
     * Receives true on agreement and false on decline; every click handler below calls it without
     * a null check, so it must be set before the dialog can be tapped.
     */
    public AgreementDialogListner agreementDialogListner;

    /**
     * Container the feed ad is loaded into; its measured width sets the ad's width.
     */
    private FrameLayout frame_content;
    /**
     * Created only after the first layout, and only when the context is an Activity; it stays null
     * otherwise.
     */
    private NewGroMoreFeedAdManager newGromoreFeedAd;

    public UserAgreementDialog(Context context) {
        super(context);
        mContent = context;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_useragreement;
    }


    /**
     * 初始化视图
     *
     */
    @Override
    protected void init() {
        frame_content = findViewById(R.id.frame_content);
        // Only registers a layout listener here; the ad itself is built later, once the window has
        // been laid out.
        initAdAfterLayoutMeasured();

        txt_xieyi = findViewById(R.id.txt_xieyi);
        txt_yinsi = findViewById(R.id.txt_yinsi);
        txt_privteId = findViewById(R.id.txt_private);
        txt_Agree = findViewById(R.id.txt_Agree);
        txt_noAgree = findViewById(R.id.txt_NoAgree);

        mAgree_agreement = findViewById(R.id.mAgree_agreement);
        mAgree_check = findViewById(R.id.mAgree_check);
        // The whole row acts as the accept control: it ticks the box if needed, closes the dialog,
        // stores the agreement and then notifies the listener, in that order.
        mAgree_agreement.setOnClickListener(view -> {
            if(!mAgree_check.isChecked()){
                mAgree_check.setChecked(!mAgree_check.isChecked());
            }
            dismiss();
            SpUtils.getInstance().putBoolean(AppConstans.isAgreeMent, true);
            agreementDialogListner.onDialogListener(true);
        });

        // The row takes the place of the separate agree text, which is hidden although its
        // listener below is still attached.
        mAgree_agreement.setVisibility(View.VISIBLE);
        txt_Agree.setVisibility(View.GONE);

        //为超链接设置超链接
        txt_xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext, HtmlActivity.class);
                intent.putExtra("url","https://agreement.example/yhxy.html");
                intent.putExtra("title","用户协议");
                mContext.startActivity(intent);
            }
        });
        txt_yinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext, HtmlActivity.class);
                intent.putExtra("url","https://agreement.example/ysxy.html");
                intent.putExtra("title","隐私政策");
                mContext.startActivity(intent);
            }
        });
        //同意按钮
        txt_Agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                SpUtils.getInstance().putBoolean(AppConstans.isAgreeMent, true);
                agreementDialogListner.onDialogListener(true);

            }
        });

        txt_noAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only reports the refusal; the dialog stays shown, and any follow-up, such as
                // closing the screen, is left to the listener.
                agreementDialogListner.onDialogListener(false);

            }
        });
    }

    private void initAdAfterLayoutMeasured() {
        final View decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing itself first makes this a one-shot callback, so the ad manager is
                // created and loaded once even though later layouts keep firing.
                decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Dialog 的宽度现在已准备好
                Log.d("FunctionGuideDialog", "Dialog宽度: " + decorView.getWidth());

                // The ad manager takes an Activity, so any other Context skips the ad and only
                // logs an error.
                if (mContext instanceof Activity) {
                    // The stored isMonitor string picks which of the two ad ids is used: exactly
                    // "0" selects the first, and any other value selects the second.
                    if (BaseAdSpUtils.getInstance().getString("isMonitor").equals("0")) {
                        newGromoreFeedAd = new NewGroMoreFeedAdManager((Activity) mContext, "YOUR_FEED_AD_ID_1", frame_content,8);
                    } else {
                        newGromoreFeedAd = new NewGroMoreFeedAdManager((Activity) mContext, "YOUR_FEED_AD_ID_2", frame_content,8);
                    }
                    // 设置宽高
                    int frameContentWidth = frame_content.getWidth();
                    // The frame width is read inside the layout callback, when it has been
                    // measured; for a frame 1080 wide the ad is sized 1080 by 350.
                    newGromoreFeedAd.setFeedAdWidth(frameContentWidth, 350);

                    // The height listener is added after loadAd(), so it can follow the frame as
                    // it grows once the ad fills it.
                    newGromoreFeedAd.loadAd();
                    // 监听View高度变化
                    setupAdHeightListener();
                } else {
                    Log.e("FunctionGuideDialog", "必须使用 Activity 的 Context");
                }
            }
        });
    }

    /**
     * This listener is never removed, so it runs on every layout of frame_content. Once the
     * container has a height, the window height is set to WRAP_CONTENT, when it is not, so the
     * dialog grows to fit the loaded ad; setting it anew would lay the window out again, endlessly.
     */
    private void setupAdHeightListener() {
        frame_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (frame_content.getHeight() > 0) { // 广告加载完成
                    Window window = getWindow();
                    if (window != null && window.getAttributes().height != WindowManager.LayoutParams.WRAP_CONTENT) {
                        WindowManager.LayoutParams params = window.getAttributes();
                        params.height = WindowManager.LayoutParams.WRAP_CONTENT; // 自适应高度
                        window.setAttributes(params);
                    }
                }
            }
        });
    }

    // 设置用户ID
    public void setPrivateId(String id) {
        // Needs init() to have run, since txt_privteId is only looked up there; the given text
        // replaces whatever the layout shows.
        txt_privteId.setText(id);
    }
    //协议点击监听
    public interface AgreementDialogListner {
        /**
         * Called with true when the user agrees and false when they decline.
         */
        public void onDialogListener(Boolean state);
    }
    public void setOnAgreementListener(AgreementDialogListner eventlistener) {
        agreementDialogListner = eventlistener;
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
        // A scale of 1 makes the dialog span the whole screen width.
        return 1f;
    }

}
