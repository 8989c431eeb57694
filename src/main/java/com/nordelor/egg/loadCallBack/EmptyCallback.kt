/*
 * Declares the LoadSir empty-state callback, whose view comes from layout_empty.
 */
package com.nordelor.egg.loadCallBack

import com.nordelor.egg.R
import com.kingja.loadsir.callback.Callback

class EmptyCallback : Callback(){
    override fun onCreateView(): Int = R.layout.layout_empty
}
