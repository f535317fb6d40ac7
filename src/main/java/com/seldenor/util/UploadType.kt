package com.seldenor.util

/** The kinds of photo upload and the path each is sent to on the photo host. */
enum class UploadType(val uploadUrl: String) {
    ADD_PHOTO("/appphotos/addphoto.php"),
    UPLOAD_HOROSCOPE("/appphotos/uploadhoroscope.php"),
    ADD_TRUST_IMAGE("/appphotos/trustimageupload.php");

    companion object {
        /** The kind whose path url is (escaped slashes allowed), or null. */
        @JvmStatic
        fun fromUrl(url: String?): UploadType? = entries.firstOrNull { it.uploadUrl == url?.replace("\\", "") }
    }
}
