/*
 * Shows one album's photos in a three-column grid, lets the user toggle them one by one or all at
 * once, then returns the whole list to the caller. The album id and photo beans arrive as intent
 * extras in initView, and the list feeds the adapter in initData. Every change to a selected flag
 * is followed by updateConfirmButton to refresh the count. Confirm sends back every photo, picked
 * or not, with the album id, and the caller reads each bean's selected flag. Interstitials are
 * requested on the first scroll and on photo taps until one has been closed.
 */
package com.pelbezo.hchjzl.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelbezo.hchjzl.bean.CysdPhotoBean;
import com.pelbezo.hchjzl.databinding.ActivityZhaoPianBinding;
import com.pelbezo.hchjzl.ui.adapter.PhotoListAdapter;
import com.pelbezo.hchjzl.utils.GridSpacingItemDecoration;
import com.pelbezo.hchjzl.viewmodel.PhotoListViewModel;
import com.valsazo.http.ad.NewGroMoreFeedAdManager;
import com.bravanix.ad.mds.IAdView;
import com.bravanix.ad.mds.IAdViewListener;
import com.bravanix.ad.mds.manager.AdManager;
import com.bravanix.ad.mds.utils.BaseAdSpUtils;
import com.ok.common.base.BaseVMActivity;

import java.util.ArrayList;
import java.util.List;

public class ZhaoPianListActivity extends BaseVMActivity<PhotoListViewModel, ActivityZhaoPianBinding> implements IAdViewListener {

    private boolean selectAll = false;
    private PhotoListAdapter photoAdapter;
    /**
     * Defaults to 0 when the extra is absent and is returned unchanged with the result, where the
     * caller rejects only -1.
     */
    private long albumId = 0L;
    /**
     * Must be set before initData hands it to the adapter; select-all walks this list while the
     * count reads the adapter's data, so both must hold the same bean objects for the label to
     * follow.
     */
    private List<CysdPhotoBean> photoList;
    private NewGroMoreFeedAdManager newGromoreFeedAd;
    private String showADtype;
    private boolean isonScrolled_showAD = false;
    boolean isFirstScroll = true;

    @Override
    public void initView(Bundle savedInstanceState) {
        albumId = getIntent().getLongExtra("albumId", 0L);
        // The parent sends no list when it had none for the album; the screen then shows none.
        photoList = getIntent().getParcelableArrayListExtra("photoList");
        if (photoList == null) photoList = new ArrayList<>();

    }

