/*
 * Uploads one or more local image files in the background as multipart requests to the photo
 * domain, and hands each server reply to the listener held in the companion object. doWork builds
 * a shared set of common fields. It then takes the target URL and extra fields either from a JSON
 * description in the work input or from a named upload type, and shows a progress notification
 * only for ADD_PHOTO. Files are sent one request at a time, and sendMessage updates the counters,
 * stored flags and app state for each reply. The notification text is redrawn from the shared
 * uploadCount, failedCount and totalCount.
 */
package com.seldenor.photo

import Util.IntentConsumer

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.RemoteViews

import androidx.core.app.C
import androidx.core.app.q
import androidx.core.app.s
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.common.ConstantsNew
import com.seldenor.editprof.OwnProfileEdit
import com.seldenor.home.HomeScreen
import com.seldenor.revamplogin.SplashScreenActivity
import com.seldenor.util.UploadType
import com.seldenor.view.webapps.WebAppsFragment
import com.google.gson.Gson

import java.io.File

import parser.PhotoResult
import storage.PreferenceStore
import webservice.ApiParamBuilder

class MediaUploadWorker(appContext: Context, workerParams: WorkerParameters): CoroutineWorker(appContext, workerParams) {

    /**
     * Number of paths in the mediaFiles input. It stays 0 when none are given, and it is both the
     * cap for uploadCount and the denominator in the notification text.
     */
    var totalCount = 0

    private var uploadCount = 0

    /**
     * Counts replies that are not RESPONSECODE 1 with ERRCODE 0; unlike uploadCount it has no cap.
     */
    private var failedCount = 0

    private lateinit var notification: Notification

    /**
     * Set before any file is sent, this name decides whether the notification is used and which
     * side effects sendMessage performs.
     */
    private var uploadType: String = ""

    private lateinit var notificationManager: NotificationManager
    private lateinit var contentView: RemoteViews
    private var smallIcon = 0
    private var largeIcon: Bitmap? = null
    private lateinit var mBuilder: q
    private lateinit var notificationBuilder: q
    private val appState: AppState by lazy { AppState.getInstance() }
    /**
     * Read once when the worker object is built; the cast throws if the stored value is not a
     * non-null String.
     */
    val countryId: String = PreferenceStore.getData("", "PI_country_key") as String
    private var blockedProfile: String = ""


    /**
     * Fails at once when Config reports no network or when the imageUpload input is absent.
     * Otherwise it returns success whatever the individual replies were, because each outcome is
     * reported through sendMessage instead.
     */
    override suspend fun doWork(): Result {
        if (!Config.getInstance().isNetworkAvailable) {
            return Result.failure()
        }

        val commonParams = initializeParams()
        // An absent key or a value of another type gives null, and then no file is sent at all.
        val mediaFiles = inputData.keyValueMap["mediaFiles"] as? Array<String>
        val imageUploadJson = inputData.getString("imageUpload") ?: return Result.failure()

        // Gson parses the JSON object into a Map; an empty object such as {} selects the default
        // branch below.
        val imageUpload = Gson().fromJson(imageUploadJson, Map::class.java)
        val multipartUtility: MultipartUtility

        if (mediaFiles != null && mediaFiles.isNotEmpty()) {
            totalCount = mediaFiles.size
        }

        if (imageUpload!!.isNotEmpty()) {
            val uploadUrl = imageUpload["uploadUrl"] as String
            // An unknown URL gives an empty name, so neither the notification nor any
            // type-specific work in sendMessage happens.
            uploadType = UploadType.Companion.fromUrl(uploadUrl)?.name ?: ""
            multipartUtility = handleImageUpload(imageUpload, commonParams)
        } else {
            uploadType = inputData.getString("uploadType") ?: ""
            multipartUtility = handleDefaultUpload(commonParams)
        }

        // Only this call creates the notification manager, views and builders that
        // statusUpdateNotificationBar and showResult later use.
        if(uploadType == "ADD_PHOTO")
        {
            showProgressNotification(applicationContext)
        }

        if (mediaFiles != null && mediaFiles.isNotEmpty()) {
            handleMediaFiles(mediaFiles, multipartUtility)
        }

        return Result.success()
    }

    /**
     * Holds the fields sent with every upload. The map is mutable because both upload paths add to
     * it.
     */
    private fun initializeParams(): MutableMap<String, Any> {
        return mutableMapOf(
                "ENCID" to ApiParamBuilder.encodeId(appState.memberMatriID),
                "TOKENID" to appState.memberTokenID,
                "OUTPUTTYPE" to "2",
                "APPTYPE" to Constants.APPTYPE.toString(),
                "APPVERSION" to Constants.APPVERSION.toString(),
                "APPVERSIONCODE" to Constants.APPVERSIONCODE.toString()
        )
    }

