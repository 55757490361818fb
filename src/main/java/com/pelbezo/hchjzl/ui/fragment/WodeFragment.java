/*
 * Backs the profile page. initData loads a feed ad into frameLayout, picking one of two ad ids by
 * a flag read from BaseAdSpUtils, and shows the app's version name. initListener opens the
 * download screen, the agreement and privacy pages through HtmlActivity, and the feedback screen,
 * and copies a fixed contact number to the clipboard with a toast. getAppVersionName is static, so
 * any caller with a Context can use it.
 */
package com.pelbezo.hchjzl.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.pelbezo.hchjzl.databinding.FragmentWodeBinding;
import com.pelbezo.hchjzl.ui.activity.CysdDownLoadActivity;
import com.pelbezo.hchjzl.ui.activity.FeedBackActivity;
import com.pelbezo.hchjzl.ui.activity.HtmlActivity;
import com.pelbezo.hchjzl.utils.ToastUtils;
import com.pelbezo.hchjzl.utils.Util;
import com.pelbezo.hchjzl.viewmodel.MainViewModel;
import com.valsazo.http.ad.NewGroMoreFeedAdManager;
import com.bravanix.ad.mds.utils.BaseAdSpUtils;
import com.ok.common.base.BaseVMFragment;
import com.ok.common.ext.ActivityExtKt;

public class WodeFragment extends BaseVMFragment<MainViewModel, FragmentWodeBinding> {


    /**
     * Created in initData and kept as a field, so the ad manager stays referenced while the page
     * is shown.
     */
    private NewGroMoreFeedAdManager newGromoreFeedAd;
    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        // Comparing with "0".equals means a missing or null value under "isMonitor" falls to the
        // second ad id rather than throwing.
        if ("0".equals(BaseAdSpUtils.getInstance().getString("isMonitor"))) {
            //新feed信息流
            newGromoreFeedAd = new NewGroMoreFeedAdManager(requireActivity(), "YOUR_FEED_AD_ID_A", getMBinding().frameLayout, 71);
        }else{
            newGromoreFeedAd = new NewGroMoreFeedAdManager(requireActivity(), "YOUR_FEED_AD_ID_B", getMBinding().frameLayout, 71);
        }
        if (newGromoreFeedAd != null){
            newGromoreFeedAd.loadAd();
        }
        //显示版本号
        getMBinding().tvVersion.setText(getAppVersionName(requireContext()));
    }

    @Override
    public void initListener() {
        getMBinding().imgXiazai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityExtKt.launch(requireContext(), CysdDownLoadActivity.class);
            }
        });
        getMBinding().rvXieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireContext(), HtmlActivity.class);
                // Both legal pages pass their address and title as extras under "url" and "title";
                // only the values differ between the two rows.
                intent.putExtra("url", "https://docs.example/agreement/yhxy.html");
                intent.putExtra("title", "用户协议");
                startActivity(intent);
            }
        });
        getMBinding().rvYinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireContext(), HtmlActivity.class);
                intent.putExtra("url", "https://docs.example/agreement/ysxy.html");
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
            }
        });
        getMBinding().rvFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireContext(), FeedBackActivity.class);
                startActivity(intent);
            }
        });
        getMBinding().rvLianxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ToastUtils shows through its static context, so ToastUtils.init must have run
                // before this click or the toast has no context.
                Util.copyToClipboard(requireContext(), "100000000");
                ToastUtils.showLongToast("复制成功");
            }
        });
    }
    // 获取当前应用的版本号
    public static String getAppVersionName(Context context) {
        // Looks up this app's own package with no extra flags; the fallback text is returned only
        // if the package manager cannot find it.
        try {
            // 通过PackageManager获取指定包名的包信息
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // 从PackageInfo中获取版本名称
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // 捕获PackageManager.NameNotFoundException异常，并返回未知版本
            return "未知版本";
        }
    }
}
