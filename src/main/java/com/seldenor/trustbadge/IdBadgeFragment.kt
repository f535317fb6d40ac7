package com.seldenor.trustbadge

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.seldenor.R
import com.seldenor.common.Constants
import com.seldenor.model.api.entity.BadgeOrder
import com.seldenor.model.api.entity.IdProof

/**
 * The identity badge tab: the badge's state, and the upload of an identity document (driving
 * licence, passport or PAN, chosen in a TrustSpinner) taken or picked in TrustImagePickerActivity, or
 * picked from an album (TrustBadgeGallery, shown in BadgeFullScreenImageActivity) or the PDF list
 * (PdfActivity) and sent by TrustImageUploadService. A two-page
 * document asks for its front, then its back; the result reopens the tabs on this badge.
 */
open class IdBadgeFragment : Fragment(), BadgeSpinnerAdapter.OnSpinnerClickListener {
    lateinit var badgeData: BadgeOrder
    lateinit var mRoot: ViewGroup
    lateinit var mSpinner: TrustSpinner
    val mIdProofs = arrayListOf(idProof(DOC_NAMES[0], true), idProof(DOC_NAMES[1], false), idProof(DOC_NAMES[2], false))
    var mDocPage = TrustImagePickerActivity.DOCUMENT_PAGE_FRONT
    private var mUploadReceiver: BroadcastReceiver? = null

