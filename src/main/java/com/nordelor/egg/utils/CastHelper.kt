/*
 * Casting controls over the LelinkSourceSDK singleton: startPlay sends a local file or URL to the
 * device selected in DeviceManager and records it in the cast history, while the other methods
 * forward pause, resume, stop and volume steps to the SDK.
 */
package com.nordelor.egg.utils

import com.nordelor.egg.db.history.CastHistory
import com.nordelor.egg.manager.DeviceManager
import com.hjq.toast.ToastUtils
import com.hpplay.sdk.source.api.LelinkPlayerInfo
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.hpplay.sdk.source.bean.MediaAssetBean

object CastHelper {

    /**
     * 开始投放视频 audio image
     *
     * @param isLocalFile 是否是本地文件
     * @param mediaType [LelinkSourceSDK.MEDIA_TYPE_AUDIO]...[LelinkSourceSDK.MEDIA_TYPE_IMAGE]
     */
    fun startPlay(isLocalFile: Boolean, mediaType: Int, name: String = "", url: String) {
        // Without a selected device nothing is played or recorded; the user only sees a toast.
        if (DeviceManager.getInstance().selectInfo == null) {
            ToastUtils.show("请先连接投屏设备")
            return
        }
        val lelinkPlayerInfo = LelinkPlayerInfo()
        // Local files go in localPath and remote media in url; the other field stays unset.
        if (isLocalFile) {
            lelinkPlayerInfo.localPath = url
        } else {
            lelinkPlayerInfo.url = url
        }
        lelinkPlayerInfo.type = mediaType
        val mediaAsset = MediaAssetBean()
        mediaAsset.name = name
        lelinkPlayerInfo.mediaAsset = mediaAsset
        lelinkPlayerInfo.lelinkServiceInfo = DeviceManager.getInstance().selectInfo
        LelinkSourceSDK.getInstance().startPlayMedia(lelinkPlayerInfo)
        // History is written as soon as the play request is issued, with the same url,
        // isLocalFile, name and mediaType.
        CacheUtil.setCastHistoryData(CastHistory.createCastHistory(url, isLocalFile, name, mediaType))
    }

    fun pause() {
        LelinkSourceSDK.getInstance().pause()
    }

    fun resume() {
        LelinkSourceSDK.getInstance().resume()
    }

    fun stopPlay() {
        LelinkSourceSDK.getInstance().stopPlay()
    }

    fun addVolume() {
        LelinkSourceSDK.getInstance().addVolume()
    }

    fun subVolume() {
        LelinkSourceSDK.getInstance().subVolume()
    }
}
