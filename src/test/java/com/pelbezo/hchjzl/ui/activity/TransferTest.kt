/*
 * Runs sender and receiver in one Robolectric process over loopback sockets. PairActivity listens
 * and shows a QR code. ReceiverScanActivity reads an ip:port code and connects, after which
 * TransmissionActivity2 and ReceicerFileActivity exchange the chosen contacts, SMS and photos. The
 * tests check what lands on the receiving side (content resolver inserts, LitePal rows and files
 * in public directories) and the history counts. They also cover bad codes, a port with no
 * listener, cancelling a receive, and a stream cut off midway, written by hand with TransferWire.
 * SocketHolder is shared across screens and tests, so it is closed and reset after each one.
 */
package com.pelbezo.hchjzl.ui.activity

import android.Manifest
import android.app.Activity
import android.os.Environment
import android.os.Looper.getMainLooper
import android.provider.ContactsContract
import android.provider.Telephony
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.pelbezo.hchjzl.bean.CysdAlbumBean
import com.pelbezo.hchjzl.bean.CysdContactBean
import com.pelbezo.hchjzl.bean.CysdPhotoBean
import com.pelbezo.hchjzl.bean.CysdSmsItemBean
import com.pelbezo.hchjzl.R
import com.pelbezo.hchjzl.common.SocketHolder
import com.pelbezo.hchjzl.common.SocketManager
import com.pelbezo.hchjzl.common.TransferWire
import com.pelbezo.hchjzl.ui.dialog.CancelDialog
import com.pelbezo.hchjzl.sql.SqCysdReceivedlPhotoBean
import com.pelbezo.hchjzl.sql.SqlCysdPhotoBean
import com.pelbezo.hchjzl.utils.MMKVUtils
import com.pelbezo.hchjzl.utils.SpUtils
import com.pelbezo.hchjzl.waitFor
import com.taltalio.hchjnshde.ui.fragment.RecivedHisToryFragment
import com.taltalio.hchjnshde.ui.fragment.SendHisToryFragment
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.ServerSocket

/** Both phones in one run, over 127.0.0.1: pair, scan, send and receive. */
@RunWith(RobolectricTestRunner::class)
class TransferTest {

    /** No ad before scanning, and the camera allowed, so the scan screen goes straight to the scanner. */
    @Before
    fun scanWithoutAdOrPrompt() {
        SpUtils.getInstance().putString("app_process", "0")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    }

    @After
    fun closeSockets() {
        // Both sockets are closed and the holder reset, so the next test's pairing binds and
        // connects from scratch.
        SocketHolder.serverSocket?.close()
        SocketHolder.clientSocket?.close()
        SocketHolder.reset()
    }

    /** The activities that the app starts next, started in their turn, by class. */
    private fun started(count: Int): Map<String, Activity> {
        // nextStartedActivity is polled until count intents have been collected in start order.
        // Each one is then built with its own intent so its extras reach the screen.
        val intents = ArrayList<android.content.Intent>()
        waitFor("$count activities to start") {
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { intents += it }
            intents.size == count
        }
        // The map is keyed by class name, so two starts of the same class would keep only the last
        // activity.
        return intents.associate { it.component!!.className to
            Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup().get() }
    }

