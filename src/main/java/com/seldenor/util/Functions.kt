package com.seldenor.util

import Util.MediaUploadHelper

/** Small screen helpers of the photo upload. */
object Functions {
    /** Closes the upload's progress dialog (MediaUploadHelper shows it and leaves it open). */
    @JvmStatic
    fun hideProgress() {
        MediaUploadHelper.progressDialog?.dismiss()
    }
}
