package com.nordelor.egg.bean

/**
 * An image folder: its path, how many images it holds and the path of the first one (the cover).
 */
data class ImgFolderBean(val dir: String, val count: Int, val firstImgPath: String)
