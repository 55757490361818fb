package com.pelbezo.hchjzl.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import java.net.Inet4Address
import java.net.NetworkInterface

/** The phone's address on the local network, for the pairing QR code. */
object NetWorkUtil {

    /**
     * The IPv4 address of the active network (the Wi-Fi one when on Wi-Fi), else the first
     * non-loopback IPv4 address of the interfaces, else 127.0.0.1.
     */
    fun getLocalIpAddress(context: Context): String {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val link: LinkProperties? = cm?.getLinkProperties(cm.activeNetwork)
        link?.linkAddresses?.map { it.address }
            ?.firstOrNull { it is Inet4Address && !it.isLoopbackAddress }
            ?.let { return it.hostAddress!! }
        try {
            for (nif in NetworkInterface.getNetworkInterfaces()) {
                for (address in nif.inetAddresses) {
                    if (address is Inet4Address && !address.isLoopbackAddress) {
                        return address.hostAddress!!
                    }
                }
            }
        } catch (e: Exception) {
        }
        return "127.0.0.1"
    }
}
