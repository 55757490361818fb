/*
 * Lists audio items from the view model, lets the user mark entries and returns the marked ones to
 * the calling screen as a result. Each resume asks the view model for the list. The LiveData
 * observer stores it in audioList and gives it to the adapter. Item clicks and select-all change
 * selection flags on those items, and the adapter reports changes back through onSelectionChanged
 * to keep the confirm label current. A feed ad is loaded into frameContent. An interstitial is
 * requested at start and on the first downward scroll, unless one has already been closed.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelbezo.hchjzl.bean.CysdAudioItemBean;
import com.pelbezo.hchjzl.databinding.ActivityAudioListBinding;
import com.pelbezo.hchjzl.ui.adapter.AudioListAdapter;
import com.pelbezo.hchjzl.viewmodel.AudioListViewModel;
import com.valsazo.http.ad.NewGroMoreFeedAdManager;
import com.bravanix.ad.mds.IAdView;
import com.bravanix.ad.mds.IAdViewListener;
import com.bravanix.ad.mds.manager.AdManager;
import com.bravanix.ad.mds.utils.BaseAdConstants;
import com.ok.common.base.BaseVMActivity;

import java.util.ArrayList;
import java.util.List;

public class AudioListActivity extends BaseVMActivity<AudioListViewModel, ActivityAudioListBinding>
    implements AudioListAdapter.OnSelectionChangeListener,IAdViewListener {
    /**
     * The last list delivered by the view model. Item clicks index into it by adapter position, so
     * it must keep the adapter's order. It starts empty, which is what the select-all button
     * checks before the list arrives.
     */
    private List<CysdAudioItemBean> audioList=new ArrayList<>();
    private List<CysdAudioItemBean> mSelectedItems=new ArrayList<>();
    private AudioListAdapter audioListAdapter;

    //全局的插屏广告方案
    private String showADtype;//广告的类型
    private boolean isonScrolled_showAD = false;//false 表示广告尚未展示过，广告关闭后改成 true，不再展示
    /**
     * ========================gromore Feed===================================
     */
    private NewGroMoreFeedAdManager newGromoreFeedAd;
    /**
     * Lets only the first scroll callback with dy above 10 be considered for an ad, whether or not
     * an ad is then requested.
     */
    private boolean isFirstScroll = true;
    @Override
    public void initView(Bundle savedInstanceState) {
        mViewModel.init(this);
        mBinding.imgBack.setOnClickListener(view -> {
            finish();
        });
        mBinding.btnSelectTypeCysd.setOnClickListener(view -> {
            if (!audioList.isEmpty()){
                // The button label is the state. "全选" selects everything, and any other label
                // clears the selection.
                if ("全选".equals(mBinding.btnSelectTypeCysd.getText().toString())) {
                    audioListAdapter.toggleAllSelection(true);
                    mBinding.btnSelectTypeCysd.setText("取消全选");
                } else {
                    audioListAdapter.toggleAllSelection(false);
                    mBinding.btnSelectTypeCysd.setText("全选");
                }
            }else {
                Toast.makeText(this, "请先等待音频列表获取", Toast.LENGTH_SHORT).show();
            }
        });
        mBinding.btnAppinfoSendCysd.setOnClickListener(v -> {
            List<CysdAudioItemBean> selected = audioListAdapter.getSelectedItems();
            if (!selected.isEmpty()) {
                Intent result = new Intent();
                // The extra takes an ArrayList of Parcelables, so the selection is copied into
                // one. The caller reads it under "selectedAudios" with the result code
                // RESULT_CODE_AUDIO_SELECTED.
                result.putParcelableArrayListExtra("selectedAudios",
                        new ArrayList<>(selected));
                setResult(AppSendListActivity.RESULT_CODE_AUDIO_SELECTED, result);
                finish();
            } else {
                Toast.makeText(this, "至少选择一个文件", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void initData() {
        // The adapter starts empty and is filled by the LiveData observer. initListener uses this
        // instance, so this method must run before it.
        audioListAdapter = new AudioListAdapter(new ArrayList<>(),this);
        audioListAdapter.setSelectionListener(this);

        mBinding.recyAudioList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyAudioList.setItemAnimator(null);
        mBinding.recyAudioList.setAdapter(audioListAdapter);

        // 初始化并加载信息流广告
        newGromoreFeedAd = new NewGroMoreFeedAdManager(this, BaseAdConstants.FEEDAD_Id,mBinding.frameContent ,47);
        newGromoreFeedAd.loadAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is requested on every resume, so returning to this screen reloads it and the
        // observer replaces audioList.
        mViewModel.getAudioInfoList();
    }

    @Override
    public void initObserve() {
        super.initObserve();
        mViewModel.getAudioList().observe(this, new Observer<List<CysdAudioItemBean>>() {
            @Override
            public void onChanged(List<CysdAudioItemBean> list) {
                audioList=list;
                audioListAdapter.setList(list);
            }
        });
    }

    @Override
    public void initListener() {
        audioListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // 切换选中状态
                CysdAudioItemBean item = audioList.get(position);
                // Toggles the flag on the bean itself, then redraws just this row to show the new
                // state.
                item.setSelected(!item.isSelected());
                baseQuickAdapter.notifyItemChanged(position);

                // 更新选中数量
                List<CysdAudioItemBean> selected = ((AudioListAdapter)baseQuickAdapter).getSelectedItems();
                mSelectedItems=selected;
                // The label shows selected over total; for example, 2 of 5 items selected gives
                // "确认(2/5)".
                mBinding.btnAppinfoSendCysd.setText("确认(" + selected.size() + "/" + audioList.size() + ")");
                // 更新全选按钮状态
                mBinding.btnSelectTypeCysd.setText(selected.size() == audioList.size() ? "取消全选" : "全选");
            }
        });
        mBinding.recyAudioList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // dy is the vertical change since the last callback, and only a move of more than
                // 10 pixels toward later items counts.
                if (dy > 10) { // 滑动距离超过10像素
                    if (isFirstScroll) {
                        if (!isonScrolled_showAD) { // 检查广告展示标志
                            // showADtype tells onAdClose which flag to set when this interstitial
                            // is closed.
                            showADtype = "滑动列表";

                            // 延迟展示广告
                            Handler handler = new Handler(Looper.getMainLooper());
                            // The request is posted 500 ms later on the main thread, and the empty
                            // load-failure callback drops errors.
                            handler.postDelayed(() -> {
                                AdManager.INSTANCE.loadChapin(AudioListActivity.this,
                                        48,
                                        AudioListActivity.this,
                                        new AdManager.AdLoadListener() {
                                            @Override
                                            public void onAdLoadFailed(IAdView iAdView) {
                                            }
                                        });
                            }, 500);
                        }
                        // Cleared even when the close flag blocked the request, so later scrolls
                        // never ask again.
                        isFirstScroll = false; // 标记首次滑动已处理
                    }


                }
            }
        });

        // 在Activity创建时自动展示一次广告，不是在滑动时展示
        if(!isonScrolled_showAD){
            // Set before the request so onAdClose can match it. The flag is false on a fresh
            // instance, so this request is made at start, and the scroll request can also be made
            // if the list is scrolled before that ad is closed.
            showADtype="滑动列表";
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> {
                AdManager.INSTANCE.loadChapin(
                        this,
                        48,
                        this,
                        new AdManager.AdLoadListener() {
                            @Override
                            public void onAdLoadFailed(IAdView iAdView) {
                            }
                        });
            }, 500); // 500毫秒延迟
        }
    }

    @Override
    public void onSelectionChanged(List<CysdAudioItemBean> selected) {
        mSelectedItems=selected;
        // Updates only the count label; unlike the click handler, it leaves the select-all label
        // as it is.
        mBinding.btnAppinfoSendCysd.setText("确认(" + selected.size() + "/" + audioList.size() + ")");
    }

    /**
     * 广告的展示监听
     * iAdView 广告view
     */
    @Override
    public void onLoad(IAdView iAdView) {

    }

    @Override
    public void onSuccess(IAdView iAdView) {

    }

    @Override
    public void onTrigger(IAdView iAdView) {

    }

    //当广告关闭时 回调此方法，业务模块可根据业务逻辑设置视图的显影
    @Override
    public void onAdClose(IAdView iAdView) {
        // Only the "滑动列表" type is handled. Closing that interstitial sets a field that stops a
        // later scroll request in this instance; a new instance starts with it false.
        switch (showADtype){
            case "滑动列表":
                this.isonScrolled_showAD=true;
                break;
        }
    }

    @Override
    public void onLoadError(IAdView iAdView) {

    }

    @Override
    public void onAdClick(IAdView iAdView) {

    }

    @Override
    public void onAdShow(IAdView iAdView) {

    }

    @Override
    public void onError(String s) {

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
