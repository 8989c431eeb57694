/*
 * Shows a static help screen with no logic of its own: initView tints the status and navigation
 * bars, gives the toolbar a fixed title and finishes the activity from the toolbar's close action,
 * while the observer and loading hooks are empty.
 */
package com.nordelor.egg.welcome

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.nordelor.egg.R
import com.nordelor.egg.databinding.ActivityCastHelpBinding
import com.nordelor.egg.ext.initClose
import com.gyf.immersionbar.ImmersionBar
import me.hgj.jetpackmvvm.base.activity.BaseVmVbActivity
import me.hgj.jetpackmvvm.base.appContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class CastHelpActivity : BaseVmVbActivity<BaseViewModel, ActivityCastHelpBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false)
            .navigationBarColorInt(ContextCompat.getColor(appContext, R.color.white))
            .statusBarColor(R.color.main_color)
            .autoDarkModeEnable(true)
            .init()
        mViewBind.toolbar.initClose("投屏帮助") {
            finish()
        }
    }

    override fun createObserver() {

    }

    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {

    }
}
