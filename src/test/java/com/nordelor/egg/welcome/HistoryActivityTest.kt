/*
 * Robolectric tests of the cast history screen, each run after resetCasting. Saved casts are
 * listed as pairs of name and type label. Clicking a row casts its url again: straight to a
 * connected receiver, or, with none, through the device dialog once a receiver is chosen. An empty
 * history shows a single placeholder row.
 */
package com.nordelor.egg.welcome

import com.nordelor.egg.TV
import com.nordelor.egg.clickText
import com.nordelor.egg.connectTv
import com.nordelor.egg.db.history.CastHistory
import com.nordelor.egg.idle
import com.nordelor.egg.recordPlayer
import com.nordelor.egg.resetCasting
import com.nordelor.egg.scan
import com.nordelor.egg.sdk
import com.nordelor.egg.shownDialog
import com.nordelor.egg.startMain
import com.nordelor.egg.texts
import com.nordelor.egg.utils.CacheUtil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HistoryActivityTest {

    @Before
    fun setUp() = resetCasting()

    /**
     * Idles after setup so the history list has been filled before the tests read it.
     */
    private fun start() = Robolectric.buildActivity(HistoryActivity::class.java).setup().get().also { idle() }

    private fun list(activity: HistoryActivity) = activity.mViewBind.recyclerView.texts()

    @Test
    fun listsCastsNewestFirstOncePerUrlAndCastsOneAgain() {
        CacheUtil.setCastHistoryData(CastHistory("/sdcard/Music/song.mp3", true, "歌", 101))
        CacheUtil.setCastHistoryData(CastHistory("/sdcard/Movies/movie.mp4", true, "电影", 102))
        CacheUtil.setCastHistoryData(CastHistory("/sdcard/DCIM/a.jpg", true, "a.jpg", 103))
        // This repeat of song.mp3 changes neither the list nor the store. The expected order
        // a.jpg, 电影, 歌 follows the first saves from newest back, the first name 歌 stays, and only
        // three entries remain after casting again.
        CacheUtil.setCastHistoryData(CastHistory("/sdcard/Music/song.mp3", true, "又一首", 101))
        val activity = start()
        assertEquals(listOf("a.jpg", "图片类型", "电影", "视频类型", "歌", "音频类型"), list(activity))

        connectTv()
        val calls = recordPlayer()
        activity.mViewBind.recyclerView.clickText("歌")
        assertEquals(listOf("onLoading(/sdcard/Music/song.mp3)", "onStart(/sdcard/Music/song.mp3)"), calls)
        assertEquals(3, CacheUtil.getCastHistoryData().size)
    }

    @Test
    fun withoutADeviceTheDialogOpensAndTheCastFollowsTheConnection() {
        CacheUtil.setCastHistoryData(CastHistory("/sdcard/Movies/movie.mp4", true, "电影", 102))
        sdk.addReceiver(TV)
        startMain()
        val calls = recordPlayer()
        start().mViewBind.recyclerView.clickText("电影")
        scan()
        shownDialog()!!.clickText("客厅电视")
        assertEquals(listOf("onLoading(/sdcard/Movies/movie.mp4)", "onStart(/sdcard/Movies/movie.mp4)"), calls)
    }

    @Test
    fun noHistoryShowsTheEmptyView() {
        assertEquals(listOf("暂无数据"), list(start()))
    }
}
