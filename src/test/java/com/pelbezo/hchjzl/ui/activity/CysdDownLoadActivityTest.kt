/*
 * Launches the download screen under Robolectric and checks its title. It then reads the bitmap
 * behind the QR image view back into pixels and decodes it with ZXing, to confirm that it encodes
 * the apk_down_uri_vivo string resource.
 */
package com.pelbezo.hchjzl.ui.activity

import android.graphics.drawable.BitmapDrawable
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.pelbezo.hchjzl.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CysdDownLoadActivityTest {
    @Test
    fun theQrCodeHoldsTheVivoDownloadAddress() {
        val activity = Robolectric.buildActivity(CysdDownLoadActivity::class.java).setup().get()
        assertEquals("下载应用", activity.mBinding.tvTitle.text.toString())

        val bitmap = (activity.mBinding.imgQrCode.drawable as BitmapDrawable).bitmap
        // getPixels fills one ARGB int per pixel, row after row, with a stride equal to the width.
        // That is the layout RGBLuminanceSource takes; a 300×300 code, for example, gives 90 000
        // ints.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        // HybridBinarizer reduces the luminance to black and white. If no code is found, decode
        // throws, and that fails the test before the assertion is reached.
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
        assertEquals(activity.getString(R.string.apk_down_uri_vivo), text)
    }
}