    open val documentTypes: Array<String> get() = DOC_TYPES
    open val layoutId: Int get() = R.layout.fragment_id_badge

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mRoot = DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, layoutId, container, false)!!.root as ViewGroup
        return mRoot
    }

    /** The text view [textId] of the part [partId] (an included badge view, or the root). */
    private fun text(partId: Int, textId: Int): TextView = (if (partId == 0) mRoot else mRoot.findViewById<View>(partId)).findViewById(textId)

    private fun showPart(partId: Int, shown: Boolean) {
        mRoot.findViewById<View>(partId).visibility = if (shown) View.VISIBLE else View.GONE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        badgeData = arguments?.getParcelable("BadgeData")!!
        text(0, R.id.tv_badge_content).text = Constants.fromAppHtml(badgeData.PROMOTIONTXT)
        showPart(R.id.verified_view, badgeData.VERIFIEDSTATUS == "1")
        showPart(R.id.pending_view, badgeData.VERIFIEDSTATUS == "4")
        showPart(R.id.rejected_view, badgeData.VERIFIEDSTATUS == "2")
        text(R.id.verified_view, R.id.tv_verified_content).text = Constants.fromAppHtml(badgeData.CONTENT)
        text(R.id.pending_view, R.id.tv_pending_content).text = Constants.fromAppHtml(badgeData.CONTENT)
        text(R.id.rejected_view, R.id.tv_rejected_content).text = Constants.fromAppHtml(badgeData.CONTENT)
        if (badgeData.VERIFIEDSTATUS == "0" || badgeData.VERIFIEDSTATUS == "2") {
            if (documentTypes.size > 1) {
                mSpinner = TrustSpinner(requireContext())
                val adapter = BadgeSpinnerAdapter(requireContext(), R.layout.row_id_proof, mIdProofs)
                adapter.setOnSpinnerClickListener(this)
                mSpinner.adapter = adapter
                mRoot.addView(mSpinner, 1)
            }
            mRoot.findViewById<View>(R.id.tv_upload_doc).setOnClickListener { onUploadIdClick(this, it) }
            mRoot.findViewById<View>(R.id.tv_upload_album).setOnClickListener {
                startActivityForResult(Intent(activity, TrustBadgeGallery::class.java), ALBUM_REQUEST_CODE)
            }
            mRoot.findViewById<View>(R.id.tv_upload_pdf).setOnClickListener {
                startActivityForResult(Intent(activity, PdfActivity::class.java), PDF_REQUEST_CODE)
            }
        } else {
            showPart(R.id.tv_upload_doc, false)
            showPart(R.id.tv_upload_album, false)
            showPart(R.id.tv_upload_pdf, false)
        }
    }

    /** Sends the document's page from the album or the PDF list; the service's answer comes as the picker's would. */
    private fun upload(path: String) {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(this)
                mUploadReceiver = null
                onUploaded(Intent().putExtras(intent.extras!!))
            }
        }
        mUploadReceiver = receiver
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, IntentFilter(TrustFullScreenImageActivity.UPLOAD_ACTION))
        TrustFullScreenImageActivity.uploadDocument(requireContext(), path, selectedDocType(), mDocPage)
    }

    override fun onDestroy() {
        mUploadReceiver?.let { receiver -> context?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(receiver) } }
        mUploadReceiver = null
        super.onDestroy()
    }

    /** The document chosen in the spinner. */
    override fun onBadgeSpinClick(pos: Int) {
        mIdProofs.forEachIndexed { i, proof -> proof.isSelected = i == pos }
        mDocPage = TrustImagePickerActivity.DOCUMENT_PAGE_FRONT
        mSpinner.setSelection(pos)
    }

    fun selectedDocType(): String = documentTypes[maxOf(0, mIdProofs.indexOfFirst { it.isSelected })]

    fun openPicker(docType: String, docPage: String) {
        val intent = Intent(activity, TrustImagePickerActivity::class.java)
        intent.putExtra(TrustImagePickerActivity.KEY_DOCUMENT_TYPE, docType)
        intent.putExtra(TrustImagePickerActivity.KEY_DOCUMENT_PAGE_TYPE, docPage)
        startActivityForResult(intent, PICKER_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            // The album's photo is shown full screen first: Upload sends it, retake opens the camera picker.
            ALBUM_REQUEST_CODE -> startActivityForResult(Intent(activity, BadgeFullScreenImageActivity::class.java)
                .putExtra(Constants.KEY_PHOTO_PATH, data.getStringExtra(Constants.KEY_PHOTO_PATH)), PREVIEW_REQUEST_CODE)
            PREVIEW_REQUEST_CODE -> if (data.getBooleanExtra(Constants.KEY_PROCEED_PHOTO, false)) upload(data.getStringExtra(Constants.KEY_PHOTO_PATH)!!)
                else openPicker(selectedDocType(), mDocPage)
            // A listed PDF comes as its path, a file browsed to as the picker's uri.
            PDF_REQUEST_CODE -> upload(data.getStringExtra("Filepath") ?: data.data.toString())
            PICKER_REQUEST_CODE -> onUploaded(data)
        }
    }

    /** A page uploaded (or not): a two-page document asks for its back, else the tabs reopen on this badge. */
    private fun onUploaded(data: Intent) {
        val uploaded = data.getBooleanExtra(TrustImageUploadService.KEY_UPLOAD_STATUS, false)
        val docType = selectedDocType()
        // A licence or passport needs its back page too: the next upload asks for it.
        if (uploaded && mDocPage == TrustImagePickerActivity.DOCUMENT_PAGE_FRONT && docType in TWO_PAGE_TYPES) {
            mDocPage = TrustImagePickerActivity.DOCUMENT_PAGE_BACK
            onSubmitClick(this, mRoot.findViewById(R.id.tv_upload_doc))
            return
        }
        val intent = Intent(activity, TrustBadgeTabsActivity::class.java)
        intent.putExtra(Constants.KEY_TRUST_BADGE_PAGE_FROM, Constants.TRUST_BADGE_UPLOADED)
        intent.putExtra(Constants.KEY_TRUST_BADGE_SELECTED_TAB, badgeData.BADGEID)
        startActivity(intent)
        activity?.finish()
    }

    companion object {
        const val PICKER_REQUEST_CODE = 1505
        const val ALBUM_REQUEST_CODE = 1506
        const val PREVIEW_REQUEST_CODE = 1507
        const val PDF_REQUEST_CODE = 1508
        val DOC_TYPES = arrayOf(TrustImagePickerActivity.DOCUMENT_TYPE_LICENCE, TrustImagePickerActivity.DOCUMENT_TYPE_PASSPORT, TrustImagePickerActivity.DOCUMENT_TYPE_PAN)
        val DOC_NAMES = arrayOf("Driving licence", "Passport", "PAN card")
        val TWO_PAGE_TYPES = setOf(TrustImagePickerActivity.DOCUMENT_TYPE_LICENCE, TrustImagePickerActivity.DOCUMENT_TYPE_PASSPORT)

        private fun idProof(name: String, selected: Boolean) = IdProof().apply { displayname = name; isSelected = selected }

        /** Upload tapped (Util.RouterClickListener case 5): as the upload button. */
        @JvmStatic
        fun handleRouterClick(fragment: IdBadgeFragment, view: View?) = onUploadIdClick(fragment, view)

        /** Upload the chosen document's front page (revamplogin.ViewClickRouter). */
        @JvmStatic
        fun onUploadIdClick(fragment: IdBadgeFragment, view: View?) {
            fragment.mDocPage = TrustImagePickerActivity.DOCUMENT_PAGE_FRONT
            fragment.openPicker(fragment.selectedDocType(), fragment.mDocPage)
        }

        /** Upload the page asked for next (revamplogin.ProfileClickRouter). */
        @JvmStatic
        fun onSubmitClick(fragment: IdBadgeFragment, view: View?) {
            fragment.openPicker(fragment.selectedDocType(), fragment.mDocPage)
        }

        /** Opens the document list (Util.ActionClickListener case 5). */
        @JvmStatic
        fun handleActionClick(fragment: IdBadgeFragment, view: View?) {
            if (fragment::mSpinner.isInitialized) fragment.mSpinner.performClick()
        }
    }
}
