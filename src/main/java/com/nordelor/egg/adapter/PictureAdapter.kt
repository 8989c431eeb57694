/*
 * Declares a RecyclerView adapter over CastHistory records with the item_picture row layout. It
 * keeps a click callback in itemAction, which starts as a no-op and is replaced through
 * setItemClick, in the same shape as the other adapters in this package.
 */
package com.nordelor.egg.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nordelor.egg.R
import com.nordelor.egg.db.history.CastHistory

/**
 * @PackageName: com.nordelor.egg.adapter
 * @FileName: PictureAdapter
 * @Description: 图片适配器
 */
class PictureAdapter(data: MutableList<CastHistory>) :
    BaseQuickAdapter<CastHistory, BaseViewHolder>(R.layout.item_picture, data) {

    private var itemAction: (picture: CastHistory, view: View, position: Int) -> Unit = { _, _, _ -> }

    fun setItemClick(inputItemAction: (picture: CastHistory, view: View, position: Int) -> Unit) {
        itemAction = inputItemAction
    }

    override fun convert(holder: BaseViewHolder, item: CastHistory) {
    }
}
