/*
 * Builds the screen where the user chooses which categories of phone data to send: apps, contacts,
 * pictures, videos, music, SMS and call log, each shown as one row of appsendlist. At start-up it
 * checks each runtime permission and asks the view model to load the lists it is allowed to read.
 * Observers then fill each row's counts and sizes. Row clicks either toggle a whole category,
 * mirroring the flag onto every cached item and writing the list to MMKV, or open a picker whose
 * result returns through one shared launcher. A running byte total and a time estimate are kept on
 * screen. The send button moves on only when some row is selected.
 */
package com.pelbezo.hchjzl.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.pelbezo.hchjzl.R;
import com.pelbezo.hchjzl.bean.CysdAlbumBean;
import com.pelbezo.hchjzl.bean.CysdAppInfoBean;
import com.pelbezo.hchjzl.bean.CysdAppSendListBean;
import com.pelbezo.hchjzl.bean.CysdAudioItemBean;
import com.pelbezo.hchjzl.bean.CysdCallRecordBean;
import com.pelbezo.hchjzl.bean.CysdContactBean;
import com.pelbezo.hchjzl.bean.CysdPhotoBean;
import com.pelbezo.hchjzl.bean.CysdSmsItemBean;
import com.pelbezo.hchjzl.bean.CysdVideoItemBean;
import com.pelbezo.hchjzl.common.AppConstans;
import com.pelbezo.hchjzl.databinding.ActivityApsendListBinding;
import com.pelbezo.hchjzl.ui.adapter.AppListSendAdapter1;
import com.pelbezo.hchjzl.ui.dialog.PermissoTipDialog;
import com.pelbezo.hchjzl.ui.dialog.UserRefusedPermissonDialog;
import com.pelbezo.hchjzl.utils.AppsendUtils;
import com.pelbezo.hchjzl.utils.MMKVUtils;
import com.pelbezo.hchjzl.utils.SpUtils;
import com.pelbezo.hchjzl.viewmodel.AppSendListViewModel;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.valsazo.http.ad.NewGroMoreFeedAdManager;
import com.bravanix.ad.mds.IAdView;
import com.bravanix.ad.mds.IAdViewListener;
import com.bravanix.ad.mds.manager.AdManager;
import com.ok.common.base.BaseVMActivity;
import com.ok.common.ext.ActivityExtKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hosts the row list, the permission flow and the ad callbacks together. The observers and the
 * click listener all dereference appSendtypeListAdapter, which is created in initData, so they
 * depend on initData having run before any list is emitted or any row is clicked.
 */
