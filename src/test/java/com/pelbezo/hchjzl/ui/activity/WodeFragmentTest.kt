/*
 * Switches the main activity's bottom navigation to the mine tab, then checks that tab's fragment
 * and each of its rows. The two agreement rows start HtmlActivity, which is then built from that
 * same intent to check the page it loads and its title. The download image and the feedback row
 * start their own activities, and the contact row copies a number and shows a toast.
 */
package com.pelbezo.hchjzl.ui.activity

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import com.pelbezo.hchjzl.R
import com.pelbezo.hchjzl.ui.fragment.WodeFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WodeFragmentTest {
    @Test
    fun theMineTabOpensItsPagesAndCopiesTheContactNumber() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.mBinding.bottomNavigationView.selectedItemId = R.id.navigation_wode
        // Runs pending main-thread work so the selected tab's fragment exists before it is looked
        // up by tag; a null lookup would fail the cast.
        shadowOf(Looper.getMainLooper()).idle()
        val wode = (main.supportFragmentManager.findFragmentByTag("f2") as WodeFragment).mBinding
        assertEquals("1.0.0", wode.tvVersion.text.toString())

        for ((row, page) in listOf(wode.rvXieyi to ("https://docs.example/agreement/yhxy.html" to "用户协议"),
                wode.rvYinsi to ("https://docs.example/agreement/ysxy.html" to "隐私政策"))) {
            row.performClick()
            // Each call takes the oldest started intent not yet read, so every click must be
            // followed by its own check in this order.
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(HtmlActivity::class.java.name, intent.component!!.className)
            // Built from the captured intent, so the activity reads the address and title that the
            // row put into it.
            val html = Robolectric.buildActivity(HtmlActivity::class.java, intent).setup().get()
            assertEquals(page.first, shadowOf(html.mBinding.web).lastLoadedUrl)
            assertEquals(page.second, html.mBinding.tvTitle.text.toString())
        }

        wode.imgXiazai.performClick()
        assertEquals(CysdDownLoadActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        wode.rvFeedback.performClick()
        assertEquals(FeedBackActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        wode.rvLianxi.performClick()
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("100000000", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
    }
}
