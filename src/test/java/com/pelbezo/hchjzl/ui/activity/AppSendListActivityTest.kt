package com.pelbezo.hchjzl.ui.activity

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.CallLog
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.MediaStore
import android.provider.Settings
import android.provider.Telephony
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravanix.ad.mds.IAdType
import com.bravanix.ad.mds.cache.CacheHelper
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.pelbezo.hchjzl.R
import com.pelbezo.hchjzl.bean.CysdPhotoBean
import com.pelbezo.hchjzl.cacheOneInterstitial
import com.pelbezo.hchjzl.emptyAdCache
import com.pelbezo.hchjzl.ui.adapter.AppListSendAdapter1
import com.pelbezo.hchjzl.ui.dialog.PermissoTipDialog
import com.pelbezo.hchjzl.ui.dialog.UserRefusedPermissonDialog
import com.pelbezo.hchjzl.utils.AppsendUtils
import com.pelbezo.hchjzl.utils.MMKVUtils
import com.pelbezo.hchjzl.idle
import com.pelbezo.hchjzl.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Drives AppSendListActivity and its pickers under Robolectric. Helpers put rows into
 * TestRowsProvider, install packages, start activities and find a row's views by its type name.
 * Permission answers and picker results are handed back as results of activities started for
 * result. Tests check each row's counts and sizes, selection and the send button, the permission
 * dialogs, each picker's round trip and the choice stored in MMKVUtils, and when cached ads are
 * taken.
 */
@RunWith(RobolectricTestRunner::class)
class AppSendListActivityTest {
    /**
     * Read on each use, so it always returns the current test's application.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Content URIs under which the photo, video and audio helpers put their rows.
     */
    private val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    private val videos = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    private val audios = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

    /**
     * Runs before each test. The stored list under videolistbean is removed so that a video
     * selection saved by an earlier test does not carry over.
     */
    @Before
    fun setUp() {
        TestRowsProvider.install()
        MMKVUtils.remove("videolistbean")
    }

    /**
     * Grants permissions on the application's shadow, so permission checks made from any of its
     * activities see them.
     */
    private fun grant(vararg permissions: String) = shadowOf(app).grantPermissions(*permissions)

