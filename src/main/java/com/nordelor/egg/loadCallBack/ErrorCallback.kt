/*
 * Declares the LoadSir error-state callback, whose view comes from layout_error.
 */
package com.nordelor.egg.loadCallBack

import com.nordelor.egg.R
import com.kingja.loadsir.callback.Callback

class ErrorCallback : Callback(){
    override fun onCreateView(): Int = R.layout.layout_error

}
