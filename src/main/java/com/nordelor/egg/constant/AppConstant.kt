package com.nordelor.egg.constant

/**
 * Keys for the event bus and other lookups, plus media type codes.
 */
object AppConstant {
    //权限
    const val PERMISSIONS = "permissions_result"
    //本地视频投放
    const val LOCAL_TYPE = "local_type"

    //连接
    const val DEVICE_CONNECT = "device_connect"

    //投放
    const val CAST_DEVICES = "cast_devices"

    //图片
    const val IMAGE = 1

    //视频
    const val VIDEO = 2

    //音频
    const val AUDIO = 3




}
