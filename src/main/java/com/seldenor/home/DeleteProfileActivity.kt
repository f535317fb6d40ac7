/*
 * Lets the member pick photos, shows them in a horizontal grid, uploads them one at a time through
 * a background upload service, and then opens a web page carrying the last server response. Picked
 * paths live in the shared AppState photopaths list, which the grid, the upload button and the
 * skip button all read. The upload button sends photo 0. Each completion broadcast advances
 * currentPosition and sends the next photo, so uploads run strictly in sequence. The receiver is
 * registered before each upload and unregistered when each broadcast arrives, and the loading
 * dialog stays shown and uncancelable until the last upload finishes.
 */
package com.seldenor.home

import Util.DialogHolder

import android.app.Activity
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.adapter.DeleteProfileAdapter
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.databinding.ActivityDeleteProfileBinding
import com.seldenor.trustbadge.TrustBadgeGallery
import com.seldenor.trustbadge.TrustImageUploadService
import com.seldenor.view.webapps.WebAppsActivity
import com.google.gson.Gson

import java.util.HashMap
import java.util.Objects

import org.json.JSONException
import org.json.JSONObject

import webservice.ApiParamBuilder

class DeleteProfileActivity : AppCompatActivity() {
    /**
     * Matched in onActivityResult to tell gallery picks apart from the 1080 request.
     */
    private val GALLERY_REQUEST_CODE = 111
    private var mBinding: ActivityDeleteProfileBinding? = null

    /**
     * Index into photopaths of the photo being uploaded; set to 0 when a batch starts and
     * incremented by each completion broadcast.
     */
    private var currentPosition = 0
    /**
     * Sent as UPDATEFIRSTPHOTO: 1 for the first upload of a batch and 0 for the rest, so three
     * photos send 1, 0, 0.
     */
    private var firstPHOTO: Int = 0;

    /**
     * Same dialog instance as loadingDialog.dialog; onResume reads its showing state to tell
     * whether a batch is running.
     */
    private lateinit var mProgressDialog: AlertDialog
    private lateinit var loadingDialog: DialogHolder

    /**
     * Shows the empty-state upload picture when the list is null or empty, otherwise the grid and
     * the add button. A new layout manager and adapter are set on every call, so the grid always
     * reflects the list passed in.
     */
    private fun imageRecyc(arrList : ArrayList<String>?){
        Objects.toString(arrList)
        if(arrList == null || arrList.size == 0){
            mBinding!!.ivUploadPicture.visibility = View.VISIBLE
            mBinding!!.rvUplpadCoupleList.visibility = View.GONE
            mBinding!!.ivAdd.visibility = View.GONE
        }else{
            mBinding!!.ivUploadPicture.visibility = View.GONE
            mBinding!!.rvUplpadCoupleList.visibility = View.VISIBLE
            mBinding!!.ivAdd.visibility = View.VISIBLE
            // At exactly four photos the add button hides, so no more can be picked from this
            // screen.
            if(arrList.size == 4){
                mBinding!!.ivAdd.visibility = View.GONE
            }
            // With a horizontal orientation, four spans means four rows filled column by column.
            mBinding!!.rvUplpadCoupleList.layoutManager =  GridLayoutManager(this, 4, RecyclerView.HORIZONTAL, false)
            val adapter = DeleteProfileAdapter(this,arrList)
            mBinding!!.rvUplpadCoupleList.adapter = adapter
        }
    }

