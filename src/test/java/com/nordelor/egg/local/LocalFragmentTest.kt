/*
 * Checks the local page of the main screen: the network and connection lines, the four tiles and
 * the header. Robolectric's shadows are set up to report an active Wi-Fi network with a fixed SSID
 * before startMain, so the page shows it on first display. Each tile's click is matched to the
 * activity it starts by taking intents off the shadow's queue.
 */
package com.nordelor.egg.local

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.view.View
import android.widget.TextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nordelor.egg.R
import com.nordelor.egg.TV
import com.nordelor.egg.idle
import com.nordelor.egg.manager.DeviceManager
import com.nordelor.egg.resetCasting
import com.nordelor.egg.shownDialog
import com.nordelor.egg.startMain
import com.nordelor.egg.texts
import com.nordelor.egg.welcome.HistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
class LocalFragmentTest {

    @Before
    fun setUp() = resetCasting()

    @Test
    fun showsNetworkAndConnectionAndOpensEachTile() {
        val app = RuntimeEnvironment.getApplication()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val wifi = ShadowWifiInfo.newInstance()
        // The SSID holds a space and a percent sign and must appear verbatim after the prefix.
        shadowOf(wifi).setSSID("Home 5G 100%")
        shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(wifi)

        val activity = startMain()
        val status = activity.findViewById<TextView>(R.id.tv_connect_status)
        assertEquals("当前网络: Home 5G 100%", activity.findViewById<TextView>(R.id.tv_network_type).text)
        // Before any device is chosen, the status shows the same-Wi-Fi tip string.
        assertEquals(app.getString(R.string.tip_connect_to_the_same_wi_fi), status.text)
        DeviceManager.getInstance().selectInfo = TV
        LiveEventBus.get<Boolean>("device_connect").post(true)
        // After device_connect the status shows the device name, with no space after the colon,
        // unlike the network line.
        assertEquals("当前连接:客厅电视", status.text)

        // Each click's started intent is taken at once, so opened follows the tile order.
        val opened = listOf(R.id.ll_image, R.id.ll_video, R.id.ll_audio, R.id.ll_history).map {
            activity.findViewById<View>(it).performClick()
            shadowOf(activity).nextStartedActivity
        }
        // Image, video and audio tiles send local_type 1, 2 and 3; the history tile opens
        // HistoryActivity instead.
        assertEquals(listOf(1, 2, 3), opened.take(3).map { it.getIntExtra("local_type", 0) })
        assertTrue(opened.take(3).all { it.component!!.className == LocalListActivity::class.java.name })
        assertEquals(HistoryActivity::class.java.name, opened[3].component!!.className)

        // The header opens the device dialog.
        activity.findViewById<View>(R.id.header).performClick()
        idle()
        assertTrue(shownDialog()!!.texts().contains("选择投屏设备"))
    }
}
