/*
 * Checks the history tab inside MainActivity. Its sent and received pages each show six counts,
 * some taken from LitePal row counts and some from SpUtils counters. The tab headers swap which
 * page sits in the fragment container, and the page rows open their list screens. The test ends by
 * clearing the sent photos from their list screen and checking that the sent page's photo count
 * refreshes when MainActivity resumes.
 */
package com.pelbezo.hchjzl.ui.activity

import android.os.Looper
import com.pelbezo.hchjzl.R
import com.pelbezo.hchjzl.databinding.FragmentTabChangeBinding
import com.pelbezo.hchjzl.sql.SqCysdReceivedlPhotoBean
import com.pelbezo.hchjzl.sql.SqlCysdAudioBean
import com.pelbezo.hchjzl.sql.SqlCysdPhotoBean
import com.pelbezo.hchjzl.sql.SqlCysdVideoBean
import com.pelbezo.hchjzl.ui.fragment.LishiFragment
import com.pelbezo.hchjzl.utils.SpUtils
import com.ok.common.base.BaseVMFragment
import com.taltalio.hchjnshde.ui.fragment.RecivedHisToryFragment
import com.taltalio.hchjnshde.ui.fragment.SendHisToryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HistoryTabTest {
    /**
     * The six count views in display order; the last one is txtThjiluCount. Both pages inflate
     * FragmentTabChangeBinding, so this one helper reads either page.
     */
    private fun counts(b: FragmentTabChangeBinding) = listOf(b.txtContactCount, b.txAppCount, b.txtPhotoCount,
        b.txtVideoCount, b.txtAudioCount, b.txtThjiluCount).map { it.text.toString() }

    @Test
    fun theCountsFollowTheRowsAndCountersAndTheRowsOpenTheLists() {
        // Three sent photo rows, one received photo row, one video row and no audio rows, so the
        // audio count is expected to read 0 on both pages.
        repeat(3) { SqlCysdPhotoBean("/p$it.jpg").save() }
        SqCysdReceivedlPhotoBean("/r.jpg").save()
        SqlCysdVideoBean("/v.mp4", 1000).save()
        // The sent page's counters are contacts 12, apps 4 and thjl 7. Only the contact counter
        // gets a _recived variant, set to 5.
        SpUtils.getInstance().putInt("history_contact_count", 12)
        SpUtils.getInstance().putInt("history_app_count", 4)
        SpUtils.getInstance().putInt("history_thjl_count", 7)
        SpUtils.getInstance().putInt("history_contact_count_recived", 5)

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        main.mBinding.bottomNavigationView.selectedItemId = R.id.navigation_jilu
        shadowOf(Looper.getMainLooper()).idle()
        // Pages are looked up by the tag f plus their position, so f1 is the page that the
        // navigation_jilu item shows.
        val lishi = main.supportFragmentManager.findFragmentByTag("f1") as LishiFragment
        assertEquals("历史记录", lishi.mBinding.headCenterTitle.text.toString())
        fun shown() = lishi.childFragmentManager.findFragmentById(R.id.frgment_container) as BaseVMFragment<*, *>
        val sent = shown()
        assertTrue(sent is SendHisToryFragment)
        // On the sent page, 12 and 4 come from the counters, 3 and 1 from the photo and video
        // rows, 0 from the empty audio table, and 7 from the thjl counter.
        assertEquals(listOf("12", "4", "3", "1", "0", "7"), counts(sent.mBinding as FragmentTabChangeBinding))

        lishi.mBinding.rvTabReceived.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val received = shown()
        assertTrue(received is RecivedHisToryFragment)
        // On the received page, 5 comes from the _recived counter and 1 from the received photo
        // row. The video count is 1 from the same single video row, and app and thjl read 0
        // because no received counters were set for them.
        assertEquals(listOf("5", "0", "1", "1", "0", "0"), counts(received.mBinding as FragmentTabChangeBinding))
        val receivedRows = received.mBinding as FragmentTabChangeBinding
        receivedRows.rvTupian.performClick()
        assertEquals(CysdHisToryRecivedPictrueActivity::class.java.name,
            shadowOf(main).nextStartedActivity.component!!.className)

        lishi.mBinding.rvTabSend.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The page is read again from the container after switching back, and this binding is kept
        // for the refresh check at the end.
        val rows = shown().mBinding as FragmentTabChangeBinding
        // nextStartedActivity pops its queue, so reading it right after each click leaves opened
        // holding the three intents in click order.
        val opened = listOf(rows.rvTupian, rows.rvVideo, rows.rvAudio).map {
            it.performClick()
            shadowOf(main).nextStartedActivity
        }
        assertEquals(listOf(CysdHisToryPictrueActivity::class.java.name, HisToryVideoActivity::class.java.name,
            CysdHistoryAudioActivity::class.java.name), opened.map { it.component!!.className })

        // clearing the sent photos there, the count drops when the tab comes back
        Robolectric.buildActivity(CysdHisToryPictrueActivity::class.java, opened[0]).setup().get()
            .mBinding.btnSelectTypeCysd.performClick()
        // Pausing and resuming MainActivity is what triggers the recount; the kept binding, rows,
        // must now show 0.
        controller.pause().resume()
        assertEquals("0", rows.txtPhotoCount.text.toString())
    }
}