    private fun handleImageUpload(imageUpload: Map<*, *>, commonParams: MutableMap<String, Any>): MultipartUtility {
        val uploadUrl = imageUpload["uploadUrl"] as String
        val uploadType1 = UploadType.fromUrl(uploadUrl)
        uploadType = uploadType1?.name ?: ""
        // The params cast checks only that the value is a List, not its element types; sourceFrom
        // must be a string in the JSON, or the cast throws.
        val paramsList = imageUpload["params"] as List<Map<String, String>>
        val sourceFrom = imageUpload["sourceFrom"] as String
        // Backslashes are stripped from the path, so "/photo\/add" becomes "/photo/add" before it
        // is appended to the domain.
        val uri = "https://${AppState.getInstance().photoDomain}${uploadUrl.replace("\\", "")}"

        val multipartUtility = MultipartUtility(uri, MultipartUtility.TYPE_IMAGE_UPLOAD)
        // These are added before merging, so these keys take the worker's values even when
        // paramsList lists its own defaults for them.
        commonParams += mutableMapOf("ID" to appState.memberMatriID, "PHOTOPATHID" to appState.memberMatriID, "PAGE_SOURCE" to sourceFrom, "COUNTRY" to countryId)
        val parameterToSets = mergeParams(paramsList, commonParams)

        // UPLOADPHOTO is not sent as a text field because handleMediaFiles uses that name for the
        // file part.
        parameterToSets.forEach { (key, value) ->
            when (key) {
                "UPLOADPHOTO" -> {}
                else -> multipartUtility.addField(key, (value).toString())
            }
        }
        return multipartUtility
    }

    /**
     * For any name other than the three known ones, getUploadUrl returns an empty URL and
     * getParams adds nothing.
     */
    private fun handleDefaultUpload(commonParams: MutableMap<String, Any>): MultipartUtility {
        uploadType = inputData.getString("uploadType") ?: ""
        val uri = getUploadUrl(uploadType)
        val multipartUtility = MultipartUtility(uri, MultipartUtility.TYPE_IMAGE_UPLOAD)

        commonParams += getParams(uploadType)
        commonParams.forEach { (key, value) ->
            multipartUtility.addField(key, value.toString())
        }
        return multipartUtility
    }

    /**
     * Files go out in input order, one finish per file on the same MultipartUtility. Only the pass
     * whose index equals size − 1 passes finish as true: with three paths, only the third reply is
     * marked completed.
     */
    private fun handleMediaFiles(mediaFiles: Array<String>, multipartUtility: MultipartUtility) {
        for ((index, mediaFilePath) in mediaFiles.withIndex()) {
            multipartUtility.addImageFile("UPLOADPHOTO", File(mediaFilePath))
            val response = multipartUtility.finish()
            sendMessage(response!!, index == mediaFiles.size - 1, uploadType)
        }

    }


    /**
     * UPLOAD_HOROSCOPE and ADD_PHOTO share the same extra fields; unknown or null types add none.
     */
    private fun getParams(uploadType: String?): Map<String, Any> {
        return when (uploadType) {
            "UPLOAD_HOROSCOPE", "ADD_PHOTO" -> getImageParams()
            "ADD_TRUST_IMAGE" -> getTrustImageParams()
            else -> LinkedHashMap()
        }
    }

    private fun getImageParams(): MutableMap<String, Any> {
        val params = mutableMapOf<String, Any>(
            "POSID" to 0,
            "ID" to appState.memberMatriID,
            "PHOTOPATHID" to appState.memberMatriID,
            "PAGE_SOURCE" to "AddPhotoPageSource"
        )

        // The static source is read at call time and also kept in the field; only the FMSAddPhoto
        // source adds BLOCKEDPROFILE.
        blockedProfile = WebAppsFragment.source
        if (blockedProfile == "FMSAddPhoto") {
            params["BLOCKEDPROFILE"] = "1"
        }

        // PID and PHOTOADDEDFOR are sent only when the shared static values are set and non-empty.
        if (ConstantsNew.REQMATRIID.isNotEmpty()) {
            params["PID"] = ConstantsNew.REQMATRIID
        }

        if (appState.UPLOAD_PHOTO_MATRIID != null && appState.UPLOAD_PHOTO_MATRIID.isNotEmpty()) {
            params["PHOTOADDEDFOR"] = appState.UPLOAD_PHOTO_MATRIID
        }

        return params
    }

    /**
     * Every value is read from AppState at call time except TRUSTBADGEVERSION, which is fixed at
     * 1.
     */
    private fun getTrustImageParams(): Map<String, Any> {
        val docName = AppState.getInstance().docName
        val invoiceId = AppState.getInstance().INVOID

        val memberMatriId = appState.memberMatriID

        return mutableMapOf(
                "DOCNAME" to docName,
                "INVOID" to invoiceId,
                "COUNTRY" to countryId,
                "TRUSTBADGEVERSION" to "1",
                "ID" to memberMatriId
        )
    }