    /**
     * Handles two sources. The gallery screen returns a path plus a flag saying whether the file
     * is already in internal storage. Request 1080 with RESULT_OK copies the image at
     * AppState.PhotoUri. In both cases the internal path is appended and the grid redrawn.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == GALLERY_REQUEST_CODE) {
            registerUploadReceiver.resultData
            if (data != null && data.extras != null) {
                val photoPathStr = data.extras!!.getString(Constants.KEY_PHOTO_PATH, "")
                val isAlreadycopied = data.extras!!.getBoolean(Constants.KEY_ALREADY_COPIED, false)
                // A blank or whitespace-only path is ignored, since trim drops every character up
                // to and including space.
                if (photoPathStr != null && photoPathStr.trim { it <= ' ' } != "") {
                    if (isAlreadycopied) {
                        AppState.getInstance().photopaths.add(photoPathStr)
                        imageRecyc(AppState.getInstance().photopaths)
                    } else {
                        // The picked content is copied into internal storage, and that copy's path
                        // is what gets uploaded later.
                        val strImagePathInternal = Constants.copyGalleryImageoInternalStorage(this, Uri.parse(photoPathStr))
                        AppState.getInstance().photopaths.add(strImagePathInternal)
                        imageRecyc(AppState.getInstance().photopaths)
                    }
                }
            }
        }else if (requestCode == 1080 &&
            resultCode == Activity.RESULT_OK
        ) {
            val strImagePathInternal = Constants.copyGalleryImageoInternalStorage(this, AppState.getInstance().PhotoUri)
            AppState.getInstance().photopaths.add(strImagePathInternal)
            imageRecyc(AppState.getInstance().photopaths)
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView<ActivityDeleteProfileBinding>(this, R.layout.activity_delete_profile)

        // Builds the loading dialog from a custom layout; its message view is set to "Processing"
        // before each batch.
        val inflate = LayoutInflater.from(this).inflate(R.layout.dialog_loading, null)
        val pb = inflate.findViewById<ProgressBar>(R.id.progress_bar)

        val mTextView = inflate.findViewById<TextView>(R.id.message_text_view)
        val builder = AlertDialog.Builder(this)
        builder.setView(inflate)
        val dialog = builder.create()
        loadingDialog = DialogHolder(dialog, mTextView)
        mProgressDialog = loadingDialog.dialog

        mBinding!!.ivUploadPicture.setOnClickListener {
            startActivityForResult(Intent(this, TrustBadgeGallery::class.java), GALLERY_REQUEST_CODE)
        }
        mBinding!!.ivAdd.setOnClickListener {
            startActivityForResult(Intent(this, TrustBadgeGallery::class.java), GALLERY_REQUEST_CODE)
        }
        // Starts a batch only when photos exist: it shows the blocking dialog, marks the first
        // upload and sends photo 0, and the receiver drives the rest.
        mBinding!!.btUpload.setOnClickListener {
            if (AppState.getInstance().photopaths != null &&
                    AppState.getInstance().photopaths.isNotEmpty()) {
                loadingDialog.messageTextView.text = "Processing"
                mProgressDialog.setCancelable(false)
                mProgressDialog.show()
                firstPHOTO = 1
                currentPosition = 0
                uploadImage(AppState.getInstance().photopaths[0])
            }else Toast.makeText(this, "Add Photos To Upload", Toast.LENGTH_LONG).show()
        }
        mBinding!!.ivBack.setOnClickListener {
            onBackPressed()
        }
        // Skip empties the shared list, opens the web page without a photo, and redraws the grid
        // one second later so it shows the empty state.
        mBinding!!.skip.setOnClickListener {
            if(AppState.getInstance().photopaths != null)
                AppState.getInstance().photopaths.clear()
            movePreviewPage(false,"")
            Handler().postDelayed({
                imageRecyc(AppState.getInstance().photopaths)
            }, 1000)
        }

        // Creates the shared list when absent so later add and clear calls have a list to act on.
        if(AppState.getInstance().photopaths == null){
            AppState.getInstance().photopaths = ArrayList()
        }

        if(AppState.getInstance().photopaths != null)
            imageRecyc(AppState.getInstance().photopaths)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops the receiver outliving the activity when an upload broadcast never arrives.
        unregisterReceiver()
    }

    override fun onResume() {
        super.onResume()
        // A resume restarts the upload index at the first photo unless a batch is still running.
        if (!mProgressDialog.isShowing) {
            currentPosition = 0
        }
    }

    fun unregisterReceiver() {
        if (registerUploadReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(registerUploadReceiver)
        }
    }



    // Uploads the queued photos one after another, then opens the preview page
    private val registerUploadReceiver = object : BroadcastReceiver() {
        // Each broadcast marks the current upload done. The receiver unregisters itself, advances
        // the index, and either uploads the next path or, after the last one, opens the preview
        // with that response and dismisses the dialog. With two photos, the first broadcast moves
        // currentPosition to 1 and uploads photo 1. The second moves it to 2, which equals the
        // size, so the preview opens.
        override fun onReceive(context: Context, intent: Intent) {
            var str = ""
            println("inside broadcast")
            try {
                if (intent.hasExtra("response"))
                    // Only the latest broadcast's response is kept, so the preview receives the
                    // final upload's reply.
                    str = intent.getStringExtra("response").toString()
                unregisterReceiver()
                currentPosition++
                if (AppState.getInstance().photopaths.size > currentPosition) {
                    firstPHOTO= 0;
                    uploadImage(AppState.getInstance().photopaths[currentPosition])
                } else {
                    movePreviewPage(true, str)
                    unregisterReceiver()
                    mProgressDialog.dismiss()
                }
            } catch (ex: JSONException) {
                println("uploadException = ${ex.printStackTrace()}")
                ex.printStackTrace()
            }
        }
    }

    /**
     * Builds the form fields from the member's id and token and registers the receiver for the
     * upload action. It then hands the file to TrustImageUploadService, which later broadcasts
     * that action. Registering first means the receiver is already listening when the broadcast
     * comes.
     */
    private fun uploadImage(path: String) {
        val id_badge_upload_url =
                "https://" + AppState.getInstance().photoDomain + "/appphotos/successstory_photo_upload.php"
        val postParam = HashMap<String, String>()
        postParam["ID"] = AppState.getInstance().memberMatriID
        postParam["mid"] = AppState.getInstance().memberMatriID
        postParam["ENCID"] = ApiParamBuilder.encodeId(AppState.getInstance().memberMatriID)
        postParam["TOKENID"] = AppState.getInstance().memberTokenID
        postParam["OUTPUTTYPE"] = "2"
        postParam["APPTYPE"] = Constants.APPTYPE.toString()
        postParam["APPVERSION"] = Constants.APPVERSION.toString()
        postParam["APPVERSIONCODE"] = Constants.APPVERSIONCODE.toString()
        postParam["story"] = "0"
        postParam["DOCNAME"] = ""
        // Read at call time, so it must be set before uploadImage runs.
        postParam["UPDATEFIRSTPHOTO"] = firstPHOTO.toString()

        val g = Gson()
        val json = g.toJson(postParam)

        val filter = IntentFilter(Constants.ID_BADGE_UPLOAD_ACTION)
        LocalBroadcastManager.getInstance(this).registerReceiver(registerUploadReceiver, filter)
        TrustImageUploadService.start(this, id_badge_upload_url, "succphoto", path, postParam, Constants.ID_BADGE_UPLOAD_ACTION)

    }

