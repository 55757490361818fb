/*
 * Lets the user pick whole albums of photos to send and returns the picks to the caller as a
 * result. The view model supplies the album list, which feeds the adapter once in initData.
 * Select-all, album-row taps and the per-album photo screen all change selected flags on the same
 * album and photo beans held by the adapter, and updateConfirmButton recounts those flags after
 * each change. The confirm button cuts each chosen album's list down to its selected photos, then
 * returns the albums with AppSendListActivity.RESULT_CODE_ALBUM_SELECTED. A feed ad is loaded into
 * the frame at start, and an interstitial is requested on the first scroll and on album taps until
 * one has been closed.
 */
package com.pelbezo.hchjzl.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.pelbezo.hchjzl.R;
import com.pelbezo.hchjzl.bean.CysdAlbumBean;
import com.pelbezo.hchjzl.bean.CysdPhotoBean;
import com.pelbezo.hchjzl.databinding.ActivityXiangceBinding;
import com.pelbezo.hchjzl.ui.adapter.AlbumListAdapter;
import com.pelbezo.hchjzl.viewmodel.AlbunListViewModel;
import com.valsazo.http.ad.NewGroMoreFeedAdManager;
import com.bravanix.ad.mds.IAdView;
import com.bravanix.ad.mds.IAdViewListener;
import com.bravanix.ad.mds.manager.AdManager;
import com.ok.common.base.BaseVMActivity;

import java.util.ArrayList;
import java.util.List;

public class XiangceActivity extends BaseVMActivity<AlbunListViewModel, ActivityXiangceBinding> implements IAdViewListener {


    private AlbumListAdapter albumListAdapter;
    /**
     * Changed only by the select-all button, not by single-album taps; it decides both the button
     * label and the value written to every album and photo.
     */
    private boolean selectAll = false;
    private NewGroMoreFeedAdManager newGromoreFeedAd;
    /**
     * Names the trigger of the pending interstitial; onAdClose switches on it, so it is set before
     * each loadChapin call here.
     */
    private String showADtype;
    /**
     * Becomes true once an interstitial requested here is closed; after that neither the scroll
     * nor album taps request another.
     */
    private boolean isonScrolled_showAD = false;
    /**
     * Cleared by the first scroll past the threshold whether or not an ad was requested, so the
     * scroll trigger fires at most once per activity instance.
     */
    boolean isFirstScroll = true;

    @Override
    public void initView(Bundle savedInstanceState) {
        getMViewModel().init(this);
    }

