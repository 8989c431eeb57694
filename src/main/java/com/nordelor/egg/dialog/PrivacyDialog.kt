/*
 * Shows a non-cancelable consent dialog whose body text links to two local HTML pages. The
 * builder's init sets the layout, animation and click routing, then scans ruleStr for the 《》
 * brackets to place a clickable, colored span over each title. Tapping a span opens
 * AgreementActivity with a title and an asset URL. The confirm and cancel views dismiss the dialog
 * and then report to the optional OnListener.
 */
package com.nordelor.egg.dialog

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.nordelor.egg.R
import com.nordelor.egg.action.AnimAction
import com.nordelor.egg.aop.SingleClick
import com.nordelor.egg.base.BaseDialog
import com.nordelor.egg.welcome.AgreementActivity

class PrivacyDialog {

    /**
     * 用户协议
     */
    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        private val tvTitle: TextView? by lazy { findViewById(R.id.tv_title) }
        private val tvContent: TextView? by lazy { findViewById(R.id.tv_text) }
        private val tvCancel: TextView? by lazy { findViewById(R.id.tv_cancel) }
        private val tvConfirm: TextView? by lazy { findViewById(R.id.tv_confirm) }

        /**
         * Stays null until setListener is called, and onClick skips notification in that case.
         */
        private var listener: OnListener? = null

        private val ruleStr: String = "欢迎使用酷享投屏！我们依据最新的监管要求更新了《用户协议》及《隐私政策》。\n" +
                "如您同意，请点击“同意”开始接受我们的服务。"
        init {
            setContentView(R.layout.dialog_privacy)
            setAnimStyle(AnimAction.ANIM_IOS)
            // Back presses and outside taps cannot close the dialog, so the user must pick confirm
            // or cancel.
            setCancelable(false)
            // Routes taps on both buttons to onClick below.
            setOnClickListener(tvConfirm, tvCancel)

            // These indices depend on ruleStr holding two bracketed titles. agreementEnd adds 1
            // because span ends are exclusive, so the span also covers the closing 》.
            val agreementStart = ruleStr.indexOf("《")
            val agreementEnd = ruleStr.indexOf("》") + 1
            // Searches from just after the first 《, and gives -1 when the text holds only one
            // title, which the check further down handles.
            val privacyStart = ruleStr.indexOf("《", agreementStart + 1)
            val spannable =SpannableStringBuilder()
            spannable.append(ruleStr)

            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent= Intent( this@Builder.context,AgreementActivity::class.java)
                    intent.putExtra("title","用户协议")
                    intent.putExtra("url","file:///android_asset/user_agreement.html")
                    this@Builder.context.startActivity(intent)
                }
            }, agreementStart, agreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvContent?.text = spannable
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this@Builder.context, R.color.main_color)),
                agreementStart,
                agreementEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // LinkMovementMethod lets taps reach the ClickableSpan; without it the link text would
            // not respond.
            tvContent?.movementMethod =LinkMovementMethod.getInstance()
            tvContent?.text=spannable
            // The second title gets its spans only when a second 《 exists, and their end uses the
            // last 》 in the text.
            if (privacyStart != -1) {
                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        //追加点击事件
                        val intent= Intent(this@Builder.context,AgreementActivity::class.java)
                        intent.putExtra("title","隐私政策")
                        intent.putExtra("url","file:///android_asset/privacy.html")
                        this@Builder.context.startActivity(intent)
                    }
                },privacyStart,ruleStr.lastIndexOf("》") + 1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvContent?.text = spannable
                spannable.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(this@Builder.context, R.color.main_color)),
                    privacyStart,
                    ruleStr.lastIndexOf("》") + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvContent?.movementMethod = LinkMovementMethod.getInstance()
                tvContent?.text = spannable
            }

        }

        /**
         * 设置标题
         */
        fun setTitle(title: String): Builder {
            tvTitle?.text = title
            return this
        }

        fun setListener(listener: OnListener?): Builder {
            this.listener = listener
            return this
        }

        @SingleClick
        override fun onClick(v: View) {
            if (v === tvCancel) {
                // dismiss runs before the listener is notified, and the cancel branch returns
                // early so the confirm check is skipped.
                dismiss()
                listener?.onCancel(getDialog())
                return
            }
            if (v == tvConfirm) {
                dismiss()
                listener?.onConfirm(getDialog())
            }
        }

        interface OnListener {
            fun onConfirm(dialog: BaseDialog?)
            /**
             * The empty default body makes onCancel optional for implementers.
             */
            fun onCancel(dialog: BaseDialog?) {}
        }

    }


}
