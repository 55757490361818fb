package com.pelbezo.hchjzl

import java.io.File
import java.net.ServerSocket
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

/**
 * The backend stand-in (stubs/backend/Backend.java) run on a free port of 127.0.0.1 for the tests,
 * answering from a file that [answer] rewrites; GlobalApi is pointed at it. [lines] holds what it
 * prints (the logs it receives).
 */
object BackendStandIn {
    private val file: File = File.createTempFile("backend", ".json").apply { deleteOnExit() }
    val lines = CopyOnWriteArrayList<String>()

    init {
        answer()
        val port = ServerSocket(0).use { it.localPort }
        val java = ProcessHandle.current().info().command().get()
        val process = ProcessBuilder(java, "stubs/backend/Backend.java", file.path, "$port")
            .redirectErrorStream(true).start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val out = process.inputStream.bufferedReader()
        while (true) {
            val line = out.readLine() ?: error("backend: $lines")
            lines += line
            if (line.startsWith("backend listening")) break
        }
        thread(isDaemon = true) { out.forEachLine { lines += it } }
        System.setProperty("globalapi.baseUrl", "http://127.0.0.1:$port/")
    }

    /** The switches (and risk lists) that the backend answers with from now on. */
    fun answer(adSwitch: String = "1", privacySwitch: String = "0", natureAdSwitch: String = "1",
               blackList: String = "[]", whiteList: String = "[]", fail: String = "0", status: Int = 200) {
        file.writeText("""{"adSwitch":"$adSwitch","privacySwitch":"$privacySwitch",
            "natureAdSwitch":"$natureAdSwitch","isMonitor":"0","fail":"$fail","status":$status,
            "blackList":$blackList,"whiteList":$whiteList}""")
        lines.clear()
    }
}
