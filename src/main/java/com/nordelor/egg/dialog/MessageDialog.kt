/*
 * Builds a confirm/cancel message dialog on top of CommonDialog.Builder: the constructor installs
 * the message layout, setMessage fills the message view, and create refuses to build while that
 * text is empty. Clicks on the cancel or confirm view run autoDismiss and then notify the optional
 * OnListener with the built dialog.
 */
package com.nordelor.egg.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.nordelor.egg.R
import com.nordelor.egg.aop.SingleClick
import com.nordelor.egg.base.BaseDialog

class MessageDialog {

    interface OnListener {

        fun onConfirm(dialog: BaseDialog?)

        /**
         * Has an empty default body, so callers only need to implement onConfirm.
         */
        fun onCancel(dialog: BaseDialog?) {}
    }

     class Builder(context: Context) : CommonDialog.Builder<Builder>(context) {

        private val messageView: TextView? by lazy { findViewById(R.id.tv_message_message) }

        private var listener: OnListener? = null

        init {
            setCustomView(R.layout.message_dialog)
        }

        fun setMessage(id: Int): Builder {
            return setMessage(getString(id))
        }

        fun setMessage(text: CharSequence?): Builder {
            messageView?.text = text
            return this
        }

        fun setListener(listener: OnListener?): Builder {
            this.listener = listener
            return this
        }

        override fun create(): BaseDialog {
            // Message text must be set before create is called; an empty string fails here.
            if ("" == messageView?.text.toString()) {
                throw IllegalArgumentException("Dialog message not null")
            }
            return super.create()
        }

        @SingleClick
        override fun onClick(view: View) {
            when (view.id) {
                R.id.tv_ui_cancel -> {
                    autoDismiss()
                    listener?.onCancel(getDialog())
                }
                R.id.tv_ui_confirm -> {
                    autoDismiss()
                    listener?.onConfirm(getDialog())
                }
            }
        }
    }
}
