/*
 * Drives photo selection and upload. The sheet, the picker or the camera supplies images, and
 * startImageUpload copies each uri into the app cache and hands the paths to a MediaUploadWorker
 * through WorkManager. State lives in this object's fields: openCamera stores the capture target
 * in cameraImageUri, and each upload rebuilds progressDialog, resets the AppState counters and
 * replaces the worker's static listener. Results come back through activity request codes 9999 and
 * 101 and through the IntentResultForwarder.
 */
package Util

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.Config
import com.seldenor.photo.MediaUploadWorker

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object MediaUploadHelper {
    @JvmField
    var cameraImageUri: Uri? = null
    @JvmField
    var progressDialog: AlertDialog? = null

    @JvmStatic
    fun showMediaSheet(manager: FragmentManager) {
        val sheet = MediaSelectionSheet().apply {
            // The sheet receives 999 as its request_code argument.
            arguments = bundleOf("request_code" to 999)
        }

        // Style 0 is DialogFragment.STYLE_NORMAL, with the sheet theme applied on top of it.
        sheet.setStyle(0, R.style.AppBottomSheetDialogTheme)
        sheet.show(manager, sheet.tag)
    }

    @JvmStatic
    fun launchPhotoPicker(launcher: ActivityResultLauncher<PickVisualMediaRequest>?) {
        // A null launcher does nothing.
        launcher?.launch(PickVisualMediaRequest(androidx.activity.result.contract.e.c.a))
    }

    @JvmStatic
    fun checkCameraPermission(activity: Activity, context: Context) {
        // When permission is missing, this only requests it with code 101 and returns without
        // opening the camera.
        if (ContextCompat.checkSelfPermission(
                activity, Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            openCamera(activity, context)
        } else {
            ActivityCompat.requestPermissions(
                activity, arrayOf(Manifest.permission.CAMERA), 101
            )
        }
    }

    @JvmStatic
    fun openCamera(activity: Activity, context: Context) {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // resolveActivity returns null when no app can handle image capture, and the toast path is
        // taken instead.
        if (takePictureIntent.resolveActivity(activity.packageManager) != null) {
            try {
                val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                // A null storage dir makes createTempFile fall back to the system temp directory,
                // and random characters are added after the prefix.
                val photoFile = File.createTempFile("BM_IMG_${System.currentTimeMillis()}", ".jpg", storageDir)
                // Throws IllegalArgumentException if the file is outside the paths configured for
                // this authority. The camera app writes the full image to this uri instead of
                // returning it in the result.
                cameraImageUri = FileProvider.getUriForFile(context, "com.telugumatrimony.provider", photoFile)
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)
                activity.startActivityForResult(takePictureIntent, 9999)
            } catch (io: IOException) {
                io.printStackTrace()
            }
        } else {
            Config.getInstance().showToast(activity.applicationContext, "Unable to access camera")
        }
    }

    @JvmStatic
    fun convertUrisToStrings(uris: List<Uri>): ArrayList<String> {
        // Keeps the input order.
        return ArrayList(uris.map { it.toString() })
    }

    @JvmStatic
    fun startImageUpload(params: ImageUploadParams) {
        val context = params.context
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null)
        val progressBar = dialogView.findViewById<ProgressBar>(R.id.progress_bar)
        val messageTextView: TextView = dialogView.findViewById(R.id.message_text_view)

        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setView(dialogView)
        progressDialog = dialogBuilder.create()

        // The counters are reset before the size check, so a rejected batch still clears them.
        AppState.getInstance().push_photo_upload_total_count = 0
        AppState.getInstance().push_photo_upload_count = 0

        // Exactly 10 uris are allowed, while 11 shows the toast and enqueues nothing.
        if (params.uris.size > 10) {
            Toast.makeText(
                context, context.resources.getText(R.string.can_upload_10_photo), Toast.LENGTH_SHORT
            ).show()
            return
        }

        if (!params.uris.isEmpty()) {
            progressDialog?.show()

            // A static field, so a newer upload replaces the listener of any earlier one.
            com.seldenor.photo.MediaUploadWorker.iPhotoUpload =
                IntentResultForwarder(params.photoUploadListener)

            // Resolves the uri to a local file, copying content uris into the cache dir.
            fun getFileFromUri(uri: Uri): File? {
                // File uris are used in place and not copied.
                if (uri.scheme == "file") {
                    return uri.path?.let { File(it) }
                }
                var fileName = ""
                if (uri.scheme == "content") {
                    val cursor: Cursor? =
                        context.contentResolver.query(uri, null, null, null, null)
                    cursor?.use {
                        if (it.moveToFirst()) {
                            val columnIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                            fileName = it.getString(columnIndex)
                        }
                    }
                }
                var file: File? = null
                try {
                    val cacheDir = context.cacheDir
                    // Taking only the name strips directory parts from the display name.
                    val cacheFile = File(cacheDir, File(fileName).name)
                    // A name such as ".." resolves to the cache dir's parent, fails this check and
                    // gives null.
                    if (cacheFile.canonicalFile.parentFile != cacheDir.canonicalFile) {
                        return null
                    }
                    // A null stream copies nothing, and an empty cache file is still returned.
                    context.contentResolver.openInputStream(uri).use { inputStream ->
                        FileOutputStream(cacheFile).use { outputStream ->
                            inputStream?.copyTo(outputStream)
                        }
                    }
                    file = cacheFile
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return file
            }

            // The total count is bumped for every uri, including ones that fail. Failed uris
            // become "" so the paths stay aligned with the input order.
            val filePaths = params.uris.map { Uri.parse(it) }.map { uri ->
                AppState.getInstance().push_photo_upload_total_count++
                getFileFromUri(uri)?.absolutePath ?: ""
            }

            val data = Data.Builder().apply {
                putStringArray("mediaFiles", filePaths.toTypedArray())
                putString("imageUpload", params.imageUpload.toString())
                // uploadType is sent only when imageUpload is empty, although imageUpload's text
                // is always sent.
                if (params.imageUpload.length() == 0) {
                    putString("uploadType", params.uploadType.name)
                }
            }.build()

            val uploadWorkRequest = OneTimeWorkRequestBuilder<MediaUploadWorker>()
                .setInputData(data)
                .build()

            WorkManager.getInstance(context).enqueue(listOf(uploadWorkRequest))
        }
    }

    @JvmStatic
    fun postDualFlagTask(activity: Activity, firstFlag: Boolean, secondFlag: Boolean) {
        // Posting to the main looper lets callers on background threads run the task on the UI
        // thread.
        Handler(Looper.getMainLooper()).post(PhotoUploadToastTask(activity, firstFlag, secondFlag))
    }

    @JvmStatic
    fun postSingleFlagTask(activity: Activity, flag: Boolean) {
        // Uses the same main-thread posting, but with a single flag.
        Handler(Looper.getMainLooper()).post(UploadCompletionRunnable(activity, flag))
    }
}
