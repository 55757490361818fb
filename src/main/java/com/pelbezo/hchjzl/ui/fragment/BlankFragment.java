/*
 * Runs the home screen's ad chain and its send, receive and download entry points. Each ad request
 * goes through AdManager with this fragment as the IAdViewListener, and type_proces is set just
 * before it. When an ad closes, onAdClose switches on that tag to continue. Each AdLoadListener's
 * onAdLoadFailed takes mostly the same next step directly. On first entry, a stored APP_PROCESS of
 * "1" or "2" starts an interstitial, then the function guide dialog, then a reward video or
 * interstitial, and finally the user agreement dialog and/or a feed ad. allPermissionsGranted
 * decides which receive screen opens.
 */
package com.pelbezo.hchjzl.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.pelbezo.hchjzl.common.AppConstans;
import com.pelbezo.hchjzl.databinding.FragmentBlankBinding;
import com.pelbezo.hchjzl.ui.activity.AppSendListActivity;
import com.pelbezo.hchjzl.ui.activity.CysdDownLoadActivity;
import com.pelbezo.hchjzl.ui.activity.ReceiverScanActivity;
import com.pelbezo.hchjzl.ui.activity.ReciverGetPermissonActivity;
import com.pelbezo.hchjzl.ui.dialog.FunctionGuideDialog;
import com.pelbezo.hchjzl.ui.dialog.UserAgreementDialog;
import com.pelbezo.hchjzl.utils.SpUtils;
import com.pelbezo.hchjzl.viewmodel.MainViewModel;
import com.hjq.permissions.XXPermissions;
import com.valsazo.http.ad.NewGroMoreFeedAdManager;
import com.hnyyaa.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils.BaseModuleSpUtils;
import com.bravanix.ad.mds.IAdView;
import com.bravanix.ad.mds.IAdViewListener;
import com.bravanix.ad.mds.manager.AdManager;
import com.ok.common.base.BaseVMFragment;
import com.ok.common.ext.ActivityExtKt;

public class BlankFragment extends BaseVMFragment<MainViewModel, FragmentBlankBinding> implements IAdViewListener {


    /**
     * APP_PROCESS value read in initData: "0" sends both buttons straight to their screens without
     * ads, "1" and "2" start the ad chain, and "1" also picks the agreement dialog on the guide's
     * close path.
     */
    private String app_process;
    /**
     * Tag for the ad request in flight; onAdClose dispatches on it, so it must be set before each
     * load call, and the next request overwrites it.
     */
    private String type_proces;
    /**
     * Feed ad shown in the fragment container; several paths call loadAd() on it at the end of the
     * chain.
     */
    private NewGroMoreFeedAdManager newGromoreFeedAd;

    private boolean allPermissionsGranted = false;//权限是否已开启


    public BlankFragment() {
        // Required empty public constructor
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // From API 33 on, the granular media permissions are checked. Older versions check
        // storage. The result is computed here, again on each resume (the permission screen may
        // have granted them), and read by the receive button and onAdClose.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            allPermissionsGranted =
                    XXPermissions.isGranted(requireActivity(), "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO") &&
                            XXPermissions.isGranted(requireActivity(), "android.permission.READ_MEDIA_AUDIO") &&
                            XXPermissions.isGranted(requireActivity(), "android.permission.WRITE_CALL_LOG") &&
                            XXPermissions.isGranted(requireActivity(), "android.permission.WRITE_CONTACTS");

        } else {
            allPermissionsGranted =
                    XXPermissions.isGranted(requireActivity(), "android.permission.READ_EXTERNAL_STORAGE") &&
                            XXPermissions.isGranted(requireActivity(), "android.permission.READ_EXTERNAL_STORAGE") &&
                            XXPermissions.isGranted(requireActivity(), "android.permission.WRITE_CALL_LOG") &&
                            XXPermissions.isGranted(requireActivity(), "android.permission.WRITE_CONTACTS");

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initView(null);
    }

    @Override
    public void initData() {
        super.initData();
        app_process = SpUtils.getInstance().getString(AppConstans.APP_PROCESS);
        // Created up front so later ad callbacks can call loadAd() on it; loading starts only when
        // one of them does.
        newGromoreFeedAd = new NewGroMoreFeedAdManager(requireActivity(), "YOUR_FEED_AD_ID_1", getMBinding().fragmentContainer, 17);


        // Only "1" and "2" start the startup interstitial; any other value, including "0", leaves
        // the screen without it.
        switch (app_process) {
            case "1":
                app_process_1();
                break;
            case "2":
                app_process_2();
                break;

        }
    }

