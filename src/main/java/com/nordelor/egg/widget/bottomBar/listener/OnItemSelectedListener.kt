package com.nordelor.egg.widget.bottomBar.listener

/**
 * Told which item of the bottom bar was tapped.
 */
interface OnItemSelectedListener {
    fun onItemSelect(pos: Int)
}
