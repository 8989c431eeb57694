/*
 * Holds one audio item's name and path.
 */
package com.nordelor.egg.bean

data class Audio(val name: String, val path: String)
