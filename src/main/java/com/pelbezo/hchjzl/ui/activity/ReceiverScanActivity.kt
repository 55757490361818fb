/*
 * Pairs this device with a sender by scanning a QR code that holds an address and a port, then
 * opening a TCP socket to it. Depending on a stored flag, initData either goes straight to the
 * camera check or first loads an ad. When the ad path is taken, the check runs after the ad fails
 * to load or is closed. Once the camera permission is held, startScanner arms one decode, and
 * handleScanResult parses the text, connects on an IO coroutine, passes the socket to
 * SocketManager and opens the file screen. Each failure path calls startScanner again.
 */
package com.pelbezo.hchjzl.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AlertDialog
import com.pelbezo.hchjzl.databinding.ActivityReceiverScanBinding
import com.pelbezo.hchjzl.ui.dialog.PermissoTipDialog
import com.pelbezo.hchjzl.ui.dialog.UserRefusedPermissonDialog
import com.pelbezo.hchjzl.utils.SpUtils
import com.pelbezo.hchjzl.utils.ToastUtils
import com.pelbezo.hchjzl.viewmodel.MainViewModel
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.bravanix.ad.mds.IAdView
import com.bravanix.ad.mds.IAdViewListener
import com.bravanix.ad.mds.manager.AdManager
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.kongzue.dialogx.dialogs.WaitDialog
import com.ok.common.base.BaseVMActivity
import com.pelbezo.hchjzl.common.AppConstans
import com.pelbezo.hchjzl.common.SocketManager
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReceiverScanActivity : BaseVMActivity<MainViewModel, ActivityReceiverScanBinding>(),IAdViewListener{

    /**
     * Holds the latest tip dialog so the permission callbacks can dismiss it; stays null if no tip
     * has been shown.
     */
    private var permissionTipDialog: PermissoTipDialog?=null

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.mIncludeTitle.headCenterTitle.text = "扫码配对"
        mBinding.mIncludeTitle.headBack.setOnClickListener {
            finish()
        }

    }

    override fun initData() {
        super.initData()

        // Only the exact stored string "0" skips the ad.
        if (SpUtils.getInstance().getString(AppConstans.APP_PROCESS)=="0"){
            if (XXPermissions.isGranted(this, Manifest.permission.CAMERA)) {
                startScanner()
            } else {
                request_Permission(this, Manifest.permission.CAMERA,"相机","需要获取您的相机权限用来扫描二维码")
            }
        }else{
            // This activity is also passed as the ad listener, so the camera check is reached
            // either here on load failure or in onAdClose.
            AdManager.loadChapin(this, 19, this, object : AdManager.AdLoadListener {
                override fun onAdLoadFailed(ad: IAdView?) {

                    if (XXPermissions.isGranted(this@ReceiverScanActivity, Manifest.permission.CAMERA)) {
                        startScanner()
                    } else {
                        request_Permission(this@ReceiverScanActivity, Manifest.permission.CAMERA,"相机","需要获取您的相机权限用来扫描二维码")
                    }
                }
            })
        }



    }

    private fun startScanner() {

        val scanner = mBinding.barcodeScannerCysd

        scanner.pause()

        scanner.resume()
        // 开始解码
        scanner.decodeSingle(object : BarcodeCallback {
            override fun barcodeResult(result: BarcodeResult) {
                // 处理解码结果
                if (result.text!=null && result.text.isNotEmpty()){
                    scanner.pause()
                    handleScanResult(result.text)
                }

            }

        })


    }

    /**
     * 处理扫描结果
     */
    fun handleScanResult(result: String) {

        Log.e("qin", "handleScanResult: "+result )
        try {
            val split = result.split(":")

            if (split.size != 2) {
                ToastUtils.showShortToast("无效的二维码格式")
                // Posted, so a new decode is armed after the scanner has ended the one that read
                // this code.
                mBinding.barcodeScannerCysd.post { startScanner() }
                return
            }
            val ip = split[0]
            // A non-numeric port such as "80a" throws NumberFormatException here, before the wait
            // dialog or the connection starts.
            val port = split[1].toInt()

            Log.e("qin", "ip和 端口: $ip $port" )
            WaitDialog.show("连接中...请等待")
            // The blocking connect runs on the IO dispatcher, and all UI work switches back to
            // Main. Errors raised in here, such as an unresolvable host or an out-of-range port
            // rejected by InetSocketAddress, reach the inner catch, not the outer ones.
            CoroutineScope(Dispatchers.IO).launch {
                 try {
                     val socket = Socket()
                     // Gives up and throws after 6000 ms without a connection.
                     socket.connect(InetSocketAddress(ip, port), 6000)

                     // 把socket存入单例中
                     SocketManager.setSocket(socket)
                     withContext(Dispatchers.Main) {
                         ToastUtils.showShortToast("连接成功")
                         //跳转到文件传输界面
                         startActivity(Intent(this@ReceiverScanActivity,ReceicerFileActivity::class.java))
                         // The wait dialog is not dismissed here; onDestroy closes it as this
                         // activity finishes.
                         finish()

                     }
                 }catch (e:Exception){
                     withContext(Dispatchers.Main) {
                         WaitDialog.dismiss()
                         // The dialog's only button finishes this activity, while startScanner
                         // resumes scanning behind it.
                         showBasicDialog(this@ReceiverScanActivity)
                         // Restarts the camera preview stopped when the code was read, and arms a
                         // new decode.
                         startScanner()
                     }
                 }


            }
        } catch (e: NumberFormatException) {
              WaitDialog.dismiss()
              ToastUtils.showShortToast("无效的端口号")
              mBinding.barcodeScannerCysd.post { startScanner() }
        } catch (e: Exception) {
              WaitDialog.dismiss()
              showBasicDialog(this)
              mBinding.barcodeScannerCysd.post { startScanner() }
        }
    }

    /**
     * Of the ad callbacks, only onAdClose acts.
     */
    override fun onAdShow(adView: IAdView) {

    }

    override fun onAdClose(adView: IAdView) {

        // After the ad closes, runs the same camera check as the path that skips the ad.
        if (XXPermissions.isGranted(this@ReceiverScanActivity, Manifest.permission.CAMERA)) {
            startScanner()
        } else {
            request_Permission(this@ReceiverScanActivity, Manifest.permission.CAMERA,"相机","需要获取您的相机权限用来扫描二维码")
        }
    }

    override fun onAdClick(adView: IAdView) {

    }

    override fun onError(msg: String) {

    }

    override fun onLoad(adView: IAdView) {

    }

    override fun onTrigger(adView: IAdView) {

    }

    override fun onLoadError(adView: IAdView) {

    }

    override fun onSkipped() {

    }

    override fun onNoAd() {

    }

    override fun onSuccess(adView: IAdView) {

    }

    override fun onTimeOut() {

    }


    fun request_Permission(
        context: Activity,
        reqPermisson: String,
        permissonName: String,
        content: String
    ) {


        // The flag is keyed by the display name, here "相机", and is set only on a full grant. Until
        // then the tip is shown on every request, and it stays up while the system prompt runs.
        if (!SpUtils.getInstance().getBoolean(permissonName)) {
            showPermissonTipsDialog(context, content) //权限提示
        }
        XXPermissions.with(context)
            .permission(reqPermisson)
            .request(object :
                OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    //隐藏提示dialog
                    if (permissionTipDialog!=null) {
                        permissionTipDialog!!.dismiss()
                    }

                    // On a partial grant, scanning does not start and the flag stays unset.
                    if (!allGranted) {
                        ToastUtils.showShortToast("获取部分权限成功，但部分权限未正常授予")
                        return
                    }
                    SpUtils.getInstance().putBoolean(permissonName, true)
                    ToastUtils.showShortToast("获取 $permissonName 权限成功")
                    startScanner()
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    // When the system will no longer prompt, a non-cancelable dialog sends the
                    // user to settings; an ordinary denial closes this screen instead.
                    if (doNotAskAgain) {

                        if (permissionTipDialog!=null) {
                            permissionTipDialog!!.dismiss()
                        }

                        showDoNotAskAgainDialog(context, reqPermisson, permissonName)
                    } else {
                        if (permissionTipDialog!=null) {
                            permissionTipDialog!!.dismiss()
                        }
                        finish()
                    }
                }
            })
    }

    /**
     * 显示连接失败的提示对话框
     */
    fun showBasicDialog(context: Context) {
        // Shown for both connection failures and unexpected errors while parsing; confirming it
        // closes this activity.
        val dialog = AlertDialog.Builder(context)
        dialog.setTitle("温馨提示")
        dialog.setMessage("请检查网络环境或者确保在同一wifi下")
        dialog
            .setPositiveButton("确定") { di, _ ->
                di.dismiss()
                finish()
            }
        dialog.create().show()
    }
    /**
     * 显示用户拒绝权限的弹窗
     */
    fun showDoNotAskAgainDialog(context: Context, permission: String, permissionName: String) {
        val dialog = UserRefusedPermissonDialog(context, permission)
        dialog.setPermissionMessage("您未授予 $permissionName 权限，请去设置中开启")
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * 弹窗打开权限提醒界面
     */
    fun showPermissonTipsDialog(context: Context, content: String) {
        permissionTipDialog = PermissoTipDialog(context)
        permissionTipDialog!!.setPermissionMessage(content)
        permissionTipDialog!!.show()
        // Only the permission callbacks dismiss the tip; the user cannot cancel it.
        permissionTipDialog!!.setCancelable(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the wait dialog that the success path leaves open when it finishes this activity.
        WaitDialog.dismiss()
    }

}
