/*
 * Shows the photo whose path arrives in the launching intent full screen and reports the user's
 * choice back to the caller through the activity result. Back finishes without calling setResult,
 * so the caller sees the default cancelled result. Retake returns RESULT_OK with KEY_PROCEED_PHOTO
 * false. Upload returns RESULT_OK with KEY_PROCEED_PHOTO true plus the same path. The companion
 * methods click the bound views, so they only work after onCreate has set mBinding.
 */
package com.seldenor.trustbadge

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.seldenor.R
import com.seldenor.common.Constants
import com.seldenor.databinding.ActivityBadgeFullScreenImageBinding
import com.seldenor.home.BaseActivityNew
import com.bumptech.glide.Glide

class BadgeFullScreenImageActivity : BaseActivityNew() {

    lateinit var mBinding : ActivityBadgeFullScreenImageBinding

    var imagePath: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_badge_full_screen_image)
        // The !! throws if the launcher omits KEY_PROCEED_PHOTO's partner extra KEY_PHOTO_PATH, so
        // every caller must supply a path.
        imagePath = intent.getStringExtra(Constants.KEY_PHOTO_PATH)!!
        Glide.with(this).load(imagePath).into(mBinding.ivPhoto)
        mBinding.ibBack.setOnClickListener {
            finish()
        }
        mBinding.tvTakePic.setOnClickListener {
            val moveIntent = Intent()
            moveIntent.putExtra(Constants.KEY_PROCEED_PHOTO, false)
            setResult(Activity.RESULT_OK, moveIntent)
            finish()
        }
        mBinding.tvUpload.setOnClickListener {
            val moveIntent = Intent()
            moveIntent.putExtra(Constants.KEY_PROCEED_PHOTO, true)
            // The path is echoed back so the result alone identifies which photo to upload.
            moveIntent.putExtra(Constants.KEY_PHOTO_PATH, imagePath)
            setResult(Activity.RESULT_OK, moveIntent)
            finish()
        }
    }

    /**
     * Each helper calls performClick so the listener logic lives only in onCreate; calling one
     * before onCreate throws UninitializedPropertyAccessException on mBinding.
     */
    companion object {
        /** Upload, retake and back (revamplogin.ProfileClickRouter, ViewClickRouter, ViewClickDispatcher). */
        @JvmStatic
        fun onUploadClick(activity: BadgeFullScreenImageActivity, view: View?) {
            activity.mBinding.tvUpload.performClick()
        }

        @JvmStatic
        fun onTakePicClick(activity: BadgeFullScreenImageActivity, view: View?) {
            activity.mBinding.tvTakePic.performClick()
        }

        @JvmStatic
        fun onBackClick(activity: BadgeFullScreenImageActivity, view: View?) {
            activity.mBinding.ibBack.performClick()
        }
    }
}
