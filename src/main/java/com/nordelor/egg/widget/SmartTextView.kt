package com.nordelor.egg.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that hides itself (GONE) while its text is empty and shows itself (VISIBLE) once it
 * has text.
 */
class SmartTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    // TextView's constructor already calls this through setText, which sets the first visibility;
    // it must not rely on any property of this class.
    override fun onTextChanged(
        text: CharSequence?,
        start: Int,
        lengthBefore: Int,
        lengthAfter: Int
    ) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