    /**
     * A reply counts as a success only when RESPONSECODE is 1 and ERRCODE is 0. Either way it ends
     * as one Intent of extras for iPhotoUpload, and nothing is delivered while no listener is set.
     * The finish flag tells the listener whether this was the last file.
     */
    private fun sendMessage(response: PhotoResult, finish: Boolean, uploadType: String) {
        val bun = Bundle()
        val intent = Intent()

        if (response.RESPONSECODE == 1 && response.ERRCODE == 0) {
            if (uploadType == "ADD_PHOTO") {
                PreferenceStore.saveData("Photo_available", "Y")
                // The member's photos as the reply lists them, the first her thumbnail (as the login's stats give them).
                response.PHOTO?.takeIf { it.isNotEmpty() }?.let {
                    appState.memberStats["PHOTOAVAILABLE"] = "Y"
                    appState.memberStats["PHOTOTHUMB"] = it[0].toString()
                    appState.memberStats["NOOFPHOTOS"] = it.size.toString()
                }
            }
            // The cap keeps the text from passing totalCount, so it never shows something like
            // 4/3.
            if (uploadCount < totalCount) {
                uploadCount++
            }
            // Counters change before the notification, so its text already includes this reply.
            if (uploadType == "ADD_PHOTO") {
                statusUpdateNotificationBar()
            }
            if (uploadType == "UPLOAD_HOROSCOPE") {
                PreferenceStore.saveData("UploadHoroScope_available", 1)
                OwnProfileEdit.horo_generated_flag = 1
            }

            bun.putBoolean("isPhotoUploaded", true)
            bun.putBoolean("isPhotoUploadCompleted", finish)
            // The whole reply goes to the listener as JSON, so it can read fields that are not
            // copied into the bundle.
            bun.putString("response", Gson().toJson(response))
            if (uploadType == "ADD_TRUST_IMAGE") {
                PreferenceStore.saveData("IdentityBadgeVerified", "1")
                bun.putBoolean("ImageUploadStatus", true)
                bun.putString("MESSAGETEXT", response.MESSAGETEXT)
                bun.putString("ImageUploadMessage", response.MESSAGE)
            }
        } else {
            // The failure path also updates the notification, so failedCount appears in the
            // text at once.
            failedCount++
            if (uploadType == "ADD_PHOTO") {
                statusUpdateNotificationBar()
            }
            // A failure sets a static flag on WebAppsFragment, and no branch here resets it.
            WebAppsFragment.isPhotUploaded = "failure"
            bun.putBoolean("isPhotoUploadCompleted", finish)
            bun.putBoolean("isPhotoUploaded", false)
        }

        intent.putExtras(bun)
        iPhotoUpload?.accept(intent)
    }

    // Values already present in params override the defaults listed in paramsList
    private fun mergeParams(paramsList: List<Map<String, String>>, params: MutableMap<String, Any>): MutableMap<String, Any> {
        // Keys follow paramsList order, and a later map repeating a key overwrites an earlier
        // default; putAll then adds every worker key. Example: [{A:1, ID:x}] with {ID:42,
        // TOKENID:t} gives {A:1, ID:42, TOKENID:t}.
        val parameterToSets: MutableMap<String, Any> = mutableMapOf()
        for (nestedMap in paramsList) {
            for (key in nestedMap.keys) {
                parameterToSets[key] = params[key] ?: nestedMap[key] as Any
            }
        }
        parameterToSets.putAll(params)
        return parameterToSets
    }

    /**
     * Builds the fixed endpoint for a known type from its UploadType uploadUrl; any other name
     * yields an empty string rather than a URL.
     */
    private fun getUploadUrl(uploadType: String?): String {
        val domain = "https://" + AppState.getInstance().photoDomain

        return when (uploadType) {
            "UPLOAD_HOROSCOPE" -> "$domain${UploadType.UPLOAD_HOROSCOPE.uploadUrl}"
            "ADD_PHOTO" -> "$domain${UploadType.ADD_PHOTO.uploadUrl}"
            "ADD_TRUST_IMAGE" -> "$domain${UploadType.ADD_TRUST_IMAGE.uploadUrl}"
            else -> ""
        }
    }

