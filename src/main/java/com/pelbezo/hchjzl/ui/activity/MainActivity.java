/*
 * Hosts three pages in a ViewPager2 that moves only when a bottom navigation item is selected, and
 * may show an interstitial ad when a tab is selected. Selecting a tab moves the pager and calls
 * showADIfNeeded. That method checks a per-tab flag read through SpUtils and, if the flag is
 * unset, loads the ad for that tab's position. onAdClose sets the flag for the closed ad's
 * position, so once a tab's ad has been closed, it is not requested again while that stored flag
 * stays true.
 */
package com.pelbezo.hchjzl.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.pelbezo.hchjzl.R;
import com.pelbezo.hchjzl.databinding.ActivityMainBinding;
import com.pelbezo.hchjzl.ui.adapter.ViewPagerAdapter;
import com.pelbezo.hchjzl.utils.SpUtils;
import com.pelbezo.hchjzl.viewmodel.MainViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.bravanix.ad.mds.IAdView;
import com.bravanix.ad.mds.IAdViewListener;
import com.bravanix.ad.mds.manager.AdManager;
import com.ok.common.base.BaseVMActivity;

public class MainActivity extends BaseVMActivity<MainViewModel, ActivityMainBinding> implements IAdViewListener{
    private String  tabshowAd;
    private long firstClick = 0;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Swiping is turned off, so the page changes only through the navigation listener below.
        mBinding.viewPager.setUserInputEnabled(false);
        mBinding.viewPager.setAdapter(new ViewPagerAdapter(this));
        mBinding.bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                int itemId = menuItem.getItemId();
                if (itemId==R.id.navigation_home) {
                    mBinding.viewPager.setCurrentItem(0);
                    // onAdClose records the flag of the tab whose ad position (72, 73 or 74) the
                    // closed ad carries, whichever tab is selected by then.
                    tabshowAd="tab1";
                    showADIfNeeded(0);
                } else if (itemId==(R.id.navigation_jilu)) {
                    mBinding.viewPager.setCurrentItem(1);
                    tabshowAd="tab2";
                    showADIfNeeded(1);
                } else if (itemId==(R.id.navigation_wode)) {
                    tabshowAd="tab3";
                    mBinding.viewPager.setCurrentItem(2);
                    showADIfNeeded(2);
                }
                // Returning true lets the navigation bar show the tapped item as selected.
                return true;
            }
        });
    }

    /**
     * Maps pager positions 0, 1 and 2 to ad positions 72, 73 and 74, and any other position does
     * nothing. A flag is set only when an ad closes, so a tab whose ad failed or never showed
     * requests one again on each selection.
     */
    private void showADIfNeeded(int position) {
        boolean isTab1Used = SpUtils.getInstance().getBoolean("is_used_tab1", false);
        boolean isTab2Used = SpUtils.getInstance().getBoolean("is_used_tab2", false);
        boolean isTab3Used = SpUtils.getInstance().getBoolean("is_used_tab3", false);
        if (position==0){
            if(!isTab1Used){
                loadad(72);
            }
        }if (position==1){
            if(!isTab2Used){
                loadad(73);
            }
        }
        if (position==2){
            if(!isTab3Used){
                loadad(74);
            }
        }
    }

    private void loadad(int position) {
        // This activity is passed as the view listener, so its onAdClose receives the close; the
        // load-failure callback is empty.
        AdManager.INSTANCE.loadChapin(
                this,
                position,
                this,
                new AdManager.AdLoadListener() {
                    @Override
                    public void onAdLoadFailed(IAdView iAdView) {

                    }
                });
    }

    @Override
    public void onLoad(IAdView iAdView) {

    }

    @Override
    public void onSuccess(IAdView iAdView) {

    }

    @Override
    public void onTrigger(IAdView iAdView) {

    }

    @Override
    public void onAdShow(IAdView iAdView) {

    }

    //当广告关闭时 回调此方法，业务模块可根据业务逻辑设置视图的显影
    @Override
    public void onAdClose(IAdView iAdView) {
        // Positions other than 72, 73 and 74 leave every flag unchanged.
        switch (iAdView.getPosition()){
            case 72:
                SpUtils.getInstance().putBoolean("is_used_tab1", true);
                break;
            case 73:
                SpUtils.getInstance().putBoolean("is_used_tab2", true);
                break;
            case 74:
                SpUtils.getInstance().putBoolean("is_used_tab3", true);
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
