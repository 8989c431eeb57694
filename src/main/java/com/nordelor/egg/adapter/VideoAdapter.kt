/*
 * Lists video files with their file name and a small first-frame thumbnail, using the item_video
 * layout that AudioAdapter also uses. The thumbnail bitmap is extracted during bind and then
 * handed to Coil as request data. This gives it the same crossfade, fit scaling and rounded
 * corners as the folder covers. Taps reach the setItemClick callback.
 */
package com.nordelor.egg.adapter

import android.media.ThumbnailUtils
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nordelor.egg.R
import com.nordelor.egg.bean.Video
import java.io.File

/**
 * @PackageName: com.nordelor.egg.adapter
 * @FileName: VideoAdapter
 * @Description: 视频适配器
 */
class VideoAdapter(data: MutableList<Video>) :
    BaseQuickAdapter<Video, BaseViewHolder>(R.layout.item_video, data) {
    private var itemAction: (video: Video, view: View, position: Int) -> Unit = { _, _, _ -> }
    fun setItemClick(inputItemAction: (video: Video, view: View, position: Int) -> Unit) {
        itemAction = inputItemAction
    }

    override fun convert(holder: BaseViewHolder, item: Video) {
        val file = File(item.path)
        holder.setText(R.id.tv_name, file.name)
        // 获取视频第一帧
        val bitmap =
            ThumbnailUtils.createVideoThumbnail(item.path, MediaStore.Video.Thumbnails.MICRO_KIND)
        // createVideoThumbnail returns null when no frame can be extracted from the path.
        // MICRO_KIND requests the smallest thumbnail size.
        val coverView = holder.getView<ImageView>(R.id.iv_cover)
        val imageLoader = Coil.imageLoader(coverView.context)
        val request = ImageRequest.Builder(coverView.context)
            .data(bitmap).target(coverView)
        request.crossfade(true)
        request.scale(Scale.FIT)
        request.error(R.drawable.cover_bg)
        request.transformations(
            RoundedCornersTransformation(
                10f
            )
        )
        imageLoader.enqueue(request.build())
        holder.itemView.setOnClickListener {
            // The position is read at tap time, as in the other adapters.
            itemAction.invoke(item, it, holder.adapterPosition)
        }
    }
}
