/*
 * Bitmap helpers: changeSize scales an image to fit a target box keeping its aspect ratio, and
 * getMeanColor averages sampled pixels from the bottom band into one opaque colour.
 */
package com.nordelor.egg.utils

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import kotlin.math.roundToInt

internal fun Bitmap.changeSize(newWidth: Int, newHeight: Int): Bitmap {
    var scale = 1f
    val originWidth = this.width
    val originHeight = this.height
    val widthScale = newWidth.toFloat() / originWidth
    val heightScale = newHeight.toFloat() / originHeight
    // The smaller ratio makes the result fit both bounds; e.g. 200x100 into 100x100 gives 0.5 and
    // 1.0, so scale 0.5 yields 100x50.
    if (widthScale > heightScale) {
        scale = heightScale
    } else {
        scale = widthScale
    }
    val matrix = Matrix()
    matrix.postScale(scale, scale)
    return Bitmap.createBitmap(this, 0, 0, originWidth, originHeight, matrix, true)
}


internal fun Bitmap.getMeanColor(): Int {
    var sumPixelRed = 0
    var sumPixelGreen = 0
    var sumPixelBlue = 0
    val w = width
    val h = height
    // Samples a 100 x 30 grid over the bottom 30% of the bitmap
    for (widthIndex in 0 until 100) {
        for (heightIndex in 70 until 100) {
            // Clamping keeps rounded coordinates in range; with w = 1, 99 * 1 / 100 rounds to 1
            // and is pulled back to 0.
            val pixel = getPixel(
                (widthIndex * w / 100f).roundToInt().coerceAtMost(w - 1),
                (heightIndex * h / 100f).roundToInt().coerceAtMost(h - 1)
            )
            sumPixelRed += Color.red(pixel)
            sumPixelGreen += Color.green(pixel)
            sumPixelBlue += Color.blue(pixel)
        }
    }
    // 3000 is the sample count, 100 columns by 30 rows.
    sumPixelRed /= 3000
    sumPixelBlue /= 3000
    return Color.rgb(
        (sumPixelRed + 3).coerceAtMost(255),
        (sumPixelGreen / 3000 + 3).coerceAtMost(255),
        (sumPixelBlue + 3).coerceAtMost(255)
    )
}