    /**
     * Sets up the shared notification state: the manager, the custom RemoteViews, the icons and
     * two builders. notificationBuilder serves the progress updates, and mBuilder serves the final
     * result in showResult. Any exception is caught and dropped, so the upload goes on without a
     * notification.
     */
    private fun showProgressNotification(context: Context) {
        var text: CharSequence? = ""
        val contentText: CharSequence?
        try {
            val mCallNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE)

            notificationManager = mCallNotificationManager as NotificationManager

            contentView = RemoteViews(context.packageName, R.layout.imageuploadnotification)

            val titleMsg: String = context.getString(R.string.upload_in_progress)
            smallIcon = R.drawable.notification_logo

            val notificationID = 1

            largeIcon = BitmapFactory.decodeResource(
                    context.resources,
                    R.drawable.notification
            )

            mBuilder = q(
                    context, context.getString(R.string.channel_system_comm_id)
            )
            notificationBuilder = q(
                    context, context.getString(R.string.channel_system_comm_id)
            )

            notificationBuilder.e = q.c(context.getString(R.string.app_name))
            notificationBuilder.f = q.c(titleMsg)
            notificationBuilder.i(s())
            notificationBuilder.g(largeIcon)
            notificationBuilder.B.icon = smallIcon

            val tokenId = AppState.getInstance().memberTokenID

            // A tap opens HomeScreen for a member with a stored token, and SplashScreenActivity
            // when the token is null or empty.
            var activity: Class<*> = HomeScreen::class.java
            if (tokenId.isNullOrEmpty()) activity = SplashScreenActivity::class.java

            val notificationIntent = Intent(context, activity)

            notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            notificationIntent.putExtra("PHOTO_UPLOAD_SERVICE", "PHOTO_UPLOAD_SERVICE")
            notificationIntent.putExtra("INTERNAL_PUSH", "INTERNAL_PUSH")
            notificationIntent.putExtra("FromPushnotification", false)
            notificationIntent.putExtra("ImageUploadNotify", true)

            val taskStackBuilder: C = C(context)
            taskStackBuilder.M.add(notificationIntent)
            val resultPendingIntent: PendingIntent? = taskStackBuilder.f(null)

            mBuilder.g = resultPendingIntent

            // Shows the starting count, e.g. 0/3 before any reply.
            contentView.setTextViewText(R.id.upload_status, "$uploadCount/$totalCount")

            notificationBuilder.x = contentView
            text = totalCount.toString()

            contentText = uploadCount.toString()

            // Posts only while files remain, so with totalCount 0 nothing is shown. Calling cancel
            // before notify replaces any earlier notification with id 1, the id every update here
            // uses.
            if (uploadCount < totalCount) {
                notificationManager.cancel(notificationID)
                notificationManager.notify(notificationID, notificationBuilder.b())
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Replaces the progress notification on the same id with the final result. It needs mBuilder,
     * notificationManager and the icons that showProgressNotification set.
     */
    private fun showResult(notificationId: Int, titleMsg: String?, contentText: String?) {
        mBuilder.e = q.c(titleMsg)
        mBuilder.B.icon = smallIcon
        mBuilder.g(largeIcon)
        mBuilder.f = q.c(contentText)
        mBuilder.n = 0
        mBuilder.o = 0
        mBuilder.p = false
        mBuilder.d(true)
        notificationManager.cancel(notificationId)
        notificationManager.notify(notificationId, mBuilder.b())
    }

    /**
     * Completion adds successes, failures and push_photo_removed_count. Example: totalCount 3 with
     * 2 done and 1 failed reaches 3, so the result shows "2/3   1 - Failed". Below the total, only
     * the count in the custom view is refreshed.
     */
    private fun statusUpdateNotificationBar() {
        val contentText: String
        contentText = if (failedCount > 0) {
            var title = uploadCount.toString() + "/" + totalCount + "   "
            title = "$title$failedCount - Failed"
            title
        } else {
            "$uploadCount/$totalCount"
        }
        if (uploadCount + AppState.getInstance().push_photo_removed_count + failedCount >= totalCount) {
            showResult(1, "Photo Upload Completed", contentText)
            // On completion, both stored registration-incomplete keys are reset to "0".
            PreferenceStore.saveData("REG_INCOMPLETE_ADDPHOTO", "0")
            PreferenceStore.saveData("REG_INCOMPLETE_TIME", "0")
            val userData = AppState.getInstance().memberStats
            if (userData != null) {
                // NOOFPHOTOS must be present and numeric here or this throws; a count of 0 sets
                // leftmenuRefresh.
                if (userData["NOOFPHOTOS"]!!.toInt() == 0) AppState.getInstance().leftmenuRefresh = true
            }
        } else {
            contentView.setTextViewText(
                    R.id.upload_status,
                    contentText
            )
            notificationBuilder.x = contentView
            notificationManager.cancel(1)
            notificationManager.notify(1, notificationBuilder.b())
        }
    }

    companion object {
        /**
         * A static listener shared by all worker instances. It receives one Intent per file sent
         * and stays set until other code replaces it.
         */
        var iPhotoUpload: IntentConsumer? = null
    }

}
