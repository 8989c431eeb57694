/*
 * Builds a bottom-sheet dialog that finds cast receivers on the network, lists them, and connects
 * to the one the user taps. Opening the dialog starts SDK discovery and a 20-second timer. Device
 * lists come in as JSON on the CAST_DEVICES event and replace the shared list that the adapter
 * draws. That event is observed only while the dialog is showing. A tap disconnects the device
 * cached from the last tap, connects the new one, tells the listener and other screens, and caches
 * it in turn.
 */
package com.nordelor.egg.dialog

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nordelor.egg.R
import com.nordelor.egg.action.AnimAction
import com.nordelor.egg.adapter.DLNACastAdapter
import com.nordelor.egg.aop.SingleClick
import com.nordelor.egg.base.BaseDialog
import com.nordelor.egg.constant.AppConstant
import com.nordelor.egg.ext.init
import com.nordelor.egg.ext.loadServiceInit
import com.nordelor.egg.ext.showEmpty
import com.nordelor.egg.ext.showLoading
import com.nordelor.egg.manager.DeviceManager
import com.nordelor.egg.utils.CacheUtil
import com.nordelor.egg.utils.Utils
import com.nordelor.egg.welcome.CastHelpActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kingja.loadsir.core.LoadService
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import android.widget.ImageView
import android.widget.LinearLayout

class CastDialog {

    interface OnListener {

        fun onConnect(dialog: BaseDialog)
        /**
         * The default body is empty, so implementers only have to supply onConnect.
         */
        fun onCancel(dialog: BaseDialog) {}
    }
    class Builder(context: Context) : BaseDialog.Builder<Builder>(context){

        private var listener: OnListener? = null
        private val recyclerView by lazy { this.findViewById<RecyclerView>(R.id.recyclerView) }
        private val swipeRefresh by lazy { this.findViewById<SmartRefreshLayout>(R.id.swipeRefresh) }
        private val closeView by lazy { this.findViewById<ImageView>(R.id.iv_close) }
        private val helpView by lazy { this.findViewById<LinearLayout>(R.id.ll_help) }
        private val tvSsid by lazy { this.findViewById<AppCompatTextView>(R.id.tv_ssid) }

        /**
         * The adapter gets this same list instance, so clearing or filling it and then calling
         * notifyDataSetChanged is how rows update.
         */
        private val mServiceList = mutableListOf<LelinkServiceInfo>()
        private val dlnaCastAdapter by lazy { DLNACastAdapter(mServiceList) }
        /**
         * Caps discovery at 20 seconds; the one-second ticks do nothing.
         */
        private val countDownTimer = object : CountDownTimer(20 * 1000L, 1000){
            override fun onTick(millisUntilFinished: Long) {

            }

            // When time runs out, browsing stops and the view settles on the empty state if
            // nothing was found, otherwise on the list.
            override fun onFinish() {
                LelinkSourceSDK.getInstance().stopBrowse()
                if (mServiceList.isEmpty()) {
                    loadSir.showEmpty("暂未发现投屏设备\n请确认电视和手机在同一WIFI")
                }else {
                    loadSir.showSuccess()
                }
            }

        }
        /**
         * Each delivery replaces the whole list rather than merging it. If parsing throws, the
         * list stays cleared and the empty state is shown.
         */
        private val observe = Observer<String> {
            mServiceList.clear()
            try {
                val type = object : TypeToken<MutableList<LelinkServiceInfo>>() {}.type
                val list = Gson().fromJson<MutableList<LelinkServiceInfo>>(it, type)
                mServiceList.addAll(list)
            }catch (e: Exception){
            }
            // Adapter and load-service updates must run on the main thread, so deliveries from
            // other threads are posted there.
            if (Thread.currentThread() !== Looper.getMainLooper().thread) {
                Handler(Looper.getMainLooper()).post {
                    dlnaCastAdapter.notifyDataSetChanged()
                    if (mServiceList.isEmpty()) {
                        loadSir.showEmpty()
                    }else {
                        loadSir.showSuccess()
                    }
                }
            }else {
                dlnaCastAdapter.notifyDataSetChanged()
                if (mServiceList.isEmpty()) {
                    loadSir.showEmpty()
                }else {
                    loadSir.showSuccess()
                }
            }

        }

