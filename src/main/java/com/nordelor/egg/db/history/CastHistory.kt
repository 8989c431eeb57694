/*
 * Holds one cast-history record: media URL, local-file flag, name and an integer media type; the
 * factory fills any omitted field with empty or zero defaults.
 */
package com.nordelor.egg.db.history

data class CastHistory(
    val url: String,
    val isLocalFile: Boolean,
    val name: String,
    val mediaType: Int
) {

    companion object {
        fun createCastHistory(
            url: String = "",
            isLocalFile: Boolean = false,
            name: String = "",
            mediaType: Int = 0
        ): CastHistory {
            return CastHistory(url, isLocalFile, name, mediaType)
        }
    }
}
