/*
 * Shows the app list loaded through AppListViewModel as a four-column grid, where the user ticks
 * apps and returns up to four of them to the calling screen as an activity result. initData starts
 * the load behind a loading dialog and creates the adapter. initListener wires the buttons,
 * scrolling and item clicks to that adapter. initObserve fills appsendlist and the adapter when
 * the list arrives, so both hold the same beans and selection lives in each bean's isSelected
 * flag. A feed ad is placed in frameContent, and an interstitial is requested after a short delay.
 */
package com.pelbezo.hchjzl.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelbezo.hchjzl.bean.CysdAppInfoBean
import com.pelbezo.hchjzl.databinding.ActivityAppListBinding
import com.pelbezo.hchjzl.ui.adapter.AppInfoAdapter
import com.pelbezo.hchjzl.viewmodel.AppListViewModel
import com.valsazo.http.ad.NewGroMoreFeedAdManager
import com.bravanix.ad.mds.IAdView
import com.bravanix.ad.mds.IAdViewListener
import com.bravanix.ad.mds.manager.AdManager
import com.ok.common.base.BaseVMActivity
import java.io.Serializable
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CysdAppListActivity : BaseVMActivity<AppListViewModel, ActivityAppListBinding>(),
    IAdViewListener, AppInfoAdapter.OnSelectionChangeListener {

    /**
     * Set only in onAdClose, when the closed ad carried the list tag; once it is true, neither
     * request path below loads another interstitial.
     */
    var isonScrolled_showAD: Boolean = false

    private lateinit var appListSendAdapter: AppInfoAdapter
    private  var newGromoreFeedAd: NewGroMoreFeedAdManager? = null
    /**
     * Tag for the trigger that requested the interstitial, read back in onAdClose.
     */
    var showADtype: String? = null
    /**
     * Count shown in the confirm label's first slot when the list arrives; later selection changes
     * overwrite the label with the real selected count.
     */
    private var currentSize: Int? = 0

    private var appsendlist: List<CysdAppInfoBean> = emptyList() // 使用emptyList()代替null

    private var mSelectedItems: List<CysdAppInfoBean> = emptyList() // 使用emptyList()代替null

    override fun initView(savedInstanceState: Bundle?) {
        mViewModel.init(this)
    }

    override fun initData() {
        showLoading("正在加载，请等待")
        mViewModel.loadAppInfoList()
        // The adapter starts empty and gets the real list in initObserve; initListener reads this
        // lateinit property, so it must run after this line.
        appListSendAdapter = AppInfoAdapter(emptyList(), this)
        appListSendAdapter.setSelectionListener(this)

        mBinding.recyAppinfoListCysd.layoutManager = GridLayoutManager(this, 4)

        // Item animations are off, so notifyItemChanged after a toggle redraws the cell without
        // the default change animation.
        mBinding.recyAppinfoListCysd.apply {
            this.itemAnimator = null // 关闭默认动画
            this.adapter = appListSendAdapter
        }


        // 信息流广告
        newGromoreFeedAd = NewGroMoreFeedAdManager(
            this, "YOUR_FEED_AD_UNIT_ID", mBinding.frameContent,  88
        ).also { adManager ->
            adManager.loadAd()
        }


    }

    override fun initListener() {

        // A local flag captured by the scroll listener. It turns false after the first qualifying
        // downward scroll whether or not an ad was requested, so the listener acts at most once.
        var isFirstScroll = true

        // 滚动监听：首次向下滑动时加载插屏广告
        mBinding.recyAppinfoListCysd.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // dy is this scroll step's vertical pixel delta: dy = 12 triggers, while dy = 8 or
                // an upward scroll does not.
                if (dy > 10 && isFirstScroll) {
                    if (!isonScrolled_showAD){
                        showADtype = "滑动列表"
                        // 延迟后加载插屏广告
                        lifecycleScope.launch {
                            delay(500)  // 500毫秒
                            AdManager.loadChapin(
                                this@CysdAppListActivity, 46,
                                this@CysdAppListActivity,
                                object : AdManager.AdLoadListener {
                                    override fun onAdLoadFailed(adView: IAdView?) {}
                                })
                        }
                    }
                    isFirstScroll = false  // 标记已触发，避免重复
                }
            }
        })
        mBinding.imgBack.setOnClickListener {
            finish()
        }

        // 全选按钮，点击按钮文字修改
        mBinding.btnSelectTypeCysd.setOnClickListener {
            // Until the list arrives appsendlist is empty, so the button only shows a toast.
            if (appsendlist.isNotEmpty()) {
                // The label doubles as the state: "全选" means this tap selects everything; any
                // other text reverses the selection and resets the label.
                val isAllSelected = mBinding.btnSelectTypeCysd.text == "全选"

                if (isAllSelected) {
                    // 全选操作
                    appListSendAdapter.toggleAllSelection(true)
                    // 更新按钮状态
                    mBinding.btnSelectTypeCysd.text = "取消全选"
                } else {
                    // 反选操作
                    appListSendAdapter.reverseSelection()
                    // 更新按钮状态
                    mBinding.btnSelectTypeCysd.text = "全选"
                }

            } else {
                Toast.makeText(this@CysdAppListActivity, "请先等待获取应用列表", Toast.LENGTH_SHORT).show()
            }
        }


        // 传递应用信息按钮（点击后传递选择的应用到上一级页面）
        mBinding.btnAppinfoSendCysd.setOnClickListener {
            // 获取前四个选中的应用并明确类型
            val selectedApps = appListSendAdapter.getSelectedItems().take(4)
            // take(4) caps the result: with six apps ticked, only the first four in
            // getSelectedItems order are returned. With none ticked, the screen stays open and
            // shows a toast.
            if (selectedApps.isNotEmpty()) {
                // 创建 Intent 并指定返回结果码
                val intent = Intent().apply {
                    // 传递 List<CysdAppInfoBean> 作为 Serializable
                    putExtra("selectedApps", selectedApps as Serializable)

                }
                // The caller reads the list from the "selectedApps" extra under this result code.
                setResult(AppSendListActivity.RESULT_CODE_APP_SELECTED, intent)
                finish()
            } else {
                Toast.makeText(this@CysdAppListActivity, "至少选择一个应用", Toast.LENGTH_SHORT).show()
            }
        }

        // Each tap flips the bean's flag, redraws only that cell, then recounts from the adapter.
        // With 10 apps and 3 ticked the confirm label reads 确认(3/10); ticking all 10 switches the
        // select-all label to 取消全选.
        appListSendAdapter.setOnItemClickListener { adapter, view, position ->
            // 获取当前点击的Bean项
            val clickedItem = appsendlist[position]

            // 切换该项的选择状态
            clickedItem.isSelected = !clickedItem.isSelected

            // 更新该项的UI状态
            adapter.notifyItemChanged(position)

            // 更新mSelectedItems
            mSelectedItems = (adapter as AppInfoAdapter).getSelectedItems()

            // 更新确认按钮文字
            mBinding.btnAppinfoSendCysd.text = "确认(${mSelectedItems.size}/${appsendlist.size})"
            // 通过选中数量判断按钮状态
            mBinding.btnSelectTypeCysd.text =
                if (mSelectedItems.size == appsendlist.size) "取消全选" else "全选"
        }


        // A second request path that runs once when listeners are set up, without any scrolling.
        // It uses the same tag, so closing its ad also blocks the scroll trigger.
        if (!isonScrolled_showAD){
            showADtype = "滑动列表"
            // 延迟后加载插屏广告
            // Cancelled with this screen, so a screen left within the delay loads no ad.
            lifecycleScope.launch {
                delay(500)  // 500毫秒
                AdManager.loadChapin(
                    this@CysdAppListActivity, 46,
                    this@CysdAppListActivity,
                    object : AdManager.AdLoadListener {
                        override fun onAdLoadFailed(adView: IAdView?) {}
                    })
            }
        }
    }

    override fun initObserve() {
        // 列表请求成功
        mViewModel.appInfoList.observe(this) { list ->
            dismissLoading()
            // Serves as the click handler's index source and as the denominator of the confirm
            // label.
            appsendlist = list
            appListSendAdapter.setList(list)
            // 更新确认按钮文字
            mBinding.btnAppinfoSendCysd.text = "确认($currentSize/${list.size})"


        }


    }




    /**
     * The adapter calls this for selection changes it makes itself; the item click handler above
     * updates the same field and label directly.
     */
    override fun onSelectionChanged(selectedItems: List<CysdAppInfoBean>) {
        Log.e("qin","onSelectionChanged: ${selectedItems}")
        // 更新mSelectedItems
        mSelectedItems = selectedItems

        // 更新确认按钮文字
        mBinding.btnAppinfoSendCysd.text = "确认(${selectedItems.size}/${appsendlist.size})"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the loading dialog in case the screen goes away before the list arrives.
        dismissLoading()
    }


    override fun onLoadError(adView: IAdView) {

    }

    override fun onNoAd() {

    }

    override fun onLoad(adView: IAdView) {

    }


    override fun onAdShow(adView: IAdView) {

    }

    override fun onTrigger(adView: IAdView) {

    }

    override fun onSkipped() {

    }

    override fun onAdClick(adView: IAdView) {

    }

    override fun onTimeOut() {

    }

    override fun onSuccess(adView: IAdView) {

    }

    override fun onError(msg: String) {

    }

    override fun onAdClose(adView: IAdView) {
        // Only closing an ad requested under the list tag sets the flag; the empty callbacks above
        // leave it false when loading fails or no ad is shown.
        if (showADtype == "滑动列表") {
            isonScrolled_showAD = true
        }
    }

}