    /**
     * Registers a package with the given label and no flags, adding one more app for the apps row
     * to count.
     */
    private fun installApp(pkg: String, label: String) {
        val info = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label; flags = 0 }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = info })
    }

    /**
     * One image row; bucket groups photos into albums, and size adds to the total that the
     * pictures row shows.
     */
    private fun photo(id: Long, bucket: Long, album: String, size: Long) = TestRowsProvider.put(
        images, MediaStore.Images.Media._ID to id, MediaStore.Images.Media.BUCKET_ID to bucket,
        MediaStore.Images.Media.BUCKET_DISPLAY_NAME to album, MediaStore.Images.Media.DISPLAY_NAME to "p$id.jpg",
        MediaStore.Images.Media.DATA to "/sdcard/DCIM/p$id.jpg", MediaStore.Images.Media.SIZE to size
    )

    /**
     * One video row with a fixed 5000 duration.
     */
    private fun video(id: Long, size: Long) = TestRowsProvider.put(
        videos, MediaStore.Video.Media._ID to id, MediaStore.Video.Media.DISPLAY_NAME to "v$id.mp4",
        MediaStore.Video.Media.DATA to "/sdcard/v$id.mp4", MediaStore.Video.Media.SIZE to size,
        MediaStore.Video.Media.DURATION to 5000L
    )

    private fun audio(id: Long, size: Long) = TestRowsProvider.put(
        audios, MediaStore.Audio.Media._ID to id, MediaStore.Audio.Media.TITLE to "song$id",
        MediaStore.Audio.Media.ARTIST to "band", MediaStore.Audio.Media.DATA to "/sdcard/a$id.mp3",
        MediaStore.Audio.Media.SIZE to size, MediaStore.Audio.Media.DURATION to 1000L
    )

    /**
     * setup() takes the activity through create, start and resume; a given intent becomes its
     * starting intent.
     */
    private fun <A : Activity> start(cls: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(cls, intent).setup().get()

    /**
     * Finds the first adapter item whose fileTypeName matches. first throws if no row has that
     * type, and !! fails if that position has no laid-out view holder.
     */
    private fun AppSendListActivity.rowView(type: String): View {
        val list = mBinding.recyAppsendlist
        val position = (0 until list.adapter!!.itemCount).first {
            ((list.adapter as AppListSendAdapter1).getItem(it)).fileTypeName == type
        }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Text of the view with the given id inside that row.
     */
    private fun AppSendListActivity.row(type: String, id: Int): String =
        (rowView(type).findViewById<TextView>(id) as TextView).text.toString()

    /**
     * Idles the main looper after the click, so work the click posts has run before the test
     * checks anything.
     */
    private fun AppSendListActivity.click(type: String, id: Int) {
        rowView(type).findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun rowsFillFromTheProvidersOncePermitted() {
        grant(
            Manifest.permission.READ_CONTACTS, Manifest.permission.QUERY_ALL_PACKAGES,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_SMS, Manifest.permission.READ_CALL_LOG
        )
        // Three numbers but only two contact ids, and the contacts row is expected to show (2).
        TestRowsProvider.put(Phone.CONTENT_URI, Phone.CONTACT_ID to 1L, Phone.DISPLAY_NAME to "Ann", Phone.NUMBER to "111")
        TestRowsProvider.put(Phone.CONTENT_URI, Phone.CONTACT_ID to 1L, Phone.DISPLAY_NAME to "Ann", Phone.NUMBER to "112")
        TestRowsProvider.put(Phone.CONTENT_URI, Phone.CONTACT_ID to 2L, Phone.DISPLAY_NAME to "Bob", Phone.NUMBER to "222")
        installApp("com.example.notes", "Notes")
        photo(1, 10, "Camera", 1000)
        photo(2, 10, "Camera", 3000)
        photo(3, 20, "Shots", 2000)
        video(1, 2048)
        audio(1, 100)
        audio(2, 200)
        // Three messages, which the SMS row is expected to count as (3).
        repeat(3) { TestRowsProvider.put(Telephony.Sms.CONTENT_URI, Telephony.Sms.ADDRESS to "10086", Telephony.Sms.BODY to "hi $it", Telephony.Sms.DATE to 1L, Telephony.Sms.TYPE to 1) }
        TestRowsProvider.put(CallLog.Calls.CONTENT_URI, CallLog.Calls.NUMBER to "10010", CallLog.Calls.CACHED_NAME to "Op",
            CallLog.Calls.TYPE to 2, CallLog.Calls.DATE to 1L, CallLog.Calls.DURATION to 60L)

        val activity = start(AppSendListActivity::class.java)
        // Waits on the call log and apps rows, then reads the other rows as already filled.
        waitFor("the rows") { activity.row("通话记录", R.id.txt_file_number) == "(1)" && activity.row("应用", R.id.txt_file_number) == "(1/1)" }

        assertEquals("(2)", activity.row("联系人", R.id.txt_file_number))
        // Three photos across two albums give (3/3), with a size of 1000 + 3000 + 2000 = 6000.
        assertEquals("(3/3)", activity.row("图片", R.id.txt_file_number))
        assertEquals(AppsendUtils.formatFileSize(6000), activity.row("图片", R.id.txt_file_size))
        assertEquals("(1/1)", activity.row("视频", R.id.txt_file_number))
        assertEquals("(2/2)", activity.row("音乐", R.id.txt_file_number))
        // Two songs give a size of 100 + 200 = 300.
        assertEquals(AppsendUtils.formatFileSize(300), activity.row("音乐", R.id.txt_file_size))
        assertEquals("(3)", activity.row("短信", R.id.txt_file_number))
        // the apps row has left its loading state and shows its size, with no permission button
        assertFalse((activity.mBinding.recyAppsendlist.adapter as AppListSendAdapter1)
            .data.first { it.fileTypeName == "应用" }.isLeftCheck)
        assertEquals(View.VISIBLE, activity.rowView("应用").findViewById<View>(R.id.txt_file_size)!!.visibility)
        assertEquals(View.INVISIBLE, activity.rowView("应用").findViewById<View>(R.id.btn_go_permisson)!!.visibility)
        // while it loads, its size label says so
        val adapter = activity.mBinding.recyAppsendlist.adapter as AppListSendAdapter1
        val apps = adapter.data.indexOfFirst { it.fileTypeName == "应用" }
        // Setting isLeftCheck back on and rebinding the row shows the loading text in place of the
        // size.
        adapter.data[apps].isLeftCheck = true
        adapter.notifyItemChanged(apps)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("正在加载中...", activity.row("应用", R.id.txt_file_size))
    }

    @Test
    fun rowTapSelectsItsTypeWithTotalAndTimeAndStartNeedsAChoice() {
        // Only the video permission is granted, which is all this test needs.
        grant(Manifest.permission.READ_MEDIA_VIDEO)
        // Exactly 1 GiB, so the total reads 1.00 GB.
        video(1, 1024L * 1024 * 1024)
        val activity = start(AppSendListActivity::class.java)
        waitFor("the video row") { activity.row("视频", R.id.txt_file_number) == "(1/1)" }

        // With nothing ticked, the send button only shows a toast and starts nothing.
        activity.mBinding.btnStatSend.performClick()
        assertEquals("请选择至少一个需要传输的文件类型", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)

        activity.click("视频", R.id.rv_check_type)
        assertEquals(View.VISIBLE, activity.rowView("视频").findViewById<View>(R.id.img_check)!!.visibility)
        // The time estimate is 1024 / 10 = 102.4 s, shown in whole seconds as 1 分 42 秒.
        assertEquals("1.00 GB", activity.mBinding.txtTotleSize.text.toString())
        // 1 GiB at 10 MiB/s
        assertEquals("1 分 42 秒", activity.mBinding.txtTime.text.toString())
        // Ticking the row also marks the stored video list as selected.
        assertTrue(MMKVUtils.getVideoList("videolistbean").single().isSelected)

        // Once a type is chosen, send starts PairActivity and finishes this screen.
        activity.mBinding.btnStatSend.performClick()
        assertEquals(PairActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    /** Answers the system's prompt for [permission] the way the platform delivers it. */
    private fun AppSendListActivity.answer(permission: String, result: Int) {
        // The permission request is recorded as an activity started for result, with the requested
        // names in its extra.
        val request = shadowOf(this).nextStartedActivityForResult.intent
        val names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        assertEquals(listOf(permission), names.toList())
        // The permission is granted before the result arrives, so any permission check made while
        // handling the answer agrees with it.
        if (result == PackageManager.PERMISSION_GRANTED) grant(permission)
        // The answer returns as RESULT_OK with the names and one result for each name.
        shadowOf(this).receiveResult(request, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(result)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun deniedPermissionShowsTheTipThenTheSettingsDialogOnARepeatedPermanentDenial() {
        TestRowsProvider.put(Phone.CONTENT_URI, Phone.CONTACT_ID to 1L, Phone.DISPLAY_NAME to "Ann", Phone.NUMBER to "111")
        // Nothing is granted here, so the contacts row shows its permission button.
        val activity = start(AppSendListActivity::class.java)
        // the system will not ask again after a denial
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, false)
        assertEquals(View.VISIBLE, activity.rowView("联系人").findViewById<View>(R.id.btn_go_permisson)!!.visibility)

        fun answer(result: Int) = activity.answer(Manifest.permission.READ_CONTACTS, result)

        // first ask: the tip shows; a permanent denial closes it and shows nothing more
        activity.click("联系人", R.id.btn_go_permisson)
        val tip = ShadowDialog.getLatestDialog()
        assertTrue(tip is PermissoTipDialog && tip.isShowing)
        // Denied with no rationale to show: the tip closes, and the latest dialog is still the
        // tip, so no other dialog opened.
        answer(PackageManager.PERMISSION_DENIED)
        assertFalse(tip.isShowing)
        assertTrue(ShadowDialog.getLatestDialog() === tip)

        // second permanent denial: no tip again, the settings dialog instead, which opens settings
        activity.click("联系人", R.id.btn_go_permisson)
        // The second click opens no new tip.
        assertTrue(ShadowDialog.getLatestDialog() === tip)
        answer(PackageManager.PERMISSION_DENIED)
        // This time the denial brings up the settings dialog, whose text names the contacts row.
        val settings = ShadowDialog.getLatestDialog()
        assertTrue(settings is UserRefusedPermissonDialog && settings.isShowing)
        assertEquals("您未授予 联系人 权限，请去设置中开启", settings.findViewById<TextView>(R.id.mText_content)!!.text.toString())
        // Its button opens the application details settings for this package.
        settings.findViewById<View>(R.id.mAccredit)!!.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.action)
        assertEquals("package:" + app.packageName, opened.dataString)

        // granted at last: the row loads
        activity.click("联系人", R.id.btn_go_permisson)
        // The third request is granted: a toast confirms it, and the one contact put above fills
        // the row.
        answer(PackageManager.PERMISSION_GRANTED)
        assertEquals("获取 联系人 权限成功", ShadowToast.getTextOfLatestToast())
        waitFor("the contacts row") { activity.row("联系人", R.id.txt_file_number) == "(1)" }
    }

    /**
     * 100 ms of looper time, enough for posted work and short delays after picker clicks.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * Clicks an item that must already be laid out, then lets its handling settle.
     */
    private fun RecyclerView.clickItem(position: Int) {
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        settle()
    }

    /** Opens the picker behind [type]'s row, lets [choose] pick and confirm, and hands its result back. */
    private fun <A : Activity> AppSendListActivity.pick(type: String, cls: Class<A>, choose: (A) -> Unit) {
        // Tapping the row body, not its check box, opens the picker for result.
        click(type, R.id.sendlist_rootview)
        val request = shadowOf(this).nextStartedActivityForResult.intent
        assertEquals(cls.name, request.component!!.className)
        // Starting the picker with the recorded intent hands it the extras the row sent.
        val picker = start(cls, request)
        choose(picker)
        // The picker must have finished on confirm; its result code and intent are then passed
        // back to the send screen.
        assertTrue(picker.isFinishing)
        shadowOf(this).receiveResult(request, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        settle()
    }

    @Test
    fun eachPickerReturnsItsChoiceAndTheRowShowsIt() {
        grant(
            Manifest.permission.QUERY_ALL_PACKAGES, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO
        )
        installApp("com.example.a", "A")
        installApp("com.example.b", "B")
        video(1, 1000)
        video(2, 2000)
        audio(1, 100)
        audio(2, 200)
        photo(1, 10, "Camera", 1000)
        photo(2, 10, "Camera", 3000)
        val send = start(AppSendListActivity::class.java)
        // Two apps and two photos in one album fill both rows with (2/2); the video and music rows
        // are read only after their pickers return.
        waitFor("the rows") { send.row("应用", R.id.txt_file_number) == "(2/2)" && send.row("图片", R.id.txt_file_number) == "(2/2)" }

        send.pick("应用", CysdAppListActivity::class.java) { picker ->
            val list = picker.mBinding.recyAppinfoListCysd
            // The list fills in the background, so the test waits until both items exist and the
            // second has a view.
            waitFor("the apps") { list.adapter!!.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }
            list.clickItem(0)
            // After one tap, the confirm button counts 1 of 2.
            assertEquals("确认(1/2)", picker.mBinding.btnAppinfoSendCysd.text.toString())
            picker.mBinding.btnAppinfoSendCysd.performClick()
        }
        // The row shows the choice, and the stored app list keeps only the picked app.
        assertEquals("(1/2)", send.row("应用", R.id.txt_file_number))
        assertEquals(1, MMKVUtils.getAppInfoList("appinfolistbean").size)

        send.pick("视频", VideoListActivity::class.java) { picker ->
            val list = picker.mBinding.recyPhotoList
            waitFor("the videos") { list.findViewHolderForAdapterPosition(1) != null }
            // Picks the second video, of size 2000, which the row's size then shows.
            list.clickItem(1)
            picker.mBinding.btnAppinfoSendCysd.performClick()
        }
        assertEquals(AppsendUtils.formatFileSize(2000), send.row("视频", R.id.txt_file_size))

        send.pick("音乐", AudioListActivity::class.java) { picker ->
            val list = picker.mBinding.recyAudioList
            waitFor("the music") { list.adapter!!.itemCount == 2 && list.findViewHolderForAdapterPosition(0) != null }
            // The select button ticks both songs, and tapping the first unticks it. That leaves 1
            // of 2: song 2, of size 200.
            picker.mBinding.btnSelectTypeCysd.performClick()
            list.clickItem(0)
            assertEquals("确认(1/2)", picker.mBinding.btnAppinfoSendCysd.text.toString())
            picker.mBinding.btnAppinfoSendCysd.performClick()
        }
        assertEquals("(1/2)", send.row("音乐", R.id.txt_file_number))
        assertEquals(AppsendUtils.formatFileSize(200), send.row("音乐", R.id.txt_file_size))

        // an album's photos are picked in ZhaoPianListActivity, then the album is confirmed
        send.pick("图片", XiangceActivity::class.java) { albums ->
            val list = albums.mBinding.recyAlbumList
            settle()
            // The album's more button opens ZhaoPianListActivity for result with request code
            // 8888.
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.img_album_more)!!.performClick()
            val request = shadowOf(albums).nextStartedActivityForResult
            assertEquals(8888, request.requestCode)
            // Started with that request's intent, so it lists the album's two photos.
            val photos = start(ZhaoPianListActivity::class.java, request.intent)
            settle()
            photos.mBinding.recyPhotoList.clickItem(0)
            assertEquals("确认(1/2)", photos.mBinding.btnAppinfoSendCysd.text.toString())
            photos.mBinding.btnAppinfoSendCysd.performClick()
            // The photo picker's result is handed to the album screen, whose button then also
            // shows 1 of 2.
            shadowOf(albums).receiveResult(request.intent, shadowOf(photos).resultCode, shadowOf(photos).resultIntent)
            settle()
            assertEquals("确认(1/2)", albums.mBinding.btnAppinfoSendCysd.text.toString())
            albums.mBinding.btnAppinfoSendCysd.performClick()
        }
        assertEquals("(1/2)", send.row("图片", R.id.txt_file_number))
        // One album is stored, holding one photo.
        assertEquals(1, MMKVUtils.getAlbumList("albumlistbean").single().list!!.size)
    }

    /**
     * Started with no intent, so select all followed by confirm returns OK with an empty
     * selectedPhotos list.
     */
    @Test
    fun thePhotoPickerOpenedWithoutAListSelectsAllAndConfirmsNone() {
        val photos = start(ZhaoPianListActivity::class.java)
        photos.mBinding.btnSelectTypeCysd.performClick()
        photos.mBinding.btnAppinfoSendCysd.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(photos).resultCode)
        assertEquals(0, shadowOf(photos).resultIntent.getParcelableArrayListExtra<CysdPhotoBean>("selectedPhotos")!!.size)
    }

    @Test
    fun theAppsRowFillsOnceGrantedAndStoresItsTickAndUntick() {
        // QUERY_ALL_PACKAGES is not granted at the start, so the apps row has to ask first.
        installApp("com.example.a", "A")
        installApp("com.example.b", "B")
        val send = start(AppSendListActivity::class.java)
        send.click("应用", R.id.btn_go_permisson)
        send.answer(Manifest.permission.QUERY_ALL_PACKAGES, PackageManager.PERMISSION_GRANTED)
        waitFor("the apps row") { send.row("应用", R.id.txt_file_number) == "(2/2)" }

        // The row's check box ticks every stored app, and a second tap unticks them all.
        send.click("应用", R.id.rv_check_type)
        assertEquals(listOf(true, true), MMKVUtils.getAppInfoList("appinfolistbean").map { it.isSelected })
        send.click("应用", R.id.rv_check_type)
        assertEquals(listOf(false, false), MMKVUtils.getAppInfoList("appinfolistbean").map { it.isSelected })
    }

    @Test
    fun aClosedInterstitialLoadsTheFeedAdAndStopsThePickersAsking() {
        // Initialised with an app id so that interstitials can load. emptyAdCache stops background
        // fills, so only cacheOne puts ads into the cache.
        TTAdSdk.init(app, TTAdConfig.Builder().appId("app").build(), null)
        emptyAdCache()
        // A plain activity used as the context for loading the cached interstitials.
        val host = start(Activity::class.java)
        fun cacheOne() = cacheOneInterstitial(host)

        grant(Manifest.permission.READ_MEDIA_IMAGES)
        photo(1, 10, "Camera", 1000)
        cacheOne()
        val send = start(AppSendListActivity::class.java)
        // Opening the send screen is expected to take the cached interstitial, and frameContent is
        // expected to hold one child.
        idle(3)
        assertEquals(IAdType.NONE, CacheHelper.getFirstAdType())
        assertEquals(1, send.mBinding.frameContent.childCount)

        // each picker shows its first interstitial, and after that one is closed asks no more
        val albums = start(XiangceActivity::class.java)
        // One album, Camera, built from the single photo put above.
        val album = albums.mBinding.recyAlbumList.findViewHolderForAdapterPosition(0)!!.itemView
        album.findViewById<View>(R.id.img_album_more)!!.performClick()
        val photos = start(ZhaoPianListActivity::class.java, shadowOf(albums).nextStartedActivityForResult.intent)
        idle()
        // The two taps are selecting the album on the album screen and selecting a photo on the
        // photo screen.
        val taps = listOf({ album.findViewById<View>(R.id.fl_album_click)!!.performClick() },
            { photos.mBinding.recyPhotoList.findViewHolderForAdapterPosition(0)!!.itemView.performClick() })
        // For each tap, the first round with one interstitial cached takes it, leaving NONE after
        // 3 s. The second round leaves the next one cached, so the picker asks no more. The final
        // pop empties the cache before the next tap's rounds.
        for (tap in taps) {
            cacheOne()
            tap()
            idle(3)
            assertEquals(IAdType.NONE, CacheHelper.getFirstAdType())
            cacheOne()
            tap()
            idle(3)
            assertEquals(IAdType.interstitial, CacheHelper.getFirstAdType())
            CacheHelper.popAd(IAdType.interstitial, 0)
        }
    }
}
