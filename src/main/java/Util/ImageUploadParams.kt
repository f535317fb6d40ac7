package Util

import android.app.Activity
import com.seldenor.util.UploadType
import org.json.JSONObject

/**
 * One photo upload for MediaUploadHelper.startImageUpload: the screen it runs from, the picked
 * images (uri strings), the upload's JSON details (empty: the kind's own URL is used), who hears
 * the result, and the kind of upload.
 */
class ImageUploadParams(
    @JvmField val context: Activity,
    @JvmField val uris: List<String>,
    @JvmField val imageUpload: JSONObject,
    @JvmField val photoUploadListener: CompletionListener,
    @JvmField val uploadType: UploadType
)