    @Test
    fun chosenContactsSmsAndPhotosArriveAreSavedAndCountedOnBothSides() {
        val context = RuntimeEnvironment.getApplication()
        // Leaving a pairing unpaired frees the port for the next one (and drops the choice).
        val left = Robolectric.buildActivity(PairActivity::class.java).setup()
        waitFor("the first QR code") { left.get().mBinding.qrImage.drawable != null }
        left.destroy()
        // Three contacts and three SMS, with the last of each marked false, so two of each are
        // expected to arrive.
        MMKVUtils.saveContactList("contactlistbean", listOf(
            CysdContactBean(1, "Alice", mutableListOf("13800000001"), true),
            CysdContactBean(2, "Bob", mutableListOf("13800000002"), true),
            CysdContactBean(3, "Carol", mutableListOf("13800000003"), false)))
        MMKVUtils.saveSmsList("smslistbean", listOf(
            CysdSmsItemBean("10086", "hello", 1000L, 1, true),
            CysdSmsItemBean("10010", "bye", 2000L, 2, true),
            CysdSmsItemBean("10000", "not chosen", 3000L, 1, false)))
        // A 150 000-byte photo whose bytes run 0 to 255 over and over, and a 3-byte one. A third
        // photo row pointing under /nowhere is added unchosen.
        val bytes = listOf(ByteArray(150_000) { it.toByte() }, byteArrayOf(1, 2, 3))
        val photos = bytes.mapIndexed { i, b ->
            val f = File(context.cacheDir, "p$i.jpg").apply { writeBytes(b) }
            CysdPhotoBean(i.toLong(), 9, f.name, null, f.path, b.size.toLong(), true)
        } + CysdPhotoBean(5, 9, "skip.jpg", null, "/nowhere/skip.jpg", 10, false)
        // The album lists all three photos, and its count of 3 includes the unchosen one.
        MMKVUtils.saveAlbumList("albumlistbean", listOf(CysdAlbumBean(9, "Camera", null, 3, photos.toMutableList())))

        val pair = Robolectric.buildActivity(PairActivity::class.java).setup().get()
        waitFor("the QR code") { pair.mBinding.qrImage.drawable != null }
        val scan = Robolectric.buildActivity(ReceiverScanActivity::class.java).setup().get()
        // The scanned text is the loopback address plus the port that PairActivity's server stored
        // in SocketHolder.
        scan.handleScanResult("127.0.0.1:${SocketHolder.port}")
        val screens = started(2)
        val receiver = screens[ReceicerFileActivity::class.java.name] as ReceicerFileActivity
        val sender = screens[TransmissionActivity2::class.java.name] as TransmissionActivity2
        waitFor("both sides to finish") {
            sender.mBinding.tvResult.text.isNotEmpty() && receiver.mBinding.tvResult.text.isNotEmpty()
        }

        // The 6 items are two contacts, two SMS and two photos, counted alike on both sides.
        assertEquals("发送完成，共发送 6 项", sender.mBinding.tvResult.text.toString())
        assertEquals("接收完成，共接收 6 项", receiver.mBinding.tvResult.text.toString())
        with(receiver.mBinding) {
            assertEquals(View.VISIBLE, rvContact.visibility)
            assertEquals("已完成", tvSmsType.text.toString())
            // No apps were chosen, so the app row stays hidden.
            assertEquals(View.GONE, rvApp.visibility)
            assertEquals("已完成", tvRvPictrueType.text.toString())
            assertEquals(100, progressBar.progress)
        }
        // Names and numbers both go in as DATA1 of ContactsContract.Data rows, so each contact
        // yields two values in insert order.
        val data = shadowOf(context.contentResolver).insertStatements
            .filter { it.uri == ContactsContract.Data.CONTENT_URI }
            .map { it.contentValues.getAsString(ContactsContract.Data.DATA1) }
        assertEquals(listOf("Alice", "13800000001", "Bob", "13800000002"), data)
        val sms = shadowOf(context.contentResolver).insertStatements.filter { it.uri == Telephony.Sms.CONTENT_URI }
            .map { it.contentValues.run { listOf(getAsString(Telephony.Sms.ADDRESS), getAsString(Telephony.Sms.BODY),
                getAsLong(Telephony.Sms.DATE), getAsInteger(Telephony.Sms.TYPE)) } }
        // Address, body, date and type arrive as they were saved, and the unchosen 10000 message
        // is absent.
        assertEquals(listOf(listOf("10086", "hello", 1000L, 1), listOf("10010", "bye", 2000L, 2)), sms)
        val saved = LitePal.findAll(SqCysdReceivedlPhotoBean::class.java).map { File(it.path!!) }
        assertEquals(2, saved.size)
        // The files match the sent bytes in order, and the first one lands in the public Pictures
        // directory.
        saved.forEachIndexed { i, f -> assertArrayEquals(bytes[i], f.readBytes()) }
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), saved[0].parentFile)
        // The sender records its sent photos under their original cache paths, excluding the
        // unchosen one.
        assertEquals(photos.take(2).map { it.path }, LitePal.findAll(SqlCysdPhotoBean::class.java).map { it.path })
        // The history tab's two pages count them.
        for (page in listOf(SendHisToryFragment(), RecivedHisToryFragment())) {
            // Both pages are attached to the sender's activity and read the same LitePal tables
            // and counters, so each shows 2 contacts and 2 photos.
            sender.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            assertEquals("2", page.mBinding.txtContactCount.text.toString())
            assertEquals("2", page.mBinding.txtPhotoCount.text.toString())
        }
    }

    /** The scanner reads [text] as a camera frame would deliver it: only an armed decode takes it. */
    private fun ReceiverScanActivity.read(text: String) {
        // The result goes straight to BarcodeView's private resultHandler as a
        // zxing_decode_succeeded message carrying a QR_CODE result with the given text.
        val view = mBinding.barcodeScannerCysd.barcodeView
        val handler = BarcodeView::class.java.getDeclaredField("resultHandler")
            .apply { isAccessible = true }.get(view) as android.os.Handler
        handler.dispatchMessage(android.os.Message.obtain(handler, com.google.zxing.client.android.R.id.zxing_decode_succeeded,
            BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null)))
        // Idling lets the scan activity's callback run before the toast is read.
        shadowOf(getMainLooper()).idle()
    }

    @Test
    fun aCodeThatIsNotIpAndPortAndAPortNobodyListensOnAreToldAndTheScanGoesOn() {
        val scan = Robolectric.buildActivity(ReceiverScanActivity::class.java).setup().get()
        scan.read("WIFI-PAIR")
        assertEquals("无效的二维码格式", ShadowToast.getTextOfLatestToast())
        scan.read("127.0.0.1:port")
        assertEquals("无效的端口号", ShadowToast.getTextOfLatestToast())

        // Binding port 0 picks a free port, which use closes at once, so nothing listens on it
        // when the scan connects.
        val port = ServerSocket(0).use { it.localPort }
        scan.read("127.0.0.1:$port")
        waitFor("the failure dialog") { ShadowDialog.getLatestDialog() != null }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)
        assertEquals("请检查网络环境或者确保在同一wifi下", message!!.text.toString())
        // after the failure too, the next code is read
        scan.read("WIFI")
        assertEquals("无效的二维码格式", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun receiverPermissionRowsHideOnceGrantedAndNextOpensTheScan() {
        // Only WRITE_CONTACTS is granted, so the contacts row hides while rvTonghua stays visible.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CONTACTS)
        val activity = Robolectric.buildActivity(ReciverGetPermissonActivity::class.java).setup().get()
        assertEquals(View.GONE, activity.mBinding.rvContact.visibility)
        assertEquals(View.VISIBLE, activity.mBinding.rvTonghua.visibility)
        // The button starts the scan screen and finishes this one.
        activity.mBinding.btnShouquan.performClick()
        assertEquals(ReceiverScanActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun cancellingAReceiveAsksThenClosesTheSocketAndTheScreen() {
        // A real loopback pair: socket is the receiver's end handed to SocketManager, and sender
        // is the server's accepted end.
        ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress()).use { server ->
            val socket = java.net.Socket(server.inetAddress, server.localPort)
            val sender = server.accept()
            SocketManager.setSocket(socket)
            val receiver = Robolectric.buildActivity(ReceicerFileActivity::class.java).setup().get()
            TTAdSdk.init(receiver, TTAdConfig.Builder().appId("app").build(), null) // the dialog's feed ad fills
            receiver.mBinding.btnCancel.performClick()
            shadowOf(getMainLooper()).idle()
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog is CancelDialog)
            dialog.findViewById<View>(R.id.mCancel)!!.performClick()
            assertTrue(receiver.isFinishing)
            assertTrue(socket.isClosed)
            // read returning -1 on the sender's end shows that the receiver closed its socket, not
            // just its screen.
            assertEquals(-1, sender.getInputStream().read())
        }
    }

    @Test
    fun aFileBrokenOffMidwayIsDeletedAndTheReceiveIsToldInterrupted() {
        ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress()).use { server ->
            val socket = java.net.Socket(server.inetAddress, server.localPort)
            server.accept().use { sender ->
                val item = java.io.ByteArrayOutputStream().also {
                    TransferWire.writeItem(java.io.DataOutputStream(it), TransferWire.Item("视频", "cut.mp4", "{}"),
                        java.io.ByteArrayInputStream(ByteArray(1000))) {}
                }.toByteArray()
                val out = java.io.DataOutputStream(sender.getOutputStream())
                // The header announces the single 视频 section before the truncated item follows.
                TransferWire.writeHeader(out, listOf(TransferWire.Section("视频", 1, 1000)))
                out.write(item, 0, item.size - 500) // the sender goes away half-way through the file
            }
            SocketManager.setSocket(socket)
            val receiver = Robolectric.buildActivity(ReceicerFileActivity::class.java).setup().get()
            waitFor("the receive to end") { receiver.mBinding.tvResult.text.isNotEmpty() }
            // No item is counted, and the check below shows that the Movies directory holds no
            // partial cut.mp4.
            assertEquals("传输中断，已接收 0 项", receiver.mBinding.tvResult.text.toString())
            val movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
            // list() returns null when the directory does not exist, hence orEmpty.
            assertEquals(emptyList<String>(), movies.list().orEmpty().toList())
        }
    }
}
