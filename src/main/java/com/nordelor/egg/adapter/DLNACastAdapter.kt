/*
 * Shows discovered Lelink cast devices with their name and type, and marks the row that matches
 * the cached last-used device. On each bind, the cached device string is parsed with Gson into a
 * LelinkServiceInfo. Its uid is compared with the row's uid to show or hide ll_last_device. Taps
 * go to the callback set by setItemClick.
 */
package com.nordelor.egg.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nordelor.egg.R
import com.nordelor.egg.ext.setAdapterAnimation
import com.nordelor.egg.utils.CacheUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo

/**
 * @PackageName: com.nordelor.egg.adapter
 * @FileName: DLNACastAdapter
 * @Description: DLNA
 */
class DLNACastAdapter(data: MutableList<LelinkServiceInfo>) : BaseQuickAdapter<LelinkServiceInfo, BaseViewHolder>(
    R.layout.item_dlna_cast,
    data
) {
    private var itemAction: (deviceInfo: LelinkServiceInfo, view: View, position: Int) -> Unit = { _, _, _ -> }

    init {
        setAdapterAnimation(this, 1)
    }

    override fun convert(holder: BaseViewHolder, item: LelinkServiceInfo) {
        // Any exception while reading name or types switches both labels to placeholders for an
        // unknown device and type.
        try {
            holder.setText(R.id.tv_local_name, item.name)
            val desc = "类型: " + item.types
            holder.setText(R.id.tv_local_ip, desc)
        } catch (e: Exception) {
            holder.setText(R.id.tv_local_name, "未知投屏设备")
            holder.setText(R.id.tv_local_ip, "类型: 未知")

        }
        holder.itemView.setOnClickListener {
            itemAction.invoke(item, it, holder.adapterPosition)
        }
        // When nothing is cached, ll_last_device is left untouched. It keeps either the layout
        // default or the visibility from the holder's previous binding.
        val lastDevice = CacheUtil.getLastDevice()
        if (lastDevice != null) {
            try {
                val type = object : TypeToken<LelinkServiceInfo>() {}.type
                val serviceInfo = Gson().fromJson<LelinkServiceInfo>(lastDevice, type)
                if (serviceInfo.uid == item.uid) {
                    holder.setVisible(R.id.ll_last_device, true)
                } else {
                    holder.setGone(R.id.ll_last_device, true)
                }
            } catch (e: Exception) {
                holder.setGone(R.id.ll_last_device, true)
            }
        }
    }

    fun setItemClick(inputItemAction: (deviceInfo: LelinkServiceInfo, view: View, position: Int) -> Unit) {
        itemAction = inputItemAction
    }
}
