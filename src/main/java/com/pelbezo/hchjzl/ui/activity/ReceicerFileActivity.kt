/*
 * Receives on one worker thread. receive reads the section header from the shared SocketManager
 * socket, hands it to TransferProgress, then reads items until the end marker. save stores each
 * item's JSON into the contacts, SMS or call-log provider, or writes the file that follows the
 * item into a public media folder. After a full run the type counters grow and an acknowledgement
 * goes back to the sender. A cancel sets cancelled and closes the socket from the UI thread.
 */
package com.pelbezo.hchjzl.ui.activity

import android.content.ContentValues
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.CallLog
import android.provider.ContactsContract
import android.provider.Telephony
import android.util.Log
import com.google.gson.GsonBuilder
import com.ok.common.base.BaseVMActivity
import com.pelbezo.hchjzl.bean.CysdAudioItemBean
import com.pelbezo.hchjzl.bean.CysdCallRecordBean
import com.pelbezo.hchjzl.bean.CysdContactBean
import com.pelbezo.hchjzl.bean.CysdSmsItemBean
import com.pelbezo.hchjzl.bean.CysdVideoItemBean
import com.pelbezo.hchjzl.common.AppConstans
import com.pelbezo.hchjzl.common.SocketManager
import com.pelbezo.hchjzl.common.TransferProgress
import com.pelbezo.hchjzl.common.TransferWire
import com.pelbezo.hchjzl.databinding.ActivityReceicerFileBinding
import com.pelbezo.hchjzl.sql.SqCysdReceivedlPhotoBean
import com.pelbezo.hchjzl.sql.SqlCysdAudioBean
import com.pelbezo.hchjzl.sql.SqlCysdVideoBean
import com.pelbezo.hchjzl.utils.UriTypeAdapter
import com.pelbezo.hchjzl.viewmodel.MainViewModel
import java.io.BufferedInputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * The receiving phone: reads what the sender sends over the socket that ReceiverScanActivity
 * connected, saves contacts, SMS and call-log entries into the platform's providers and photos,
 * videos and music as files (a file broken off mid-way is deleted), and records what was received
 * in the history. Apps are shown and counted.
 */
class ReceicerFileActivity : BaseVMActivity<MainViewModel, ActivityReceicerFileBinding>() {

