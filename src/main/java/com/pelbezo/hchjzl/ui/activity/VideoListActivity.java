/*
 * Lets the user pick videos from a three-column grid and returns them to the caller as a
 * Serializable list under "selectedVideos" with AppSendListActivity.RESULT_CODE_VIDEO_SELECTED.
 * The view model loads the list, and each observed update replaces both the activity's videoList
 * and the adapter's data. A tap flips the flag on the bean, then the adapter's getSelectedItems
 * sets the confirm count and the select-all label. A feed ad fills frameContent, and
 * AdManager.loadChapin is asked after 500 ms at setup and on the first downward scroll. The
 * activity is its own ad listener, and onAdClose records that the scroll ad was shown.
 */
package com.pelbezo.hchjzl.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelbezo.hchjzl.bean.CysdVideoItemBean;
import com.pelbezo.hchjzl.databinding.ActivityVideoListBinding;
import com.pelbezo.hchjzl.ui.adapter.VideoListAdapter;
import com.pelbezo.hchjzl.viewmodel.VideoListViewModel;
import com.valsazo.http.ad.NewGroMoreFeedAdManager;
import com.bravanix.ad.mds.IAdView;
import com.bravanix.ad.mds.IAdViewListener;
import com.bravanix.ad.mds.manager.AdManager;
import com.ok.common.base.BaseVMActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VideoListActivity extends BaseVMActivity<VideoListViewModel, ActivityVideoListBinding> implements VideoListAdapter.OnSelectionChangeListener, IAdViewListener {
    /**
     * Created in initData; initListener sets its click listener, so initData must run first.
     */
    private VideoListAdapter videoListAdapter;
    /**
     * Starts empty and is replaced by the observer; clicks and counts index into this list, so it
     * must match the adapter's data.
     */
    private List<CysdVideoItemBean> videoList = new ArrayList<>();
    private NewGroMoreFeedAdManager newGromoreFeedAd = null;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Hands the view model this activity before any data is requested.
        mViewModel.init(this);

        // 初始化返回按钮
        mBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // 初始化选择类型按钮
        mBinding.btnSelectTypeCysd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 处理按钮点击事件
                if (!videoList.isEmpty()) {
                    // The button's current label picks the mode: the select-all label selects
                    // everything, any other label clears.
                    if ("全选".equals(mBinding.btnSelectTypeCysd.getText().toString())) {
                        videoListAdapter.toggleAllSelection(true);
                        mBinding.btnSelectTypeCysd.setText("取消全选");
                        // Bean flags are set as well so they agree with the adapter's selection.
                        for (CysdVideoItemBean item : videoList) {
                            item.setSelected(true);
                        }
                    } else {
                        // This branch calls reverseSelection, then clears every bean flag and puts
                        // the select-all label back.
                        videoListAdapter.reverseSelection();
                        mBinding.btnSelectTypeCysd.setText("全选");
                        for (CysdVideoItemBean item : videoList) {
                            item.setSelected(false);
                        }
                    }
                } else {
                    // With no loaded videos, selection is refused and a toast is shown.
                    Toast.makeText(VideoListActivity.this, "请先等待获取应用列表", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // 初始化发送按钮
        mBinding.btnAppinfoSendCysd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 获取勾选项
                List<CysdVideoItemBean> selectedItemList = videoListAdapter.getSelectedItems();

                // 检查是否有选中的项
                if (!selectedItemList.isEmpty()) {
                    // 创建 Intent 并添加数据
                    Intent intent = new Intent();
                    // Passed as Serializable under "selectedVideos", the key the caller reads with
                    // this result code.
                    intent.putExtra("selectedVideos", (java.io.Serializable) selectedItemList);
                    // 设置结果
                    setResult(AppSendListActivity.RESULT_CODE_VIDEO_SELECTED, intent);
                    finish();
                } else {
                    // 提示用户选择至少一个应用
                    Toast.makeText(VideoListActivity.this, "至少选择一个应用", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void initData() {
        // Feed ad with slot 43, placed into frameContent.
        newGromoreFeedAd = new NewGroMoreFeedAdManager(this, "YOUR_FEED_AD_ID", mBinding.frameContent,43);
        newGromoreFeedAd.loadAd();
        mViewModel.getVideoInfoList();
        // Starts with an empty list; the observer fills it once the view model posts data.
        videoListAdapter = new VideoListAdapter(Collections.<CysdVideoItemBean>emptyList(), this);
        videoListAdapter.setSelectionListener(this);
        mBinding.recyPhotoList.setLayoutManager(new GridLayoutManager(this, 3));
        // No item animator, so notifyItemChanged redraws a tapped cell without an animation.
        mBinding.recyPhotoList.setItemAnimator(null);
        mBinding.recyPhotoList.setAdapter(videoListAdapter);
    }

    @Override
    public void initObserve() {
        mViewModel.getVideoList().observe(this, new Observer<List<CysdVideoItemBean>>() {
            @Override
            public void onChanged(List<CysdVideoItemBean> videoList) {
                // Keeps the activity's list the same object as the adapter's, so a tapped position
                // maps to the right bean.
                VideoListActivity.this.videoList = videoList;
                videoListAdapter.setList(videoList);
            }
        });
    }

    /**
     * Cleared after the first downward scroll of more than 10 px, so the scroll trigger fires once
     * per screen.
     */
    boolean isFirstScroll = true;  //用来判断再次是否触发滑动广告
    /**
     * Set to true in onAdClose; while true, neither trigger requests another ad.
     */
    private boolean isonScrolled_showAD = false;  //用来判断再滑动界面店是否弹出了广告
    /**
     * Records which trigger asked for the ad; onAdClose reads it.
     */
    private String showADtype ;

    @Override
    public void initListener() {
        super.initListener();
        mBinding.recyPhotoList.addOnScrollListener(new RecyclerView.OnScrollListener() {//滑动广告
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only a downward move above 10 px counts: dy 12 triggers, while dy 8 or a
                // negative dy does not.
                if (dy > 10 && isFirstScroll) {
                    if (!isonScrolled_showAD){
                        showADtype = "滑动列表" ;
                        // The request waits 500 ms on the main looper before calling AdManager.
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            AdManager.INSTANCE.loadChapin(VideoListActivity.this, 44, VideoListActivity.this, new AdManager.AdLoadListener() {
                                @Override
                                public void onAdLoadFailed(IAdView ad) {
                                }
                            });
                        }, 500);
                    }
                    // Cleared even when the ad was already shown, so later scrolls never reach the
                    // check again.
                    isFirstScroll = false;
                }
            }
        });
        // A second request at setup, also delayed 500 ms, made unless the scroll ad was already
        // closed.
        if (!isonScrolled_showAD){   //滚动广告
            showADtype = "滑动列表" ;
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                AdManager.INSTANCE.loadChapin(VideoListActivity.this, 44, VideoListActivity.this, new AdManager.AdLoadListener() {
                    @Override
                    public void onAdLoadFailed(IAdView ad) {

                    }
                });
            }, 500);
        }
        videoListAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // 处理点击事件
                CysdVideoItemBean videoInfo = videoList.get(position);
                videoInfo.setSelected(!videoInfo.isSelected());
                adapter.notifyItemChanged(position);
                // 更新选中项
                List<CysdVideoItemBean> selectedItems = ((VideoListAdapter) adapter).getSelectedItems();
                // With 2 of 9 picked the label shows the count as (2/9).
                mBinding.btnAppinfoSendCysd.setText("确认(" + selectedItems.size() + "/" + videoList.size() + ")");

                // 更新全选按钮文本
                mBinding.btnSelectTypeCysd.setText(selectedItems.size() == videoList.size() ? "取消全选" : "全选");
            }
        });
    }

//    实现接口回调
    @Override
    public void onSelectionChanged(List<CysdVideoItemBean> selectedItems) {
        // 更新选中项
        mBinding.btnAppinfoSendCysd.setText("确认(" + selectedItems.size() + "/" + videoList.size() + ")");
    }

    //回调
    @Override
    public void onTrigger(IAdView ad) {

    }

    @Override
    public void onAdShow(IAdView ad) {

    }

    @Override
    public void onAdClose(IAdView ad) {
        // Only the scroll trigger is handled; closing that ad stops later scroll and setup
        // requests.
        switch (showADtype) {
            case "滑动列表" :  //滑动
                isonScrolled_showAD = true;
                break;
        }
    }

    @Override
    public void onSuccess(IAdView ad) {

    }

    @Override
    public void onError(String code) {

    }

    @Override
    public void onAdClick(IAdView ad) {

    }

    @Override
    public void onLoad(IAdView ad) {

    }

    @Override
    public void onTimeOut() {

    }

    @Override
    public void onNoAd() {

    }

    @Override
    public void onSkipped() {

    }

    @Override
    public void onLoadError(IAdView ad) {

    }
}
