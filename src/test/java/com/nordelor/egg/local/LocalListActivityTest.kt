/*
 * Tests the local media list screen and the path from a tapped file to the receiver.
 * FakeMediaStore is registered under the "media" authority and answers from rows keyed by media
 * kind, so each test controls which images, videos and audio the screen finds. start opens
 * LocalListActivity for a local_type, by default granting storage first. page finds the
 * LocalListFragment whose localType argument matches.
 */
package com.nordelor.egg.local

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import com.nordelor.egg.TV
import com.nordelor.egg.clickText
import com.nordelor.egg.connectTv
import com.nordelor.egg.idle
import com.nordelor.egg.recordPlayer
import com.nordelor.egg.resetCasting
import com.nordelor.egg.scan
import com.nordelor.egg.sdk
import com.nordelor.egg.shownDialog
import com.nordelor.egg.startMain
import com.nordelor.egg.texts
import com.nordelor.egg.utils.CacheUtil
import com.nordelor.egg.utils.CastHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The device's MediaStore: rows of (display name, path) by media kind ("images", "video", "audio"). */
class FakeMediaStore : ContentProvider() {
    /**
     * Keyed by uri.pathSegments[1]; a kind with no entry yields an empty cursor.
     */
    val rows = mutableMapOf<String, List<List<String>>>()
    override fun onCreate() = true
    /**
     * Builds a cursor with the requested projection: DISPLAY_NAME gets row[0], every other column
     * gets row[1], the path. Selection, arguments and order are not read, so rows come back in
     * list order.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
        MatrixCursor(projection).apply {
            rows[uri.pathSegments[1]].orEmpty().forEach { row ->
                addRow(projection!!.map { if (it == MediaStore.MediaColumns.DISPLAY_NAME) row[0] else row[1] })
            }
        }
    override fun getType(uri: Uri) = null
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class LocalListActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var media: FakeMediaStore

    @Before
    fun setUp() {
        resetCasting()
        // Each call registers a new provider instance, so rows set in one test do not carry into
        // the next.
        media = Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")
        // Gives the Camera folder two images and Pictures one.
        media.rows["images"] = listOf(listOf("a.jpg", "/sdcard/DCIM/Camera/a.jpg"),
            listOf("c.png", "/sdcard/Pictures/c.png"), listOf("b.jpg", "/sdcard/DCIM/Camera/b.jpg"))
        media.rows["video"] = listOf(listOf("电影", "/sdcard/Movies/movie.mp4"))
    }

    /**
     * granted = false leaves storage ungranted, so the activity has to request it.
     */
    private fun start(type: Int, granted: Boolean = true): LocalListActivity {
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val intent = Intent(app, LocalListActivity::class.java).putExtra("local_type", type)
        return Robolectric.buildActivity(LocalListActivity::class.java, intent).setup().get().also { idle() }
    }

    /**
     * single fails if no page, or more than one, has this localType.
     */
    private fun LocalListActivity.page(type: Int) = supportFragmentManager.fragments
        .filterIsInstance<LocalListFragment>().single { it.requireArguments().getInt("localType") == type }
        .requireView()

    @Test
    fun opensTheTabOfItsTypeAndListsFoldersVideosAndAudio() {
        val activity = start(2)
        // local_type 2 opens tab index 1: types 1, 2 and 3 sit at indices 0, 1 and 2.
        assertEquals(1, activity.mViewBind.viewPager.currentItem)
        assertEquals(listOf("图片", "视频", "音频"), activity.mViewBind.magicIndicator.texts())
        // The list shows the file name from the path, movie.mp4, not the display name 电影.
        assertEquals(listOf("movie.mp4"), activity.page(2).texts())

        activity.mViewBind.magicIndicator.clickText("图片")
        assertEquals(0, activity.mViewBind.viewPager.currentItem)
        // Images are grouped by parent folder, each with its count.
        assertEquals(listOf("Camera", "2张", "Pictures", "1张"), activity.page(1).texts())

        activity.mViewBind.viewPager.currentItem = 2
        idle()
        // With no audio rows, the audio page shows the empty text.
        assertEquals(listOf("暂无数据"), activity.page(3).texts())
        media.rows["audio"] = listOf(listOf("歌", "/sdcard/Music/song.mp3"))
        // Tapping the empty text reloads, now finding the audio row set just above.
        activity.page(3).clickText("暂无数据")
        assertEquals(listOf("song.mp3"), activity.page(3).texts())
    }

    @Test
    fun grantingStorageReloadsTheList() {
        // Removed first, so nothing can be listed before the grant; it is restored afterwards.
        val videos = media.rows.remove("video")!!
        val activity = start(2, granted = false)
        assertEquals(listOf("暂无数据"), activity.page(2).texts())
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        media.rows["video"] = videos
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // The permission result is delivered by hand; the grant reloads the page, which now finds
        // the restored video row.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        assertEquals(listOf("movie.mp4"), activity.page(2).texts())
    }

    @Test
    fun tappingAVideoCastsItAndRecordsItInTheHistory() {
        connectTv()
        val calls = recordPlayer()
        start(2).page(2).clickText("movie.mp4")
        assertEquals(listOf("onLoading(/sdcard/Movies/movie.mp4)", "onStart(/sdcard/Movies/movie.mp4)"), calls)
        val history = CacheUtil.getCastHistoryData().single()
        // The history keeps the path, a local-file flag, the provider's display name and media
        // type 102 for video.
        assertEquals(listOf<Any>("/sdcard/Movies/movie.mp4", true, "电影", 102),
            listOf(history.url, history.isLocalFile, history.name, history.mediaType))
    }

    @Test
    fun withoutASelectedDeviceTheFilePlaysOnceOneConnects() {
        media.rows["audio"] = listOf(listOf("歌", "/sdcard/Music/song.mp3"))
        sdk.addReceiver(TV)
        startMain()
        val calls = recordPlayer()
        // With no device selected, the tap opens the device dialog instead of casting; scan lets
        // the dialog list TV.
        start(3).page(3).clickText("song.mp3")
        scan()
        assertEquals(emptyList<String>(), calls)
        // Choosing the device casts the waiting file at once, and audio is recorded with media
        // type 101.
        shownDialog()!!.clickText("客厅电视")
        assertEquals(listOf("onLoading(/sdcard/Music/song.mp3)", "onStart(/sdcard/Music/song.mp3)"), calls)
        assertEquals(101, CacheUtil.getCastHistoryData().single().mediaType)
    }

    @Test
    fun castingWithNoDeviceAsksForOneAndRecordsNothing() {
        // Called directly with selectInfo cleared in setUp, startPlay only toasts and writes no
        // history.
        CastHelper.startPlay(true, 102, "电影", "/sdcard/Movies/movie.mp4")
        assertEquals("请先连接投屏设备", ShadowToast.getTextOfLatestToast())
        assertTrue(CacheUtil.getCastHistoryData().isEmpty())
    }
}
