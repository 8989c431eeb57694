/*
 * Checks the message dialog's texts, its two buttons and its builder precondition. The texts
 * appear in layout order: message, then 取消, then 确定.
 */
package com.nordelor.egg.dialog

import com.nordelor.egg.base.BaseDialog
import com.nordelor.egg.clickText
import com.nordelor.egg.idle
import com.nordelor.egg.setting.FeedbackActivity
import com.nordelor.egg.shownDialog
import com.nordelor.egg.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessageDialogTest {

    @Test
    fun showsTheMessageAndButtonsDismissAndTellTheListener() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val answers = mutableListOf<String>()
        val listener = object : MessageDialog.OnListener {
            override fun onConfirm(dialog: BaseDialog?) { answers += "confirm" }
            override fun onCancel(dialog: BaseDialog?) { answers += "cancel" }
        }
        // Each pass opens a fresh dialog, taps one button and expects the dialog gone, so answers
        // ends as confirm then cancel.
        listOf("确定", "取消").forEach {
            MessageDialog.Builder(activity).setMessage("清空投屏历史?").setListener(listener).show()
            idle()
            assertEquals(listOf("清空投屏历史?", "取消", "确定"), shownDialog()!!.texts())
            shownDialog()!!.clickText(it)
            assertNull(shownDialog())
        }
        assertEquals(listOf("confirm", "cancel"), answers)

        // A builder with nothing set fails at create() with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { MessageDialog.Builder(activity).create() }
    }
}