    @Override
    public void initData() {
        super.initData();
        // A feed ad is built and loaded into frameContent on either branch.
        if (BaseAdSpUtils.getInstance().getString("isMonitor") == "0") {
            newGromoreFeedAd = new NewGroMoreFeedAdManager(
                    this,
                    "YOUR_GROMORE_AD_ID",
                    mBinding.frameContent,
                    41
            );
            newGromoreFeedAd.loadAd();
        } else {
            newGromoreFeedAd = new NewGroMoreFeedAdManager(
                    this,
                    "YOUR_GROMORE_AD_ID",
                    mBinding.frameContent,
                    41
            );
            newGromoreFeedAd.loadAd();
        }

        photoAdapter = new PhotoListAdapter();
        // Three columns, matching the span count of 3 given to the spacing decoration.
        mBinding.recyPhotoList.setLayoutManager(new GridLayoutManager(this, 3));
        mBinding.recyPhotoList.addItemDecoration(new GridSpacingItemDecoration(3, 20, true));
        mBinding.recyPhotoList.setAdapter(photoAdapter);
        photoAdapter.setList(photoList);
        // Counts flags that arrive already set, e.g. when the whole album was picked on the
        // previous screen.
        updateConfirmButton();

    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.imgBack.setOnClickListener(v -> {
            finish();
        });
        // Unlike the album screen, this runs even on an empty list; selectAll starts false
        // whatever flags were passed in, and the label shows the action the next press will take.
        mBinding.btnSelectTypeCysd.setOnClickListener(view -> {
            if (selectAll) {
                mBinding.btnSelectTypeCysd.setText("全选");
            } else {
                mBinding.btnSelectTypeCysd.setText("取消全选");
            }
            selectAll = !selectAll;
            for (CysdPhotoBean value : photoList) {
                value.setSelected(selectAll);
            }
            photoAdapter.notifyDataSetChanged();
            updateConfirmButton();
        });
        // Sends all photos, not only the picked ones; the caller replaces the album's list with
        // them and later keeps only those whose flag is set. A new ArrayList is built because the
        // extra needs one.
        mBinding.btnAppinfoSendCysd.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("selectedPhotos", new ArrayList<>(photoList));
            intent.putExtra("albumId", albumId);
            setResult(RESULT_OK, intent);
            finish();
        });

        mBinding.nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Example: a first scroll to 15 schedules one request after 500 ms and clears
                // isFirstScroll, so later scrolls never trigger it again.
                if (scrollY > 10 && isFirstScroll) { // 设置一个阈值，避免微小的滚动触发广告
                    if (!isonScrolled_showAD) {
                        showADtype = "滑动列表";
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                AdManager.INSTANCE.loadChapin(ZhaoPianListActivity.this, 42, ZhaoPianListActivity.this, new AdManager.AdLoadListener() {
                                    @Override
                                    public void onAdLoadFailed(@NonNull IAdView iAdView) {

                                    }
                                });
                            }
                        }, 500); // 延迟500毫秒执行
                    }
                    isFirstScroll = false; // 只在第一次滑动时处理
                }
            }
        });

        // Flips the tapped photo, redraws only its cell and recounts; each tap also schedules an
        // interstitial until isonScrolled_showAD is set.
        photoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                CysdPhotoBean photo = (CysdPhotoBean) adapter.getData().get(position);
                photo.setSelected(!photo.isSelected());
                photoAdapter.notifyItemChanged(position);
                updateConfirmButton();
                if (!isonScrolled_showAD) {//还未激励过
                    showADtype = "滑动列表";
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AdManager.INSTANCE.loadChapin(ZhaoPianListActivity.this, 42, ZhaoPianListActivity.this, new AdManager.AdLoadListener() {
                                @Override
                                public void onAdLoadFailed(@NonNull IAdView iAdView) {

                                }
                            });
                        }
                    }, 500); // 延迟500毫秒执行
                }
            }
        });
    }

    /**
     * Example: 6 photos with 2 picked show 确认(2/6); an empty list shows 确认(0/0).
     */
    private void updateConfirmButton() {
        int selectedCount = 0;
        for (CysdPhotoBean value : photoAdapter.getData()) {
            if (value.isSelected()) {
                selectedCount++;
            }
        }

        mBinding.btnAppinfoSendCysd.setText("确认(" + selectedCount + "/" + photoAdapter.getData().size() + ")");
    }

    /**
     * The other ad callbacks are left empty; only onAdClose changes any state.
     */
    @Override
    public void onLoad(@NonNull IAdView iAdView) {

    }

    @Override
    public void onSuccess(@NonNull IAdView iAdView) {

    }

    @Override
    public void onError(@Nullable String s) {

    }

    @Override
    public void onTrigger(@NonNull IAdView iAdView) {

    }

    @Override
    public void onLoadError(@NonNull IAdView iAdView) {

    }

    @Override
    public void onAdShow(@NonNull IAdView iAdView) {

    }

    @Override
    public void onAdClick(@NonNull IAdView iAdView) {

    }

    @Override
    public void onAdClose(@NonNull IAdView iAdView) {
        // Same rule as the album screen: showADtype is set before each request, and once an ad
        // closes no further interstitial is requested here.
        switch (showADtype) {
            case "滑动列表":
                isonScrolled_showAD = true;
                break;
        }

    }

    @Override
    public void onNoAd() {

    }

    @Override
    public void onSkipped() {

    }

    @Override
    public void onTimeOut() {

    }
}