    @Override
    public void initListener() {
        super.initListener();

        getMBinding().rvSend.setOnClickListener(view -> {//发送
            type_proces = "旧机发送";
            // With APP_PROCESS "0" the send list opens directly with request code 101; otherwise
            // an ad comes first, and the list opens when that ad closes or fails to load.
            if ("0".equals(app_process)) {
                startActivityForResult(new Intent(requireActivity(), AppSendListActivity.class), 101);
            } else {
                // While getBooleanWithTimeoutCheck("is_used_send") returns false a reward video is
                // tried, otherwise an interstitial; the receive button reads and writes the same
                // key, so using one button changes the other's ad.
                if (!SpUtils.getInstance().getBooleanWithTimeoutCheck("is_used_send")) {
                    AdManager.INSTANCE.loadVideo(getActivity(), 13, this, new AdManager.AdLoadListener() {
                        @Override
                        public void onAdLoadFailed(IAdView ad) {
                            // Stores the flag, then opens the list directly, the same step
                            // onAdClose takes for this tag.
                            SpUtils.getInstance().putBooleanWithTimeout("is_used_send", true);
                            startActivityForResult(new Intent(requireActivity(), AppSendListActivity.class), 101);

                        }
                    });
                } else {
                    AdManager.INSTANCE.loadChapin(getActivity(), 14, this, new AdManager.AdLoadListener() {
                        @Override
                        public void onAdLoadFailed(IAdView ad) {
                            startActivityForResult(new Intent(requireActivity(), AppSendListActivity.class), 101);
                        }
                    });
                }

            }

        });

        getMBinding().rvJieshou.setOnClickListener(view -> {//接收
            type_proces = "新机接收";
            if ("0".equals(app_process)) {
                // With "0" no ad is shown, and the permission result from the last resume picks
                // the scan screen or the permission screen.
                if (allPermissionsGranted) {
                    ActivityExtKt.launch(getActivity(), ReceiverScanActivity.class);
                } else {
                    ActivityExtKt.launch(getActivity(), ReciverGetPermissonActivity.class);
                }
            } else {
                // Same ad choice as the send button on the same flag, but it passes 16 for both ad
                // types where the send button passes 13 and 14.
                if (!SpUtils.getInstance().getBooleanWithTimeoutCheck("is_used_send")) {
                    AdManager.INSTANCE.loadVideo(getActivity(), 16, this, new AdManager.AdLoadListener() {
                        @Override
                        public void onAdLoadFailed(IAdView ad) {
                            SpUtils.getInstance().putBooleanWithTimeout("is_used_send", true);
                            if (allPermissionsGranted) {
                                ActivityExtKt.launch(getActivity(), ReceiverScanActivity.class);
                            } else {
                                ActivityExtKt.launch(getActivity(), ReciverGetPermissonActivity.class);
                            }
                        }
                    });
                } else {
                    AdManager.INSTANCE.loadChapin(getActivity(), 16, BlankFragment.this, new AdManager.AdLoadListener() {
                        @Override
                        public void onAdLoadFailed(IAdView ad) {
                            if (allPermissionsGranted) {
                                ActivityExtKt.launch(getActivity(), ReceiverScanActivity.class);
                            } else {
                                ActivityExtKt.launch(getActivity(), ReciverGetPermissonActivity.class);
                            }
                        }
                    });
                }

            }

        });

        getMBinding().llDownload.setOnClickListener(view -> {
            // Opens the download screen with no ad and no permission check.
            ActivityExtKt.launch(this, CysdDownLoadActivity.class);
        });

    }


    /**
     * Same steps as app_process_2: shows the startup interstitial, and if it fails to load, goes
     * straight to the function guide dialog, which onAdClose also opens when that interstitial
     * closes.
     */
    public void app_process_1() {
        type_proces = "第一次进首页插屏";
        AdManager.INSTANCE.loadChapin(getActivity(), 2, this, new AdManager.AdLoadListener() {
            @Override
            public void onAdLoadFailed(IAdView ad) {
                // The callback can arrive after the fragment has left its activity, when
                // requireActivity() would throw.
                if(!isAdded() || getActivity() == null) {
                    // Fragment不在附着状态，不显示弹窗
                    return;
                }
                showFunctionGuideDialog(requireActivity());//插屏加载失败回调弹窗

            }
        });

    }

