/*
 * Seeds two rows in each of four LitePal tables, then opens each history list screen and checks
 * three things. The screen shows exactly its own table's two rows. Its clear button empties both
 * the adapter and the table. A second click on the now empty list shows that screen's empty toast.
 * The shared steps live in clearsItsList, which runs once per screen in sequence, so each screen
 * must read only its own table for the counts of 2 to hold.
 */
package com.pelbezo.hchjzl.ui.activity

import android.app.Activity
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelbezo.hchjzl.R
import com.pelbezo.hchjzl.sql.SqCysdReceivedlPhotoBean
import com.pelbezo.hchjzl.sql.SqlCysdAudioBean
import com.pelbezo.hchjzl.sql.SqlCysdPhotoBean
import com.pelbezo.hchjzl.sql.SqlCysdVideoBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HistoryListsTest {
    /**
     * screen is the activity class, list the id of its RecyclerView, table the LitePal entity it
     * lists, and emptyToast the text expected when nothing is left to clear.
     */
    private fun <A : Activity> clearsItsList(screen: Class<A>, list: Int, table: Class<*>, emptyToast: String) {
        val activity = Robolectric.buildActivity(screen).setup().get()
        // The cast to BaseQuickAdapter exposes data, the backing list, which stops matching
        // itemCount once the empty view is in place.
        val adapter = activity.findViewById<RecyclerView>(list)!!.adapter as BaseQuickAdapter<*, *>
        assertEquals(2, adapter.data.size)
        assertEquals(2, adapter.itemCount)

        val clear = activity.findViewById<Button>(R.id.btn_select_type_cysd)!!
        clear.performClick()
        // Idling the main looper lets any work the click posted finish before the adapter and the
        // table are counted.
        ShadowLooper.idleMainLooper()
        assertEquals(0, adapter.data.size)
        assertEquals(0, LitePal.findAll(table).size)
        // With no data, the adapter reports one item, its empty view, so data.size and itemCount
        // now differ, 0 against 1.
        assertEquals(1, adapter.itemCount) // the empty view
        clear.performClick()
        assertEquals(emptyToast, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun eachHistoryListShowsItsRowsAndClearsThemAndItsTable() {
        SqlCysdPhotoBean("/sdcard/DCIM/a.jpg").save()
        SqlCysdPhotoBean("/sdcard/DCIM/b.jpg").save()
        SqCysdReceivedlPhotoBean("/sdcard/Download/c.jpg").save()
        SqCysdReceivedlPhotoBean("/sdcard/Download/d.jpg").save()
        SqlCysdVideoBean("/sdcard/Movies/e.mp4", 125_000).save()
        SqlCysdVideoBean("/sdcard/Movies/f.mp4", 3_000).save()
        SqlCysdAudioBean("g.mp3", 2048).save()
        SqlCysdAudioBean("h.mp3", 4096).save()

        clearsItsList(CysdHisToryPictrueActivity::class.java, R.id.recy_photo_list, SqlCysdPhotoBean::class.java, "没有图片可以清除哦")
        // the received photos are a table of their own, still full after the sent ones are cleared
        clearsItsList(CysdHisToryRecivedPictrueActivity::class.java, R.id.recy_photo_list, SqCysdReceivedlPhotoBean::class.java, "没有图片可以清除哦")
        // Each screen has its own empty toast. The video list's wording differs from the one
        // shared by the two picture lists.
        clearsItsList(HisToryVideoActivity::class.java, R.id.recy_video_list, SqlCysdVideoBean::class.java, "暂无记录可以删除")
        clearsItsList(CysdHistoryAudioActivity::class.java, R.id.recy_audio_list, SqlCysdAudioBean::class.java, "没有音乐可以清除哦")
    }
}