        private lateinit var loadSir: LoadService<Any>
        init {
            setContentView(R.layout.dialog_cast)
            setAnimStyle(AnimAction.ANIM_BOTTOM)
            setOnClickListener(closeView, helpView)

            initListeners()

            recyclerView?.init(LinearLayoutManager(context), dlnaCastAdapter)

            // loadSir must be assigned before refreshDeviceList runs below, because that lateinit
            // field is read there. The callback shows loading and restarts discovery.
            loadSir = swipeRefresh.loadServiceInit {
                loadSir.showLoading()
                refreshDeviceList()
            }

            LelinkSourceSDK.getInstance().startBrowse(true, true)

            countDownTimer.start()

            // Only the last connected device is cached, as JSON, so at most one earlier connection
            // is dropped before the new one is made. An unparsable cache entry is ignored.
            dlnaCastAdapter.setItemClick { serviceInfo, _, _ ->
                val lastDevice = CacheUtil.getLastDevice()
                lastDevice?.let {
                    try {
                        val type = object : TypeToken<LelinkServiceInfo>() {}.type
                        val info = Gson().fromJson<LelinkServiceInfo>(it, type)
                        LelinkSourceSDK.getInstance().disconnect(info)
                    }catch (e: Exception){}

                }

                DeviceManager.getInstance().selectInfo = serviceInfo
                LelinkSourceSDK.getInstance().connect(serviceInfo)
                // selectInfo was set to serviceInfo just above, so this branch runs whenever the
                // adapter passes a non-null item.
                if (DeviceManager.getInstance().selectInfo != null) {
                    listener?.onConnect(dialog)
                    LiveEventBus.get<Boolean>(AppConstant.DEVICE_CONNECT).post(true)
                    val data = Gson().toJson(serviceInfo)
                    CacheUtil.setLastDevice(data)
                }
                // Redraws the rows after the selection changes.
                dlnaCastAdapter.notifyDataSetChanged()
            }

            refreshDeviceList()
            tvSsid?.text = "当前网络:"+Utils.getNetWorkName(context)

            // observeForever is not tied to a lifecycle, so the observer is removed here;
            // otherwise a dismissed dialog would keep receiving device lists.
            addOnDismissListener {
                countDownTimer.cancel()
                LelinkSourceSDK.getInstance().stopBrowse()
                LiveEventBus.get<String>(AppConstant.CAST_DEVICES).removeObserver(observe)
            }

            addOnShowListener {
                LiveEventBus.get<String>(AppConstant.CAST_DEVICES).observeForever(observe)
            }

        }

        private fun initListeners() {
            // finishRefresh runs right away, so the pull indicator closes at once. Loading state
            // stays with the load service until results or the timer end it.
            swipeRefresh?.setOnRefreshListener {
                refreshDeviceList()
                swipeRefresh?.finishRefresh()
            }

        }

        fun setListener(listener: OnListener?): Builder {
            this.listener = listener
            return this
        }

        /**
         * Empties the list before browsing again, so devices from an earlier scan never mix with
         * new results. It also restarts the 20-second timer.
         */
        fun refreshDeviceList() {
            mServiceList.clear()
            dlnaCastAdapter.notifyDataSetChanged()
            LelinkSourceSDK.getInstance().startBrowse(true, true)
            loadSir.showLoading()
            countDownTimer.start()
        }

        @SingleClick
        override fun onClick(view: View) {
            // Both buttons dismiss first; the close button then calls onCancel, and the help
            // button opens CastHelpActivity.
            if (view == closeView) {
                dismiss()
                listener?.onCancel(dialog)
            }else if (view == helpView) {
                dismiss()
                startActivity(Intent(context, CastHelpActivity::class.java))
            }
        }


    }
}
