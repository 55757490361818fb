/*
 * Sends on one worker thread. initData gathers the selected items from MMKV in a fixed type order,
 * sums each type's count and bytes into the header sections, and starts send. send writes the
 * header, then each item with its file if it has one, then the end marker, and waits for the
 * receiver's acknowledgement. Only after that does each sent item write its history row and the
 * type counters grow. A cancel sets cancelled and closes both shared sockets from the UI thread.
 */
package com.pelbezo.hchjzl.ui.activity

import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.google.gson.GsonBuilder
import com.ok.common.base.BaseVMActivity
import com.pelbezo.hchjzl.common.AppConstans
import com.pelbezo.hchjzl.common.SocketHolder
import com.pelbezo.hchjzl.common.TransferProgress
import com.pelbezo.hchjzl.common.TransferWire
import com.pelbezo.hchjzl.databinding.ActivityTransmissionBinding
import com.pelbezo.hchjzl.sql.SqlCysdAudioBean
import com.pelbezo.hchjzl.sql.SqlCysdPhotoBean
import com.pelbezo.hchjzl.sql.SqlCysdVideoBean
import com.pelbezo.hchjzl.utils.MMKVUtils
import com.pelbezo.hchjzl.utils.UriTypeAdapter
import com.pelbezo.hchjzl.viewmodel.MainViewModel
import java.io.BufferedOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

/**
 * The sending phone: sends the items chosen in the send list over the socket that PairActivity
 * accepted, shows the progress, and records what was sent in the history.
 */
class TransmissionActivity2 : BaseVMActivity<MainViewModel, ActivityTransmissionBinding>() {

    /** One item to send: its head, how to open its file (null for none), its file's size. */
    private class Outgoing(val item: TransferWire.Item, val size: Long, val open: (() -> InputStream?)? = null, val record: () -> Unit = {})

