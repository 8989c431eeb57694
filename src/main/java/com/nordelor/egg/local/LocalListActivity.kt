/*
 * Hosts the local media lists as three pager tabs under a top indicator, opened at the tab chosen
 * by the launching screen. initView sets the bar colours and reads the type extra. It then binds
 * the pager and the indicator to the still-empty title and fragment lists, fills both lists, and
 * notifies the indicator's navigator and the pager's adapter. Last, it requests read-storage
 * permission and broadcasts a grant on the PERMISSIONS event.
 */
package com.nordelor.egg.local

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.nordelor.egg.R
import com.nordelor.egg.aop.SingleClick
import com.nordelor.egg.base.BaseDialog
import com.nordelor.egg.constant.AppConstant
import com.nordelor.egg.databinding.ActivityLocalListBinding
import com.nordelor.egg.dialog.CastDialog
import com.nordelor.egg.ext.bindTopViewPager2
import com.nordelor.egg.ext.init
import com.nordelor.egg.ext.initClose
import com.nordelor.egg.utils.ActivityManager
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import me.hgj.jetpackmvvm.base.activity.BaseVmVbActivity
import me.hgj.jetpackmvvm.base.appContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 本地列表
 *
 */

class LocalListActivity : BaseVmVbActivity<BaseViewModel, ActivityLocalListBinding>() {
    /**
     * fragments and mDataList are parallel: title i labels fragment i, both in localType order
     * IMAGE, VIDEO, AUDIO.
     */
    private var fragments = ArrayList<Fragment>()
    var mDataList = ArrayList<String>()
    /**
     * Starts at IMAGE and is overwritten from the intent in initView before the pager is
     * positioned.
     */
    private var localType:Int = AppConstant.IMAGE

    override fun initView(savedInstanceState: Bundle?) {
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar
            .navigationBarColorInt(ContextCompat.getColor(appContext, R.color.white))
        immersionBar
            .statusBarColor(R.color.main_color)
            .autoDarkModeEnable(true)
        immersionBar.init()

        if (intent != null){
            // A missing extra falls back to IMAGE, the image tab.
            localType = intent.getIntExtra(AppConstant.LOCAL_TYPE, AppConstant.IMAGE)
        }

        mViewBind.toolbar.initClose(
            "本地文件"
        ) { finish() }

        mViewBind.fbCast.setOnClickListener { showCastDialog() }

        mViewBind.viewPager.init(this, fragments)
        mViewBind.magicIndicator.bindTopViewPager2(mViewBind.viewPager,mDataList)


        mDataList.add("图片")
        mDataList.add("视频")
        mDataList.add("音频")
        fragments.add(LocalListFragment.newInstance(AppConstant.IMAGE))
        fragments.add(LocalListFragment.newInstance(AppConstant.VIDEO))
        fragments.add(LocalListFragment.newInstance(AppConstant.AUDIO))
        // The lists were bound while empty, so both refreshes are needed for the new tabs to show.
        // The adapter is nullable, so the pager refresh is skipped if none was set.
        mViewBind.magicIndicator.navigator.notifyDataSetChanged()
        mViewBind.viewPager.adapter?.notifyDataSetChanged()
        // Setting the limit to the tab count, 3, keeps every page within reach of the current one
        // created, so switching tabs does not rebuild the list fragments.
        mViewBind.viewPager.offscreenPageLimit = fragments.size
        // This matches the order the fragments were added (IMAGE, VIDEO, AUDIO at indices 0, 1 and
        // 2) only when those constants are 1, 2 and 3. ViewPager2 clamps any other result into the
        // tab range.
        mViewBind.viewPager.setCurrentItem(localType - 1)


        // A grant is broadcast as true on PERMISSIONS; a denial posts nothing. A permission
        // already held is granted at once, and a missing one is asked for once.
        XXPermissions.with(ActivityManager.getInstance().getTopActivity())
            .permission(Permission.READ_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {
                // all is not checked, so any grant posts true.
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    LiveEventBus.get<Boolean>(AppConstant.PERMISSIONS).post(true)
                }
                override fun onDenied(permissions: List<String>, never: Boolean) {
                }
            })
    }


    override fun createObserver() {
    }

    @SingleClick
    private fun showCastDialog() {
        CastDialog.Builder(this)
            .setListener(object : CastDialog.OnListener {
                override fun onConnect(dialog: BaseDialog) {

                }

                override fun onCancel(dialog: BaseDialog) {
                    super.onCancel(dialog)
                }

            }).show()
    }



    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

}
