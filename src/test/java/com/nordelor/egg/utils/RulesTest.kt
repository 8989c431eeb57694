/*
 * Robolectric checks of small utilities: the consent flag and last device read from CacheUtil, the
 * mean colour of a uniform bitmap, and the time window of DoubleClickHelper.
 */
package com.nordelor.egg.utils

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RulesTest {

    @Test
    fun consentIsRefusedUntilSavedAndReadsBackAsSaved() {
        assertFalse(CacheUtil.isAgreePrivacy())
        CacheUtil.setAgreePrivacy(true)
        assertTrue(CacheUtil.isAgreePrivacy())
        CacheUtil.setAgreePrivacy(false)
        assertFalse(CacheUtil.isAgreePrivacy())
        assertEquals("", CacheUtil.getLastDevice())
    }

    @Test
    fun meanColorOfAWhiteBottomStaysWhite() {
        val white = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        assertEquals(Color.WHITE, white.getMeanColor())
    }

    @Test
    fun aSecondCallCountsAsDoubleOnlyWithinTheWindow() {
        val clock = shadowOf(Looper.getMainLooper())
        DoubleClickHelper.isOnDoubleClick()
        // Trace with calls at 0, 1600 and 3000 ms. The second call, 1600 ms after the first, is
        // not a double. The third, 1400 ms after the second, is a double, so a call that is not a
        // double still restarts the window. The window's length is at least 1400 ms and less than
        // 1600 ms.
        clock.idleFor(Duration.ofMillis(1600))
        assertFalse(DoubleClickHelper.isOnDoubleClick())
        clock.idleFor(Duration.ofMillis(1400))
        assertTrue(DoubleClickHelper.isOnDoubleClick())
    }
}