    /**
     * Uses the same Uri adapter as the sender's Gson, so the item JSON reads back into the beans.
     */
    private val gson = GsonBuilder().registerTypeAdapter(Uri::class.java, UriTypeAdapter()).create()
    private lateinit var progress: TransferProgress
    /**
     * Set on the UI thread and read by the worker, hence volatile. Once it is set during the loop,
     * receive ends without counting, acknowledging or updating the screen.
     */
    @Volatile
    private var cancelled = false
    private var finished = false

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.mIncludeTitle.headCenterTitle.text = "接收文件"
        mBinding.mIncludeTitle.headBack.setOnClickListener { askCancel() }
        mBinding.btnCancel.setOnClickListener { askCancel() }
        // The keys must equal the type strings the sender puts on each item, because progress and
        // save both look items up by them.
        progress = TransferProgress(
            mapOf(
                "联系人" to (mBinding.rvContact to mBinding.tvContactType),
                "应用" to (mBinding.rvApp to mBinding.tvRvAppType),
                "图片" to (mBinding.rvPictrue to mBinding.tvRvPictrueType),
                "视频" to (mBinding.rvVideo to mBinding.tvRvVideoType),
                "音乐" to (mBinding.rvAudio to mBinding.tvRvAudioType),
                "短信" to (mBinding.rvSms to mBinding.tvSmsType),
                "通话记录" to (mBinding.rvCallType to mBinding.tvCallType)
            ), mBinding.progressBar, mBinding.tvSpeed, mBinding.tvRemainingTime
        )
    }

    override fun initData() {
        mBinding.tvPassType.text = "等待发送方..."
        // Socket reads block, so receiving runs off the UI thread.
        Thread { receive() }.start()
    }

    private fun receive() {
        var received = 0
        try {
            val socket = SocketManager.getSocket() ?: throw java.io.IOException("no connection")
            val input = DataInputStream(BufferedInputStream(socket.getInputStream()))
            val sections = TransferWire.readHeader(input)
            runOnUiThread {
                progress.start(sections)
                mBinding.tvPassType.text = "正在接收..."
            }
            while (!cancelled) {
                // A null item is the end marker written by the sender's writeEnd. The lambda feeds
                // each chunk's byte count to the progress display.
                val item = TransferWire.readItem(input) { progress.bytes(it) } ?: break
                // An item that cannot be stored is skipped and the loop goes on, but a failed file
                // read throws and ends the loop.
                if (save(item, input)) {
                    received++
                    progress.itemDone(item.type)
                }
            }
            if (cancelled) return
            // Photos, videos and music have no counter here; save records them row by row in the
            // history tables instead.
            TransferProgress.addCount(AppConstans.History_CONTACT_COUNT_RECIVED, progress.done("联系人"))
            TransferProgress.addCount(AppConstans.History_app_COUNT_RECIVED, progress.done("应用"))
            TransferProgress.addCount(AppConstans.History_THJL_COUNT_RECIVED, progress.done("通话记录"))
            // Sent only after everything is saved and counted. The sender blocks on it before
            // recording its own history.
            DataOutputStream(socket.getOutputStream()).apply { writeUTF(TransferWire.ACK); flush() }
            runOnUiThread { finishTransfer("接收完成，共接收 $received 项") }
        } catch (e: Exception) {
            Log.e("Receiver", "receive failed: ${e.message}")
            // Closing the socket on cancel makes the blocked read throw and land here. The
            // cancelled check keeps that from being shown as an interruption.
            if (!cancelled) runOnUiThread { finishTransfer("传输中断，已接收 $received 项") }
        }
    }

    /** Saves one item (its file is read here too); false when it could not be saved. */
    private fun save(item: TransferWire.Item, input: DataInputStream): Boolean {
        val dir = when (item.type) {
            "图片" -> Environment.DIRECTORY_PICTURES
            "视频" -> Environment.DIRECTORY_MOVIES
            "音乐" -> Environment.DIRECTORY_MUSIC
            else -> null
        }
        if (dir == null) {
            // Every item is followed by its file part, even when it has no file. That part is read
            // here with no target, which moves the stream on to the next item.
            TransferWire.readFile(input, null) { progress.bytes(it) }
            return try {
                // An app item matches no case yet still returns true, so it is counted without
                // anything being stored.
                when (item.type) {
                    "联系人" -> saveContact(gson.fromJson(item.json, CysdContactBean::class.java))
                    "短信" -> saveSms(gson.fromJson(item.json, CysdSmsItemBean::class.java))
                    "通话记录" -> saveCallRecord(gson.fromJson(item.json, CysdCallRecordBean::class.java))
                }
                true
            } catch (e: Exception) {
                Log.e("Receiver", "cannot save ${item.type}: ${e.message}")
                false
            }
        }
        val folder = Environment.getExternalStoragePublicDirectory(dir)
        folder.mkdirs()
        // An empty name becomes the time in milliseconds. A name that is already taken gets that
        // time and an underscore in front of it, such as 1234_a.jpg.
        val name = item.fileName.ifEmpty { "${System.currentTimeMillis()}" }
        var file = File(folder, name)
        if (file.exists()) file = File(folder, "${System.currentTimeMillis()}_$name")
        try {
            // The rethrow reaches receive, which ends the transfer as interrupted.
            TransferWire.readFile(input, FileOutputStream(file)) { progress.bytes(it) }
        } catch (e: Exception) {
            file.delete()
            throw e
        }
        // Lets the media scanner index the new file so media apps can list it.
        MediaScannerConnection.scanFile(this, arrayOf(file.absolutePath), null, null)
        when (item.type) {
            "图片" -> SqCysdReceivedlPhotoBean(file.absolutePath).save()
            "视频" -> SqlCysdVideoBean(file.absolutePath,
                gson.fromJson(item.json, CysdVideoItemBean::class.java).duration).save()
            "音乐" -> SqlCysdAudioBean(gson.fromJson(item.json, CysdAudioItemBean::class.java).title,
                file.length()).save()
        }
        return true
    }

    private fun saveContact(contact: CysdContactBean) {
        val values = ContentValues()
        // Giving no account type and no account name makes this a local contact on the device, not
        // one tied to a synced account.
        values.putNull(ContactsContract.RawContacts.ACCOUNT_TYPE)
        values.putNull(ContactsContract.RawContacts.ACCOUNT_NAME)
        val rawUri = contentResolver.insert(ContactsContract.RawContacts.CONTENT_URI, values)
            ?: throw IllegalStateException("no raw contact")
        val rawId = rawUri.lastPathSegment!!.toLong()
        contentResolver.insert(ContactsContract.Data.CONTENT_URI, ContentValues().apply {
            put(ContactsContract.Data.RAW_CONTACT_ID, rawId)
            put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
            put(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, contact.name)
        })
        // Each number becomes its own mobile phone row; an empty list leaves a contact with only a
        // name.
        for (number in contact.phoneNumbers) {
            contentResolver.insert(ContactsContract.Data.CONTENT_URI, ContentValues().apply {
                put(ContactsContract.Data.RAW_CONTACT_ID, rawId)
                put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                put(ContactsContract.CommonDataKinds.Phone.NUMBER, number)
                put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
            })
        }
    }

    private fun saveSms(sms: CysdSmsItemBean) {
        contentResolver.insert(Telephony.Sms.CONTENT_URI, ContentValues().apply {
            put(Telephony.Sms.ADDRESS, sms.address)
            put(Telephony.Sms.BODY, sms.body)
            put(Telephony.Sms.DATE, sms.date)
            put(Telephony.Sms.TYPE, sms.type)
        })
    }

    private fun saveCallRecord(call: CysdCallRecordBean) {
        contentResolver.insert(CallLog.Calls.CONTENT_URI, ContentValues().apply {
            put(CallLog.Calls.NUMBER, call.number)
            put(CallLog.Calls.CACHED_NAME, call.name)
            put(CallLog.Calls.TYPE, call.type)
            put(CallLog.Calls.DATE, call.date)
            put(CallLog.Calls.DURATION, call.duration)
            // Marks the imported call as already seen, so it does not count as new.
            put(CallLog.Calls.NEW, 0)
        })
    }


    private fun finishTransfer(result: String) {
        finished = true
        progress.finish(result, mBinding.tvPassType, mBinding.tvResult, mBinding.btnCancel)
        closeSocket()
    }

    /**
     * cancelled is set before the socket closes, so the worker sees it when its read fails.
     */
    private fun askCancel() = TransferProgress.askCancel(this, finished) {
        cancelled = true
        closeSocket()
    }

    private fun closeSocket() {
        try {
            SocketManager.getSocket()?.close()
        } catch (e: Exception) {
        }
        SocketManager.setSocket(null)
    }

    /**
     * Leaving the screen stops a running receive the same way a cancel does.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelled = true
        closeSocket()
    }
}
