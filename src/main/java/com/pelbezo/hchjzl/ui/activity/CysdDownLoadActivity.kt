/*
 * Shows a QR code for an app download link and a feed ad below it. initView sets the title.
 * initData picks a download link string resource by matching AppConstans.VIVO against the store
 * constants, encodes it into a 216x216 QR bitmap with generateQRCode, shows it, then builds an ad
 * manager into frameContent and loads it. initListener makes the back button close the screen.
 */
package com.pelbezo.hchjzl.ui.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log

import com.pelbezo.hchjzl.R
import com.pelbezo.hchjzl.common.AppConstans
import com.pelbezo.hchjzl.databinding.ActivityDownLoadBinding
import com.pelbezo.hchjzl.viewmodel.MainViewModel
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.valsazo.http.ad.NewGroMoreFeedAdManager
import com.bravanix.ad.mds.utils.BaseAdSpUtils
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.ok.common.base.BaseVMActivity

import java.nio.charset.StandardCharsets
import java.util.LinkedHashMap

class CysdDownLoadActivity : BaseVMActivity<MainViewModel, ActivityDownLoadBinding>() {

    /**
     * Holds the QR image built in initData; it stays null if no store branch matches.
     */
    var bitmap: Bitmap? = null
    private var newGromoreFeedAd: NewGroMoreFeedAdManager? = null
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.tvTitle.text="下载应用"
    }

    override fun initData() {
        // Each branch compares AppConstans.VIVO with one store constant, and the first equal one
        // supplies the link resource; with no match, bitmap keeps its earlier value.
        when (AppConstans.VIVO) {
            AppConstans.HUAWEI -> {
                val appDownLoadUri = resources.getString(R.string.apk_down_uri_huawei)
                bitmap = appDownLoadUri.let { generateQRCode(it) }
            }

            AppConstans.OPPO -> {
                val appDownLoadUri = resources.getString(R.string.apk_down_uri_oppo)
                bitmap = appDownLoadUri.let { generateQRCode(it) }
            }

            AppConstans.VIVO -> {
                val appDownLoadUri = resources.getString(R.string.apk_down_uri_vivo)
                bitmap = appDownLoadUri.let { generateQRCode(it) }
            }

            AppConstans.BAIDU -> {
                val appDownLoadUri = resources.getString(R.string.apk_down_uri_baidu)
                bitmap = appDownLoadUri.let { generateQRCode(it) }
            }

            AppConstans.XIAOMI -> {
                val appDownLoadUri = resources.getString(R.string.apk_down_uri_xiaomi)
                bitmap = appDownLoadUri.let { generateQRCode(it) }
            }
        }
        // Placed after the when so all branches share one call; a null bitmap leaves the image
        // view empty.
        mBinding.imgQrCode.setImageBitmap(bitmap)

        //广告配置
        if (BaseAdSpUtils.getInstance().getString("isMonitor") == "0") {
            newGromoreFeedAd = NewGroMoreFeedAdManager(this, "YOUR_FEED_AD_ID", mBinding.frameContent, 18)
        }else{
            newGromoreFeedAd = NewGroMoreFeedAdManager(this, "YOUR_MONITOR_FEED_AD_ID", mBinding.frameContent, 18)
        }
        // Loading runs right after construction, so the ad request starts during initData.
        newGromoreFeedAd?.loadAd()
    }

    override fun initListener() {
        super.initListener()
        mBinding.back.setOnClickListener {
            finish()
        }
    }
    /**
     * 生成二维码图片的方法
     * @param content 二维码包含的内容
     * @return 生成的二维码图片
     */
    private fun generateQRCode(content: String): Bitmap? {
        // Encodes the text as a QR BitMatrix with ZXing and converts it to a Bitmap through
        // BarcodeEncoder; any exception is logged and answered with a blank bitmap, so initData
        // gets an image instead of a crash.
        return try {
            // 设置二维码的宽高
            val width = 216
            val height = 216
            val qrCodeWriter = MultiFormatWriter()
            val hints: MutableMap<EncodeHintType, Any?> = LinkedHashMap()
            // Makes the encoder write the text as UTF-8, so non-ASCII characters in the link are
            // kept.
            hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
            // The content is turned into UTF-8 bytes and back before encoding; for ordinary text
            // this gives back the same string.
            val bitMatrix: BitMatrix =
                qrCodeWriter.encode(String(content.toByteArray(StandardCharsets.UTF_8), StandardCharsets.UTF_8), BarcodeFormat.QR_CODE, width, height, hints)

            // 使用BarcodeEncoder将BitMatrix转换为Bitmap
            BarcodeEncoder().createBitmap(bitMatrix)
        } catch (e: Exception) {
            // The fallback bitmap is 500x500, not 216x216, so a failed encode shows a differently
            // sized blank image.
            Log.e("qin", "生成二维码失败: ${e.message}")
            // 生成失败时返回一张空白图片
            Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888)
        }
    }

}
