/*
 * Drives the screen for one trust badge: it reads the badge from the fragment arguments, shows the
 * panels that match its verification status, and lets the member submit a selfie. A tap on the
 * selfie text goes to startLivenessCheck, which picks one of three capture paths from the
 * INVOIDFLAG and LIVENESSFLAG arguments, and each path ends in onActivityResult, keyed by request
 * code. Selfies that still need uploading go through uploadImage, which sets up uploadReceiver and
 * then starts TrustImageUploadService. On success the badge tabs activity is reopened on this
 * badge and the host finishes; a failed upload redraws the panels through initView. Members
 * without a photo add one through the media sheet, its fragment result and the picker launcher
 * registered in onViewCreated.
 */
package com.seldenor.trustbadge

import Util.CallPatchDialogHelper
import Util.CompletionListener
import Util.ImageUploadParams
import Util.LinearlayoutManager
import Util.MediaUploadHelper
import Util.PickImagesContract

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

import co.quarofen.livenesscheck.LivenessHelper
import co.quarofen.livenesscheck.LivenessResponse

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.exception.ApolloException
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.databinding.FragmentPhotoBadgeBinding
import com.seldenor.model.api.entity.BadgeOrder
import com.seldenor.compose.LivelinessSelfieActivity
import com.seldenor.photo.ImageBrowser
import com.seldenor.qltest.ApiRequestListener
import com.seldenor.qltest.GraphqlApiConnect
import com.seldenor.util.UploadType

import storage.PreferenceStore
import webservice.ApiParamBuilder

import java.util.Observable
import java.util.Observer

import org.json.JSONObject
import renlenor.renlenor.GetAwsSessionIdQuery

/**
 * Shows the state of one trust badge passed in under "BadgeData". A selfie is taken either through
 * LivenessHelper (result 666), the face-liveness check (LivelinessSelfieActivity on a session from
 * GetAwsSessionIdQuery, result 667) or through TrustImagePickerActivity (result 1504). It is then
 * uploaded through TrustImageUploadService, whose outcome comes back as a local broadcast.
 */
