package com.pelbezo.hchjzl.common

import java.net.Socket

/** The receiving side's socket: ReceiverScanActivity connects it, ReceicerFileActivity reads it. */
object SocketManager {
    @Volatile
    private var socket: Socket? = null

    fun setSocket(socket: Socket?) {
        this.socket = socket
    }

    fun getSocket(): Socket? = socket
}