public class AppSendListActivity
        extends BaseVMActivity<AppSendListViewModel, ActivityApsendListBinding>
        implements IAdViewListener  {
    /**
     * Rows shown by the adapter, one per data category. The getAppsendList observer replaces this
     * reference as a whole. Every lookup by type name or by click position reads it. Until that
     * first emission it is empty, and each category observer returns early without touching any
     * row.
     */
    private List<CysdAppSendListBean> appsendlist = new ArrayList<>();
    /**
     * Holds the most recent rationale dialog. It is reassigned only when request_Permission
     * decides to show a new one, so the permission callbacks may dismiss a dialog from an earlier
     * request, or find null if none was ever shown.
     */
    private PermissoTipDialog permissionTipDialog;
    /**
     * Counts how many times each permission string was denied with "do not ask again" while this
     * activity instance is alive. The map is not persisted, so the counts start at zero again on
     * every new instance.
     */
    private final Map<String, Integer> doNotAskAgainCounts = new HashMap<>();
    /**
     * Bytes counted as selected. Checkbox toggles add or subtract a row's size and clamp the
     * result at zero. Picker results instead recompute the value from every selected row, which
     * replaces whatever the toggles had accumulated.
     */
    private long currentTotalSize = 0; // 当前已选总大小
    /**
     * These category caches are what the bulk select and deselect loops walk and then save.
     * Observers replace them with freshly loaded lists, and picker results replace some of them
     * with the user's chosen subset.
     */
    private List<CysdAppInfoBean> appinfolist = new ArrayList<>();  //app列表
    private List<CysdContactBean> appContactList = new ArrayList<>();
    private List<CysdAlbumBean> appAlbumList=new ArrayList<>();
    private List<CysdVideoItemBean> appVideoList=new ArrayList<>();
    private List<CysdAudioItemBean> appAudioList=new ArrayList<>();
    private List<CysdSmsItemBean> appSmsList=new ArrayList<>();
    private List<CysdCallRecordBean>appCallRecordList=new ArrayList<>();



    /**
     * Set by the app-list observer and used as the "total" figure when the app picker returns. It
     * stays 0 if the picker result arrives before any app list has loaded.
     */
    private int appInfoTotalCount=0;     //方便点击跳转的时候获取总数
    /**
     * Set by the audio observer and used as the total when the music picker returns. It is 0 until
     * the audio list has loaded.
     */
    private int appAudioTotalCount=0;     //方便点击跳转的时候获取总数
    /**
     * Filled in by the video list observer. It stays 0 until that list arrives.
     */
    private int appVideoTotalCount=0;     //方便点击跳转的时候获取总数

    // 添加常量定义
    public static final int RESULT_CODE_APP_SELECTED = 1003;
    /**
     * The launcher callback compares the returned result code against these values, so each picker
     * screen must finish with the matching number. Any other code, including a plain cancel, falls
     * through every branch and changes nothing.
     */
    public static final int RESULT_CODE_VIDEO_SELECTED = 1001;
    public static final int RESULT_CODE_AUDIO_SELECTED = 1002;
    public static final int RESULT_CODE_ALBUM_SELECTED =1005;
    /**
     * Created in initData. The click listener and all observers call notifyItemChanged on it.
     */
    private AppListSendAdapter1 appSendtypeListAdapter;

    /**
     * Assigned either when the interstitial fails to load or when it is closed. Each assignment
     * builds a new manager that loads into frameContent.
     */
    private NewGroMoreFeedAdManager newGromoreFeedAd;

    // 定义 Activity Result launcher，接收各选择页面返回的数据
    private final ActivityResultLauncher<Intent> starListActivityForResult =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        // A single launcher serves all four pickers. The branch is chosen by
                        // result code, not by which screen was launched, so a picker that returned
                        // another picker's code would be handled as that other category.
                        if (result.getResultCode() == RESULT_CODE_APP_SELECTED) {
                            // 获取返回数据
                            Intent data = result.getData();
                            if (data != null) {
                                // 获取选中的应用信息列表
                                List<CysdAppInfoBean> selectedApps = (List<CysdAppInfoBean>) data.getSerializableExtra("selectedApps");
                                if (selectedApps != null) {
                                    // Replaces the app cache with only the chosen apps. A later
                                    // checkbox toggle on this row therefore selects or clears just
                                    // those entries, not the full loaded list.
                                    appinfolist = selectedApps;

                                    MMKVUtils.saveAppInfoList(AppConstans.APPINFOLISTBEAN,appinfolist);

                                    // Returns null while the rows have not loaded. In that case
                                    // only the save to MMKV and the total recompute take effect,
                                    // and no row is updated.
                                    CysdAppSendListBean appSendBean = findAppSendListBean("应用");
                                    if (appSendBean != null) {

                                        // For example, 3 apps chosen out of 40 loaded gives
                                        // current "3" and total "40". The total reads
                                        // appInfoTotalCount, so it shows "0" if the app observer
                                        // has not run yet.
                                        appSendBean.setCurrentFileNumber(String.valueOf(selectedApps.size()));
                                        appSendBean.setTotolFileNumber(String.valueOf(appInfoTotalCount));
                                        // The size recorded for this row is the sum of each chosen
                                        // entry's icon byte-array length. Entries with a null icon
                                        // add nothing.
                                        long totalApkSize = 0;
                                        for (CysdAppInfoBean app : selectedApps) {
                                            if (app.getIcon() != null) {
                                                totalApkSize += app.getIcon().length;
                                            }
                                        }
                                        appSendBean.setTotolFileSize(totalApkSize);
                                        appSendBean.setFileSize(AppsendUtils.formatFileSize(totalApkSize));
                                        // Marking the row selected is what makes
                                        // updateTotalSizeFromSelectedItems include its size, and
                                        // what lets the send button proceed.
                                        appSendBean.setHavePermission(true);
                                        appSendBean.setSelected(true);

                                        // 获取当前应用项在列表中的位置
                                        int position = appsendlist.indexOf(appSendBean);
                                        // indexOf finds the row through the bean's equality. When
                                        // it returns -1 the row is not redrawn, but the bean has
                                        // still been changed.
                                        if (position != -1) {
                                            // 通知适配器该项数据发生变化
                                            appSendtypeListAdapter.notifyItemChanged(position);
                                        }
                                    }
                                    // Recomputes the total from every selected row instead of
                                    // adding this row's size, so a row whose size changed through
                                    // the picker is not counted twice.
                                    updateTotalSizeFromSelectedItems();
                                }
                            }
                        } else if (result.getResultCode() == RESULT_CODE_ALBUM_SELECTED) {
                            Intent data = result.getData();
                            if (data != null) {
                                // Albums come back as a Parcelable list, while the other pickers
                                // return Serializable lists. The key must match what the album
                                // picker puts into its result.
                                ArrayList<CysdAlbumBean> selectedAlbums = data.getParcelableArrayListExtra("selectedAlbums");
                                if (selectedAlbums != null) {
                                    // Logs the received album selection for tracing.
                                    Log.d("trace", "接收到选中的相册列表: " + selectedAlbums);

                                    appAlbumList=selectedAlbums;
                                    MMKVUtils.saveAlbumList(AppConstans.ALBUMLISTBEAN,appAlbumList);
                                    // 获取图片类型项
                                    CysdAppSendListBean photoBean = findAppSendListBean("图片");
                                    int totalPhotoCount = 0; // 初始化总照片数量
                                    if (photoBean != null) {
                                        // 计算选中相册的总照片数量
                                        int totalPhotosSelected = selectedAlbums.stream()
                                                .mapToInt(CysdAlbumBean::getPhotoCount)
                                                .sum();
                                        photoBean.setCurrentFileNumber(String.valueOf(totalPhotosSelected));
                                        Log.i("trace","当前选择的照片个数: "+totalPhotosSelected);

                                        // 设置总照片数量
                                        totalPhotoCount = mViewModel.getMAllPhotoList().size();
                                        photoBean.setTotolFileNumber(String.valueOf(totalPhotoCount));
                                        // 计算选中项的总大小
                                        long totalSize = getTotalAlbumPhotosSize(selectedAlbums);
                                        photoBean.setTotolFileSize(totalSize);
                                        photoBean.setFileSize(AppsendUtils.formatFileSize(totalSize));
                                        photoBean.setHavePermission(true);
                                        photoBean.setSelected(true);
                                        // 获取当前图片项在列表中的位置并更新
                                        int photoPosition = appsendlist.indexOf(photoBean);
                                        if (photoPosition != -1) {
                                            appSendtypeListAdapter.notifyItemChanged(photoPosition);
                                        }
                                    }
                                    updateTotalSizeFromSelectedItems();
                                }
                            }
                        }
                        else if (result.getResultCode() == RESULT_CODE_VIDEO_SELECTED) {

                            Intent data = result.getData();
                            if (data != null) {

                                // Same unchecked Serializable cast as the app branch. A missing
                                // extra skips everything below it.
                                List<CysdVideoItemBean> selectedVideos = (List<CysdVideoItemBean>) data.getSerializableExtra("selectedVideos");
                                if (selectedVideos != null) {

                                    // Replaces the video cache with the chosen subset, so later
                                    // checkbox toggles on this row only reach these videos.
                                    appVideoList=selectedVideos;
                                    MMKVUtils.saveVideoList(AppConstans.VIDEOLISTBEAN,appVideoList);
                                    Log.i("AppSendListActivity", "接收到选中的视频列表: " + selectedVideos);
                                    // 获取视频类型项
                                    CysdAppSendListBean videoBean = findAppSendListBean("视频");
                                    if (videoBean != null) {
                                        // 更新视频类型项的数据
                                        videoBean.setCurrentFileNumber(String.valueOf(selectedVideos.size()));
                                        // Reads appVideoTotalCount, which stays 0 until the video
                                        // observer has run. For example, 5 videos chosen after 80
                                        // were loaded shows "5" of "80".
                                        videoBean.setTotolFileNumber(String.valueOf(appVideoTotalCount));
                                        long totalVideoSize = 0;
                                        for (CysdVideoItemBean video : selectedVideos) {
                                            if (video.getSize() != 0) {
                                                totalVideoSize += video.getSize();
                                            }
                                        }
                                        // Sizes are summed as reported by each chosen item. For
                                        // example, 100 MB plus 250 MB records 350 MB for this row.
                                        videoBean.setTotolFileSize(totalVideoSize);
                                        videoBean.setFileSize(AppsendUtils.formatFileSize(totalVideoSize));
                                        videoBean.setSelected(true);
                                        // 获取当前视频项在列表中的位置
                                        int position = appsendlist.indexOf(videoBean);
                                        if (position != -1) {
                                            // 通知适配器该项数据发生变化
                                            appSendtypeListAdapter.notifyItemChanged(position);
                                        }
                                    }
                                    updateTotalSizeFromSelectedItems();
                                }
                            }


                        } else if (result.getResultCode() == RESULT_CODE_AUDIO_SELECTED) {
                            Intent data = result.getData();
                            if (data != null) {
                                // Audio uses the same Serializable contract as apps and videos,
                                // with its own key.
                                List<CysdAudioItemBean> selectedAudios = (List<CysdAudioItemBean>) data.getSerializableExtra("selectedAudios");
                                if (selectedAudios != null) {

                                    Log.d("trace", "接收到选中的音频列表: " + selectedAudios);
                                    // The chosen audio list is saved, but appAudioList keeps the
                                    // full loaded list. A later checkbox toggle on this row
                                    // therefore still selects or clears every loaded track.
                                    MMKVUtils.saveAudioList(AppConstans.AUDIOLISTBEAN,selectedAudios);
                                    // 获取音乐类型项
                                    CysdAppSendListBean audioBean = findAppSendListBean("音乐");

                                    if (audioBean != null) {
                                        // 更新音乐类型项的数据
                                        audioBean.setCurrentFileNumber(String.valueOf(selectedAudios.size()));
                                        // Reads appAudioTotalCount from the audio observer, which
                                        // is 0 if that list has not loaded yet.
                                        audioBean.setTotolFileNumber(String.valueOf(appAudioTotalCount));
                                        long totalAudioSize = 0;
                                        for (CysdAudioItemBean audio : selectedAudios) {
                                            if (audio.getSize() != 0) {
                                                totalAudioSize += audio.getSize();
                                            }
                                        }
                                        audioBean.setTotolFileSize(totalAudioSize);
                                        audioBean.setFileSize(AppsendUtils.formatFileSize(totalAudioSize));
                                        audioBean.setHavePermission(true);
                                        audioBean.setSelected(true);
                                        // 获取当前音乐项在列表中的位置
                                        int position = appsendlist.indexOf(audioBean);
                                        if (position != -1) {

                                            // 通知适配器该项数据发生变化
                                            appSendtypeListAdapter.notifyItemChanged(position);
                                        }
                                    }
                                    updateTotalSizeFromSelectedItems();
                                }
                            }
                        }
                    });

    // 查找AppSendListBean的辅助方法
    private CysdAppSendListBean findAppSendListBean(String typeName) {
        // Linear search that returns the first row whose type name matches exactly, or null. The
        // Chinese labels used by callers must equal what the row list carries.
        return appsendlist.stream()
                .filter(bean -> typeName.equals(bean.getFileTypeName()))
                .findFirst()
                .orElse(null);
    }

    /**
     * Wires the title bar and the send button. It loads no data.
     */
    @Override
    public void initView(@Nullable Bundle bundle) {
        // 返回键操作
        mBinding.mIncludeTitle.headBack.setOnClickListener(v -> finish());
        // title标题
        mBinding.mIncludeTitle.headCenterTitle.setText("选择发送文件");
        // 发送按钮，检查是否有选择的文件类型
        mBinding.btnStatSend.setOnClickListener(v -> {
            // Scans the rows and stops at the first selected one. An empty list, or one with
            // nothing selected, leads to the toast instead of navigation.
            boolean hasSelection = false;
            // 遍历检查appsendlist中是否有任何一个选项被选择
            for (CysdAppSendListBean bean : appsendlist) {
                if (bean.isSelected()) {
                    hasSelection = true;
                    break; // 找到即可退出循环
                }
            }

            // 根据hasSelection决定是否启动下一个Activity
            if (hasSelection) {
                // 启动下一个Activity，例如PairActivity
                startActivity(new Intent(AppSendListActivity.this, PairActivity.class));
                // The intent carries no extras; the choices were already written to MMKV as each
                // selection was made. Finishing removes this screen, so going back from the
                // pairing screen does not return here.
                finish();
            } else {
                // 显示提示信息，用户未选择任何文件类型
                ActivityExtKt.toast(this, "请选择至少一个需要传输的文件类型");
            }
        });
    }

    @Override
    public void initData() {

        // Requests an interstitial and registers this activity as its listener. Only the
        // load-failure callback is overridden, and it falls back to a feed ad placed in
        // frameContent.
        AdManager.INSTANCE.loadChapin(this, 37, this, new AdManager.AdLoadListener() {
            @Override
            public void onAdLoadFailed(IAdView adView) {
                // 插屏广告加载失败时改为加载 GroMore 信息流广告
                newGromoreFeedAd = new NewGroMoreFeedAdManager(AppSendListActivity.this, "YOUR_GROMORE_AD_UNIT_ID", mBinding.frameContent, 38);
                //执行加载广告
                newGromoreFeedAd.loadAd();
            }
        });

        // Initialises the view model before anything asks it to load data.
        mViewModel.init(this);
        // The adapter must exist before any observer fires or any click arrives, because both call
        // into it without a null check.
        appSendtypeListAdapter = new AppListSendAdapter1();
        mBinding.recyAppsendlist.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyAppsendlist.setAdapter(appSendtypeListAdapter);
        // Loads the category rows. They arrive through the getAppsendList observer, not as a
        // return value.
        getMViewModel().getFileList(this);

        // 检查多个权限的授予状态
        boolean isAppPermissionGranted = XXPermissions.isGranted(this, Permission.QUERY_ALL_PACKAGES);
        boolean isContactlistPermissionGranted = XXPermissions.isGranted(this, Permission.READ_CONTACTS);
        boolean isAlbumPermissionGranted = XXPermissions.isGranted(this, Permission.READ_MEDIA_IMAGES);
        boolean isVideoPermissionGranted = XXPermissions.isGranted(this, Permission.READ_MEDIA_VIDEO);
        boolean isAudioPermissionGranted = XXPermissions.isGranted(this, Permission.READ_MEDIA_AUDIO);
        boolean isSmsPermissionGranted = XXPermissions.isGranted(this, Permission.READ_SMS);
        boolean isCallRecordPermissionGranted = XXPermissions.isGranted(this, Permission.READ_CALL_LOG);

        // These getters start loads whose results arrive through the LiveData observers registered
        // in initObserve.
        if (isAppPermissionGranted) getMViewModel().getMAppInfoList();
        if (isContactlistPermissionGranted) {
            getMViewModel().getMContactList();
        }

        if (isAlbumPermissionGranted) {
            getMViewModel().getMAlbumInfoList();
        }

        if (isVideoPermissionGranted) {
            getMViewModel().getMVideoInfoList();
        }

        if (isAudioPermissionGranted) {
            getMViewModel().getMAudioInfoList();
        }

        if (isSmsPermissionGranted) {
            getMViewModel().getMSmsInfoList();
        }

        if (isCallRecordPermissionGranted) {
            getMViewModel().getCallRecordList();
        }
    }
    @Override
    public void initObserve() {
        // Lets the base class register its own observers before this screen adds its own.
        super.initObserve();

        // 观察文件列表的ViewModel数据
        mViewModel.getAppsendList().observe(this, list -> {
            // 更新appsendlist为最新的列表数据
            appsendlist = list;
            Log.e("trace", "initObserve: "+list );
            // 通知适配器数据集发生变化
            appSendtypeListAdapter.setList(appsendlist);
        });


        // 注册一个观察者，监听mViewModel中的联系人列表数据变化
        mViewModel.getContactList().observe(this, list -> {
            Log.e("trace", "initObserve: "+list.toString() );

            appContactList = list;
            // The contact list is saved as soon as it loads, carrying whatever selection flags the
            // beans already have. Toggling the row later saves it again with the new flags.
            MMKVUtils.saveContactList(AppConstans.CONTACTLISTBEAN,appContactList);

            if (appsendlist.isEmpty()) {
                return;
            }
            // Finds the contacts row by index. This is the same lookup findAppSendListBean does,
            // but keeping the index lets it be passed straight to notifyItemChanged.
            int index = -1;
            for (int i = 0; i < appsendlist.size(); i++) {
                if ("联系人".equals(appsendlist.get(i).getFileTypeName())) {
                    index = i;
                    break;
                }
            }

            if (index != -1) {
                Log.e("trace", "联系人有没有更新: "+list.size() );
                CysdAppSendListBean bean = appsendlist.get(index);
                // Current and total are both the full count, for example "150" of "150". The row
                // gains permission status but is not marked selected.
                bean.setCurrentFileNumber(String.valueOf(list.size()));
                bean.setTotolFileNumber(String.valueOf(list.size()));
                bean.setHavePermission(true);

                appSendtypeListAdapter.notifyItemChanged(index);
            }
        });

        mViewModel.getAppinfolist().observe(this, list -> {
            Log.e("trace", "initObserve应用列表个数: "+list.toString() );
            // The cache is replaced before the guard below, so even an emission that is ignored
            // for display still changes what later bulk toggles iterate over.
            appinfolist=list;


            if (list == null || appsendlist.isEmpty()) {
                return;
            }

            // Saved so the app picker's result can report how many apps were available in total.
            appInfoTotalCount=list.size();

            CysdAppSendListBean appSendBean = findAppSendListBean("应用");
            if (appSendBean != null) {
                // Until the picker is used, every loaded app counts as current, so current and
                // total are equal.
                appSendBean.setCurrentFileNumber(String.valueOf(list.size()));
                appSendBean.setTotolFileNumber(String.valueOf(list.size()));
                long totalApkSize = 0;
                for (CysdAppInfoBean app : list) {
                    if (app.getIcon() != null) {
                        totalApkSize += app.getIcon().length;
                    }
                }
                appSendBean.setTotolFileSize(totalApkSize);
                appSendBean.setFileSize(AppsendUtils.formatFileSize(totalApkSize));
                appSendBean.setHavePermission(true);

                int position = appsendlist.indexOf(appSendBean);
                if (position != -1) {
                    appSendtypeListAdapter.notifyItemChanged(position);
                }
            }
        });

        // 观察相片列表的ViewModel数据
        mViewModel.getAlbumInfoList().observe(this, list -> {

            // The album cache is replaced before the guard, so an ignored emission still changes
            // what the picture toggle and its empty-list check see.
            appAlbumList=list;
            Log.e("trace", "initObserve相册: "+list.toString() );
            if (list == null || appsendlist.isEmpty()) {
                return;
            }

            // 查找图片类型的AppSendBean
            CysdAppSendListBean photoBean = findAppSendListBean("图片");

            if (photoBean != null) {
                // Both counters add the same photoCount values. For example, albums of 12 and 30
                // photos set current and total to 42 each.
                int currentSelectedPhotoCount = 0;
                int totalPhotoCount = 0;
                for (CysdAlbumBean album : list) {
                    currentSelectedPhotoCount += album.getPhotoCount();
                    totalPhotoCount += album.getPhotoCount();
                }
                photoBean.setCurrentFileNumber(String.valueOf(currentSelectedPhotoCount));
                photoBean.setTotolFileNumber(String.valueOf(totalPhotoCount));
                // Size comes from the view model's per-album photo lists, the same way it does for
                // a picker result.
                long totalSize = getTotalAlbumPhotosSize(list);
                photoBean.setTotolFileSize(totalSize);
                photoBean.setFileSize(AppsendUtils.formatFileSize(totalSize));
                photoBean.setHavePermission(true);
                int position = appsendlist.indexOf(photoBean);

                appSendtypeListAdapter.notifyItemChanged(position);
            }
        });

        // 观察视频列表的ViewModel数据
        mViewModel.getVideoInfoList().observe(this, list -> {

            Log.e("trace", "initObserve视频: "+list.toString() );
            appVideoList=list;

            if (list == null || appsendlist.isEmpty()) {
                return;
            }
            // Recorded for the video picker's result before the row is looked up, so it is set
            // even if the video row is missing.
            appVideoTotalCount=list.size();
            // 查找视频类型的AppSendBean
            CysdAppSendListBean videoBean = findAppSendListBean("视频");

            if (videoBean != null) {

                videoBean.setCurrentFileNumber(String.valueOf(list.size()));
                // appVideoList was assigned list above, so this total equals the current count.
                videoBean.setTotolFileNumber(String.valueOf(appVideoList.size()));
                long totalVideoSize=0;
                // For example, clips of 40 MB and 60 MB give the row 100 MB.
                for (CysdVideoItemBean videoItem : list) {
                    if (videoItem.getSize() != 0) {
                        totalVideoSize += videoItem.getSize();
                    }
                }
                videoBean.setTotolFileSize(totalVideoSize);
                videoBean.setFileSize(AppsendUtils.formatFileSize(totalVideoSize));

                videoBean.setHavePermission(true);
                // 获取当前视频项在列表中的位置并更新
                int videoPosition = appsendlist.indexOf(videoBean);
                if (videoPosition != -1) {
                    appSendtypeListAdapter.notifyItemChanged(videoPosition);
                }
            }
        });

        // 观察音频列表的ViewModel数据
        mViewModel.getAudioInfoList().observe(this, list -> {

            appAudioList=list;

            if (list == null || appsendlist.isEmpty()) {
                return;
            }
            // Recorded so the music picker can report the number of loaded tracks.
            appAudioTotalCount=list.size();
            // 查找音乐类型的AppSendBean
            CysdAppSendListBean audioBean = findAppSendListBean("音乐");

            if (audioBean != null) {

                // Current and total both start at the full track count.
                audioBean.setCurrentFileNumber(String.valueOf(list.size()));
                audioBean.setTotolFileNumber(String.valueOf(list.size()));
                long totalAudioSize=0;
                for (CysdAudioItemBean audioItem : list) {
                    if (audioItem.getSize() != 0) {
                        totalAudioSize += audioItem.getSize();
                    }
                }
                audioBean.setTotolFileSize(totalAudioSize);
                audioBean.setFileSize(AppsendUtils.formatFileSize(totalAudioSize));

                audioBean.setHavePermission(true);
                // 获取当前音乐项在列表中的位置并更新
                int audioPosition = appsendlist.indexOf(audioBean);
                if (audioPosition != -1) {
                    appSendtypeListAdapter.notifyItemChanged(audioPosition);
                }
            }
        });


        //短信
        mViewModel.getSmsInfoList().observe(this, list -> {

            // SMS rows carry counts only. No size is computed, so selecting this row never changes
            // the byte total.
            appSmsList=list;
            if (appsendlist.isEmpty()) {
                return;
            }
            // Index search for the SMS row, kept as an index so it can go straight to
            // notifyItemChanged.
            int index = -1;
            for (int i = 0; i < appsendlist.size(); i++) {
                if ("短信".equals(appsendlist.get(i).getFileTypeName())) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                CysdAppSendListBean bean = appsendlist.get(index);
                bean.setCurrentFileNumber(String.valueOf(list.size()));
                bean.setTotolFileNumber(String.valueOf(list.size()));
                bean.setHavePermission(true);
                appSendtypeListAdapter.notifyItemChanged(index);
            }
        });


        mViewModel.getCallRecordlist().observe(this, list -> {

            // Call-log rows, like contacts and SMS, record only counts and permission status.
            appCallRecordList=list;
            if (appsendlist.isEmpty()) {
                return;
            }
            int index = -1;
            for (int i = 0; i < appsendlist.size(); i++) {
                if ("通话记录".equals(appsendlist.get(i).getFileTypeName())) {
                    index = i;
                    break;
                }
            }

            // For example, 320 call records show "320" of "320".
            if (index != -1) {
                CysdAppSendListBean bean = appsendlist.get(index);
                bean.setCurrentFileNumber(String.valueOf(list.size()));
                bean.setTotolFileNumber(String.valueOf(list.size()));
                bean.setHavePermission(true);
                appSendtypeListAdapter.notifyItemChanged(index);
            }
        });
    }



    @Override
    public void initListener() {
        // Lets the base class attach its listeners first.
        super.initListener();
        // Only these three child views raise item-child clicks: the row root, the checkbox and the
        // permission button. Inside each category, the view id decides what the click does.
        appSendtypeListAdapter.addChildClickViewIds(R.id.sendlist_rootview);
        appSendtypeListAdapter.addChildClickViewIds(R.id.rv_check_type);
        appSendtypeListAdapter.addChildClickViewIds(R.id.btn_go_permisson);

        appSendtypeListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                // Dispatches on the row's type name. Rows whose name matches none of the cases
                // fall to the default branch and do nothing.
                CysdAppSendListBean bean = appsendlist.get(position);

                switch (bean.getFileTypeName()) {

                    // Contacts have no picker. A tap on the row root flips the row and copies its
                    // new state onto every cached contact. The byte total is not touched.
                    case "联系人":
                        if (XXPermissions.isGranted(AppSendListActivity.this, Permission.READ_CONTACTS)) { // 检查READ_CONTACTS权限
                            if (view.getId() == R.id.sendlist_rootview) {

                                CysdAppSendListBean sendItem = (CysdAppSendListBean) adapter.getItem(position);

                                sendItem.setSelected(!sendItem.isSelected());
                                adapter.notifyItemChanged(position);
                                for(CysdContactBean item:appContactList){
                                    item.setSelected(sendItem.isSelected());
                                }
                                MMKVUtils.saveContactList(AppConstans.CONTACTLISTBEAN,appContactList);
                            }
                        } else {
                            // 权限尚未授予，处理权限请求逻辑
                            if (view.getId() == R.id.btn_go_permisson) {

                                // The request runs only from the permission button. While the
                                // permission is missing, taps elsewhere on the row do nothing.
                                request_Permission(AppSendListActivity.this, Permission.READ_CONTACTS, bean.getFileTypeName(), "我们将获取您的联系人信息,进行数据传输");
                            }
                        }
                        break; // 注意添加break以避免case穿透

                    // For apps, the row root opens the app picker and the checkbox toggles the
                    // whole list. Both need the package-query permission.
                    case "应用":
                        if (XXPermissions.isGranted(AppSendListActivity.this, Permission.QUERY_ALL_PACKAGES)) {
                            if (view.getId() == R.id.sendlist_rootview) {
                                starListActivityForResult.launch(new Intent(AppSendListActivity.this, CysdAppListActivity.class));
                            }

                            if (view.getId() == R.id.rv_check_type) {
                                CysdAppSendListBean sendItem = (CysdAppSendListBean) adapter.getItem(position);
                                // 切换当前应用项的选中状态
                                sendItem.setSelected(!sendItem.isSelected());
                                adapter.notifyItemChanged(position);
                                if (sendItem.isSelected()) {
                                    // 将appinfolist中所有应用设置为选中
                                    for (CysdAppInfoBean item:appinfolist) {
                                        item.setSelected(true);
                                    }
                                    MMKVUtils.saveAppInfoList(AppConstans.APPINFOLISTBEAN,appinfolist);
                                    // 更新总大小
                                    currentTotalSize += sendItem.getTotolFileSize() != null ? sendItem.getTotolFileSize() : 0;

                                } else {
                                    for (CysdAppInfoBean item:appinfolist) {
                                        item.setSelected(false);
                                    }
                                    MMKVUtils.saveAppInfoList(AppConstans.APPINFOLISTBEAN,appinfolist);
                                    currentTotalSize -= sendItem.getTotolFileSize() != null ? sendItem.getTotolFileSize() : 0;
                                    // The clamp keeps the total at zero or above when the row's
                                    // size grew after it was counted, for example after a picker
                                    // result replaced it.
                                    if (currentTotalSize < 0) currentTotalSize = 0; // 避免负数
                                }
                                updateTotalSizeDisplay();
                            }

                        } else {
                            // 处理权限请求逻辑
                            if (view.getId() == R.id.btn_go_permisson) {
                                request_Permission(AppSendListActivity.this, Permission.QUERY_ALL_PACKAGES, bean.getFileTypeName(), "我们将获取您的联系人信息,进行数据传输");
                            }
                        }
                        break;


                    // On Android 13 and above, pictures need READ_MEDIA_IMAGES. Below that they
                    // need READ_EXTERNAL_STORAGE. Apart from which permission is checked and
                    // requested, the two branches behave the same.
                    case "图片":
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {

                            if (XXPermissions.isGranted(AppSendListActivity.this, Permission.READ_MEDIA_IMAGES)) { // 检查相册权限

                                if (view.getId() == R.id.sendlist_rootview) {

                                    // With no albums loaded, the tap shows a toast and returns
                                    // without opening the picker.
                                    if (appAlbumList.isEmpty()) {
                                        Toast.makeText(AppSendListActivity.this, "您目前没有一张照片哦", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    starListActivityForResult.launch(new Intent(AppSendListActivity.this, XiangceActivity.class));
                                }

                                if (view.getId() == R.id.rv_check_type) {

                                    CysdAppSendListBean sendItem = (CysdAppSendListBean) adapter.getItem(position);

                                    // 检查是否有照片与选择
                                    if (appAlbumList.isEmpty()) {
                                        Toast.makeText(AppSendListActivity.this, "您目前没有一张照片哦", Toast.LENGTH_SHORT).show();
                                        return;
                                    }

                                    // 切换选中状态
                                    sendItem.setSelected(!sendItem.isSelected());

                                    adapter.notifyItemChanged(position);
                                    if (sendItem.isSelected()) {
                                        // 将appalbumlist中所有相册的所有图片设置为选中
                                        for (CysdAlbumBean album : appAlbumList) {
                                            album.setSelected(true);
                                            if (album.getList() != null) {
                                                for (CysdPhotoBean photo : album.getList()) {
                                                    photo.setSelected(true);
                                                }
                                            }
                                        }

                                        MMKVUtils.saveAlbumList(AppConstans.ALBUMLISTBEAN,appAlbumList);
                                        // 更新总大小
                                        currentTotalSize += sendItem.getTotolFileSize() != null ? sendItem.getTotolFileSize() : 0;

                                    } else {
                                        // 反选和更新总大小
                                        for (CysdAlbumBean album : appAlbumList) {
                                            album.setSelected(false);
                                            if (album.getList() != null) {
                                                for (CysdPhotoBean photo : album.getList()) {
                                                    photo.setSelected(false);
                                                }
                                            }
                                        }
                                        MMKVUtils.saveAlbumList(AppConstans.ALBUMLISTBEAN,appAlbumList);
                                        currentTotalSize -= sendItem.getTotolFileSize() != null ? sendItem.getTotolFileSize() : 0;
                                        if (currentTotalSize < 0) currentTotalSize = 0; // 避免负数
                                    }
                                    updateTotalSizeDisplay();
                                }
                            } else { //没有权限
                                if (view.getId() == R.id.btn_go_permisson) {
                                    request_Permission(AppSendListActivity.this, Permission.READ_MEDIA_IMAGES, bean.getFileTypeName(), "我们将获取您的手机图片进行数据传输");
                                }
                            }
                        } else {
                            // On older Android versions the same storage permission is shared by
                            // pictures, videos and music, so granting it for one category unlocks
                            // all three rows.
                            if (XXPermissions.isGranted(AppSendListActivity.this, Permission.READ_EXTERNAL_STORAGE)) { // 检查存储权限

                                if (view.getId() == R.id.sendlist_rootview) {

                                    if (appAlbumList.isEmpty()) {
                                        Toast.makeText(AppSendListActivity.this, "您目前没有一张照片哦", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    starListActivityForResult.launch(new Intent(AppSendListActivity.this, XiangceActivity.class));
                                }

                                if (view.getId() == R.id.rv_check_type) {

                                    CysdAppSendListBean sendItem = (CysdAppSendListBean) adapter.getItem(position);

                                    // 检查是否有照片与选择
                                    if (appAlbumList.isEmpty()) {
                                        Toast.makeText(AppSendListActivity.this, "您目前没有一张照片哦", Toast.LENGTH_SHORT).show();
                                        return;
                                    }

                                    // 切换选中状态
                                    sendItem.setSelected(!sendItem.isSelected());

                                    adapter.notifyItemChanged(position);
                                    if (sendItem.isSelected()) {
                                        // 将appalbumlist中所有相册的所有图片设置为选中
                                        for (CysdAlbumBean album : appAlbumList) {
                                            album.setSelected(true);
                                            if (album.getList() != null) {
                                                for (CysdPhotoBean photo : album.getList()) {
                                                    photo.setSelected(true);
                                                }
                                            }
                                        }

                                        MMKVUtils.saveAlbumList(AppConstans.ALBUMLISTBEAN,appAlbumList);
                                        // 更新总大小
                                        currentTotalSize += sendItem.getTotolFileSize() != null ? sendItem.getTotolFileSize() : 0;

                                    } else {
                                        // 反选和更新总大小
                                        for (CysdAlbumBean album : appAlbumList) {
                                            album.setSelected(false);
                                            if (album.getList() != null) {
                                                for (CysdPhotoBean photo : album.getList()) {
                                                    photo.setSelected(false);
                                                }
                                            }
                                        }
                                        MMKVUtils.saveAlbumList(AppConstans.ALBUMLISTBEAN,appAlbumList);
                                        currentTotalSize -= sendItem.getTotolFileSize() != null ? sendItem.getTotolFileSize() : 0;
                                        if (currentTotalSize < 0) currentTotalSize = 0; // 避免负数
                                    }
                                    updateTotalSizeDisplay();
                                }
                            } else { //没有权限
                                if (view.getId() == R.id.btn_go_permisson) {
                                    request_Permission(AppSendListActivity.this, Permission.READ_EXTERNAL_STORAGE, bean.getFileTypeName(), "我们将获取您的手机图片进行数据传输");
                                }
                            }
                        }
                        break;
                    // For videos, the row root opens the video picker and the checkbox toggles
                    // every cached video. On Android 13 and above the row is redrawn after the
                    // loops, while in the storage branch it is redrawn right after the flip.
                    case "视频":
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {

                            if (XXPermissions.isGranted(AppSendListActivity.this, Permission.READ_MEDIA_VIDEO)) { // 检查视频权限

                                if (view.getId() == R.id.sendlist_rootview) {
                                    starListActivityForResult.launch(new Intent(AppSendListActivity.this, VideoListActivity.class));
                                }

                                if (view.getId() == R.id.rv_check_type) {

                                    CysdAppSendListBean sendItem = (CysdAppSendListBean)adapter.getItem(position);
                                    sendItem.setSelected(!sendItem.isSelected());
                                    if (sendItem.isSelected()) {
                                        // 全选和更新总大小
                                        for (CysdVideoItemBean video : appVideoList) {
                                            video.setSelected(true);
                                        }
                                        MMKVUtils.saveVideoList(AppConstans.VIDEOLISTBEAN,appVideoList);
                                        currentTotalSize += sendItem.getTotolFileSize() != null ? sendItem.getTotolFileSize() : 0;
                                        // Logs how many cached videos are now flagged, which
                                        // should equal the cache size after selecting all.
                                        Log.e("trace", "视频当前的数据正选个数: "+appVideoList.stream().filter(CysdVideoItemBean::isSelected).count() );
                                    } else {
                                        // 反选和更新总大小
                                        for (CysdVideoItemBean video : appVideoList) {
                                            video.setSelected(false);
                                        }
                                        // After deselecting, the same count should be zero.
                                        Log.e("trace", "视频的数据反选个数: "+appVideoList.stream().filter(CysdVideoItemBean::isSelected).count() );
                                        MMKVUtils.saveVideoList(AppConstans.VIDEOLISTBEAN,appVideoList);
                                        currentTotalSize -= sendItem.getTotolFileSize() != null ? sendItem.getTotolFileSize() : 0;
                                        if (currentTotalSize < 0) currentTotalSize = 0; // 避免负数
                                    }
                                    // 通知适配器数据变更
                                    adapter.notifyItemChanged(position);
                                    updateTotalSizeDisplay();

                                }
                            }
                            else { //没有权限

                                if (view.getId() == R.id.btn_go_permisson) {
                                    request_Permission(AppSendListActivity.this, Permission.READ_MEDIA_VIDEO, bean.getFileTypeName(), "我们将获取您的手机视频权限进行数据传输");
                                }
                            }
                        } else {
                            // Pre-13 video path, gated on the shared storage permission.
                            if (XXPermissions.isGranted(AppSendListActivity.this, Permission.READ_EXTERNAL_STORAGE)) { // 检查存储权限

                                if (view.getId() == R.id.sendlist_rootview) {
                                    starListActivityForResult.launch(new Intent(AppSendListActivity.this, VideoListActivity.class));
                                }

                                if (view.getId() == R.id.rv_check_type) {
                                    CysdAppSendListBean sendItem = (CysdAppSendListBean) adapter.getItem(position);
                                    // 切换选中状态
                                    sendItem.setSelected(!sendItem.isSelected());

                                    adapter.notifyItemChanged(position);
                                    if (sendItem.isSelected()) {
                                        // 全选和更新总大小
                                        for (CysdVideoItemBean video : appVideoList) {
                                            video.setSelected(true);
                                        }
                                        MMKVUtils.saveVideoList(AppConstans.VIDEOLISTBEAN,appVideoList);
                                        currentTotalSize += sendItem.getTotolFileSize() != null ? sendItem.getTotolFileSize() : 0;
                                    } else {
                                        // 反选和更新总大小
                                        for (CysdVideoItemBean video : appVideoList) {
                                            video.setSelected(false);
                                        }
                                        MMKVUtils.saveVideoList(AppConstans.VIDEOLISTBEAN,appVideoList);
                                        currentTotalSize -= sendItem.getTotolFileSize() != null ? sendItem.getTotolFileSize() : 0;
                                        if (currentTotalSize < 0) currentTotalSize = 0; // 避免负数
                                    }
                                    updateTotalSizeDisplay();


                                }
                            } else { //没有权限
                                if (view.getId() == R.id.btn_go_permisson) {
                                    request_Permission(AppSendListActivity.this, Permission.READ_EXTERNAL_STORAGE, bean.getFileTypeName(), "我们将获取您的手机视频权限进行数据传输");
                                }
                            }
                        }

                        break;

                    // SMS, like contacts, toggles on a tap of the row root and copies the row
                    // state onto every cached message before saving the list.
                    case "短信":
                        if (XXPermissions.isGranted(AppSendListActivity.this, Permission.READ_SMS)) { // 检查READ_SMS权限
                            if (view.getId() == R.id.sendlist_rootview) {

                                CysdAppSendListBean sendItem = (CysdAppSendListBean) adapter.getItem(position);
                                // 切换选中状态
                                sendItem.setSelected(!sendItem.isSelected());
                                adapter.notifyItemChanged(position);
                                // 同步所有短信的选中状态

                                for(CysdSmsItemBean  sms:appSmsList){
                                    sms.setSelected(sendItem.isSelected());
                                }
                                MMKVUtils.saveSmsList(AppConstans.SMSLISTBEAN,appSmsList);

                            }
                        } else {
                            // 权限尚未授予，处理权限请求逻辑

                            if (view.getId() == R.id.btn_go_permisson) {
                                request_Permission(AppSendListActivity.this, Permission.READ_SMS, bean.getFileTypeName(), "我们将获取您的短信读取权限进行数据传输");
                            }
                        }
                        break;

                    // For music, the row root opens the audio picker and the checkbox toggles
                    // every entry of appAudioList, which holds the full loaded list.
                    case "音乐":
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                            if (XXPermissions.isGranted(AppSendListActivity.this, Permission.READ_MEDIA_AUDIO)) { // 检查音频权限

                                if (view.getId() == R.id.sendlist_rootview) {

                                    starListActivityForResult.launch(new Intent(AppSendListActivity.this, AudioListActivity.class));
                                }

                                if (view.getId() == R.id.rv_check_type) {

                                    CysdAppSendListBean sendItem = (CysdAppSendListBean) adapter.getItem(position);

                                    sendItem.setSelected(!sendItem.isSelected());

                                    adapter.notifyItemChanged(position);

                                    if (sendItem.isSelected()) {
                                        for (CysdAudioItemBean audio : appAudioList) {

                                            audio.setSelected(true);
                                        }

                                        MMKVUtils.saveAudioList(AppConstans.AUDIOLISTBEAN,appAudioList);
                                        // 更新总大小
                                        currentTotalSize += sendItem.getTotolFileSize() != null ? sendItem.getTotolFileSize() : 0;

                                    } else {

                                        for (CysdAudioItemBean audio : appAudioList) {
                                            audio.setSelected(false);
                                        }

                                        MMKVUtils.saveAudioList(AppConstans.AUDIOLISTBEAN,appAudioList);
                                        currentTotalSize -= sendItem.getTotolFileSize() != null ? sendItem.getTotolFileSize() : 0;
                                        if (currentTotalSize < 0) currentTotalSize = 0; // 避免负数
                                    }
                                    updateTotalSizeDisplay();
                                }
                            } else { //没有权限
                                if (view.getId() == R.id.btn_go_permisson) {
                                    request_Permission(AppSendListActivity.this, Permission.READ_MEDIA_AUDIO, bean.getFileTypeName(), "我们将获取您的手机音频权限进行数据传输");
                                }
                            }
                        } else {
                            if (XXPermissions.isGranted(AppSendListActivity.this, Permission.READ_EXTERNAL_STORAGE)) { // 检查存储权限

                                if (view.getId() == R.id.sendlist_rootview) {

                                    starListActivityForResult.launch(new Intent(AppSendListActivity.this, AudioListActivity.class));
                                }

                                if (view.getId() == R.id.rv_check_type) {

                                    // The storage branch reads the row from appsendlist and
                                    // redraws it only after the total has been updated, while the
                                    // Android 13 branch goes through the adapter.
                                    CysdAppSendListBean sendItem = appsendlist.get(position);
                                    sendItem.setSelected(!sendItem.isSelected());

                                    if (sendItem.isSelected()) {
                                        for (CysdAudioItemBean audio : appAudioList) {
                                            audio.setSelected(true);
                                        }
                                        MMKVUtils.saveAudioList(AppConstans.AUDIOLISTBEAN,appAudioList);
                                        // 更新总大小
                                        currentTotalSize += sendItem.getTotolFileSize() != null ? sendItem.getTotolFileSize() : 0;
                                    } else {
                                        for (CysdAudioItemBean audio : appAudioList) {
                                            audio.setSelected(false);
                                        }
                                        MMKVUtils.saveAudioList(AppConstans.AUDIOLISTBEAN,appAudioList);
                                        currentTotalSize -= sendItem.getTotolFileSize() != null ? sendItem.getTotolFileSize() : 0;
                                        if (currentTotalSize < 0) currentTotalSize = 0; // 避免负数
                                    }
                                    updateTotalSizeDisplay();
                                    adapter.notifyItemChanged(position);
                                }
                            } else { //没有权限
                                if (view.getId() == R.id.btn_go_permisson) {
                                    request_Permission(AppSendListActivity.this, Permission.READ_EXTERNAL_STORAGE, bean.getFileTypeName(), "我们将获取您的手机音频权限进行数据传输");
                                }
                            }
                        }

                        break;

                    // Call log behaves like SMS. A tap on the row root flips the row, stamps every
                    // cached record with the new state and saves the list.
                    case "通话记录":
                        if (XXPermissions.isGranted(AppSendListActivity.this, Permission.READ_CALL_LOG)) { // 检查READ_CALL_LOG权限
                            if (view.getId() == R.id.sendlist_rootview) {

                                CysdAppSendListBean item=(CysdAppSendListBean) adapter.getItem(position);

                                item.setSelected(!item.isSelected());
                                adapter.notifyItemChanged(position);

                                for(CysdCallRecordBean callrecord:appCallRecordList){
                                    callrecord.setSelected(item.isSelected());
                                }
                                MMKVUtils.saveCallRecordList(AppConstans.CALLRECORDLISTBEAN,appCallRecordList);

                            }
                        } else {
                            // 权限尚未授予，处理权限请求逻辑

                            if (view.getId() == R.id.btn_go_permisson) {
                                request_Permission(AppSendListActivity.this, Permission.READ_CALL_LOG, bean.getFileTypeName(), "我们将获取您的通话记录权限进行数据传输");
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    // 申请权限：首次申请时显示权限说明弹框；用户多次选择不再询问后，弹出 UserRefusedPermissonDialog 引导去设置中开启
    public void request_Permission(final Activity context, String req_permisson, String permisson_name, String permisson_content) {
        // The rationale dialog appears only while the flag stored under the category's display
        // name is false. That flag becomes true after a full grant or a permanent denial, so later
        // requests for the same category skip the dialog.
        if (!SpUtils.getInstance().getBoolean(permisson_name)) {
            showPermissonTipsDialog(context, permisson_content);
        }

        // XXPermissions runs the system request. Exactly one of the two callbacks below decides
        // what happens next.
        XXPermissions.with(context)
                .permission(req_permisson)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        if (permissionTipDialog != null) {
                            permissionTipDialog.dismiss();
                        }
                        // A partial grant shows a toast and stops, so the flag is not stored and
                        // no data is reloaded.
                        if (!allGranted) {
                            Toast.makeText(context, "获取部分权限成功，但部分权限未正常授予", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // 存储权限获取状态
                        SpUtils.getInstance().putBoolean(permisson_name, true);
                        Toast.makeText(context, "获取 " + permisson_name + " 权限成功", Toast.LENGTH_SHORT).show();

                        // 根据权限名称重新加载对应数据
                        switch (permisson_name) {
                            case "应用":
                                mViewModel.getMAppInfoList();
                                break;
                            case "联系人":
                                mViewModel.getMContactList();
                                break;

                            case "图片":
                                mViewModel.getMAlbumInfoList();
                                break;
                            case "视频":

                                mViewModel.getMVideoInfoList();

                                break;
                            case "音乐":

                                mViewModel.getMAudioInfoList();

                                break;
                            case "短信":

                                mViewModel.getMSmsInfoList();
                                break;

                            case "通话记录":

                                mViewModel.getCallRecordList();
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        // For example, the first permanent denial of a permission finds a count of
                        // 0, so no settings dialog appears and the count becomes 1. A second
                        // permanent denial finds 1 and shows the settings dialog. On older
                        // versions, pictures, videos and music all share this count because they
                        // request the same storage permission.
                        if (doNotAskAgain) {
                            if (permissionTipDialog != null) {
                                permissionTipDialog.dismiss();
                            }
                            SpUtils.getInstance().putBoolean(permisson_name, true);

                            Integer times = doNotAskAgainCounts.getOrDefault(req_permisson, 0);
                            if (times > 0) {
                                // 如果用户已经选择了"下次不再询问"，则显示永久拒绝的提示
                                showDoNotAskAgainDialog(context, req_permisson, permisson_name);
                            }
                            // 增加这个权限的doNotAskAgain计数
                            doNotAskAgainCounts.put(req_permisson, times + 1);
                        } else {
                            // An ordinary denial only closes the rationale. No flag is stored, so
                            // the next request shows the rationale again.
                            if (permissionTipDialog != null) {
                                permissionTipDialog.dismiss();
                            }
                        }
                    }
                });
    }

    /**
     * 显示用户永久拒绝权限提示弹框
     * @param context         上下文对象
     * @param requestPermission 请求的权限名称
     * @param permissionName  权限名称描述
     */
    public void showDoNotAskAgainDialog(Context context, String requestPermission, String permissionName) {
        // Passes the raw permission string to the dialog and builds its message from the display
        // name, for example "您未授予 短信 权限，请去设置中开启".
        UserRefusedPermissonDialog dialog = new UserRefusedPermissonDialog(context, requestPermission);
        dialog.setPermissionMessage("您未授予 " + permissionName + " 权限，请去设置中开启");
        dialog.setCancelable(false); // 防止用户通过点击外部关闭对话框
        dialog.show();
    }

    /**
     * 显示权限申请提示弹框
     * @param context        上下文对象
     * @param permissionMessage 弹框中显示的权限说明内容
     */
    private void showPermissonTipsDialog(Context context, String permissionMessage) {
        // Overwrites the field, so only this newest dialog can be dismissed by the permission
        // callbacks. It is made non-cancelable right after it is shown.
        permissionTipDialog = new PermissoTipDialog(context);
        permissionTipDialog.setPermissionMessage(permissionMessage);
        permissionTipDialog.show();
        permissionTipDialog.setCancelable(false);
    }



    /**
     * 计算选中相册的照片总大小
     *
     * @param selectedAlbums 选中的相册列表
     * @return 照片总大小（字节数）
     */
    private long getTotalAlbumPhotosSize(List<CysdAlbumBean> selectedAlbums) {
        // Looks up each album's photos in the view model by album id. An album with no list adds
        // nothing, and an empty album list returns 0. For example, album A with 2 MB and 3 MB
        // photos plus album B with one 1 MB photo gives 6 MB.
        long totalSize = 0;

        // 遍历所有选中的相册
        for (CysdAlbumBean album : selectedAlbums) {
            // 获取指定相册ID下的所有照片列表
            List<CysdPhotoBean> photosInAlbum = mViewModel.getPhotoListByAlbumId(album.getId());
            if (photosInAlbum != null) {
                // 遍历相册中的所有照片，并将每张照片的大小累加到总大小变量中
                for (CysdPhotoBean photo : photosInAlbum) {
                    if (photo.getSize() != 0) {
                        totalSize += photo.getSize();
                    }
                }
            }
        }
        // 返回计算得到的总照片大小
        return totalSize;
    }

    /**
     *以下方法数根据选择的状态来建立当前选择项大小的显示
     */
    private void updateTotalSizeFromSelectedItems() {
        // Rebuilds the total from scratch: only selected rows count, and a null size counts as 0.
        // This discards any drift from earlier toggles, including the zero clamp.
        currentTotalSize = appsendlist.stream()
                .filter(CysdAppSendListBean::isSelected) // 过滤选中的项
                .mapToLong(bean -> bean.getTotolFileSize() != null ? bean.getTotolFileSize() : 0)
                .sum();
         updateTotalSizeDisplay(); // 更新显示总大小的UI
    }
    /**
     * 更新当前已选择总大小显示的更新显示总大小的UI方法独立出来
     *
     */
    private void updateTotalSizeDisplay() {
        // Shows the formatted byte total and, below it, an estimate based on a fixed rate of 10
        // MiB per second (10485760 bytes).
        mBinding.txtTotleSize.setText(AppsendUtils.formatFileSize(currentTotalSize));
        // 假设每秒传输速率 10MB
        long transferSpeed = 10 * 1024 * 1024;
        // Integer division drops fractions, so anything under 10 MiB shows "0 秒". For example, 700
        // MiB gives 70 seconds.
        long remainingSeconds = currentTotalSize / transferSpeed;

        String timeText;
        // 70 seconds falls into the middle branch and reads "1 分 10 秒". Once the estimate reaches
        // an hour, seconds are dropped, so 36000 MiB reads "1 小时 0 分".
        if (remainingSeconds < 60) {
            timeText = remainingSeconds + " 秒";
        } else if (remainingSeconds < 3600) {
            long minutes = remainingSeconds / 60;
            long seconds = remainingSeconds % 60;
            timeText = minutes + " 分 " + seconds + " 秒";
        } else {
            long hours = remainingSeconds / 3600;
            long minutes = (remainingSeconds % 3600) / 60;
            timeText = hours + " 小时 " + minutes + " 分";
        }
        mBinding.txtTime.setText(timeText);
    }

    /**
     * Of the IAdViewListener callbacks, only onAdClose has a body. Showing, clicks, errors and
     * timeouts leave the screen unchanged.
     */
    @Override
    public void onLoad(IAdView adView) {

    }

    @Override
    public void onSuccess(IAdView adView) {

    }

    @Override
    public void onAdClose(IAdView adView) {
        // Closing the interstitial loads a feed ad into frameContent, the same fallback used when
        // the interstitial fails to load. Each call replaces the previous manager reference.
        newGromoreFeedAd=new NewGroMoreFeedAdManager(this, "YOUR_GROMORE_AD_UNIT_ID", mBinding.frameContent, 38);
        //执行加载广告
        newGromoreFeedAd.loadAd();
    }

    @Override
    public void onAdClick(IAdView adView) {

    }

    @Override
    public void onAdShow(IAdView adView) {

    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onLoadError(IAdView view) {

    }

    @Override
    public void onTimeOut() {

    }

    @Override
    public void onSkipped() {

    }

    @Override
    public void onNoAd() {

    }

    @Override
    public void onTrigger(IAdView view) {

    }
}
