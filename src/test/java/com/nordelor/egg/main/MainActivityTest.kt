/*
 * Robolectric tests of the main screen, each run after resetCasting. One test drives the bottom
 * bar, where child i selects page i of a three-page pager. It also checks that a scan publishes
 * the found receivers twice: as Gson JSON on the LiveEventBus channel "cast_devices", and as the
 * device list of the event view model. Another test checks that the network-change receiver and
 * discovery end when the activity is destroyed, and that a new activity takes over. The last test
 * covers the two-press back exit.
 */
package com.nordelor.egg.main

import android.os.Looper
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nordelor.egg.TV
import com.nordelor.egg.idle
import com.nordelor.egg.manager.NetworkChangeReceiver
import com.nordelor.egg.resetCasting
import com.nordelor.egg.scan
import com.nordelor.egg.sdk
import com.nordelor.egg.startMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun setUp() = resetCasting()

    @Test
    fun bottomBarSwitchesTheThreePagesAndDiscoveryIsPublished() {
        sdk.addReceiver(TV)
        var posted: String? = null
        // Subscribed before startMain and scan, so the post made by discovery is caught; posted
        // keeps the last value it received.
        LiveEventBus.get<String>("cast_devices").observeForever { posted = it }
        val activity = startMain()
        scan()
        val pager = activity.mViewBind.mainViewpager
        assertEquals(3, pager.adapter!!.itemCount)
        activity.mViewBind.superBottomBar.getChildAt(2).performClick()
        assertEquals(2, pager.currentItem)
        activity.mViewBind.superBottomBar.getChildAt(1).performClick()
        assertEquals(1, pager.currentItem)

        // The bus carries JSON text, so the expected value is the one-element list serialized the
        // same way.
        assertEquals(Gson().toJson(listOf(TV)), posted)
        assertEquals("客厅电视", activity.eventViewModel.onUpdateDevicesEvent.value!!.single()!!.name)
    }

    @Test
    fun networkReceiverBrowsingAndDeviceListenerLastUntilDestroy() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        assertTrue(app.registeredReceivers.any { it.broadcastReceiver is NetworkChangeReceiver })
        controller.destroy()
        assertFalse(app.registeredReceivers.any { it.broadcastReceiver is NetworkChangeReceiver })
        var posted = false
        LiveEventBus.get<String>("cast_devices").observeForever { posted = true }
        sdk.addReceiver(TV)
        scan()
        assertFalse(posted)
        val next = startMain()
        var updates = 0
        // Counting starts before the scan, so one scan must reach the new activity's view model
        // exactly once.
        next.eventViewModel.onUpdateDevicesEvent.observeForever { updates++ }
        scan()
        assertEquals(1, updates)
    }

    @Test
    fun secondBackPressWithinTheWindowExits() {
        // Moves the main looper's clock an hour ahead, so the first press lies far from any
        // earlier press time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1))
        val activity = startMain()
        activity.onBackPressed()
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // A press 500 ms after the first falls inside the exit window. Even so, the activity
        // finishes only after a further delay, which has passed within 300 ms more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        activity.onBackPressed()
        idle()
        assertFalse(activity.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(activity.isFinishing)
    }
}