    public void app_process_2() {
        type_proces = "第一次进首页插屏";
        AdManager.INSTANCE.loadChapin(getActivity(), 2, this, new AdManager.AdLoadListener() {
            @Override
            public void onAdLoadFailed(IAdView ad) {
                if(!isAdded() || getActivity() == null) {
                    // Fragment不在附着状态，不显示弹窗
                    return;
                }

                showFunctionGuideDialog(requireActivity());//插屏加载失败回调弹窗

            }
        });
    }


    //显示功能弹窗  功能弹窗点击回调是激励视频广告  激励视频回调是loadChapin6  插屏加载失败loadNative 如果隐私协议已经确认 就加载原生广告 再显示用户协议弹窗
    private void showFunctionGuideDialog(Context context) {
        // The guide's two buttons fork the chain: the main button plays a reward video, then an
        // interstitial, then the agreement dialog (loading the feed ad first if the user already
        // agreed); the close button plays an interstitial, then shows the agreement dialog when
        // APP_PROCESS is "1" and the feed ad otherwise.
        FunctionGuideDialog dialog = new FunctionGuideDialog(context);
        // The back key and outside taps cannot dismiss it, so one of the two buttons must be used.
        dialog.setCancelable(false); // 设置不可取消
        dialog.setOnGuideDialogListener(new FunctionGuideDialog.onGuideDialogListener() {
            @Override
            public void btnOnclick() {
                dialog.dismiss();
                type_proces = "功能弹窗点击";
                AdManager.INSTANCE.loadVideo(requireActivity(), 4, BlankFragment.this, new AdManager.AdLoadListener() {
                    @Override
                    public void onAdLoadFailed(IAdView ad) {
                        if(!isAdded() || getActivity() == null) {
                            // Fragment不在附着状态，不显示弹窗
                            return;
                        }

                        // On a failed video, this path goes straight to the follow-up interstitial
                        // that onAdClose would have requested.
                        type_proces = "功能弹窗点击后插屏";
                        AdManager.INSTANCE.loadChapin(requireActivity(), 6, BlankFragment.this, new AdManager.AdLoadListener() {
                            @Override
                            public void onAdLoadFailed(IAdView ad) {
                                if(!isAdded() || getActivity() == null) {
                                    // Fragment不在附着状态，不显示弹窗
                                    return;
                                }

                                // The feed ad is loaded here only if the user already agreed;
                                // otherwise showAgreementtDialog loads it after acceptance.
                                if (SpUtils.getInstance().getBoolean(AppConstans.isAgreeMent)) {
                                    // 如果已加载,能让广告正常展示
                                    if (newGromoreFeedAd != null) {
                                        newGromoreFeedAd.loadAd();
                                    }
                                }
                                // Returns at once when the agreement is already stored, so a
                                // returning user sees only the feed ad.
                                showAgreementtDialog();
                            }
                        });

                    }
                });
            }

            @Override
            public void btnOnclose() {

                dialog.dismiss();
                type_proces = "功能弹窗关闭广告";
                AdManager.INSTANCE.loadChapin(requireActivity(), 5, BlankFragment.this, new AdManager.AdLoadListener() {
                    @Override
                    public void onAdLoadFailed(IAdView ad) {
                        if(!isAdded() || getActivity() == null) {
                            // Fragment不在附着状态，不显示弹窗
                            return;
                        }

                        // Same choice that onAdClose makes for this tag, without the "ocode"
                        // write.
                        if (app_process.equals("1")) {
                            showAgreementtDialog();
                        } else {
                            newGromoreFeedAd.loadAd();
                        }
                    }
                });
            }
        });

        dialog.show();
    }


    @Override
    public void onTrigger(IAdView ad) {

    }

    @Override
    public void onLoad(IAdView ad) {

    }

    @Override
    public void onLoadError(IAdView ad) {

    }

    @Override
    public void onSuccess(IAdView ad) {

    }

