/*
 * Builds a horizontal row of equal-width text tabs from a fixed title array and keeps one of them
 * highlighted. The init block creates one TextView per title. Each click handler calls select
 * before notifying the listener, so the listener sees the bar already recolored. select is the
 * only code that changes selection state, and it first runs at construction.
 */
package com.nordelor.egg.widget.bottomBar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.nordelor.egg.R
import com.nordelor.egg.widget.bottomBar.listener.OnItemSelectedListener

/**
 * The main screen's bottom bar: three equal items (本地, 遥控, 设置), matching the main pager's
 * pages in order. Item 0 starts selected; tapping item i selects it and reports i to
 * [onItemSelectListener].
 */
class SuperBottomBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var onItemSelectListener: OnItemSelectedListener? = null

    private val items = ArrayList<TextView>()
    private val selectedColor = ContextCompat.getColor(context, R.color.main_color)
    private val normalColor = Color.parseColor("#757575")

    init {
        orientation = HORIZONTAL
        // 14dp converted to pixels for the current display, used only as top and bottom padding.
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 14f, resources.displayMetrics
        ).toInt()
        TITLES.forEachIndexed { index, title ->
            val item = TextView(context)
            item.text = title
            item.gravity = Gravity.CENTER
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            item.setPadding(0, padding, 0, padding)
            item.setOnClickListener {
                select(index)
                onItemSelectListener?.onItemSelect(index)
            }
            // Width 0 with weight 1 splits the row evenly, whatever each title's length.
            addView(item, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            items.add(item)
        }
        select(0)
    }

    /**
     * Sets isSelected and the color on every item, which clears any earlier selection; a position
     * outside 0..2 leaves no item selected.
     */
    private fun select(position: Int) {
        items.forEachIndexed { index, item ->
            val selected = index == position
            item.isSelected = selected
            item.setTextColor(if (selected) selectedColor else normalColor)
        }
    }

    private companion object {
        val TITLES = arrayOf("本地", "遥控", "设置")
    }
}
