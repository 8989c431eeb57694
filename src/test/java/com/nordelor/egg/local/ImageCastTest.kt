/*
 * Follows an image from the folder list through the picture-selector gallery onto the connected
 * receiver. The test writes a 4x4 PNG under Camera and a copy under Other, while the media
 * provider lists only the Camera file. It then opens LocalListActivity on the image tab and taps
 * the Camera folder. The gallery activity that tap launched is started by hand, one item is
 * checked, and the selection is completed. The cast must produce onLoading and onStart for the
 * photo's path and leave one history entry.
 */
package com.nordelor.egg.local

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.nordelor.egg.clickText
import com.nordelor.egg.connectTv
import com.nordelor.egg.idle
import com.nordelor.egg.recordPlayer
import com.nordelor.egg.resetCasting
import com.nordelor.egg.utils.CacheUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ImageCastTest {

    @Test
    fun tappingAFolderOpensItsGalleryAndThePickedImageIsCast() {
        resetCasting()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES)
        val dir = app.getExternalFilesDir("Camera")!!
        val photo = File(dir, "a.png")
        photo.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The copy is not in the media rows; it gives the gallery a second file on disk.
        File(app.getExternalFilesDir("Other"), "b.png").writeBytes(photo.readBytes())
        Robolectric.setupContentProvider(FakeMediaStore::class.java, "media").rows["images"] =
            listOf(listOf("a.png", photo.path))
        connectTv()
        val calls = recordPlayer()
        val intent = Intent(app, LocalListActivity::class.java).putExtra("local_type", 1)
        val activity = Robolectric.buildActivity(LocalListActivity::class.java, intent).setup().get()
        idle()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        activity.window.decorView.clickText("Camera")

        val opened = shadowOf(activity).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val gallery = Robolectric.buildActivity(Class.forName(opened.component!!.className) as Class<FragmentActivity>, opened)
            .setup().get()
        val grid = gallery.findViewById<RecyclerView>(com.luck.picture.lib.R.id.recycler)
        // The gallery's list fills asynchronously, so this polls up to 100 times, 20 ms apart,
        // running the looper until two items appear.
        repeat(100) { if (grid.adapter!!.itemCount < 2) { Thread.sleep(20); idle() } }
        assertEquals(2, grid.adapter!!.itemCount)
        // Checks the second grid cell through its btnCheck control.
        grid.getChildAt(1).findViewById<View>(com.luck.picture.lib.R.id.btnCheck).performClick()
        idle()
        gallery.findViewById<View>(com.luck.picture.lib.R.id.ps_complete_select).performClick()
        idle()
        assertEquals(listOf("onLoading(${photo.path})", "onStart(${photo.path})"), calls)
        // Image casts are stored in the history with media type 103.
        assertEquals(103, CacheUtil.getCastHistoryData().single().mediaType)
    }
}
