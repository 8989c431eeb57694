/*
 * Shows a toolbar titled with the last segment of a folder path taken from the dir extra, and
 * finishes when the toolbar's close action fires; a missing extra leaves the path and so the title
 * empty.
 */
package com.nordelor.egg.welcome

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.nordelor.egg.R
import com.nordelor.egg.databinding.ActivityPictureBinding
import com.nordelor.egg.ext.initClose
import com.gyf.immersionbar.ImmersionBar
import me.hgj.jetpackmvvm.base.activity.BaseVmVbActivity
import me.hgj.jetpackmvvm.base.appContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class PictureActivity : BaseVmVbActivity<BaseViewModel, ActivityPictureBinding>() {

    private var mDir = ""

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false)
            .navigationBarColorInt(ContextCompat.getColor(appContext, R.color.white))
            .statusBarColor(R.color.main_color)
            .autoDarkModeEnable(true)
            .init()
        intent?.let {
            it.getStringExtra("dir")?.let { dir ->
                mDir = dir
            }
        }
        // The title is whatever follows the last slash of the trimmed path, so "
        // /storage/DCIM/Camera " gives "Camera"; a path with no slash gives lastIndexOf -1, so the
        // whole path is used.
        mViewBind.toolbar.initClose(
            mDir.trim().substring(mDir.trim().lastIndexOf("/") + 1)
        ) {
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
