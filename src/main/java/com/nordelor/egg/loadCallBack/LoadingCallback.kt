package com.nordelor.egg.loadCallBack

import com.nordelor.egg.R
import com.kingja.loadsir.callback.Callback

/**
 * LoadSir state shown while loading, using layout_loading.
 */
class LoadingCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_loading
}
