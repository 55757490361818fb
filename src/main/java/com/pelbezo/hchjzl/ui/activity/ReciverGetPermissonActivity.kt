package com.pelbezo.hchjzl.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View

import com.pelbezo.hchjzl.databinding.ActivityReciverGetPermissonBinding
import com.pelbezo.hchjzl.ui.dialog.PermissoTipDialog
import com.pelbezo.hchjzl.ui.dialog.UserRefusedPermissonDialog
import com.pelbezo.hchjzl.utils.SpUtils
import com.pelbezo.hchjzl.viewmodel.MainViewModel
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.ok.common.base.BaseVMActivity
import com.ok.common.ext.launch
import com.ok.common.ext.toast

class ReciverGetPermissonActivity : BaseVMActivity<MainViewModel, ActivityReciverGetPermissonBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.mIncludeTitle.headCenterTitle.text = "权限申请"
        mBinding.mIncludeTitle.headBack.setOnClickListener { finish() }
    }


    /**
     * Runs again on return from the system prompt or settings. Rows for permissions granted there
     * are hidden, and their flags are reset to false so the next tap requests normally instead of
     * opening the settings dialog.
     */
    override fun onResume() {
        super.onResume()
        //获取联系人读写权限
        if (XXPermissions.isGranted(this, Manifest.permission.WRITE_CONTACTS)){
            SpUtils.getInstance().putBoolean("联系人",false)
            mBinding.rvContact.visibility=View.GONE
        }
        // From API 33 the image and audio rows each check their own media permission. Below that,
        // both rows follow READ_EXTERNAL_STORAGE, so one grant hides both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            if (XXPermissions.isGranted(this, Manifest.permission.READ_MEDIA_IMAGES)){
                SpUtils.getInstance().putBoolean("应用",false)
                SpUtils.getInstance().putBoolean("图片",false)
                SpUtils.getInstance().putBoolean("视频",false)
                mBinding.rvApp.visibility=View.GONE
            }
        }else{
            if (XXPermissions.isGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE)){
                SpUtils.getInstance().putBoolean("应用",false)
                SpUtils.getInstance().putBoolean("图片",false)
                SpUtils.getInstance().putBoolean("视频",false)
                mBinding.rvApp.visibility=View.GONE
            }

        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            if (XXPermissions.isGranted(this, Manifest.permission.READ_MEDIA_AUDIO)){
                SpUtils.getInstance().putBoolean("音乐",false)
                mBinding.rvAudio.visibility=View.GONE
            }
        }else{
            if (XXPermissions.isGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE)){
                SpUtils.getInstance().putBoolean("音乐",false)
                mBinding.rvAudio.visibility=View.GONE
            }
        }
        //通话记录权限
        if (XXPermissions.isGranted(this, Manifest.permission.WRITE_CALL_LOG)){
            SpUtils.getInstance().putBoolean("通话记录",false)
            mBinding.rvTonghua.visibility=View.GONE
        }
    }

    override fun initListener() {
        super.initListener()
        mBinding.btnTxl.setOnClickListener {
            // The flag stored under the row's key picks the path: true opens the settings dialog,
            // false asks the system again.
            if (SpUtils.getInstance().getBoolean("联系人")){
                showDoNotAskAgainDialog(this@ReciverGetPermissonActivity,Manifest.permission.WRITE_CONTACTS,"联系人")
            }else{
                request_Permission_cysd(this@ReciverGetPermissonActivity,Manifest.permission.WRITE_CONTACTS,"联系人","我们将获取您的手机联系人进行数据传输")
            }
        }
        mBinding.txtYingyong.setOnClickListener {
            if (SpUtils.getInstance().getBoolean("应用")){
                showDoNotAskAgainDialog(this@ReciverGetPermissonActivity,Manifest.permission.READ_MEDIA_IMAGES,"应用")
            }else{
                request_Permission_cysd(this@ReciverGetPermissonActivity,Manifest.permission.READ_MEDIA_IMAGES,"应用","我们将获取获取手机应用图标进行数据传输")
            }
        }
        mBinding.btnTonghuajilu.setOnClickListener {
            if (SpUtils.getInstance().getBoolean("通话记录")){
                showDoNotAskAgainDialog(this@ReciverGetPermissonActivity,Manifest.permission.WRITE_CALL_LOG,"通话记录")
            }else{
                request_Permission_cysd(this@ReciverGetPermissonActivity,Manifest.permission.WRITE_CALL_LOG,"通话记录","我们将获取获取通话记录权限进行数据传输")
            }
        }
        mBinding.txtYinpin.setOnClickListener {
            if (SpUtils.getInstance().getBoolean("音乐")){
                showDoNotAskAgainDialog(this@ReciverGetPermissonActivity,Manifest.permission.READ_MEDIA_AUDIO,"音乐")
            }else{
                request_Permission_cysd(this@ReciverGetPermissonActivity,Manifest.permission.READ_MEDIA_AUDIO,"音乐","我们将获取获取手机应用图标进行数据传输")
            }
        }
        // Moves on to the scan screen and closes this one whether or not every permission was
        // granted.
        mBinding.btnShouquan.setOnClickListener {
            launch(ReceiverScanActivity::class.java)
            finish()
        }
    }

    //弹窗数据
    private var permissionTipDialog: PermissoTipDialog? =null
    // context为上下文，req_permisson为请求的权限，permisson_name为名字，content为弹窗提示内容
    fun request_Permission_cysd(context:Activity, req_permisson:String, permisson_name:String, content:String){
         // The tip stays up while the system prompt shows and is closed in either callback. Each
         // call replaces permissionTipDialog, so only the latest tip is dismissed.
         showPermissonTipsDialog(context,content)
        XXPermissions.with(context)
            // 申请单个权限
            .permission(req_permisson)
            .request(object: OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (permissionTipDialog!=null) permissionTipDialog?.dismiss()
                    // Only one permission is requested here, so this branch leaves the flag and
                    // the row unchanged.
                    if (!allGranted) {
                          toast("获取部分权限成功，但部分权限未正常授予")
                        return;
                    }
                    // 申请权限成功，更改存储数据
                    SpUtils.getInstance().putBoolean(permisson_name,true)
                    toast("获取 $permisson_name 权限成功")
                    when(permisson_name){
                        "联系人"->{
                            mBinding.rvContact.visibility=View.GONE
                        }
                        "应用"->{
                            mBinding.rvApp.visibility=View.GONE
                        }
                        "音乐"->{
                            mBinding.rvAudio.visibility=View.GONE
                        }
                        "通话记录"->{
                            mBinding.rvTonghua.visibility=View.GONE
                        }

                    }
                }
                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    // Every denial sets the flag, so the next tap on that row opens the settings
                    // dialog instead of the system prompt. Only a permanent denial shows that
                    // dialog right away.
                    if (doNotAskAgain) {
                                            if (permissionTipDialog!=null) permissionTipDialog?.dismiss()
                        // 权限被用户拒绝了，可以提示用户跳转到系统设置页面手动授权
                        SpUtils.getInstance().putBoolean(permisson_name,true)
                        showDoNotAskAgainDialog(context,req_permisson,permisson_name)
                    } else {
                    if (permissionTipDialog!=null) permissionTipDialog?.dismiss()
                        SpUtils.getInstance().putBoolean(permisson_name,true)
                    }
                }
            })
    }

    fun showDoNotAskAgainDialog(context: Context, permission: String,permissionName:String){
        // 权限被拒绝时弹窗提示用户去设置中开启
        val dialog = UserRefusedPermissonDialog(context,permission)
        dialog.setPermissionMessage("您未授予 $permissionName 权限，请去设置中开启")
        // Back presses and outside taps do not cancel it.
        dialog.setCancelable(false)
        dialog.show()
    }
    fun showPermissonTipsDialog(context: Context,content: String){
        permissionTipDialog = PermissoTipDialog(context)
        permissionTipDialog?.setPermissionMessage(content)
        permissionTipDialog?.show()
        permissionTipDialog?.setCancelable(false)
    }
}
