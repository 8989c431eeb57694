/*
 * Lists saved cast history in a RecyclerView and replays an entry when it is tapped. The list is
 * read from CacheUtil once, at the end of initView, so entries saved while this screen is open
 * appear only after it is opened again. A tap plays the entry through CastHelper at once if
 * DeviceManager already has a selected device; otherwise it opens CastDialog and plays the same
 * entry once the dialog reports a connection.
 */
package com.nordelor.egg.welcome

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.nordelor.egg.R
import com.nordelor.egg.adapter.CastHistoryAdapter
import com.nordelor.egg.databinding.ActivityHistoryBinding
import com.nordelor.egg.base.BaseDialog
import com.nordelor.egg.dialog.CastDialog
import com.nordelor.egg.ext.init
import com.nordelor.egg.ext.initClose
import com.nordelor.egg.manager.DeviceManager
import com.nordelor.egg.utils.CacheUtil
import com.nordelor.egg.utils.CastHelper
import com.gyf.immersionbar.ImmersionBar
import me.hgj.jetpackmvvm.base.activity.BaseVmVbActivity
import me.hgj.jetpackmvvm.base.appContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 投屏历史记录
 */
class HistoryActivity : BaseVmVbActivity<BaseViewModel, ActivityHistoryBinding>() {
    /**
     * Starts with an empty list; getList fills it after the RecyclerView and the empty view are
     * set up.
     */
    private val castHistoryAdapter: CastHistoryAdapter by lazy {
        CastHistoryAdapter(arrayListOf())
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false)
            .navigationBarColorInt(ContextCompat.getColor(appContext, R.color.white))
            .statusBarColor(R.color.main_color)
            .autoDarkModeEnable(true)
            .init()
        mViewBind.toolbar.initClose("投屏历史") {
            finish()
        }
        castHistoryAdapter.setItemClick { castHistory, _, _ ->
            if(DeviceManager.getInstance().selectInfo!=null){
                CastHelper.startPlay(castHistory.isLocalFile, castHistory.mediaType, castHistory.name, castHistory.url)
            }else{
                // The listener captures the tapped entry, so the item chosen before connecting is
                // the one that plays after onConnect.
                CastDialog.Builder(this)
                    .setListener(object : CastDialog.OnListener {
                        override fun onConnect(dialog: BaseDialog) {
                            CastHelper.startPlay(castHistory.isLocalFile, castHistory.mediaType, castHistory.name, castHistory.url)
                        }
                    })
                    .show()
            }
        }
        mViewBind.recyclerView.init(LinearLayoutManager(this@HistoryActivity), castHistoryAdapter)
        // The empty layout is shown whenever the history list has no items. It is inflated in the
        // RecyclerView, so it is set once the adapter is attached.
        castHistoryAdapter.setEmptyView(R.layout.layout_empty)
        getList()
    }

    private fun getList() {
        // Reads the cache each time it is called and hands the result to the adapter.
        castHistoryAdapter.setList(CacheUtil.getCastHistoryData())
    }

    override fun createObserver() {

    }

    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {

    }
}