    @Override
    public void initData() {
        // Starts loading a feed ad into frameContent; this does not depend on the album list.
        newGromoreFeedAd = new NewGroMoreFeedAdManager(
                this,
                "YOUR_GROMORE_AD_ID",
                mBinding.frameContent,
                39
        );
        newGromoreFeedAd.loadAd();
        albumListAdapter = new AlbumListAdapter();
        mBinding.recyAlbumList.setLayoutManager(new LinearLayoutManager(this));
        // With no item animator, notifyItemChanged after a tap redraws the row without a change
        // animation.
        mBinding.recyAlbumList.setItemAnimator(null);
        mBinding.recyAlbumList.setAdapter(albumListAdapter);
        List<CysdAlbumBean> albumInfoList = getMViewModel().getAlbumInfoList();
        // A null list leaves the adapter empty; select-all then only shows a toast, and confirm
        // finds nothing to send.
        if (albumInfoList != null) {
            albumListAdapter.setList(albumInfoList);
        }

        mBinding.nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Example: a scroll to 8 does nothing; a later scroll to 15 schedules the request
                // 500 ms later and clears isFirstScroll.
                if (scrollY > 10 && isFirstScroll) { // 设置一个阈值，避免微小的滚动触发广告
                    if (!isonScrolled_showAD) {
                        showADtype = "滑动列表";
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // This activity is passed as the IAdViewListener, so onAdClose
                                // below hears when the interstitial closes; the load-failure
                                // callback is left empty.
                                AdManager.INSTANCE.loadChapin(XiangceActivity.this, 40, XiangceActivity.this, new AdManager.AdLoadListener() {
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
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.imgBack.setOnClickListener(v -> {
            finish();
        });
        // Sets every album and every photo inside it to one state, so afterwards album and photo
        // flags agree; the label shows the action the next press will take.
        mBinding.btnSelectTypeCysd.setOnClickListener(view -> {
            if (!albumListAdapter.getData().isEmpty()) {
                if (selectAll) {
                    mBinding.btnSelectTypeCysd.setText("全选");
                } else {
                    mBinding.btnSelectTypeCysd.setText("取消全选");
                }
                selectAll = !selectAll;
                for (CysdAlbumBean value : albumListAdapter.getData()) {
                    value.setSelected(selectAll);

                    // 同时更新相册内所有照片的选中状态
                    if (value.getList() != null) {
                        for (CysdPhotoBean photo : value.getList()) {
                            photo.setSelected(selectAll);
                        }
                    }
                }
                updateConfirmButton();
                albumListAdapter.notifyDataSetChanged();
            } else {
                Toast.makeText(this, "请先等待获取应用列表", Toast.LENGTH_SHORT).show();
            }
        });
        // Albums are collected by their own flag only; a photo picked inside an album whose flag
        // is off is not sent.
        mBinding.btnAppinfoSendCysd.setOnClickListener(view -> {
            List<CysdAlbumBean> selectedAlbums = new ArrayList<>();
            for (CysdAlbumBean album : albumListAdapter.getData()) {
                if (album.isSelected()) {
                    selectedAlbums.add(album);
                }
            }

            // Replaces each chosen album's list with just its selected photos and sets photoCount
            // to match, e.g. an album of 5 with photos 1 and 4 picked ends with a list of 2 and
            // count 2. This changes the beans in the adapter, and it only happens on the path that
            // then finishes the screen.
            for(int i=0;i<selectedAlbums.size();i++){
                CysdAlbumBean album = selectedAlbums.get(i);
                List<CysdPhotoBean> cysdPhotoBeans = new ArrayList<>();
                if(album.getList()!=null){
                    for (CysdPhotoBean photo : album.getList()) {
                        if(photo.isSelected()){
                            cysdPhotoBeans.add(photo);
                        }
                    }
                }
                album.setList(null);
                album.setList(cysdPhotoBeans);
                album.setPhotoCount(cysdPhotoBeans.size());
            }


            // An album whose flag is on but which has no picked photos still counts here and is
            // sent with an empty list.
            if (!selectedAlbums.isEmpty()) {
                // 此时selectedAlbums中的每个相册对象的list字段只包含对应相册中选中的照片
                Intent intent = new Intent();
                // A new ArrayList is built because putParcelableArrayListExtra takes an ArrayList.
                intent.putParcelableArrayListExtra("selectedAlbums", new ArrayList<>(selectedAlbums));
                setResult(AppSendListActivity.RESULT_CODE_ALBUM_SELECTED, intent);
                finish();
            } else {
                Toast.makeText(this, "至少选择一张照片", Toast.LENGTH_SHORT).show();
            }
        });


        // Only these two child views raise onItemChildClick; other taps on a row do not reach this
        // listener.
        albumListAdapter.addChildClickViewIds(R.id.img_album_more);
        albumListAdapter.addChildClickViewIds(R.id.fl_album_click);
        albumListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int viewId = view.getId();
                // The more icon opens the album's photo screen with the album id and its current
                // photo beans; request code 8888 is matched in onActivityResult.
                if (viewId == R.id.img_album_more) {
                    CysdAlbumBean album = (CysdAlbumBean) adapter.getData().get(position);

                    Intent intent = new Intent(XiangceActivity.this, ZhaoPianListActivity.class);
                    intent.putExtra("albumId", album.getId());

                    // 如果有照片列表数据，也可以传递过去
                    if (album.getList() != null) {
                        intent.putParcelableArrayListExtra("photoList", new ArrayList<>(album.getList()));
                    }

                    startActivityForResult(intent, 8888);
                } else if (viewId == R.id.fl_album_click) {
                    // Unlike the scroll trigger there is no once-only flag here: each tap
                    // schedules a request until isonScrolled_showAD is set.
                    if(!isonScrolled_showAD){//还未激励过
                        showADtype = "滑动列表";
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            AdManager.INSTANCE.loadChapin(XiangceActivity.this, 40, XiangceActivity.this, new AdManager.AdLoadListener() {
                                @Override
                                public void onAdLoadFailed(@NonNull IAdView iAdView) {

                                }
                            });
                        }, 500); // 延迟500毫秒执行
                    }

                    // 点击相册项时切换选中状态
                    CysdAlbumBean cysdAlbumBean = (CysdAlbumBean) adapter.getData().get(position);
                    // The album flag flips and is then copied to every photo, so tapping an album
                    // whose photos were partly picked sets all of them to the new state.
                    cysdAlbumBean.setSelected(!cysdAlbumBean.isSelected());

                    // 同时更新相册内所有照片为相同选中状态
                    if (cysdAlbumBean.getList() != null) {
                        for (CysdPhotoBean photo : cysdAlbumBean.getList()) {
                            photo.setSelected(cysdAlbumBean.isSelected());
                        }
                    }

                    // Only this row is redrawn, then the overall count is refreshed.
                    albumListAdapter.notifyItemChanged(position);
                    updateConfirmButton();
                }


            }
        });
    }

    /**
     * Counts selected photos across all albums against the total number of photos; albums with a
     * null list add nothing. Example: albums of 3 and 2 photos with one and two picked give
     * 确认(3/5).
     */
    private void updateConfirmButton() {
        List<CysdPhotoBean> photos = new ArrayList<>();
        for (CysdAlbumBean album : albumListAdapter.getData()) {
            if(album.getList()!=null){
                photos.addAll(album.getList());
            }
        }
        int selectCount = 0;
        for (CysdPhotoBean photo : photos) {
            if (photo.isSelected()) {
                selectCount++;
            }
        }

        mBinding.btnAppinfoSendCysd.setText(String.format("确认(%d/%d)", selectCount, photos.size()));
    }

    /**
     * 开启Activity接受返回的方法
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results from the photo screen started with 8888 and ended with RESULT_OK are
        // handled; leaving that screen by its back button changes nothing.
        if (requestCode == 8888 && resultCode == RESULT_OK) {
            ArrayList<CysdPhotoBean> photos = null;
            // -1 marks a missing album id; both the photo list and the id must be present before
            // anything changes.
            long albumId = -1;
            if (data != null) {
                photos = data.getParcelableArrayListExtra("selectedPhotos");
                albumId = data.getLongExtra("albumId", -1);
            }
            // 处理选中的照片
            if (photos != null && albumId != -1) {
                // 用返回的照片列表更新对应相册的list字段
                for(CysdAlbumBean cy : albumListAdapter.getData()){
                    if(cy.getId()==albumId){
                        CysdAlbumBean album = findAlbumById(albumId);
                        if (album != null) {
                            // The returned beans replace the album's list, which carries the
                            // photo-level picks back. The row's binding (AlbumListAdapter) then
                            // sets the album's own flag from them, which confirm reads.
                            album.setList(photos);
                            albumListAdapter.notifyItemChanged(albumListAdapter.getData().indexOf(album));
                        }
                        break;
                    }
                }
                // Recounted after the list is replaced, since the returned beans may carry
                // different selected flags.
                updateConfirmButton();

            }
        }
    }

    // 根据ID查找相册的辅助方法
    private CysdAlbumBean findAlbumById(long albumId) {
        // Linear scan that returns the first album whose id matches, or null when none does.
        for (CysdAlbumBean album : albumListAdapter.getData()) {
            if (album.getId() == albumId) {
                return album;
            }
        }
        return null;
    }


    /**
     * The other listener callbacks are left empty; only onAdClose changes any state.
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
        // Every loadChapin call here sets showADtype first, which this needs because a switch on a
        // null String throws; once the flag is set, no trigger requests another interstitial.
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
