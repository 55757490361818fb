package com.pelbezo.hchjzl.common

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.pelbezo.hchjzl.ui.dialog.CancelDialog
import com.pelbezo.hchjzl.utils.AppsendUtils
import com.pelbezo.hchjzl.utils.SpUtils
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * The progress that the send and the receive screens show: a row per type with its items done,
 * the bar, the speed and the time left. The transfer thread reports through [bytes] and
 * [itemDone]; the views are updated on the main thread.
 */
class TransferProgress(
    private val rows: Map<String, Pair<View, TextView>>,
    private val progressBar: ProgressBar,
    private val tvSpeed: TextView,
    private val tvRemainingTime: TextView
) {
    private val handler = Handler(Looper.getMainLooper())
    private val moved = AtomicLong()
    private val done = ConcurrentHashMap<String, Int>()
    private val pending = AtomicBoolean()
    private var sections: List<TransferWire.Section> = emptyList()
    private var total = 0L
    private var startTime = 0L

    /** Shows the rows of the types to move (main thread). */
    fun start(sections: List<TransferWire.Section>) {
        this.sections = sections
        total = sections.sumOf { it.bytes }
        startTime = SystemClock.elapsedRealtime()
        for (s in sections) rows[s.type]?.first?.visibility = View.VISIBLE
        show()
    }

    fun bytes(n: Int) {
        moved.addAndGet(n.toLong())
        post()
    }

    fun itemDone(type: String) {
        done.merge(type, 1, Int::plus)
        post()
    }

    fun done(type: String): Int = done[type] ?: 0

    private fun post() {
        if (pending.compareAndSet(false, true)) {
            handler.postDelayed({ pending.set(false); show() }, 200)
        }
    }

    /** Writes the current figures into the views (main thread). */
    fun show() {
        for (s in sections) {
            val n = done(s.type)
            rows[s.type]?.second?.text = if (n >= s.count) "已完成" else "$n/${s.count}"
        }
        val bytes = moved.get()
        progressBar.progress = if (total <= 0) 100 else (bytes * 100 / total).coerceAtMost(100).toInt()
        val seconds = (SystemClock.elapsedRealtime() - startTime) / 1000.0
        val speed = if (seconds > 0) (bytes / seconds).toLong() else 0L
        tvSpeed.text = "速度：${AppsendUtils.formatFileSize(speed)}/s"
        val left = if (speed > 0) ((total - bytes).coerceAtLeast(0) / speed) else 0L
        tvRemainingTime.text = "剩余时间：${left / 60}分${left % 60}秒"
    }

    /** Ends the transfer on the screen: the last figures, the result, and the button that now closes. */
    fun finish(result: String, tvPassType: TextView, tvResult: TextView, btnCancel: TextView) {
        show()
        tvPassType.text = "传输结束"
        tvResult.text = result
        btnCancel.text = "完成"
    }

    companion object {
        /** Raises the history counter [key] by [n]. */
        fun addCount(key: String, n: Int) {
            if (n > 0) SpUtils.getInstance().putInt(key, SpUtils.getInstance().getInt(key, 0) + n)
        }

        /**
         * Closes [activity] at once when its transfer has [finished]; else asks through CancelDialog,
         * and on a yes calls [onCancel] and closes.
         */
        fun askCancel(activity: Activity, finished: Boolean, onCancel: () -> Unit) {
            if (finished) {
                activity.finish()
                return
            }
            val dialog = CancelDialog(activity)
            dialog.setOnCanCelTypeListener(object : CancelDialog.OnCanCelTypeListener {
                override fun onCancel() {
                    onCancel()
                    activity.finish()
                }

                override fun onNoCancel() {
                }
            })
            dialog.show()
        }
    }
}