    private val gson = GsonBuilder().registerTypeAdapter(Uri::class.java, UriTypeAdapter()).create()
    private lateinit var progress: TransferProgress
    /**
     * Written on the UI thread and read by the worker before each item, hence volatile.
     */
    @Volatile
    private var cancelled = false
    private var finished = false

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.mIncludeTitle.headCenterTitle.text = "发送文件"
        mBinding.mIncludeTitle.headBack.setOnClickListener { askCancel() }
        mBinding.btnCancel.setOnClickListener { askCancel() }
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
        val items = chosenItems()
        // groupBy keeps first-seen order, so the sections follow the order chosenItems built. Each
        // type's byte total is its file sizes plus its UTF-8 JSON lengths. For example, two photos
        // of 1000 and 2000 bytes with 150 and 160 bytes of JSON give a section of 2 items and 3310
        // bytes.
        val sections = items.groupBy { it.item.type }.map { (type, list) ->
            TransferWire.Section(type, list.size, list.sumOf { it.size + it.item.json.toByteArray().size })
        }
        // Started here on the UI thread, before the worker exists, with the same sections the
        // header will carry.
        progress.start(sections)
        mBinding.tvPassType.text = "正在发送..."
        Thread { send(items, sections) }.start()
    }

    /** The selected items of each type, as the send list and the pickers stored them. */
    private fun chosenItems(): List<Outgoing> {
        val list = ArrayList<Outgoing>()
        // Each pick list is read back from MMKV and filtered on isSelected; a missing list counts
        // as empty.
        MMKVUtils.getContactList(AppConstans.CONTACTLISTBEAN).orEmpty().filter { it.isSelected }.forEach {
            // Items without a file get size 0 and no opener, so only their JSON is sent.
            list += Outgoing(TransferWire.Item("联系人", "", gson.toJson(it)), 0)
        }
        MMKVUtils.getAppInfoList(AppConstans.APPINFOLISTBEAN).orEmpty().filter { it.isSelected }.forEach {
            list += Outgoing(TransferWire.Item("应用", "", gson.toJson(it)), 0)
        }
        // Photos are stored per album, so the albums are flattened first. A photo with no name is
        // sent under its file's name.
        MMKVUtils.getAlbumList(AppConstans.ALBUMLISTBEAN).orEmpty().flatMap { it.list.orEmpty() }
            .filter { it.isSelected }.forEach { photo ->
                list += Outgoing(TransferWire.Item("图片", photo.name.ifEmpty { File(photo.path).name }, gson.toJson(photo)),
                    photo.size, { open(photo.path, photo.coverUri) }) { SqlCysdPhotoBean(photo.path).save() }
            }
        MMKVUtils.getVideoList(AppConstans.VIDEOLISTBEAN).orEmpty().filter { it.isSelected }.forEach { video ->
            list += Outgoing(TransferWire.Item("视频", video.name.ifEmpty { File(video.path).name }, gson.toJson(video)),
                video.size, { open(video.path, null) }) { SqlCysdVideoBean(video.path, video.duration).save() }
        }
        MMKVUtils.getAudioList(AppConstans.AUDIOLISTBEAN).orEmpty().filter { it.isSelected }.forEach { audio ->
            list += Outgoing(TransferWire.Item("音乐", File(audio.path).name, gson.toJson(audio)),
                audio.size, { open(audio.path, null) }) { SqlCysdAudioBean(audio.title, audio.size).save() }
        }
        MMKVUtils.getSmsList(AppConstans.SMSLISTBEAN).orEmpty().filter { it.isSelected }.forEach {
            list += Outgoing(TransferWire.Item("短信", "", gson.toJson(it)), 0)
        }
        MMKVUtils.getCallRecordList(AppConstans.CALLRECORDLISTBEAN).orEmpty().filter { it.isSelected }.forEach {
            list += Outgoing(TransferWire.Item("通话记录", "", gson.toJson(it)), 0)
        }
        return list
    }

    /**
     * Reads the path directly when possible and falls back to the content URI. Videos and music
     * pass no URI, so an unreadable path gives null for them.
     */
    private fun open(path: String, uri: Uri?): InputStream? =
        if (File(path).canRead()) FileInputStream(path) else uri?.let { contentResolver.openInputStream(it) }


    private fun send(items: List<Outgoing>, sections: List<TransferWire.Section>) {
        val sent = ArrayList<Outgoing>()
        try {
            val socket = SocketHolder.clientSocket ?: throw java.io.IOException("no connection")
            val out = DataOutputStream(BufferedOutputStream(socket.getOutputStream()))
            TransferWire.writeHeader(out, sections)
            for (o in items) {
                // A cancel returns without the end marker, the acknowledgement or any history.
                if (cancelled) return
                // A file that can no longer be read is left out; the rest goes on.
                val file = if (o.open == null) null else try {
                    o.open.invoke() ?: continue
                } catch (e: Exception) {
                    Log.e("Transmission", "cannot read ${o.item.fileName}: ${e.message}")
                    continue
                }
                // The lambda feeds each chunk's byte count to the progress display.
                TransferWire.writeItem(out, o.item, file) { progress.bytes(it) }
                progress.itemDone(o.item.type)
                sent += o
            }
            TransferWire.writeEnd(out)
            // Blocks until the receiver writes its acknowledgement after saving everything. If the
            // receiver closes instead, this throws and nothing is recorded.
            DataInputStream(socket.getInputStream()).readUTF()
            sent.forEach { it.record() }
            TransferProgress.addCount(AppConstans.History_CONTACT_COUNT, sent.count { it.item.type == "联系人" })
            TransferProgress.addCount(AppConstans.History_app_COUNT, sent.count { it.item.type == "应用" })
            TransferProgress.addCount(AppConstans.History_THJL_COUNT, sent.count { it.item.type == "通话记录" })
            runOnUiThread { finishTransfer("发送完成，共发送 ${sent.size} 项") }
        } catch (e: Exception) {
            Log.e("Transmission", "send failed: ${e.message}")
            // A cancel closes the socket under the blocked write or read, which lands here. The
            // check keeps that from being shown as an interruption.
            if (!cancelled) runOnUiThread { finishTransfer("传输中断，已发送 ${sent.size} 项") }
        }
    }

    private fun finishTransfer(result: String) {
        finished = true
        progress.finish(result, mBinding.tvPassType, mBinding.tvResult, mBinding.btnCancel)
        closeSocket()
    }

    private fun askCancel() = TransferProgress.askCancel(this, finished) {
        cancelled = true
        closeSocket()
    }

    /**
     * Both sockets are closed in one try, and the holder is reset afterwards whether or not
     * closing succeeded.
     */
    private fun closeSocket() {
        try {
            SocketHolder.clientSocket?.close()
            SocketHolder.serverSocket?.close()
        } catch (e: Exception) {
        }
        SocketHolder.reset()
    }

    /**
     * Leaving the screen stops a running send the same way a cancel does.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelled = true
        closeSocket()
        PairActivity.clearData() // the chosen items are used up
    }
}
