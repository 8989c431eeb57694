/*
 * Sets up app-wide libraries once at process start, while binding the casting SDK waits for
 * initLoadSdk to be handed a DeviceManager.
 */
package com.nordelor.egg

import com.hjq.toast.ToastUtils
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.nordelor.egg.loadCallBack.EmptyCallback
import com.nordelor.egg.loadCallBack.ErrorCallback
import com.nordelor.egg.loadCallBack.LoadingCallback
import com.nordelor.egg.manager.CastManager
import com.nordelor.egg.manager.DeviceManager
import com.nordelor.egg.utils.ActivityManager
import com.tencent.mmkv.MMKV
import me.hgj.jetpackmvvm.base.BaseApp
import me.hgj.jetpackmvvm.base.appContext

class InitApp : BaseApp() {

    override fun onCreate() {
        super.onCreate()
        // MMKV has to be initialized before any MMKV instance is opened.
        MMKV.initialize(this)
        ToastUtils.init(this)
        ActivityManager.getInstance().init(this)
        // Global LoadSir setup; with the success callback as default, registered views show their
        // own content until a loading, empty or error state is set.
        LoadSir.beginBuilder()
            .addCallback(LoadingCallback())
            .addCallback(EmptyCallback())
            .addCallback(ErrorCallback())
            .setDefaultCallback(SuccessCallback::class.java)
            .commit()
        LelinkSourceSDK.getInstance().setNewPlayerListener(CastManager.getInstance())
    }

    companion object {
        /**
         * Binds the casting SDK; once bound, DeviceManager starts discovery and receives the
         * browse and connect results.
         */
        fun initLoadSdk(deviceManager: DeviceManager) {
            // The listeners are set before bindSdk, so they are in place once binding completes.
            val sdk = LelinkSourceSDK.getInstance()
            sdk.setBrowseResultListener(deviceManager)
            sdk.setConnectListener(deviceManager)
            sdk.bindSdk(appContext, deviceManager)
        }
    }
}
