/*
 * Builds a display label for the active network: the WiFi name when on WiFi, otherwise the
 * system's type name, or fixed text when offline.
 */
package com.nordelor.egg.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager

object Utils {

    /**
     * The WiFi network's name when on WiFi, else the network type, or "无网络" when offline.
     */
    fun getNetWorkName(context: Context): String {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = connectivity.activeNetworkInfo
        // No active network, or one that is not connected, gives "无网络".
        if (info == null || !info.isConnected) {
            return "无网络"
        }
        if (info.type != ConnectivityManager.TYPE_WIFI) {
            // For a non-WiFi network the system's type name is returned, with "未知网络" as the
            // fallback when it is null.
            return info.typeName ?: "未知网络"
        }
        val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // The SSID is usually reported wrapped in quotes; one pair is stripped, so "\"Home\""
        // becomes Home.
        val ssid = wifi.connectionInfo?.ssid?.removeSurrounding("\"")
        // A missing, empty or unknown SSID falls back to the plain label "WIFI".
        return if (ssid.isNullOrEmpty() || ssid == WifiManager.UNKNOWN_SSID) "WIFI" else ssid
    }
}
