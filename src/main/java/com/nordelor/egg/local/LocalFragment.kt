/*
 * Shows the local-files home screen: a toolbar kept clear of the status bar, the current network
 * name, and entries for images, video, audio, history and the cast dialog. Each media entry opens
 * LocalListActivity with a type extra, and each click handler is annotated with SingleClick. The
 * media entries are also annotated with Permissions for storage. A forever observer on the
 * DEVICE_CONNECT event rewrites the connection label. The observer is registered in initView and
 * removed in onDestroy, so those two calls must stay paired.
 */
package com.nordelor.egg.local

import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.nordelor.egg.R
import com.nordelor.egg.aop.Permissions
import com.nordelor.egg.aop.SingleClick
import com.nordelor.egg.base.BaseDialog
import com.nordelor.egg.constant.AppConstant
import com.nordelor.egg.databinding.FragmentLocalBinding
import com.nordelor.egg.dialog.CastDialog
import com.nordelor.egg.ext.init
import com.nordelor.egg.manager.DeviceManager
import com.nordelor.egg.utils.Utils
import com.nordelor.egg.welcome.HistoryActivity
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import me.hgj.jetpackmvvm.base.fragment.BaseVmVbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 本地
 *
 */

class LocalFragment : BaseVmVbFragment<BaseViewModel, FragmentLocalBinding>() {
    /**
     * The posted Boolean is ignored. The label is rebuilt from DeviceManager's selected device
     * each time: its name when one is selected, and the same-Wi-Fi hint otherwise.
     */
    private var observe: Observer<Boolean> = Observer {
        if (DeviceManager.getInstance().getSelectInfo() != null) {
            mViewBind.tvConnectStatus.text = "当前连接:" + DeviceManager.getInstance().getSelectInfo()!!.name
        } else {
            mViewBind.tvConnectStatus.text = getString(R.string.tip_connect_to_the_same_wi_fi)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        fitsLayoutOverlap()
        mViewBind.toolbar.init(
            getString(R.string.app_name)
        )
        // this_network is a format string that takes the network name from Utils as its argument.
        val text = getString(
            R.string.this_network,
            Utils.getNetWorkName(requireContext())
        )
        mViewBind.tvNetworkType.text = text

        mViewBind.header.setOnClickListener { showCastDialog() }
        // IMAGE, VIDEO and AUDIO map to the image, video and audio tabs; LocalListActivity opens tab
        // localType - 1.
        mViewBind.llImage.setOnClickListener { toLocalListActivity(AppConstant.IMAGE) }
        mViewBind.llVideo.setOnClickListener { toLocalListActivity(AppConstant.VIDEO) }
        mViewBind.llAudio.setOnClickListener { toLocalListActivity(AppConstant.AUDIO) }
        mViewBind.llHistory.setOnClickListener { toHistory() }

        // observeForever is not bound to the fragment's lifecycle, so this observer keeps firing
        // until it is removed explicitly.
        LiveEventBus.get<Boolean>(AppConstant.DEVICE_CONNECT)
            .observeForever(observe)
    }

    override fun lazyLoadData() {

    }

    override fun createObserver() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // The same observe instance must be passed here, or the registration from initView is not
        // found and stays active.
        LiveEventBus.get<Boolean>(AppConstant.DEVICE_CONNECT)
            .removeObserver(observe)
    }

    @SingleClick
    private fun toHistory() {
        val intent = Intent(requireContext(), HistoryActivity::class.java)
        startActivity(intent)
    }

    @SingleClick
    private fun showCastDialog() {
        // onConnect does nothing and onCancel only defers to the interface default, so showing the
        // dialog is the only effect here.
        CastDialog.Builder(requireContext())
            .setListener(object : CastDialog.OnListener {
                override fun onConnect(dialog: BaseDialog) {

                }

                override fun onCancel(dialog: BaseDialog) {
                    super.onCancel(dialog)
                }

            }).show()
    }

    @SingleClick
    @Permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    private fun toLocalListActivity(localType: Int) {
        val intent = Intent(requireContext(), LocalListActivity::class.java)
        // Read back under the same key by LocalListActivity, which falls back to IMAGE when it is
        // missing.
        intent.putExtra(AppConstant.LOCAL_TYPE, localType)
        startActivity(intent)
    }

    /**
     * 状态栏管理：让标题栏避开状态栏
     */
    private fun fitsLayoutOverlap() {
        ImmersionBar.setTitleBar(this, mViewBind.toolbar)
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

}
