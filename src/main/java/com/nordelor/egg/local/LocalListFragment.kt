/*
 * Lists local images (grouped into folders), videos or audio for one tab, chosen by the
 * "localType" argument, and casts a tapped item through CastHelper. initView registers the
 * PERMISSIONS observer, builds the LoadSir wrapper, wires item clicks on all three adapters and
 * attaches the layout manager and adapter for the tab. lazyLoadData, the reload block and a true
 * PERMISSIONS event then call getList, which queries LocalUtils and switches loadSir between its
 * empty and success states. Each click casts at once when DeviceManager has a selected device;
 * otherwise it opens CastDialog and casts on connect.
 */
package com.nordelor.egg.local

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.nordelor.egg.adapter.AudioAdapter
import com.nordelor.egg.adapter.ImageFoldersAdapter
import com.nordelor.egg.adapter.VideoAdapter
import com.nordelor.egg.base.BaseDialog
import com.nordelor.egg.bean.ImgFolderBean
import com.nordelor.egg.constant.AppConstant
import com.nordelor.egg.databinding.FragmentLocalListBinding
import com.nordelor.egg.dialog.CastDialog
import com.nordelor.egg.ext.init
import com.nordelor.egg.ext.loadServiceInit
import com.nordelor.egg.ext.showEmpty
import com.nordelor.egg.ext.showLoading
import com.nordelor.egg.manager.DeviceManager
import com.nordelor.egg.utils.CastHelper
import com.nordelor.egg.utils.CoilEngine
import com.nordelor.egg.utils.LocalUtils
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kingja.loadsir.core.LoadService
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import me.hgj.jetpackmvvm.base.fragment.BaseVmVbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 本地媒体
 */
class LocalListFragment : BaseVmVbFragment<BaseViewModel, FragmentLocalListBinding>() {

    /**
     * Adapters start with empty lists that getList replaces through setList. Only the adapter
     * matching localType is attached, but initView sets click handlers on all three, so all three
     * lazy adapters are created.
     */
    private val videoAdapter by lazy { VideoAdapter(mutableListOf()) }
    private val audioAdapter by lazy { AudioAdapter(mutableListOf()) }
    private val imageFoldersAdapter by lazy { ImageFoldersAdapter(mutableListOf()) }

    /**
     * Assigned in initView; lazyLoadData and getList read it, so they must run after initView or
     * the lateinit access throws.
     */
    private lateinit var loadSir: LoadService<Any>

