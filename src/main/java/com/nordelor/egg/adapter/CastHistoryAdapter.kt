/*
 * Binds cast history records to rows, showing each record's name and a Chinese label chosen from
 * its Lelink media type (audio, video or image). Taps go to the callback installed by
 * setItemClick, which replaces the no-op default held in itemAction.
 */
package com.nordelor.egg.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nordelor.egg.R
import com.nordelor.egg.db.history.CastHistory
import com.hpplay.sdk.source.api.LelinkSourceSDK

/**
 * @PackageName: com.nordelor.egg.adapter
 * @FileName: CastHistoryAdapter
 * @Description: 投放历史适配器
 */
class CastHistoryAdapter(data: MutableList<CastHistory>) :
    BaseQuickAdapter<CastHistory, BaseViewHolder>(R.layout.item_cast_history, data) {

    private var itemAction: (history: CastHistory, view: View, position: Int) -> Unit = { _, _, _ -> }

    fun setItemClick(inputItemAction: (history: CastHistory, view: View, position: Int) -> Unit) {
        itemAction = inputItemAction
    }

    override fun convert(holder: BaseViewHolder, item: CastHistory) {
        holder.setText(R.id.tv_name, item.name)

        when (item.mediaType) {
            // Any other mediaType sets nothing. tv_type then keeps the layout's
            // default text or the text from the holder's previous binding.
            LelinkSourceSDK.MEDIA_TYPE_AUDIO -> holder.setText(R.id.tv_type, "音频类型")
            LelinkSourceSDK.MEDIA_TYPE_VIDEO -> holder.setText(R.id.tv_type, "视频类型")
            LelinkSourceSDK.MEDIA_TYPE_IMAGE -> holder.setText(R.id.tv_type, "图片类型")
        }

        holder.itemView.setOnClickListener {
            // adapterPosition is read when the tap happens, not at bind time, so it reflects later
            // inserts or removals. For a row that has already been removed it is
            // RecyclerView.NO_POSITION (-1).
            itemAction.invoke(item, it, holder.adapterPosition)
        }
    }
}
