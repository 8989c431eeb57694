/*
 * Hosts the main pager and its bottom bar, and carries device-discovery updates into the rest of
 * the app. initView wires the bar to the pager and hands one IUIUpdateListener to both
 * DeviceManager and a NetworkChangeReceiver. onUpdateDevices then publishes each device list to an
 * event bus and to the app-wide EventViewModel. onDestroy stops browsing, removes the listener and
 * unregisters the receiver, undoing what initView set up.
 */
package com.nordelor.egg.main

import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.nordelor.egg.InitApp
import com.nordelor.egg.R
import com.nordelor.egg.constant.AppConstant
import com.nordelor.egg.databinding.ActivityMainBinding
import com.nordelor.egg.event.EventViewModel
import com.nordelor.egg.ext.initMain
import com.nordelor.egg.manager.DeviceManager
import com.nordelor.egg.manager.IUIUpdateListener
import com.nordelor.egg.manager.NetworkChangeReceiver
import com.nordelor.egg.utils.ActivityManager
import com.nordelor.egg.utils.DoubleClickHelper
import com.nordelor.egg.widget.bottomBar.listener.OnItemSelectedListener
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.jeremyliao.liveeventbus.LiveEventBus
import me.hgj.jetpackmvvm.base.BaseApp
import me.hgj.jetpackmvvm.base.activity.BaseVmVbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 注释:主页
 */
class MainActivity : BaseVmVbActivity<BaseViewModel, ActivityMainBinding>() {
    /**
     * Built on first access from the application's shared view-model provider, so screens using
     * that provider see one EventViewModel. If the Application does not extend BaseApp, the first
     * access throws.
     */
    val eventViewModel: EventViewModel by lazy {
        val app = application as? BaseApp
            ?: throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
        app.getAppViewModelProvider()[EventViewModel::class.java]
    }

    /**
     * Null before initView and again after onDestroy; onDestroy checks it so unregisterReceiver is
     * only called for a receiver that was registered.
     */
    private var mNetworkReceiver: NetworkChangeReceiver? = null

    /**
     * The loading and observer hooks required by the base class do nothing on this screen.
     */
    override fun showLoading(message: String) {}

    override fun dismissLoading() {}

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .navigationBarColor(R.color.white)
            .init()

        // Bottom-bar positions are passed straight through as page indices, so the bar items and
        // the pages set up by initMain must be in the same order.
        mViewBind.mainViewpager.initMain(this)
        mViewBind.superBottomBar.onItemSelectListener = object : OnItemSelectedListener {
            override fun onItemSelect(pos: Int) {
                // false switches pages without the scroll animation.
                mViewBind.mainViewpager.setCurrentItem(pos, false)
            }
        }

        // mUIListener is a property initialised during construction, so it is already non-null
        // here. The same instance also goes to the network receiver below.
        val deviceManager = DeviceManager.getInstance()
        deviceManager.addUIListener(mUIListener)

        // 发现设备
        InitApp.initLoadSdk(deviceManager)
        // The receiver listens for hotspot state changes and connectivity changes. It is
        // registered here and unregistered in onDestroy, so it lives exactly as long as this
        // activity.
        mNetworkReceiver = NetworkChangeReceiver()
        mNetworkReceiver!!.setUIListener(mUIListener)
        val intentFilter = IntentFilter()
        intentFilter.addAction("android.net.wifi.WIFI_AP_STATE_CHANGED")
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        registerReceiver(mNetworkReceiver, intentFilter)
    }

    override fun createObserver() {}

    override fun onDestroy() {
        super.onDestroy()
        // Stops device browsing with this screen and removes the listener registered above.
        LelinkSourceSDK.getInstance().stopBrowse()
        DeviceManager.getInstance().removeUIListener(mUIListener)
        val receiver = mNetworkReceiver
        if (receiver != null) {
            unregisterReceiver(receiver)
            mNetworkReceiver = null
        }
    }

    /**
     * 双击监听
     */
    override fun onBackPressed() {
        // The first press only shows the prompt. A second press within the helper's window sends
        // the task to the background.
        val isDoubleClick = DoubleClickHelper.isOnDoubleClick()
        if (!isDoubleClick) {
            ToastUtils.show("再按一次退出")
        } else {
            moveTaskToBack(false)
            Handler(Looper.getMainLooper()).postDelayed({
                // It then finishes every activity the manager tracks, 300 ms later on the main
                // thread.
                ActivityManager.getInstance().finishAllActivities()
            }, 300)
        }
    }

    private val mUIListener: IUIUpdateListener = object : IUIUpdateListener {
        override fun onUpdateDevices(showInfoList: List<LelinkServiceInfo?>) {
            // A new Gson is built for each update. An empty list becomes "[]".
            val gson = Gson()
            // Each update is published twice: as a JSON string on the CAST_DEVICES bus, and as
            // the raw list on the shared view model. Null entries become JSON null.
            val json = gson.toJson(showInfoList)
            LiveEventBus.get<String>(AppConstant.CAST_DEVICES).post(json)

            eventViewModel.onUpdateDevicesEvent.value = showInfoList

        }

        // The remaining callbacks are empty; this screen reacts only to device-list updates.
        override fun onBindSuccess() {
        }

        override fun onConnect(info: LelinkServiceInfo?) {
        }

        override fun onDisconnect(info: LelinkServiceInfo?) {
        }

        override fun onNetChanged() {
        }
    }
}