    @Override
    public void onNoAd() {

    }

    @Override
    public void onAdShow(IAdView ad) {

    }

    @Override
    public void onAdClick(IAdView ad) {

    }

    @Override
    public void onAdClose(IAdView ad) {
        // Every tag this fragment sets has a case here; each continues the chain from the point
        // where that ad was requested.
        switch (type_proces) {
            case "第一次进首页插屏":
                showFunctionGuideDialog(requireActivity());
                break;
            case "旧机发送":
                // Uses request code 101, as the send button's own paths do.
                startActivityForResult(new Intent(requireActivity(), AppSendListActivity.class), 101);
                break;
            case "新机接收":
                if (allPermissionsGranted) {
                    // The permission result from the last resume decides the screen, as on the
                    // receive button's own paths.
                    startActivity(new Intent(requireActivity(), ReceiverScanActivity.class));
                } else {
                    startActivity(new Intent(requireActivity(), ReciverGetPermissonActivity.class));
                }
                break;
            case "功能弹窗关闭广告":
                Log.i("qin", "onAdClose: 功能弹窗关闭广告"+app_process);
                if ("1".equals(app_process)) {
                    showAgreementtDialog();
                } else {
                    // Stores 17 under "ocode" in the base module preferences before the feed ad
                    // loads.
                    BaseModuleSpUtils.getInstance().putInt("ocode",17);
                    if (newGromoreFeedAd != null) {
                        newGromoreFeedAd.loadAd();
                    }
                }
                break;
            case "功能弹窗点击":
                // Retagging before the interstitial request makes its close land in the case
                // below.
                type_proces = "功能弹窗点击后插屏";
                AdManager.INSTANCE.loadChapin(getActivity(), 6, BlankFragment.this, new AdManager.AdLoadListener() {
                    @Override
                    public void onAdLoadFailed(IAdView ad) {

                        if (SpUtils.getInstance().getBoolean(AppConstans.isAgreeMent)) {
                            // 如果已加载,能让广告正常展示
                            if (newGromoreFeedAd != null) {
                                newGromoreFeedAd.loadAd();
                            }
                        }
                        showAgreementtDialog();
                    }
                });
                break;
            case "功能弹窗点击后插屏":
                // Loads the feed ad whether or not the agreement is stored, then shows the
                // agreement dialog, which does nothing when it is.
                if (newGromoreFeedAd != null) {
                    newGromoreFeedAd.loadAd();
                }
                showAgreementtDialog();
                break;

        }
    }

    @Override
    public void onSkipped() {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onTimeOut() {

    }


    /**
     * Shows the agreement dialog only while no agreement is stored; accepting stores it, so later
     * calls return at the first check.
     */
    private void showAgreementtDialog() {
        if (SpUtils.getInstance().getBoolean(AppConstans.isAgreeMent)) {
            return;
        }
        if (!isAdded() || isDetached()) { // 检查Fragment是否附加到Activity，并确保视图已创建
            return;
        }
        // 创建自定义Dialog实例
        UserAgreementDialog dialog = new UserAgreementDialog(requireActivity());
        // Shown before setPrivateId, which writes into a view that UserAgreementDialog.init()
        // looks up; with a stored privacyId of "abc" the text reads 您好(abc).
        dialog.show();
        // 设置隐私ID等自定义属性
        dialog.setPrivateId("您好(" + BaseModuleSpUtils.getInstance().getString("privacyId") + ")");
        // 设置点击监听器
        dialog.setCancelable(false);//点击外部不可取消
        dialog.setOnAgreementListener(new UserAgreementDialog.AgreementDialogListner() {
            @Override
            public void onDialogListener(Boolean state) {
                // On acceptance the dialog has already stored the flag and dismissed itself before
                // this runs; the write here repeats it.
                if (state) {
                    // 处理同意后的逻辑
                    SpUtils.getInstance().putBoolean(AppConstans.isAgreeMent, true);
                    if (newGromoreFeedAd != null) {
                        newGromoreFeedAd.loadAd();
                    }

                } else {
                    // A refusal ends the hosting activity, which takes the still-open dialog with
                    // it.
                    if (getActivity() != null) {
                        // 处理不同意后的逻辑（通常是关闭应用）
                        getActivity().finish();
                    }

                }
            }
        });
    }

}
