/*
 * Holds one video item's name and path.
 */
package com.nordelor.egg.bean

data class Video(val name: String, val path: String)
