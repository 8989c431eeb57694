/*
 * Shows image folders as rows with the folder's last path segment, its image count and a cover
 * loaded by Coil from the folder's first image. Each bind enqueues an asynchronous request that
 * targets the row's ImageView, then wires the tap to the callback from setItemClick.
 */
package com.nordelor.egg.adapter

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nordelor.egg.R
import com.nordelor.egg.bean.ImgFolderBean
import android.view.View
import java.io.File

/**
 * @PackageName: com.nordelor.egg.adapter
 * @FileName: ImageFoldersAdapter
 * @Description: 图片文件夹适配器
 */
class ImageFoldersAdapter(data: MutableList<ImgFolderBean>) :
    BaseQuickAdapter<ImgFolderBean, BaseViewHolder>(R.layout.item_image_folders, data) {
    private var itemAction: (imgFolderBean: ImgFolderBean, view: View, position: Int) -> Unit =
        { _, _, _ -> }

    fun setItemClick(inputItemAction: (imgFolderBean: ImgFolderBean, view: View, position: Int) -> Unit) {
        itemAction = inputItemAction
    }

    override fun convert(holder: BaseViewHolder, item: ImgFolderBean) {
        //显示文件夹名
        val folderName = item.dir.trim().substring(item.dir.trim().lastIndexOf("/") + 1)
        // folderName is the text after the last slash of the trimmed dir, so "/sdcard/DCIM/Camera
        // " gives "Camera". A dir with no slash gives lastIndexOf -1, which becomes index 0 and
        // keeps the whole trimmed string.
        holder.setText(R.id.tv_name, folderName)
        holder.setText(R.id.tv_desc, "${item.count}张")
        val coverView = holder.getView<ImageView>(R.id.iv_cover)
        val coverFile = File(item.firstImgPath)
        val imageLoader = Coil.imageLoader(coverView.context)
        val request = ImageRequest.Builder(coverView.context)
            .data(coverFile).target(coverView)
        request.crossfade(true)
        request.scale(Scale.FIT)
        // Shown when firstImgPath is missing or cannot be decoded.
        request.error(R.drawable.cover_bg)
        // Corners are rounded with a 10-pixel radius, applied to the decoded cover.
        request.transformations(
            RoundedCornersTransformation(
                10f
            )
        )
        imageLoader.enqueue(request.build())
        holder.itemView.setOnClickListener {
            itemAction.invoke(item, it, holder.adapterPosition)
        }
    }
}
