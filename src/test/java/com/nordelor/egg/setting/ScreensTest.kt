/*
 * Robolectric checks of the settings rows and of screens that need no data. In order, the four
 * rows on the main screen must start the cast help page, the agreement page twice, and the about
 * page. The two agreement intents carry the user-agreement and privacy titles and asset urls. The
 * other screens are started directly and judged by their toolbar title, by closing, or by being
 * shown.
 */
package com.nordelor.egg.setting

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.nordelor.egg.R
import com.nordelor.egg.startMain
import com.nordelor.egg.welcome.AgreementActivity
import com.nordelor.egg.welcome.CastHelpActivity
import com.nordelor.egg.welcome.PictureActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    @Test
    fun settingRowsOpenHelpAgreementPrivacyAndAbout() {
        val activity = startMain()
        // nextStartedActivity takes the oldest started intent off the queue, so each click maps to
        // the intent it started.
        val opened = listOf(R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_four).map {
            activity.findViewById<View>(it).performClick()
            shadowOf(activity).nextStartedActivity
        }
        assertEquals(
            listOf(CastHelpActivity::class.java, AgreementActivity::class.java, AgreementActivity::class.java,
                AboutUsActivity::class.java).map { it.name },
            opened.map { it.component!!.className })
        assertEquals(listOf("用户协议", "隐私政策"), opened.subList(1, 3).map { it.getStringExtra("title") })
        assertEquals(listOf("file:///android_asset/user_agreement.html", "file:///android_asset/privacy.html"),
            opened.subList(1, 3).map { it.getStringExtra("url") })
    }

    /**
     * dir is put as an extra even when it is null; setup runs the activity through create, start
     * and resume.
     */
    private fun <T : Activity> start(type: Class<T>, dir: String? = null): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), type).putExtra("dir", dir)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Gives null when the screen has no toolbar, so the empty title asserted for the about page
     * still proves that a toolbar exists.
     */
    private fun Activity.title() = findViewById<Toolbar>(R.id.toolbar)?.title?.toString()

    @Test
    fun simpleScreensOpenWithTheirTitlesAndClose() {
        val help = start(CastHelpActivity::class.java)
        assertEquals("投屏帮助", help.title())
        help.findViewById<Toolbar>(R.id.toolbar).getChildAt(1).performClick()
        assertTrue(help.isFinishing)
        // Surrounding spaces are dropped and only the last path segment becomes the title: "
        // /sdcard/DCIM/Camera " gives "Camera", while "photo", with no slash, stays whole.
        assertEquals("Camera", start(PictureActivity::class.java, " /sdcard/DCIM/Camera ").title())
        assertEquals("photo", start(PictureActivity::class.java, "photo").title())
        assertEquals("", start(AboutUsActivity::class.java).title())
        listOf(FeedbackActivity::class.java, HelpActivity::class.java, PrivacyPolicyActivity::class.java,
            UserAgreementActivity::class.java).forEach { assertTrue(start(it).window.decorView.isShown) }
    }
}
