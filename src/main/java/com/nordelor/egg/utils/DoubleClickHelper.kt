package com.nordelor.egg.utils

import android.os.SystemClock

/**
 * Tells whether a call comes within a short window of the one before it.
 */
object DoubleClickHelper {
    private const val WINDOW_MILLIS = 1500L
    private var lastClickTime = 0L

    fun isOnDoubleClick(): Boolean {
        val now = SystemClock.uptimeMillis()
        val isDouble = lastClickTime != 0L && now - lastClickTime < WINDOW_MILLIS
        lastClickTime = now
        return isDouble
    }
}
