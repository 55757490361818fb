package com.pelbezo.hchjzl.common

import java.net.ServerSocket
import java.net.Socket

/**
 * The sending side's sockets: PairActivity listens on [serverSocket] while [isRunning], and hands
 * the accepted [clientSocket] to TransmissionActivity2 through here.
 */
object SocketHolder {
    @Volatile
    var isRunning: Boolean = false
    var port: Int = 0
    var serverSocket: ServerSocket? = null
    @Volatile
    var clientSocket: Socket? = null

    /** Forgets the sockets and the port (closing them is the caller's part). */
    fun reset() {
        isRunning = false
        port = 0
        serverSocket = null
        clientSocket = null
    }
}
