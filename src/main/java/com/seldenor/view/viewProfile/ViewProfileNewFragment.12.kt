package com.seldenor.view.viewProfile

import Util.CircleImageView
import android.os.Bundle
import android.os.Handler
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner

import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Constants
import com.seldenor.common.RequestTypeNew
import com.seldenor.databinding.FragmentViewprofileBinding
import com.seldenor.model.api.entity.ViewprofileParserNew
import com.seldenor.newviewprofile.FragmentCommunicator
import com.seldenor.newviewprofile.VPRequestListener
import com.seldenor.newviewprofile.ViewProfileActivity
import com.seldenor.newviewprofile.VpCommonDet
import com.seldenor.viewmodel.VpCommonDetNew
import com.seldenor.viewmodel.viewProfile.ViewProfileViewModel
import java.util.Observer

class ViewProfileNewFragment : androidx.fragment.app.l(), Observer, LifecycleOwner,
        FragmentCommunicator, TrustBadgeAdapter.OnItemClickListener,
        ViewProfileActivity.moveVoiceInterface, VPRequestListener {
    lateinit var vpViewModel: ViewProfileViewModel

    lateinit var vpbinding: FragmentViewprofileBinding

    private fun setcallOption() {
        // Any non-zero calloption_vp opens the phone view, whatever the notification type.
        if (requireArguments().getInt("calloption_vp", 0) != 0) {
            vpViewModel.callViewPhone("", vpbinding)
        }
       // Each branch below needs msgtype and a second argument to match. Missing arguments read as
       // 0, so a plain profile open matches none of them.
       msgtype = requireArguments().getInt("frompushnotification", 0)
        if (msgtype == 3 && requireArguments().getInt("InterestPromo", 0) == 1) {
            vpViewModel.COMMUNICATION_ID = 7
            vpViewModel.viewCommunicationDialogActivity(requireActivity(), vpViewModel.vpParser, vpbinding)
        }
        if (msgtype == 1 && requireArguments().getInt("InterestPromo", 0) == 1) {
            vpViewModel.firstTimePMAccept(vpViewModel.profileMatriId)
        }
        if (msgtype == 4 && requireArguments().getInt("InterestPromo", 0) == 1) {
            vpViewModel.callViewPhone("", vpbinding)
            AnalyticsManager.sendEvent("Push Notification Hits", "Accept Interest", "Action 1")
        }
        // For type 16, a CommunicationId of COMM_TYPE_ADDPHOTO opens the photo dialog, while 0
        // only logs the hit.
        if (msgtype == 16 && requireArguments().getInt("CommunicationId", 0) == RequestTypeNew.COMM_TYPE_ADDPHOTO) {
            VpCommonDet.instanceOf().AddPhotoDialog(activity, vpViewModel.profileMatriId)
            AnalyticsManager.sendEvent("Push Notification Hits", "Request Photo", "Action 2")
        }else if(msgtype == 16 && requireArguments().getInt("CommunicationId", 0) == 0){
            AnalyticsManager.sendEvent("Push Notification Hits", "Request Photo", "Action 1")
        }
        if (msgtype == 20 && requireArguments().getInt("CommunicationId", 0) == 22) {
            // Handler() binds to the calling thread's looper, so callVPService runs on a later
            // pass of that loop, not inside this call.
            Handler().post {
                val bundle = Bundle()
                bundle.putString("MatriId", vpViewModel.profileMatriId)
                VpCommonDetNew.instanceOf().callVPService(bundle, 22, vpViewModel.mListener)
            }
        }
        if ((msgtype == 15 || msgtype == 12 || msgtype == 5) && requireArguments().getInt("InterestPromo", 0) == 1) {
            vpViewModel.sendinterestOrsendmail(vpbinding, requireActivity(), this)
        }
    }

    /**
     * Stored in the companion object, so every instance of this fragment shares one msgtype and
     * the last setcallOption call sets it.
     */
    companion object {
        private var msgtype = 0
    }

    /**
     * This fragment acts as the listener passed to every constructPPView call.
     */
    private val mVPListener = this
    /**
     * Each preference section is made visible only when its parsed block is present. Absent
     * sections keep their layout's default visibility.
     */
    private fun setvpPPBsacisInfo(vpn : ViewprofileParserNew) {

        // Basic
        if(vpn.PROFILEDET?.MEMBERPREF?.BASICPREF != null) {
            vpbinding.vpPPinfo.vpPPBasicLayout.visibility = View.VISIBLE
            vpbinding.vpPPinfo.vpPPBasicTitleTxt.text = Constants.fromAppHtml(vpn.PROFILEDET.MEMBERPREF.BASICPREF.TITLE)
            // The number tells constructPPView which section to build: 1 Basic, 2 Religious, 3
            // Professional, 4 Location, 5 Looking For.
            ViewProfileUtilNew.getInstance().constructPPView(requireActivity(), 1, vpn, vpbinding.vpPPinfo.vpPPBasicTable,
                mVPListener)
        }

        if(vpn.PROFILEDET?.MEMBERPREF?.RELIGIOUS != null) {
            // Religious
            vpbinding.vpPPinfo.vpPPReligiousLayout.visibility = View.VISIBLE
            vpbinding.vpPPinfo.vpPPReligiousTitleTxt.text = Constants.fromAppHtml(vpn.PROFILEDET.MEMBERPREF.RELIGIOUS.TITLE)
            ViewProfileUtilNew.getInstance().constructPPView(requireActivity(), 2, vpn, vpbinding.vpPPinfo.vpPPReligiousTable,
                mVPListener)
        }

        //work
        if(vpn.PROFILEDET?.MEMBERPREF?.PROFESSIONAL != null) {
            vpbinding.vpPPinfo.vpPPProfessionalLayout.visibility = View.VISIBLE
            vpbinding.vpPPinfo.vpPPProfessionalTitleTxt.text = Constants.fromAppHtml(vpn.PROFILEDET.MEMBERPREF.PROFESSIONAL.TITLE)
            ViewProfileUtilNew.getInstance().constructPPView(requireActivity(), 3, vpn, vpbinding.vpPPinfo.vpPPProfessionalTable,
                mVPListener)
        }
        //location
        if(vpn.PROFILEDET?.MEMBERPREF?.LOCATION != null) {
            vpbinding.vpPPinfo.vpPPLocationLayout.visibility = View.VISIBLE
            vpbinding.vpPPinfo.vpPPLocationTitleTxt.text = Constants.fromAppHtml(vpn.PROFILEDET.MEMBERPREF.LOCATION.TITLE)
            ViewProfileUtilNew.getInstance().constructPPView(requireActivity(), 4, vpn, vpbinding.vpPPinfo.vpPPLocationTable,
                mVPListener)

        }
        // looking For
        if(vpn.PROFILEDET?.MEMBERPREF?.LOOKINGFOR != null){

            // Unlike the other sections, Looking For also needs a non-empty VALUE. A present but
            // empty entry stays hidden.
            if(vpn.PROFILEDET.MEMBERPREF?.LOOKINGFOR?.VALUE != null && vpn.PROFILEDET.MEMBERPREF?.LOOKINGFOR?.VALUE?.length != 0){
                vpbinding.vpPPinfo.vpPPLookingLayout.visibility = View.VISIBLE
                vpbinding.vpPPinfo.vpPPLookingTitleTxt.text =
                    Constants.fromAppHtml(vpn.PROFILEDET.MEMBERPREF.LOOKINGFOR.TITLE)
                ViewProfileUtilNew.getInstance().constructPPView(requireActivity(), 5, vpn, vpbinding.vpPPinfo.vpPPLookingTable,
                    mVPListener)
            }
        }
    }




    private fun setvpPPheader(vpn: ViewprofileParserNew){
        // The header shows only when the match score is above 0 and the viewed profile is not the
        // same gender. Otherwise the whole block is hidden.
        if(vpn.PROFILEDET?.PARTPREFMATCH != null &&
            vpn.PROFILEDET.PARTPREFMATCH.MATCHSCORE > 0 && !vpViewModel.isdisSamegender) {

            vpbinding.vpPPinfo.vpPPheaderLayout.vpppHeaderTxt.text =
                Constants.fromAppHtml(vpn.PROFILEDET.MEMBERPREF.TITLE)
            // With a score of 75, the label reads "75%" and the secondary progress is set to 75.
            vpbinding.vpPPinfo.vpPPheaderLayout.vpPPHeaderscore.text =  "${vpn.PROFILEDET.PARTPREFMATCH.MATCHSCORE}%"
            vpbinding.vpPPinfo.vpPPheaderLayout.vpPPMatchProgress.secondaryProgress = vpn.PROFILEDET.PARTPREFMATCH.MATCHSCORE
        }else{
            vpbinding.vpPPinfo.vpPPheaderLayout.vpPP.visibility = View.GONE
        }
    }

    private fun showNotesDialog(comment: String) {

        val builder = AlertDialog.Builder(requireActivity(), R.style.MyAlertDialogStyle)
        val inflater = requireActivity().getLayoutInflater()
        val dialogView = inflater.inflate(R.layout.save_notes_dialog, null)
        builder.setView(dialogView)
        val alertDialog = builder.create()

        val notesEditText: TextView = dialogView.findViewById(R.id.edit_notes_textView) as TextView
        val composeNotesEditText: EditText = dialogView.findViewById(R.id.editText_notes) as EditText
        val notesSendCommBtn: TextView = dialogView.findViewById(R.id.notes_send_comm_btn) as TextView
        val notesEditBtn: TextView = dialogView.findViewById(R.id.notes_edit_btn) as TextView
        val notesBtnSubmit: TextView = dialogView.findViewById(R.id.notes_btn_submit) as TextView
        val notesBtnCancel: TextView = dialogView.findViewById(R.id.notes_btn_cancel) as TextView
        val minimumTxt =  dialogView.findViewById(R.id.minimumtxt) as View
        val errMinimumTxt =  dialogView.findViewById(R.id.errminimumtxt) as View
        val notesEditLayout: LinearLayout = dialogView.findViewById(R.id.notes_edit_layout) as LinearLayout
        val notesComposeLayout: LinearLayout = dialogView.findViewById(R.id.notes_compose_layout) as LinearLayout
        val notesTopLayout: LinearLayout = dialogView.findViewById(R.id.notes_top_layout) as LinearLayout
        val notesTopLayoutNew: LinearLayout = dialogView.findViewById(R.id.notes_top_layoutnew) as LinearLayout
        val notesvpName : TextView = dialogView.findViewById(R.id.notes_vp_name) as TextView
        val notesvpText: TextView = dialogView.findViewById(R.id.notes_vp_text) as TextView
        val notesvpImage: CircleImageView = dialogView.findViewById(R.id.notes_comm_image) as CircleImageView
        // The dialog opens in read-only mode, with the note shown and the compose area hidden.
        notesEditLayout.visibility = View.VISIBLE
        notesTopLayout.visibility = View.VISIBLE
        notesComposeLayout.visibility = View.GONE
        notesSendCommBtn.visibility = View.GONE
        notesTopLayoutNew.visibility =View.GONE
        notesvpName.text = vpViewModel.matriId

        // A member whose gender is "M" gets the female placeholder avatar, and anyone else gets
        // the male one.
        var defaultImage = if (AppState.getInstance().memberGender == "M") R.drawable.add_photo_f_75x75_avatar else R.drawable.add_photo_m_75x75_avatar
        if(vpViewModel.basicDet != null){
            val basics =  vpViewModel.basicDet
            // Removes every occurrence of "<matriId> |" from the summary. For example, with
            // matriId "X1", "X1 | 28 yrs" becomes " 28 yrs".
            val matriId =vpViewModel.matriId+" |"
            notesvpText.text = Constants.fromAppHtml(basics!!.replace(matriId, ""))
        }


        composeNotesEditText.setText("" + comment)
        notesEditText.setText("" + comment)
        Constants.loadGlideImage(requireActivity().applicationContext,vpViewModel.photourl,notesvpImage,
            defaultImage, -1, 1)

        // The edit button switches to compose mode, and nothing switches back except cancel.
        notesEditBtn.setOnClickListener {
            notesEditLayout.visibility = View.GONE
            notesEditBtn.visibility = View.GONE
            notesTopLayoutNew.visibility= View.VISIBLE
            notesComposeLayout.visibility = View.VISIBLE
            notesTopLayout.visibility =View.GONE
            notesEditText.setText("" + comment)
            notesEditText.movementMethod = ScrollingMovementMethod()
        }



        // Restores read-only mode before closing, so the views are reset if this dialog view is
        // shown again.
        notesBtnCancel.setOnClickListener {
            notesEditLayout.visibility = View.VISIBLE
            notesEditBtn.visibility = View.VISIBLE
            notesTopLayout.visibility = View.VISIBLE
            notesComposeLayout.visibility = View.GONE
            notesSendCommBtn.visibility = View.GONE
            notesTopLayoutNew.visibility = View.GONE
            alertDialog.cancel()
            alertDialog.dismiss()
        }

        notesBtnSubmit.setOnClickListener {
            // At least 30 characters are needed, counting spaces, since the text is not trimmed.
            // Shorter input keeps the dialog open and shows the minimum hint.
            if (composeNotesEditText.text.toString().length >= 30)
            {
                // These values are set on the view model before the call, which receives no note
                // argument, so they carry the note to it.
                vpViewModel.saveNoteText = composeNotesEditText.text.toString()
                vpViewModel.PROFILE_MATRI_ID = vpViewModel.profileMatriId
                vpViewModel.COMMUNICATION_ID = COMM_TYPE_SAVE_NOTE
                vpViewModel.viewCommunicationDialogActivity(activity!!, vpViewModel.vpParser, vpbinding)
                // The submit button is hidden once the note is handed off.
                notesBtnSubmit.visibility = View.GONE
                vpbinding.sendCommunicationBtn.setFont(vpbinding.sendCommunicationBtn.text.toString(), R.dimen.texthint, R.dimen.texthint)
                alertDialog.cancel()
                alertDialog.dismiss()
            }
            else{
                minimumTxt.visibility = View.VISIBLE
                errMinimumTxt.visibility = View.GONE
              }

        }

        alertDialog.show()
    }

}