class ProfileBadgeFragment : Fragment(), Observer, LifecycleOwner,
    NextSetBadgeAdapter.OnNextSetItemClickListener, ApiRequestListener {
    /**
     * Set in onActivityCreated from the "BadgeData" argument; initView, the upload receiver,
     * onNextSetClick and every reopen of the tabs read it, so none of them may run before that.
     */
    lateinit var badgeData: BadgeOrder
    /**
     * Stays null until registerMultiSelectMedia runs in onViewCreated; the media sheet's
     * non-camera choice hands it to MediaUploadHelper.launchPhotoPicker.
     */
    var pickMultipleMedia: ActivityResultLauncher<PickVisualMediaRequest>? = null

    lateinit var mBinding: FragmentPhotoBadgeBinding
    lateinit var mNextSetAdapter: NextSetBadgeAdapter

    /**
     * Request codes that onActivityResult tells apart, so they must differ from 666, 667 and 1504,
     * the other codes that method handles.
     */
    val CAMERA_REQUEST_CODE = 111
    val FULL_IMAGE_REQUEST_CODE = 112
    /**
     * Stays empty unless the "GESTUREIMG" argument is present; the gesture popup shown before the
     * plain selfie picker displays it.
     */
    var gestureImgUrl = ""
    /**
     * Created at most once by registerUploadReceiver and kept so that onDestroy can pass the same
     * instance to unregisterUploadReceiver.
     */
    var uploadReceiver: android.content.BroadcastReceiver? = null

    /**
     * Hides every panel first, so a repeat call after a failed upload starts clean, then shows
     * only the panels for VERIFIEDSTATUS. "0" shows the photo area, "1" verified, "2" rejected
     * plus the photo area, "4" pending; any other value leaves all of them hidden.
     */
    private fun initView() {
        mBinding.cnslPhoto.visibility = View.GONE
        mBinding.addPhotoView.root.visibility = View.GONE
        mBinding.cnslProgressView.root.visibility = View.GONE
        mBinding.pendingView.root.visibility = View.GONE
        mBinding.verifiedView.root.visibility = View.GONE
        mBinding.rejectedView.root.visibility = View.GONE
        mBinding.cnslNextBadges.root.visibility = View.GONE
        mBinding.tvTakeSelfie.text = Constants.fromAppHtml(badgeData.CTATXT1)

        when (badgeData.VERIFIEDSTATUS) {
            "0" -> {
                mBinding.cnslPhoto.visibility = View.VISIBLE
                mBinding.tvBadgeContent.text = Constants.fromAppHtml(badgeData.PROMOTIONTXT)
                PreferenceStore.load()
                // A stored "N", or no stored value, since the default is also "N", counts as no
                // profile photo, so the add-photo prompt replaces the selfie text.
                val photoAvailable = PreferenceStore.getString("N", "Photo_available") as String

                if (photoAvailable.equals("N", ignoreCase = true)) {
                    mBinding.tvTakeSelfie.visibility = View.GONE
                    mBinding.tvAddPhoto.visibility = View.VISIBLE

                    mBinding.addPhotoView.root.visibility = View.VISIBLE
                    mBinding.addPhotoView.tvRejectedContent.text = badgeData.CONTENT
                    mBinding.addPhotoView.ivRejected.setImageResource(R.drawable.ic_trust_badge_add_photo)
                    // Moves the badge text down by the _17sdp dimension below the add-photo panel;
                    // if the cast fails, the exception is dropped and the margin stays as it was.
                    try {
                        val params =
                            mBinding.tvBadgeContent.layoutParams as ConstraintLayout.LayoutParams
                        params.topMargin = resources.getDimension(R.dimen._17sdp).toInt()
                        mBinding.tvBadgeContent.layoutParams = params
                    } catch (e: Exception) {

                    }
                } else {
                    mBinding.tvTakeSelfie.visibility = View.VISIBLE
                    mBinding.tvAddPhoto.visibility = View.GONE
                }
                // The listener is set in every "0" case, but the prompt can only be tapped when it
                // is visible, that is when no photo is stored.
                mBinding.tvAddPhoto.setOnClickListener {
                    MediaUploadHelper.showMediaSheet(activity?.supportFragmentManager!!)
                }
            }

            "1" -> {
                mBinding.verifiedView.root.visibility = View.VISIBLE
                mBinding.verifiedView.tvVerifiedContent.text =
                    Constants.fromAppHtml(badgeData.CONTENT)
                // A null or empty NEXTSETPROMOTIONS leaves the next-badges strip hidden and
                // mNextSetAdapter unset.
                if (badgeData.NEXTSETPROMOTIONS != null) {
                    if (badgeData.NEXTSETPROMOTIONS?.size!! > 0) {
                        mBinding.cnslNextBadges.root.visibility = View.VISIBLE
                        mBinding.cnslNextBadges.tvNextTitle.text =
                            Constants.fromAppHtml(badgeData.NEXTSTEPCONTENT)
                        mNextSetAdapter = NextSetBadgeAdapter(badgeData.NEXTSETPROMOTIONS!!)
                        // Item taps come back to onNextSetClick, which uses the tapped position as
                        // an index into this same list.
                        mNextSetAdapter.setOnNextSetItemClickListener(this)
                        mBinding.cnslNextBadges.rvNextSet.layoutManager =
                            LinearlayoutManager(activity, 0, 0)
                        mBinding.cnslNextBadges.rvNextSet.adapter = mNextSetAdapter
                    }
                }
            }

            "2" -> {
                // A rejected badge shows the rejection panel with the photo area, so a new selfie
                // can be submitted; the margin change below matches the "0" no-photo case.
                mBinding.rejectedView.root.visibility = View.VISIBLE
                mBinding.rejectedView.tvRejectedContent.text =
                    Constants.fromAppHtml(badgeData.CONTENT)
                mBinding.cnslPhoto.visibility = View.VISIBLE
                mBinding.tvBadgeContent.text = Constants.fromAppHtml(badgeData.PROMOTIONTXT)
                try {
                    val params =
                        mBinding.tvBadgeContent.layoutParams as ConstraintLayout.LayoutParams
                    params.topMargin = resources.getDimension(R.dimen._17sdp).toInt()
                    mBinding.tvBadgeContent.layoutParams = params
                } catch (e: Exception) {

                }
            }

            "4" -> {
                // Pending shows the same next-badges strip as verified, built the same way.
                mBinding.pendingView.root.visibility = View.VISIBLE
                mBinding.pendingView.tvPendingContent.text =
                    Constants.fromAppHtml(badgeData.CONTENT)
                if (badgeData.NEXTSETPROMOTIONS != null) {
                    if (badgeData.NEXTSETPROMOTIONS?.size!! > 0) {
                        mBinding.cnslNextBadges.root.visibility = View.VISIBLE
                        mBinding.cnslNextBadges.tvNextTitle.text =
                            Constants.fromAppHtml(badgeData.NEXTSTEPCONTENT)
                        mNextSetAdapter = NextSetBadgeAdapter(badgeData.NEXTSETPROMOTIONS!!)
                        mNextSetAdapter.setOnNextSetItemClickListener(this)
                        mBinding.cnslNextBadges.rvNextSet.layoutManager =
                            LinearlayoutManager(activity, 0, 0)
                        mBinding.cnslNextBadges.rvNextSet.adapter = mNextSetAdapter
                    }
                }
            }
        }
    }

    /**
     * Asks ImageBrowser for an output file. With no file, or no URI for it, only a storage toast
     * is shown and no camera starts. The capture returns to onActivityResult under
     * CAMERA_REQUEST_CODE.
     */
    private fun invokeCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // setting the file
        val outputMediaFile = ImageBrowser.getOutputMediaFile(activity)
        if (outputMediaFile != null) {
            // The capture URI lives in AppState rather than a local, because the camera result
            // handler reads its path after the camera activity returns. The camera app itself is
            // handed the file as a FileProvider content URI, as no other app may get a file URI.
            AppState.getInstance().PhotoUri = Uri.fromFile(outputMediaFile)

            if (AppState.getInstance().PhotoUri != null) {
                // Marks in the shared AppState that the pending photo comes from the camera,
                // before the camera starts.
                AppState.getInstance().fromCamera = true
                // The authority is the package name plus ".provider", so it must match a
                // FileProvider declared under that name, or getUriForFile throws.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".provider", outputMediaFile))
                intent.putExtra("return-data", true)

                startActivityForResult(intent, CAMERA_REQUEST_CODE)

            } else {
                Config.getInstance().showToast(activity, "Unable to access storage")
            }
        } else {
            Config.getInstance().showToast(activity, "Unable to access storage")
        }
    }

    /**
     * Called from onViewCreated; the URIs the contract returns are passed to handleSelectedMedia
     * along with this fragment.
     */
    private fun registerMultiSelectMedia() {
        pickMultipleMedia =
            registerForActivityResult(PickImagesContract()) { uris ->
                handleSelectedMedia(this, uris)
            }
    }

    /**
     * The null check makes repeated uploads reuse one receiver rather than add a second one for
     * the same action.
     */
    private fun registerUploadReceiver() {
        if (uploadReceiver == null) {
            uploadReceiver = object : android.content.BroadcastReceiver() {

                override fun onReceive(context: android.content.Context, intent: Intent) {
                    // The extras are required; a broadcast without extras throws inside onReceive.
                    val bundle = intent.extras!!

                    // A missing status reads as false, so such a broadcast takes the failure
                    // branch with an empty toast message.
                    val uploadStatus = bundle.getBoolean("ImageUploadStatus", false)
                    val message = bundle.getString("ImageUploadMessage", "")
                    if (uploadStatus) {
                        AnalyticsManager.sendEvent(
                            "TrustBadge",
                            "profile badge upload",
                            "selfie-upload"
                        )

                        // Marks the badge verified under "ProfileBadgeVerified"; the 667 and 1504
                        // success paths write the same value.
                        PreferenceStore.edit()
                        PreferenceStore.putString("ProfileBadgeVerified", "1")

                        // Reopens the tabs with this badge's id as the selected tab, then finishes
                        // the host activity.
                        val intent = Intent(activity, TrustBadgeTabsActivity::class.java)
                        intent.putExtra(
                            Constants.KEY_TRUST_BADGE_PAGE_FROM,
                            Constants.TRUST_BADGE_UPLOADED
                        )
                        intent.putExtra(
                            Constants.KEY_TRUST_BADGE_SELECTED_TAB,
                            badgeData.BADGEID
                        )
                        startActivity(intent)
                        activity?.finish()
                    } else {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                        // initView hides the progress view that showProgressView revealed and
                        // restores the panels for the unchanged status, so the member can try
                        // again.
                        initView()
                    }
                }
            }
            // The same action string is the last argument uploadImage passes to
            // TrustImageUploadService.start; the two must stay equal for the result to reach this
            // receiver.
            val filter = android.content.IntentFilter("TrustBadgeImageUpload")
            androidx.localbroadcastmanager.content.a.a(context!!)
                .b(uploadReceiver!!, filter)
        }
    }

    /**
     * Its confirm callback hands the dialog to launchSelfiePicker, which dismisses it and opens
     * the picker under request 1504.
     */
    private fun showGesturePopUp() {
        CallPatchDialogHelper.show(activity, gestureImgUrl) { dialog ->
            launchSelfiePicker(this, dialog)
        }
    }

    /**
     * Replaces the photo and rejected panels with the progress view while the upload runs;
     * initView reverses this on failure.
     */
    private fun showProgressView() {
        mBinding.cnslProgressView.root.visibility = View.VISIBLE
        mBinding.rejectedView.root.visibility = View.GONE
        mBinding.cnslPhoto.visibility = View.GONE
    }


    /**
     * Does nothing if no upload ever set up a receiver; the field is not cleared afterwards.
     */
    private fun unregisterUploadReceiver() {
        uploadReceiver?.let {
            androidx.localbroadcastmanager.content.a.a(context!!).d(it)
        }
    }

    /**
     * Builds the form fields for addtrustbadge.php on the photo domain held in AppState, then
     * starts the upload service with the selfie file path; the outcome arrives in uploadReceiver.
     */
    private fun uploadImage(selfieFilePath: String, documentPage: String, trustBadgeVersion: String) {
        val url = "https://${AppState.getInstance().photoDomain}/appphotos/addtrustbadge.php"
        PreferenceStore.load()
        // An unset country key falls back to an empty string and is sent that way.
        val countryKey = PreferenceStore.getString("", "PI_country_key") as String

        val params = java.util.HashMap<String, String>()
        val memberMatriId = AppState.getInstance().memberMatriID
        params["ID"] = memberMatriId
        // The member id is sent both as it is, under ID, and in the form ApiParamBuilder.encodeId
        // returns, under ENCID.
        val encID = ApiParamBuilder.encodeId(AppState.getInstance().memberMatriID)
        params["ENCID"] = encID
        val memberTokenId = AppState.getInstance().memberTokenID
        params["TOKENID"] = memberTokenId
        params["OUTPUTTYPE"] = "2"
        params["APPTYPE"] = Constants.APPTYPE.toString()
        params["APPVERSION"] = Constants.APPVERSION.toString()
        params["APPVERSIONCODE"] = Constants.APPVERSIONCODE.toString()
        params["DOCNAME"] = "selfie"
        params["DOCPAGE"] = ""
        params["COUNTRY"] = countryKey
        params["TRUSTBADGEVERSION"] = "1"
        // INVOID comes from the host's badge parser only when the host is TrustBadgeTabsActivity;
        // under any other host it is "0".
        val mInvoid = if (activity is TrustBadgeTabsActivity)
            (activity as TrustBadgeTabsActivity).mBadgeParser.INVOIDFLAG.toString() else "0"

        params["INVOID"] = mInvoid

        // The receiver is set up before the service starts, so a result that arrives quickly can
        // still be caught.
        registerUploadReceiver()

        // context!! throws if the fragment is detached at the moment the upload is requested.
        TrustImageUploadService.start(
            context!!,
            url,
            "UPLOADPHOTO", selfieFilePath, params, "TrustBadgeImageUpload"
        )
        showProgressView()
    }

    /**
     * initView needs both the binding from onCreateView and badgeData, so it runs only after the
     * arguments are read. The !! throws if "BadgeData" is missing.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        badgeData = arguments?.getParcelable<BadgeOrder>("BadgeData")!!
        if (arguments?.getString("GESTUREIMG") != null) {
            gestureImgUrl = arguments?.getString("GESTUREIMG")!!
        }
        initView()
        mBinding.tvTakeSelfie.setOnClickListener(Util.ActionClickListener(this, 6))
    }

    /**
     * Handles results from the three capture paths and the camera. Any exception thrown inside is
     * caught and dropped, so a failing branch leaves the screen as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            when (requestCode) {
                // The selfie screen's comparison with the member's photo (status): a match reopens the tabs on this badge.
                LIVENESS_REQUEST_CODE -> {
                    if (data?.getBooleanExtra("status", false) == true) {
                        PreferenceStore.edit()
                        PreferenceStore.putString("ProfileBadgeVerified", "1")
                        startActivity(Intent(activity, TrustBadgeTabsActivity::class.java)
                            .putExtra(Constants.KEY_TRUST_BADGE_PAGE_FROM, Constants.TRUST_BADGE_UPLOADED)
                            .putExtra(Constants.KEY_TRUST_BADGE_SELECTED_TAB, badgeData.BADGEID))
                        activity?.finish()
                    } else if (data?.hasExtra("status") == true) {
                        Toast.makeText(requireContext(), "Please Take Valid Selfie", Toast.LENGTH_SHORT).show()
                    }
                }

                // The LivenessHelper result: an OK result carries a LivenessResponse under
                // "liveness_result", and only a livenessStatus of "1" uploads its selfie file.
                666 -> {
                    when (requestCode) {
                        666 -> {
                            if (resultCode == Activity.RESULT_OK) {
                                val response =
                                    data!!.getParcelableExtra<LivenessResponse>("liveness_result")!!
                                val selfiePath = response.selfieFilePath
                                val livenessResponse = response.livenessApiResponse
                                // A null message throws here, and the outer catch then drops the
                                // whole result without any toast.
                                livenessResponse.message!!
                                val livenessStatus = livenessResponse.livenessStatus
                                if (livenessStatus == "1") {
                                    uploadImage(selfiePath!!, "", "")
                                } else {
                                    Toast.makeText(requireContext(), "Please Take Valid Selfie", Toast.LENGTH_SHORT)
                                        .show()
                                }
                            } else if (resultCode.toString() == "authorization_result") {
                                data!!.getIntExtra("authorization_result", -1)
                            }
                        }

                        else -> {
                            super.onActivityResult(requestCode, resultCode, data)
                        }
                    }
                }

                // Uploads the file at the path of the URI that invokeCamera stored; a cancelled
                // camera is ignored.
                CAMERA_REQUEST_CODE -> {
                    if (resultCode == Activity.RESULT_OK) {
                        uploadImage(AppState.getInstance().PhotoUri.path!!, "", "")
                    }
                }

                // KEY_PROCEED_PHOTO true uploads the file at KEY_PHOTO_PATH, false opens the
                // camera again for a retake, and a missing key does nothing.
                FULL_IMAGE_REQUEST_CODE -> {
                    if (resultCode == Activity.RESULT_OK && data != null && data.extras != null) {
                        if (data.extras!!.containsKey(Constants.KEY_PROCEED_PHOTO)) {
                            if (data.extras!!.getBoolean(Constants.KEY_PROCEED_PHOTO, false)) {

                                uploadImage(
                                    data.extras!!.getString(Constants.KEY_PHOTO_PATH, "")!!, "", ""
                                )
                            } else {
                                invokeCamera()
                            }
                        }
                    }
                }

                // TrustImagePickerActivity reports its own upload outcome in the extras, so this
                // branch calls no uploadImage; a result other than OK, or one without extras,
                // changes nothing.
                1504 -> {
                    if (Activity.RESULT_OK == resultCode) {
                        if (data != null && data.extras != null) {
                            val isImageUploaded =
                                data.extras!!.getBoolean("ImageUploadStatus", false)
                            val imageUploadMessage =
                                data.extras!!.getString("ImageUploadMessage", "")

                            // Both outcomes reopen the tabs on this badge and finish the host.
                            // The stored "ProfileBadgeVerified" value, the analytics event and, on
                            // failure, the upload's message shown differ.
                            if (isImageUploaded) {

                                PreferenceStore.edit()
                                PreferenceStore.putString("ProfileBadgeVerified", "1")


                                AnalyticsManager.sendEvent(
                                    "TrustBadge",
                                    "profile badge upload",
                                    "selfie-upload"
                                )

                                val intent = Intent(activity, TrustBadgeTabsActivity::class.java)
                                intent.putExtra(
                                    Constants.KEY_TRUST_BADGE_PAGE_FROM,
                                    Constants.TRUST_BADGE_UPLOADED
                                )
                                intent.putExtra(
                                    Constants.KEY_TRUST_BADGE_SELECTED_TAB,
                                    badgeData.BADGEID
                                )
                                startActivity(intent)
                                activity?.finish()
                            } else {
                                Toast.makeText(requireContext(), imageUploadMessage, Toast.LENGTH_SHORT).show()
                                PreferenceStore.edit()
                                PreferenceStore.putString("ProfileBadgeVerified", "0")
                                val intent = Intent(activity, TrustBadgeTabsActivity::class.java)
                                intent.putExtra(
                                    Constants.KEY_TRUST_BADGE_PAGE_FROM,
                                    Constants.TRUST_BADGE_UPLOADED
                                )
                                intent.putExtra(
                                    Constants.KEY_TRUST_BADGE_SELECTED_TAB,
                                    badgeData.BADGEID
                                )
                                startActivity(intent)
                                activity?.finish()
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Inflates through data binding; mBinding is usable only from here on, and both onViewCreated
     * and onActivityCreated depend on it.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_photo_badge, container, false)
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerUploadReceiver, which runs only if an upload was started.
        unregisterUploadReceiver()
    }

    /**
     * Requires TrustBadgeTabsActivity as the host and a position inside NEXTSETPROMOTIONS, which
     * holds because the adapter was built from that list; moveTab receives the tapped badge's id.
     */
    override fun onNextSetClick(position: Int) {
        (activity as TrustBadgeTabsActivity).moveTab(badgeData.NEXTSETPROMOTIONS!![position].BADGEID)
    }

    /**
     * Only request 124 is handled. Any denied permission shows the photo-permission popup and
     * returns before the camera opens. With all of them granted, the camera opens and
     * Constants.permissionsList is cleared, which also happens for an empty permissions array.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 124) {
            for (i in permissions.indices) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    Constants.showPermissionpathpopup(activity, "PHOTO")
                    return
                }
            }
            invokeCamera()
            Constants.permissionsList.clear()

        }
    }

    /**
     * Registers the picker launcher, then listens for the media sheet's choice under "key_option"
     * with this fragment as lifecycle owner, so results are delivered only while it is at least
     * started.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerMultiSelectMedia()
        activity?.let { hostActivity ->
            hostActivity.supportFragmentManager?.setFragmentResultListener(
                "key_option",
                this,
            ) { _, result ->
                val selectedOption = result.getString("selected_option")
                // "camera", in any letter case, goes to the permission check; any other non-null
                // option opens the photo picker; a missing option does nothing.
                if ("camera".equals(selectedOption, ignoreCase = true)) {
                    MediaUploadHelper.checkCameraPermission(activity, context)
                } else if (selectedOption != null) {
                    MediaUploadHelper.launchPhotoPicker(pickMultipleMedia)
                }
            }
        }
    }

    /** The liveness session (GetAwsSessionIdQuery): the selfie screen opens on it, to compare with the member's photo. */
    override fun <D : Operation.Data> onReceiveResult(keyId: Int, response: ApolloResponse<D>) {
        // A response whose data is not GetAwsSessionIdQuery.Data, or that has no session id, ends
        // here without a message; keyId is not checked.
        val sessionId = (response.data as? GetAwsSessionIdQuery.Data)?.awsFaceRekognitionCreateLivenessSession?.sessionId ?: return
        // The member's photo thumbnail from AppState goes with the session id, and the result
        // returns under LIVENESS_REQUEST_CODE.
        startActivityForResult(Intent(activity, LivelinessSelfieActivity::class.java).putExtra("sessionID", sessionId)
            .putExtra("profilePhotoUrl", AppState.getInstance().memberStats["PHOTOTHUMB"]), LIVENESS_REQUEST_CODE)
    }

    override fun onReceiveError(keyId: Int, Error: ApolloException) {
        // Every query error shows the same retry toast, whatever keyId or error it carries.
        Toast.makeText(requireContext(), R.string.try_ltr, Toast.LENGTH_SHORT).show()
    }

    override fun update(observable: Observable?, arg: Any?) {

    }


    companion object {
        /**
         * 667 is both the key for the GraphQL session query and the request code of the selfie
         * screen.
         */
        const val LIVENESS_REQUEST_CODE = 667

        /** Add photo tapped (Util.RouterClickListener case 6): opens the media sheet. */
        @JvmStatic
        fun onInitViewClick(fragment: ProfileBadgeFragment, view: View?) { MediaUploadHelper.showMediaSheet(fragment.activity?.supportFragmentManager!!) }

        /** Uploads the photos picked (androidx.camera.camera2.internal.CallbackAdapter2 case 6). */
        @JvmStatic
        fun handleSelectedMedia(fragment: ProfileBadgeFragment, uris: List<Uri>) = with(fragment) {
            // Hands the picked URIs as strings, an empty JSON object and the ADD_PHOTO type to the
            // upload helper; the completion callback forwards two flags to
            // MediaUploadHelper.postDualFlagTask.
            val uploadActivityIntent = ImageUploadParams(
                activity,
                MediaUploadHelper.convertUrisToStrings(uris),
                JSONObject(),
                object : CompletionListener {
                    override fun onComplete(intent: Intent?) {
                        // The completion intent must not be null, or this line throws; missing
                        // flags read as false.
                        val isPhotoUploaded = intent!!.getBooleanExtra("isPhotoUploaded", false)
                        val isPhotoUploadCompleted =
                            intent.getBooleanExtra("isPhotoUploadCompleted", false)
                        MediaUploadHelper.postDualFlagTask(activity!!, isPhotoUploaded, isPhotoUploadCompleted)
                    }
                },
                UploadType.ADD_PHOTO
            )
            MediaUploadHelper.startImageUpload(uploadActivityIntent)
        }

        /** The gesture popup's OK: opens the selfie camera (androidx.camera.camera2.internal.O). */
        @JvmStatic
        fun launchSelfiePicker(fragment: ProfileBadgeFragment, dialog: android.app.Dialog) = with(fragment) {
            // The dialog is dismissed before the picker opens, and the picker gets the "selfie"
            // document type with empty page and location extras.
            dialog.dismiss()
            val intent = Intent(activity, TrustImagePickerActivity::class.java)
            intent.putExtra("DocumentType", "selfie")
            intent.putExtra("DocumentPageType", "")
            intent.putExtra("selfie_location", "")
            startActivityForResult(intent, 1504)
            // The click event is sent after the picker starts, as on the LivenessHelper path.
            AnalyticsManager.sendEvent("TrustBadge", "profile badge upload", "selfie-click")
        }

        /** "Take a selfie" (Util.ActionClickListener case 6). */
        @JvmStatic
        fun startLivenessCheck(fragment: ProfileBadgeFragment, view: View?) = with(fragment) {
            // Both flags at 1 choose LivenessHelper (result 666); LIVENESSFLAG alone chooses the
            // face-liveness session; anything else leads to the gesture popup. A missing flag
            // reads as 0 through getInt.
            if (arguments?.getInt("INVOIDFLAG") == 1 && arguments?.getInt("LIVENESSFLAG") == 1) {
                // Casts the host to TrustBadgeTabsActivity. A key made only of spaces counts as
                // blank, because of the trim.
                val authKey: String? = (activity as TrustBadgeTabsActivity).mBadgeParser.AUTHKEY
                if (authKey != null && authKey.trim() != "") {
                    LivenessHelper.with(activity, authKey).start()
                } else {
                    // No key from the server, so the built-in liveness key is used
                    LivenessHelper.with(
                        activity,
                        "YOUR_INVOID_AUTH_KEY"
                    ).start()
                }
                AnalyticsManager.sendEvent("TrustBadge", "profile badge upload", "selfie-click")
            } else if (arguments?.getInt("LIVENESSFLAG") == 1) {
                // The face-liveness check: a session from the server, then the selfie screen (onReceiveResult).
                GraphqlApiConnect.addToEnqueueGET(GetAwsSessionIdQuery(), this, LIVENESS_REQUEST_CODE)
            } else {
                showGesturePopUp()
            }
        }
    }
}