    /**
     * Opens WebAppsActivity only when the network is available and a web apps base URL is set;
     * otherwise it does nothing.
     */
    fun movePreviewPage(showPreview: Boolean, photoResponse: String) {

        if (Config.getInstance().isNetworkAvailable()) {
            val webappsDomain: String = AppState.getInstance().getWebAppsBaseUrl()
            if (webappsDomain != "") {
                val json = JSONObject()
                json.put("InApp", 1)
                if (showPreview) {
                    json.put("PHOTO", photoResponse)
                }
                val intent = Intent(this, WebAppsActivity::class.java)
                // The URL is the base, then "/34/", then the URL-encoded JSON and a trailing
                // slash; for example {"InApp":1} is encoded and placed between the two slashes.
                val url = webappsDomain + "/34/" + Config.getInstance().bmUrlEncode(json.toString()) + "/"
                intent.putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL, url)
                intent.putExtra(Constants.KEY_WEBAPPS_PAGE_VIEW, Constants.KEY_WEBAPPS_PAGE_MAILBOX)
                startActivity(intent)
            }
        }
    }

    /**
     * Static entry points for callers holding an activity reference; each one forwards to the
     * activity's own buttons or grid.
     */
    companion object {
        /** The merged click and task classes' handlers (ClickDispatcher 0, DispatchClickListener 2, RouterClickListener 2, T 10). */
        @JvmStatic
        fun onUploadClicked(activity: DeleteProfileActivity, view: View) = activity.mBinding!!.btUpload.callOnClick()

        @JvmStatic
        fun onBackClicked(activity: DeleteProfileActivity, view: View) = activity.onBackPressed()

        @JvmStatic
        fun onSkipClicked(activity: DeleteProfileActivity, view: View?) { activity.mBinding!!.skip.callOnClick() }

        /**
         * Redraws the grid from the current shared list.
         */
        @JvmStatic
        fun refreshPhotoList(activity: DeleteProfileActivity) = activity.imageRecyc(AppState.getInstance().photopaths)
    }
}
