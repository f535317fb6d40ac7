package com.seldenor.search

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.Constants
import com.seldenor.model.api.entity.MatchesListDAO

/**
 * Photo helpers of the list screens. setMemberPhoto shows a match card's photo: the member's photo
 * when there is one and it is not protected, the blurred-photo note when it is protected, else the
 * avatar of the member's gender with the "request a photo" link.
 */
class ViewUtil(val context: Context?) {

    /** viewProfile: the profile page's helper, working in the page's context. */
    constructor(fragment: androidx.fragment.app.Fragment) : this(fragment.context)

    /** viewProfile: a blurred copy of a protected photo (scaled down by the radius and back up); null stays null. */
    fun blur(bitmap: android.graphics.Bitmap?, radius: Float, view: ImageView): android.graphics.Bitmap? {
        if (bitmap == null) return null
        val step = maxOf(1, radius.toInt() / 2)
        val small = android.graphics.Bitmap.createScaledBitmap(bitmap, maxOf(1, bitmap.width / step), maxOf(1, bitmap.height / step), true)
        return android.graphics.Bitmap.createScaledBitmap(small, bitmap.width, bitmap.height, true)
    }

    fun setMemberPhoto(profile: MatchesListDAO.Profile, photo: ImageView, blur: TextView, requestPhoto: TextView, reload: ImageView) {
        reload.visibility = View.GONE
        val avatar = if (AppState.getInstance().memberGender == "M") R.drawable.female else R.drawable.male
        if (profile.PHOTOAVAILABLE == "Y" && !profile.PHOTOURL.isNullOrEmpty()) {
            requestPhoto.visibility = View.GONE
            blur.visibility = if (profile.PHOTOPROTECTED == "Y") View.VISIBLE else View.GONE
            Constants.loadGlideImage(context, profile.PHOTOURL, photo, avatar, avatar, 1)
        } else {
            blur.visibility = View.GONE
            requestPhoto.visibility = View.VISIBLE
            photo.setImageResource(avatar)
        }
    }
}
