/*
 * Persists app state in the MMKV instance with ID "app": the privacy consent flag, the last
 * connected device ID and a cast history list kept as one JSON string under "history". History is
 * decoded as a whole with Gson and re-encoded, so each setCastHistoryData call rewrites the full
 * list.
 */
package com.nordelor.egg.utils

import android.text.TextUtils
import com.nordelor.egg.db.history.CastHistory
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

object CacheUtil {

    /**
     * 是否同意个人隐私协议
     */
    fun isAgreePrivacy(): Boolean {
        val kv: MMKV = MMKV.mmkvWithID("app")
        return kv.decodeBool("isAgreePrivacy", false)
    }

    /**
     * 设置是否同意个人隐私协议
     */
    fun setAgreePrivacy(isAgreePrivacy: Boolean): Boolean {
        val kv: MMKV = MMKV.mmkvWithID("app")
        return kv.encode("isAgreePrivacy", isAgreePrivacy)
    }

    /**
     * 保存最后一次链接设备id
     */
    fun setLastDevice(lastDevice: String): Boolean {
        val kv: MMKV = MMKV.mmkvWithID("app")
        return kv.encode("lastDevice", lastDevice)
    }

    /**
     * 获取最后一次链接设备id
     */
    fun getLastDevice(): String? {
        val kv: MMKV = MMKV.mmkvWithID("app")
        // Returns an empty string rather than null when no device was saved.
        return kv.decodeString("lastDevice", "")
    }

    fun getCastHistoryData(): ArrayList<CastHistory> {
        val kv: MMKV = MMKV.mmkvWithID("app")
        val history = kv.decodeString("history")
        // A missing or empty stored value gives a new empty list without parsing.
        if (!TextUtils.isEmpty(history)) {
            val gson = Gson()
            return gson.fromJson(history, object : TypeToken<ArrayList<CastHistory>>() {}.type)
        }
        return arrayListOf()
    }

    fun setCastHistoryData(castHistory: CastHistory) {
        val kv: MMKV = MMKV.mmkvWithID("app")
        val history = kv.decodeString("history")
        val list = arrayListOf<CastHistory>()
        if (!TextUtils.isEmpty(history)) {
            val gson = Gson()
            val historyList =
                gson.fromJson<ArrayList<CastHistory>>(
                    history,
                    object : TypeToken<ArrayList<CastHistory>>() {}.type
                )
            // Entries are matched by url only; a repeated url leaves the stored list unchanged, so
            // the old entry keeps its position and fields.
            var isNewUrl = true
            for (item in historyList) {
                if (item.url == castHistory.url) {
                    isNewUrl = false
                    break
                }
            }
            // New entries go first, so the list runs newest first and is never trimmed.
            if (isNewUrl) {
                list.add(castHistory)
                list.addAll(historyList)
            } else {
                list.addAll(historyList)
            }
        } else {
            list.add(castHistory)
        }
        kv.encode("history", Gson().toJson(list))
    }
}
