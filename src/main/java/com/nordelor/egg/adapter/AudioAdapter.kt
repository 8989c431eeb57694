/*
 * Lists audio files as rows in the item_video layout. Each row shows the file's name and a fixed
 * audio-type icon. A tap passes the item, the tapped view and the current position to the callback
 * given through setItemClick.
 */
package com.nordelor.egg.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nordelor.egg.R
import com.nordelor.egg.bean.Audio
import java.io.File

/**
 * @PackageName: com.nordelor.egg.adapter
 * @FileName: AudioAdapter
 * @Description: 音频适配器
 */
class AudioAdapter(data: MutableList<Audio>) :
    BaseQuickAdapter<Audio, BaseViewHolder>(R.layout.item_video, data) {
    /**
     * This starts as a no-op, so taps made before setItemClick is called do nothing.
     */
    private var itemAction: (audio: Audio, view: View, position: Int) -> Unit = { _, _, _ -> }
    fun setItemClick(inputItemAction: (audio: Audio, view: View, position: Int) -> Unit) {
        itemAction = inputItemAction
    }

    override fun convert(holder: BaseViewHolder, item: Audio) {
        val file = File(item.path)
        holder.setText(R.id.tv_name, file.name)
        holder.setImageResource(R.id.iv_type, R.drawable.ic_type_audio)
        holder.itemView.setOnClickListener {
            itemAction.invoke(item, it, holder.adapterPosition)
        }
    }
}
