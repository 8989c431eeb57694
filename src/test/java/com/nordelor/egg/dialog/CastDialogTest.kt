/*
 * Drives the cast-device dialog shown over the main screen: listing scanned receivers, connecting
 * and remembering the last device, the empty state after the scan window, rescans by tap or pull,
 * and the close and help actions. events records the dialog's OnListener calls in order. setUp
 * clears the SDK and DeviceManager because both persist across tests. showDialog opens the dialog
 * with that listener and lets one scan answer before returning the dialog's decor view.
 */
package com.nordelor.egg.dialog

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nordelor.egg.R
import com.nordelor.egg.TV
import com.nordelor.egg.base.BaseDialog
import com.nordelor.egg.clickText
import com.nordelor.egg.idle
import com.nordelor.egg.manager.DeviceManager
import com.nordelor.egg.resetCasting
import com.nordelor.egg.scan
import com.nordelor.egg.sdk
import com.nordelor.egg.shownDialog
import com.nordelor.egg.startMain
import com.nordelor.egg.texts
import com.nordelor.egg.utils.CacheUtil
import com.nordelor.egg.welcome.CastHelpActivity
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CastDialogTest {
    /**
     * JUnit makes a new test object per test, so this list starts empty each time.
     */
    private val events = mutableListOf<String>()
    private val listener = object : CastDialog.OnListener {
        override fun onConnect(dialog: BaseDialog) { events += "connect" }
        override fun onCancel(dialog: BaseDialog) { events += "cancel" }
    }

    @Before
    fun setUp() = resetCasting()

    private fun showDialog(): View {
        val activity = startMain()
        CastDialog.Builder(activity).setListener(listener).show()
        // Advances the main looper by a second so the scan reports receivers added before the
        // dialog opened.
        scan()
        return shownDialog()!!
    }

    @Test
    fun tappingADeviceConnectsAndRemembersIt() {
        sdk.addReceiver(TV)
        var connected: Boolean? = null
        LiveEventBus.get<Boolean>("device_connect").observeForever { connected = it }
        val dialog = showDialog()
        assertTrue(dialog.texts().containsAll(listOf("客厅电视", "类型: Lelink,DLNA")))
        assertTrue(dialog.texts().any { it.startsWith("当前网络:") })

        // One tap selects TV in DeviceManager, calls onConnect once, posts true on device_connect
        // and caches the device.
        dialog.clickText("客厅电视")
        assertEquals(TV.uid, DeviceManager.getInstance().selectInfo.uid)
        assertEquals(listOf("connect"), events)
        assertEquals(true, connected)
        // The cached value must equal Gson's JSON of the LelinkServiceInfo.
        assertEquals(Gson().toJson(TV), CacheUtil.getLastDevice())
        val row = dialog.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0)
        // The tapped row shows the last-device badge at once, without reopening the dialog.
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.ll_last_device).visibility)
    }

    @Test
    fun anotherDeviceReplacesTheLastOneAndOnlyItShowsTheBadge() {
        val other = LelinkServiceInfo("卧室电视", "tv-2", "DLNA")
        sdk.addReceiver(TV)
        sdk.addReceiver(other)
        val dialog = showDialog()
        dialog.clickText("客厅电视")
        var disconnected: String? = null
        // Registered after the first connection, so only the disconnect caused by switching
        // devices is captured.
        sdk.setConnectListener(object : com.hpplay.sdk.source.api.IConnectListener {
            override fun onConnect(info: LelinkServiceInfo, extra: Int) {}
            override fun onDisconnect(info: LelinkServiceInfo, what: Int, extra: Int) { disconnected = info.uid }
        })
        dialog.clickText("卧室电视")
        // Choosing a second device disconnects the first.
        assertEquals(TV.uid, disconnected)
        assertEquals(other.uid, DeviceManager.getInstance().selectInfo.uid)
        val rows = dialog.findViewById<RecyclerView>(R.id.recyclerView)
        // Only the newly chosen row keeps the badge; the earlier row's badge becomes GONE.
        assertEquals(View.GONE, rows.getChildAt(0).findViewById<View>(R.id.ll_last_device).visibility)
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById<View>(R.id.ll_last_device).visibility)
        // Removed here because resetCasting clears only TV.
        sdk.removeReceiver(other)
    }

    @Test
    fun noDeviceAfterTheScanWindowShowsTheEmptyMessageAndATapOrAPullRescans() {
        val dialog = showDialog()
        // After 21 seconds with no receiver, the empty message takes the list's place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21))
        // Only the texts under swipeRefresh's parent are compared, leaving out the dialog's other
        // lines.
        assertEquals(listOf("暂未发现投屏设备\n请确认电视和手机在同一WIFI"), dialog.findViewById<View>(R.id.swipeRefresh).parent.let { it as View }.texts())
        sdk.addReceiver(TV)
        scan()
        // Tapping the empty message starts a new scan, which finds the receiver added above.
        dialog.clickText("暂未发现投屏设备\n请确认电视和手机在同一WIFI")
        scan()
        assertTrue(dialog.texts().contains("客厅电视"))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21))
        // A receiver removed after the scan window stays listed until a pull-to-refresh rescans.
        sdk.removeReceiver(TV)
        assertTrue(dialog.texts().contains("客厅电视"))
        dialog.findViewById<SmartRefreshLayout>(R.id.swipeRefresh).autoRefresh()
        // Two seconds lets the refresh's scan answer and drop the row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(dialog.texts().contains("客厅电视"))
    }

    @Test
    fun closeCancelsAndHelpOpensTheHelpScreen() {
        val activity = startMain()
        CastDialog.Builder(activity).setListener(listener).show()
        idle()
        // The close button calls onCancel and dismisses the dialog.
        shownDialog()!!.findViewById<View>(R.id.iv_close).performClick()
        assertEquals(listOf("cancel"), events)
        assertNull(shownDialog())

        // Built without a listener, so the help tap must work with none set.
        CastDialog.Builder(activity).show()
        idle()
        shownDialog()!!.clickText("投屏帮助")
        assertSame(CastHelpActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
