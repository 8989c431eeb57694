/*
 * Implements PictureSelector's ImageEngine with Coil's ImageView.load extension. Each method
 * builds one request targeting the given view, and none of them reads its context parameter.
 * Pausing and resuming do nothing.
 */
package com.nordelor.egg.utils

import android.content.Context
import android.widget.ImageView
import coil.load
import coil.size.Scale
import coil.transform.RoundedCornersTransformation
import com.luck.picture.lib.engine.ImageEngine
import com.nordelor.egg.R

/**
 * PictureSelector's image loading, done by Coil.
 */
class CoilEngine : ImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        imageView.load(url)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        imageView.load(url) {
            // Requests the image at the given maximum size instead of the view's measured size.
            size(maxWidth, maxHeight)
        }
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        imageView.load(url) {
            scale(Scale.FILL)
            // The 8 is a corner radius in pixels.
            transformations(RoundedCornersTransformation(8f))
            // cover_bg is shown when the load fails; grid images below use the same fallback,
            // without rounding.
            error(R.drawable.cover_bg)
        }
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        imageView.load(url) {
            scale(Scale.FILL)
            error(R.drawable.cover_bg)
        }
    }

    // Coil has no request pausing, so these do nothing.
    override fun pauseRequests(context: Context) {}

    override fun resumeRequests(context: Context) {}
}