    companion object {
        // Stores the tab type under "localType", the key that both initView and getList read back;
        // pass AppConstant.IMAGE, VIDEO or AUDIO.
        fun newInstance(localType: Int): LocalListFragment {
            val args = Bundle()
            args.putInt("localType", localType)
            val fragment = LocalListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * False values are ignored; only a true event triggers a reload.
     */
    private val observe = Observer<Boolean> {
        if (it) {
            getList()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // observeForever is not tied to the view lifecycle, so it is removed in onDestroy. A true
        // value on PERMISSIONS reloads the list for this tab.
        LiveEventBus.get<Boolean>(AppConstant.PERMISSIONS).observeForever(observe)
        // The block given to loadServiceInit shows the loading state and reloads, skipping the
        // reload when the fragment has no context.
        loadSir = mViewBind.recyclerView.loadServiceInit {
            showLoading(loadSir)
            context?.apply {
                getList()
            }
        }
        // Opens PictureSelector restricted to the tapped folder's dir, for a single image, with
        // GIFs allowed.
        imageFoldersAdapter.setItemClick { item: ImgFolderBean, _, _ ->
            PictureSelector.create(requireContext())
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(CoilEngine())
                .setQuerySandboxDir(item.dir)
                .setMaxSelectNum(1)
                .isOnlyObtainSandboxDir(true)
                .isGif(true)
                .forResult(object : OnResultCallbackListener<LocalMedia?> {
                    // A null or empty result does nothing; only the first entry is used, which
                    // matches the one-item limit set above.
                    override fun onResult(result: ArrayList<LocalMedia?>?) {
                        result?.apply {
                            if (this.size > 0) {
                                val localMedia = this[0]
                                localMedia?.apply {
                                    // A device is already selected, so the image is cast
                                    // immediately using the picked file's name and path.
                                    if (DeviceManager.getInstance().selectInfo != null) {
                                        CastHelper.startPlay(
                                            true,
                                            LelinkSourceSDK.MEDIA_TYPE_IMAGE,
                                            this.fileName,
                                            this.path
                                        )
                                    } else {
                                        // With no device selected, casting waits for the dialog's
                                        // onConnect; this@apply there still refers to the picked
                                        // LocalMedia.
                                        CastDialog.Builder(requireContext())
                                            .setListener(object : CastDialog.OnListener {
                                                // Cancelling the dialog only runs the default
                                                // handling; nothing is cast.
                                                override fun onCancel(dialog: BaseDialog) {
                                                    super.onCancel(dialog)
                                                }

                                                override fun onConnect(dialog: BaseDialog) {
                                                    CastHelper.startPlay(
                                                        true,
                                                        LelinkSourceSDK.MEDIA_TYPE_IMAGE,
                                                        this@apply.fileName,
                                                        this@apply.path
                                                    )
                                                }
                                            }).show()
                                    }
                                }

                            }
                        }
                    }

                    // Closing the picker without a choice does nothing.
                    override fun onCancel() {

                    }
                })
        }
        // Same device check as for images, but cast as video with the item's name and path.
        videoAdapter.setItemClick { video, _, _ ->
            val deviceInfo = DeviceManager.getInstance().selectInfo
            if (deviceInfo != null) {
                CastHelper.startPlay(true, LelinkSourceSDK.MEDIA_TYPE_VIDEO, video.name, video.path)
            } else {
                CastDialog.Builder(requireContext())
                    .setListener(object : CastDialog.OnListener {
                        override fun onCancel(dialog: BaseDialog) {
                            super.onCancel(dialog)
                        }

                        override fun onConnect(dialog: BaseDialog) {
                            CastHelper.startPlay(true, LelinkSourceSDK.MEDIA_TYPE_VIDEO, video.name, video.path)
                        }
                    }).show()
            }
        }
        // Same flow again, cast as audio.
        audioAdapter.setItemClick { audio, _, _ ->
            val deviceInfo = DeviceManager.getInstance().selectInfo
            if (deviceInfo != null) {
                CastHelper.startPlay(true, LelinkSourceSDK.MEDIA_TYPE_AUDIO, audio.name, audio.path)
            } else {
                CastDialog.Builder(requireContext())
                    .setListener(object : CastDialog.OnListener {
                        override fun onCancel(dialog: BaseDialog) {
                            super.onCancel(dialog)
                        }

                        override fun onConnect(dialog: BaseDialog) {
                            CastHelper.startPlay(true, LelinkSourceSDK.MEDIA_TYPE_AUDIO, audio.name, audio.path)
                        }
                    }).show()
            }
        }
        // Both reads of localType default to IMAGE (image folders). Any unknown value gets the folder
        // layout here, but getList loads no data for it.
        arguments?.getInt("localType", AppConstant.IMAGE)
            ?.apply {
                // Image folders use a single-column list; videos and audio use a two-column grid.
                when (this) {
                    AppConstant.IMAGE -> {
                        mViewBind.recyclerView.init(
                            LinearLayoutManager(context),
                            imageFoldersAdapter
                        )
                    }

                    AppConstant.VIDEO -> {
                        mViewBind.recyclerView.init(
                            GridLayoutManager(context, 2),
                            videoAdapter
                        )
                    }

                    AppConstant.AUDIO -> {
                        mViewBind.recyclerView.init(
                            GridLayoutManager(context, 2),
                            audioAdapter
                        )
                    }

                    else -> {
                        mViewBind.recyclerView.init(
                            LinearLayoutManager(context),
                            imageFoldersAdapter
                        )
                    }
                }
            }
    }

    override fun createObserver() {

    }

    override fun dismissLoading() {

    }

    override fun showLoading(message: String) {

    }

    /**
     * The empty state is shown first and stays only if getList finds nothing; otherwise getList
     * switches to success.
     */
    override fun lazyLoadData() {
        showEmpty(loadSir)
        getList()
    }

    /**
     * removeObserver needs the same observe instance that initView registered, which is why it is
     * kept in a field rather than passed as a fresh lambda.
     */
    override fun onDestroy() {
        super.onDestroy()
        LiveEventBus.get<Boolean>(AppConstant.PERMISSIONS).removeObserver(observe)
    }

    /**
     * Reads localType again and queries LocalUtils on the calling thread with requireContext,
     * which throws if the fragment is not attached. A null or empty list shows the empty state;
     * otherwise loadSir shows success and the adapter's contents are replaced. For example, on the
     * VIDEO tab with three videos on the device, the grid shows those three items; with none, it
     * shows the empty state.
     */
    private fun getList() {
        arguments?.getInt("localType", AppConstant.IMAGE)
            ?.apply {
                when (this) {
                    // Folders come from LocalUtils.getImageFolders; each one tapped later opens
                    // the picker on its dir.
                    AppConstant.IMAGE -> {
                        val list = LocalUtils.getImageFolders(requireContext())
                        if (list.isNullOrEmpty()) {
                            showEmpty(loadSir)
                        } else {
                            loadSir.showSuccess()
                            imageFoldersAdapter.setList(list)
                        }
                    }

                    // Fills videoAdapter, the adapter attached for the VIDEO tab in initView.
                    AppConstant.VIDEO -> {
                        val list = LocalUtils.getVideos(requireContext())
                        if (list.isNullOrEmpty()) {
                            showEmpty(loadSir)
                        } else {
                            loadSir.showSuccess()
                            videoAdapter.setList(list)
                        }
                    }

                    // Fills audioAdapter, the adapter attached for the AUDIO tab in initView.
                    AppConstant.AUDIO -> {
                        val list = LocalUtils.getAudios(requireContext())
                        if (list.isNullOrEmpty()) {
                            showEmpty(loadSir)
                        } else {
                            loadSir.showSuccess()
                            audioAdapter.setList(list)
                        }
                    }

                    else -> {

                    }
                }
            }
    }
}
