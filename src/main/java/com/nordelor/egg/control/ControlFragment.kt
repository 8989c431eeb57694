/*
 * Remote-control screen for a cast session that reflects the receiver's playback state and sends
 * play, pause, stop, volume and seek commands. The player listener registered with CastManager at
 * the end of initView is the only writer of position and duration, and the main writer of isPlay;
 * every button handler first requires a selected device from DeviceManager, and most also require
 * isPlay. A forever-observer on the DEVICE_CONNECT event keeps the device label current. Both the
 * listener and the observer are registered in initView and removed in onDestroy, so they must stay
 * paired.
 */
package com.nordelor.egg.control

import android.os.Bundle
import androidx.lifecycle.Observer
import com.nordelor.egg.R
import com.nordelor.egg.aop.SingleClick
import com.nordelor.egg.base.BaseDialog
import com.nordelor.egg.constant.AppConstant
import com.nordelor.egg.databinding.FragmentControlBinding
import com.nordelor.egg.dialog.CastDialog
import com.nordelor.egg.ext.init
import com.nordelor.egg.manager.CastManager
import com.nordelor.egg.manager.DeviceManager
import com.nordelor.egg.utils.CastHelper
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.hpplay.sdk.source.api.INewPlayerListener
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.hpplay.sdk.source.bean.CastBean
import com.jeremyliao.liveeventbus.LiveEventBus
import me.hgj.jetpackmvvm.base.fragment.BaseVmVbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ControlFragment : BaseVmVbFragment<BaseViewModel, FragmentControlBinding>() {
    /**
     * Drives both the play/pause icon and the gating of volume and seek buttons; set from SDK
     * callbacks, and also by the stop button directly.
     */
    private var isPlay = false

    /**
     * Both stay 0 until the first position update arrives, so before then neither seek direction
     * passes its bounds check.
     */
    private var mDuration: Long = 0
    private var mPosition: Long = 0

    private val mPushListener: INewPlayerListener = object : INewPlayerListener {
        override fun onStart(bean: CastBean) {
            isPlay = true
            changeView()
        }

        override fun onPause(bean: CastBean) {
            isPlay = false
            changeView()
        }

        override fun onStop(bean: CastBean) {
            isPlay = false
            changeView()
        }

        override fun onLoading(bean: CastBean) {
            isPlay = false
            changeView()
        }

        override fun onCompletion(bean: CastBean, type: Int) {
            isPlay = false
            changeView()
        }
        // Only extra picks the message and what is ignored; -2 and 0 share one message, and any
        // other code falls through to the generic one. isPlay is left unchanged here.
        override fun onError(bean: CastBean, what: Int, extra: Int) {
            val msg: String = when (extra) {
                -2, 0 -> "认证失败"
                210004 -> "接收端不在线"
                210011 -> "网络通讯异常"
                else -> "未知异常"
            }
            ToastUtils.show(msg)
        }

        override fun onSeekComplete(bean: CastBean, position: Int) {
            isPlay = false
            changeView()
        }

        override fun onPositionUpdate(bean: CastBean, duration: Long, position: Long) {
            mDuration = duration
            mPosition = position
        }

        override fun onInfo(bean: CastBean, what: Int, extra: Int) {
        }

        override fun onInfo(bean: CastBean, what: Int, data: String) {
        }

        override fun onVolumeChanged(bean: CastBean, percent: Float) {
            //控制投放音量的回调，暂不作展示
        }
    }

    //改变UI
    fun changeView() {
        // Called after every isPlay change so the centre button shows pause while playing and play
        // otherwise.
        if (isPlay) {
            mViewBind.btnOk.setImageResource(R.drawable.ic_pause)
        } else {
            mViewBind.btnOk.setImageResource(R.drawable.ic_play)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        //避免标题栏与状态栏重叠
        fitsLayoutOverlap()

        //连接设备
        LiveEventBus.get<Boolean>(AppConstant.DEVICE_CONNECT).observeForever(observe)

        // The label starts as not connected and changes only when a DEVICE_CONNECT event reaches
        // the observer.
        mViewBind.tvDriverType.text = getString(R.string.this_driver, "未连接")

        mViewBind.toolbar.init(getString(R.string.home_control))

        mViewBind.tvDriverType.setOnClickListener {
            showCastDialog()
        }

        //关闭投放
        mViewBind.btnClose.setOnClickListener {
            if (null == DeviceManager.getInstance().selectInfo) {
                ToastUtils.show("未连接投屏设备")
                return@setOnClickListener
            }
            CastHelper.stopPlay()
            // isPlay is cleared right away instead of waiting for an onStop callback, so the icon
            // resets even if no callback follows.
            isPlay = false
            changeView()
        }
        //音量减小
        mViewBind.btnLeft.setOnClickListener {
            if (null == DeviceManager.getInstance().selectInfo) {
                ToastUtils.show("未连接投屏设备")
                return@setOnClickListener
            }
            if (!isPlay) {
                ToastUtils.show("当前没有投放内容")
                return@setOnClickListener
            }
            CastHelper.subVolume()
        }
        //音量增大
        mViewBind.btnRight.setOnClickListener {
            if (null == DeviceManager.getInstance().selectInfo) {
                ToastUtils.show("未连接投屏设备")
                return@setOnClickListener
            }
            if (!isPlay) {
                ToastUtils.show("当前没有投放内容")
                return@setOnClickListener
            }
            CastHelper.addVolume()
        }
        //快进15s
        mViewBind.btnTop.setOnClickListener {
            if (null == DeviceManager.getInstance().selectInfo) {
                ToastUtils.show("未连接投屏设备")
                return@setOnClickListener
            }
            if (!isPlay) {
                ToastUtils.show("当前没有投放内容")
                return@setOnClickListener
            }
            val time = 15
            // Out-of-range seeks are dropped, not clamped: with position 100 and duration 110, 115
            // exceeds 110 and nothing is sent.
            if (mPosition + time <= mDuration) {
                LelinkSourceSDK.getInstance().seekTo((mPosition + time).toInt())
            }
        }
        //后退15s
        mViewBind.btnBottom.setOnClickListener {
            if (null == DeviceManager.getInstance().selectInfo) {
                ToastUtils.show("未连接投屏设备")
                return@setOnClickListener
            }
            if (!isPlay) {
                ToastUtils.show("当前没有投放内容")
                return@setOnClickListener
            }
            val time = 15
            // Same rule going back: at position 10, 10 - 15 is negative, so the tap is ignored
            // rather than seeking to 0.
            if (mPosition - time >= 0) {
                LelinkSourceSDK.getInstance().seekTo((mPosition - time).toInt())
            }
        }
        //暂停播放
        mViewBind.btnOk.setOnClickListener {
            if (null == DeviceManager.getInstance().selectInfo) {
                ToastUtils.show("未连接投屏设备")
                return@setOnClickListener
            }
            // Only the pause/resume command is sent here; the icon flips when the listener reports
            // onStart or onPause. This button does not require isPlay, so it can resume from a
            // stopped or paused state.
            if (isPlay) {
                CastHelper.pause()
            } else {
                CastHelper.resume()
            }
        }
        // Added last, after all handlers are wired; onDestroy removes this same instance.
        CastManager.getInstance().addPlayerListener(mPushListener)
    }


    /**
     * 显示投屏设备弹窗
     */
    @SingleClick
    private fun showCastDialog() {
        // The connect callback does nothing here, so the device label changes only through the
        // DEVICE_CONNECT observer.
        CastDialog.Builder(requireContext()).setListener(object : CastDialog.OnListener {
            override fun onConnect(dialog: BaseDialog) {

            }
        }).show()
    }

    override fun createObserver() {

    }

    /**
     * Reads the selected device when the event fires and ignores the Boolean payload.
     */
    private var observe = Observer<Boolean> {
        if (DeviceManager.getInstance().selectInfo != null) {
            mViewBind.tvDriverType.text = getString(
                R.string.this_driver,
                DeviceManager.getInstance().selectInfo.name
            )
        } else {
            mViewBind.tvDriverType.text = getString(R.string.this_driver, "未连接")

        }
    }

    override fun lazyLoadData() {

    }


    override fun onDestroy() {
        super.onDestroy()
        // Removing the listener keeps SDK callbacks from calling changeView on a destroyed view
        // binding.
        CastManager.getInstance().removeListener(mPushListener)
        LiveEventBus.get<Boolean>(AppConstant.DEVICE_CONNECT).removeObserver(observe)
    }

    override fun showLoading(message: String) {}

    override fun dismissLoading() {}

    /**
     * 避免标题栏与状态栏重叠
     */
    private fun fitsLayoutOverlap() {
        ImmersionBar.setTitleBar(this, mViewBind.toolbar)
    }
}
