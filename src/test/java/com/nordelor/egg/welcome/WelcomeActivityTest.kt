/*
 * Robolectric tests of the consent flow and the agreement page. On the welcome screen, agreeing in
 * the dialog saves consent, starts MainActivity and finishes, and a later launch goes to
 * MainActivity with no new dialog. Refusing saves the refusal and starts nothing. The clickable
 * spans in the dialog text open the agreement and privacy pages with their title and asset url.
 * AgreementActivity shows its title, loads the url, answers the page's confirm prompts through an
 * AlertDialog, and closes from its toolbar.
 */
package com.nordelor.egg.welcome

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.nordelor.egg.R
import com.nordelor.egg.clickText
import com.nordelor.egg.idle
import com.nordelor.egg.main.MainActivity
import com.nordelor.egg.shownDialog
import com.nordelor.egg.texts
import com.nordelor.egg.utils.CacheUtil
import android.content.Intent
import android.webkit.JsResult
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest {

    private fun start() = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get().also { idle() }

    @Test
    fun agreeingSavesConsentOpensMainAndLaterLaunchesSkipTheDialog() {
        val activity = start()
        // Kept for comparison: the second launch must leave this as the latest dialog, which
        // proves it showed none.
        val consent = ShadowDialog.getLatestDialog()
        val dialog = shownDialog()!!
        assertEquals("用户协议和隐私政策概要", dialog.texts().first())
        dialog.clickText("同意")
        assertTrue(CacheUtil.isAgreePrivacy())
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)

        val again = start()
        assertSame(consent, ShadowDialog.getLatestDialog())
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun refusingSavesRefusalAndFinishesEveryActivity() {
        val activity = start()
        shownDialog()!!.clickText("不同意")
        assertFalse(CacheUtil.isAgreePrivacy())
        assertTrue(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun agreementLinksOpenTheirPages() {
        val activity = start()
        val text = shownDialog()!!.findViewById<TextView>(R.id.tv_text)
        val spans = (text.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        // Spans are sorted by start offset, so first is the earlier link in the text; each click's
        // intent is taken off the queue in turn.
        val (first, second) = spans.sortedBy { (text.text as Spanned).getSpanStart(it) }.map {
            it.onClick(text)
            shadowOf(activity).nextStartedActivity
        }
        assertEquals(listOf("用户协议", "file:///android_asset/user_agreement.html"),
            listOf(first.getStringExtra("title"), first.getStringExtra("url")))
        assertEquals(listOf("隐私政策", "file:///android_asset/privacy.html"),
            listOf(second.getStringExtra("title"), second.getStringExtra("url")))
        assertEquals(AgreementActivity::class.java.name, second.component!!.className)
    }

    @Test
    fun agreementPageShowsTitleLoadsUrlAnswersConfirmsEvenWhenDismissedAndCloses() {
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), AgreementActivity::class.java)
            .putExtra("title", "隐私政策").putExtra("url", "file:///android_asset/privacy.html")
        val activity = Robolectric.buildActivity(AgreementActivity::class.java, intent).setup().get()
        assertEquals("隐私政策", activity.mViewBind.toolbar.title)
        val webView = activity.mViewBind.webView
        assertEquals("file:///android_asset/privacy.html", shadowOf(webView).lastLoadedUrl)

        // The receiver passed to JsResult does nothing; the answer is read back from result.result
        // or from the shadow's wasCancelled.
        val result = JsResult { }
        // Returning true tells the WebView that the client shows the prompt and will answer result
        // itself.
        assertTrue(shadowOf(webView).webChromeClient!!.onJsConfirm(webView, "", "确定吗", result))
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("确定吗", alert.findViewById<TextView>(android.R.id.message)!!.text)
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(result.result)
        assertFalse(alert.isShowing)
        val dismissed = JsResult { }
        // A second prompt is opened and then dismissed with back, without any button; it must
        // still be answered, as cancelled.
        shadowOf(webView).webChromeClient!!.onJsConfirm(webView, "", "确定吗", dismissed)
        (ShadowDialog.getLatestDialog() as AlertDialog).onBackPressed()
        idle()
        assertTrue(shadowOf(dismissed).wasCancelled())

        // The toolbar's child at index 1 is expected to close the page.
        activity.mViewBind.toolbar.getChildAt(1).performClick()
        assertTrue(activity.isFinishing)
    }
}
