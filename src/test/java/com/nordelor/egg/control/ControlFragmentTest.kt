/*
 * Exercises the remote-control page of the main screen against the casting SDK: the device label,
 * the guard toasts on each button, the play/pause icon with its seek and volume calls, and the
 * error toasts. setUp runs resetCasting because the SDK and DeviceManager outlive a single test.
 * control() launches MainActivity and takes the binding of its one ControlFragment. Player
 * callbacks are captured through recordPlayer, so when a test registers it decides which calls it
 * sees.
 */
package com.nordelor.egg.control

import android.widget.ImageView
import com.hpplay.sdk.source.bean.CastBean
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nordelor.egg.R
import com.nordelor.egg.connectTv
import com.nordelor.egg.databinding.FragmentControlBinding
import com.nordelor.egg.idle
import com.nordelor.egg.manager.CastManager
import com.nordelor.egg.manager.DeviceManager
import com.nordelor.egg.recordPlayer
import com.nordelor.egg.resetCasting
import com.nordelor.egg.sdk
import com.nordelor.egg.shownDialog
import com.nordelor.egg.startMain
import com.nordelor.egg.texts
import com.nordelor.egg.utils.CastHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ControlFragmentTest {

    @Before
    fun setUp() = resetCasting()

    /**
     * single() fails the test if the activity holds no ControlFragment or more than one.
     */
    private fun control(): FragmentControlBinding =
        startMain().supportFragmentManager.fragments.filterIsInstance<ControlFragment>().single().mViewBind

    /**
     * Reads the resource id Robolectric recorded for the drawable, so icons are compared by
     * R.drawable id.
     */
    private fun ImageView.icon() = shadowOf(drawable).createdFromResId

    @Test
    fun labelFollowsTheConnectedDeviceAndOpensTheDialog() {
        val control = control()
        assertEquals("当前设备: 未连接", control.tvDriverType.text)
        connectTv()
        // The label is refreshed from DeviceManager's selectInfo when device_connect is posted, so
        // the test posts after each change.
        LiveEventBus.get<Boolean>("device_connect").post(true)
        assertEquals("当前设备: 客厅电视", control.tvDriverType.text)
        // A name with a space and a percent sign checks that the device name appears verbatim
        // after the prefix.
        DeviceManager.getInstance().selectInfo = LelinkServiceInfo("投影 100%", "tv-2", "DLNA")
        LiveEventBus.get<Boolean>("device_connect").post(true)
        assertEquals("当前设备: 投影 100%", control.tvDriverType.text)
        // A tap on the label opens the device dialog, which is found by its title text once the
        // looper has run.
        control.tvDriverType.performClick()
        idle()
        assertTrue(shownDialog()!!.texts().contains("选择投屏设备"))
    }

    @Test
    fun buttonsNeedADeviceAndWarnWhenNothingPlays() {
        val control = control()
        // Recording starts before any tap, so the final empty-list check proves that refused
        // buttons sent no player call.
        val calls = recordPlayer()
        listOf(control.btnClose, control.btnLeft, control.btnRight, control.btnTop, control.btnBottom, control.btnOk)
            .forEach {
                ShadowToast.reset()
                it.performClick()
                assertEquals("未连接投屏设备", ShadowToast.getTextOfLatestToast())
            }
        connectTv()
        // Once connected but with nothing cast, only the four direction buttons are checked for
        // the nothing-playing toast.
        listOf(control.btnLeft, control.btnRight, control.btnTop, control.btnBottom).forEach {
            ShadowToast.reset()
            it.performClick()
            assertEquals("当前没有投放内容", ShadowToast.getTextOfLatestToast())
        }
        assertEquals(emptyList<String>(), calls)
    }

    @Test
    fun playPauseIconFollowsTheReceiverAndSeeksStayWithinTheMedia() {
        val control = control()
        connectTv()
        val calls = recordPlayer()
        // Casting a local file with media type 102 leaves the receiver playing, hence the pause
        // icon.
        CastHelper.startPlay(true, 102, "movie.mp4", "/sdcard/Movies/movie.mp4")
        assertEquals(R.drawable.ic_pause, control.btnOk.icon())
        control.btnOk.performClick()
        assertEquals(R.drawable.ic_play, control.btnOk.icon())
        control.btnOk.performClick()
        assertEquals(R.drawable.ic_pause, control.btnOk.icon())
        // btnRight appears in the recorded list as onVolumeChanged with 0.6.
        control.btnRight.performClick()

        // Position 80 of 100: the first btnTop seeks to 95 (+15). The second would reach 110, past
        // 100, and sends nothing. btnBottom then seeks back to 80 (−15).
        sdk.reportPosition(100, 80)
        control.btnTop.performClick()
        control.btnTop.performClick()
        control.btnBottom.performClick()
        assertEquals(R.drawable.ic_pause, control.btnOk.icon())
        control.btnOk.performClick()
        assertEquals(R.drawable.ic_play, control.btnOk.icon())
        control.btnOk.performClick()
        assertEquals(R.drawable.ic_pause, control.btnOk.icon())
        // From position 10, btnBottom would reach −5, so no seek follows. The expected list goes
        // straight from this update to onStop.
        sdk.reportPosition(100, 10)
        control.btnBottom.performClick()
        // Close stops the media (onStop), and the icon returns to play.
        control.btnClose.performClick()
        assertEquals(R.drawable.ic_play, control.btnOk.icon())
        val movie = "/sdcard/Movies/movie.mp4"
        // Each seek yields onSeekComplete, a position update and onStart. The refused seeks leave
        // no entry.
        assertEquals(listOf("onLoading($movie)", "onStart($movie)", "onPause($movie)", "onStart($movie)",
            "onVolumeChanged($movie,0.6)", "onPositionUpdate($movie,100,80)",
            "onSeekComplete($movie,95)", "onPositionUpdate($movie,100,95)", "onStart($movie)",
            "onSeekComplete($movie,80)", "onPositionUpdate($movie,100,80)", "onStart($movie)",
            "onPause($movie)", "onStart($movie)",
            "onPositionUpdate($movie,100,10)", "onStop($movie)"), calls)
    }

    @Test
    fun errorsToastTheirMessageByExtraCode() {
        control()
        val bean = CastBean("/sdcard/a.mp4")
        mapOf(-2 to "认证失败", 0 to "认证失败", 210004 to "接收端不在线", 210011 to "网络通讯异常", 1 to "未知异常")
            .forEach { (extra, message) ->
                CastManager.getInstance().onError(bean, 210000, extra)
                assertEquals(message, ShadowToast.getTextOfLatestToast())
            }
    }
}
