/*
 * Shows the About Us screen. initView colours the system bars and gives the toolbar a close
 * action; the loading and observer hooks are empty.
 */
package com.nordelor.egg.setting

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.nordelor.egg.R
import com.nordelor.egg.databinding.ActivityAboutUsBinding
import com.nordelor.egg.ext.initClose
import com.gyf.immersionbar.ImmersionBar
import me.hgj.jetpackmvvm.base.activity.BaseVmVbActivity
import me.hgj.jetpackmvvm.base.appContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 关于我们
 */
class AboutUsActivity : BaseVmVbActivity<BaseViewModel, ActivityAboutUsBinding>() {
    override fun showLoading(message: String) {}

    override fun dismissLoading() {}

    override fun createObserver() {}

    override fun initView(savedInstanceState: Bundle?) {
        // The navigation bar takes a resolved colour int while the status bar takes a resource id,
        // which is why two different setters are used.
        ImmersionBar.with(this, false)
            .navigationBarColorInt(ContextCompat.getColor(appContext, R.color.white))
            .statusBarColor(R.color.main_color)
            .autoDarkModeEnable(true)
            .init()
        // No title is shown, and closing finishes only this activity.
        mViewBind.toolbar.initClose("") {
            finish()
        }
    }
}
