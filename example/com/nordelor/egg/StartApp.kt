/*
 * Launches the manifest's launcher activity under Robolectric, lets the main looper settle, then
 * reports what is on screen. The activity window and any dialog still showing are each walked for
 * visible text, then drawn into one bitmap with the dialog centred over a dimmed screen.
 */
package com.nordelor.egg

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Starts the app as Android does, with Robolectric as the host: the Application from the manifest
 * (InitApp), then the manifest's launcher activity. One receiver is on the network for the casting
 * stand-in. Prints the texts on screen and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        LelinkSourceSDK.getInstance().addReceiver(LelinkServiceInfo("客厅电视", "tv-1", "Lelink,DLNA"))
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        // setup() runs create, start, post-create, resume and visible, so the view tree is
        // attached and measured before it is read.
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        // Runs main-looper tasks that are already due, such as work posted during setup.
        shadowOf(Looper.getMainLooper()).idle()

        val screen = activity.window.decorView
        // Only the newest dialog counts, and only while it is showing; null keeps it out of
        // printing and drawing.
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        println("Application: ${app.javaClass.name}, activity: ${activity.javaClass.name}")
        listOfNotNull(screen, dialog).forEach { printTexts(it) }

        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        if (dialog != null) {
            canvas.drawColor(Color.argb(100, 0, 0, 0))
            // Centres the dialog: a 1080x1920 screen with an 800x400 dialog shifts it by (140,
            // 760).
            canvas.translate((screen.width - dialog.width) / 2f, (screen.height - dialog.height) / 2f)
            dialog.draw(canvas)
        }
        val file = File("target/screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to ${file.absolutePath}")
    }

    /**
     * Depth-first walk; a view that is not shown is skipped together with its whole subtree.
     */
    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotEmpty()) println(view.text)
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
