package com.seldenor.view.viewProfile

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import com.seldenor.R
import com.seldenor.common.Constants
import com.seldenor.newviewprofile.FragmentCommunicator
import com.seldenor.newviewprofile.VPRequestListener
import com.seldenor.newviewprofile.ViewProfileActivity
import com.seldenor.viewmodel.VpCommonDetNew
import java.util.Observer
import androidx.appcompat.app.d

/**
 * Profile screen fragment; show_menu keeps the toolbar menu and the header shortlist views in line
 * with the flags in vpViewModel.
 */
class ViewProfileNewFragment : androidx.fragment.app.l(), Observer, LifecycleOwner, VPRequestListener, FragmentCommunicator, ViewProfileActivity.moveVoiceInterface, TrustBadgeAdapter.OnItemClickListener {
    private var menu: Menu? = null
    private var sheetState: Boolean? = false

    // Saves the note if it fits the allowed length, otherwise shows the matching error.
    private fun onNotesDialogSave(
        editTextNotes: EditText,
        fragment: ViewProfileNewFragment,
        alertDialogNotes: d,
        notesEditLayout: LinearLayout,
        notesEditBtn: TextView,
        notesTopLayout: LinearLayout,
        notesComposeLayout: LinearLayout,
        notesSendCommBtn: TextView,
        notesTopLayoutnew: LinearLayout,
        minimumtxt: TextView,
        errminimumtxt: TextView,
        editNotes: View
    ) {
        // Only a note of 1 to 499 characters is saved; an empty note reaches the toast branch
        // instead.
        if (editTextNotes.text.toString().length in 1..499) {
            fragment.vpViewModel.updateSavedNotes(editTextNotes.text.toString())
            alertDialogNotes.cancel()
            alertDialogNotes.dismiss()
            notesEditLayout.visibility = View.VISIBLE
            notesEditBtn.visibility = View.VISIBLE
            notesTopLayout.visibility = View.VISIBLE
            notesComposeLayout.visibility = View.GONE
            notesSendCommBtn.visibility = View.GONE
            notesTopLayoutnew.visibility = View.GONE
        }else if (editTextNotes.text.toString().length > 500) {
            minimumtxt.visibility = View.GONE
            errminimumtxt.visibility = View.VISIBLE
        } else {
            Toast.makeText(fragment.activity, Constants.fromAppHtml(fragment.requireActivity().resources.getString(R.string.view_profile_notes_warn)), Toast.LENGTH_SHORT).show()
        }
    }

    private fun show_menu() {
        val vpHoro = menu?.findItem(R.id.vp_horoscope)
        val blockUnblock = menu?.findItem(R.id.vp_block_unblock)
        checkblockIgoneStatus()
        // Any block_Check other than exactly "Y", including null, shows the Block label.
        if (vpViewModel.block_Check != null && vpViewModel.block_Check == "Y") {
            blockUnblock?.title = getString(R.string.vp_profile_unblock)
        } else {
            blockUnblock?.title = getString(R.string.vp_profile_block)
        }
        // Any horo_Check other than exactly "Y" offers a horoscope request rather than a view.
        if (vpViewModel.horo_Check != null && vpViewModel.horo_Check == "Y") {
            vpHoro?.title = getString(R.string.view_horoscope)
        } else {
            vpHoro?.title = getString(R.string.request_horoscope)
        }
        // If anything in this block throws, the horoscope title keeps the "view" or "request"
        // value set just above it.
        try {
            if (vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY != null) {
                if (vpViewModel.vpParser != null && vpViewModel.vpParser?.PROFILEDET != null && vpViewModel.vpParser?.PROFILEDET?.OTHERINFO != null) {
                    if (vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.HOROSCOPEREQCOMSTATUS == 1) {
                        menu?.findItem(R.id.vp_horoscope)?.title = vpViewModel.vpParser?.PROFILEDET?.COMMONLABEL?.HOROREQUESTED
                    }
                }
            }
            // A protected horoscope replaces any title set in the block above, so the
            // password-request status wins over the plain request status.
            if (vpViewModel.vpParser?.PROFILEDET?.HORODET?.HOROSCOPEPROTECTED == "Y") {
                menu?.findItem(R.id.vp_horoscope)?.title = vpViewModel.vpParser?.PROFILEDET?.COMMONLABEL?.HOROREQUEST
                if (vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY != null) {
                    if (vpViewModel.vpParser != null && vpViewModel.vpParser?.PROFILEDET != null && vpViewModel.vpParser?.PROFILEDET?.OTHERINFO != null) {
                        if (vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.HOROSCOPEPWDREQCOMSTATUS == 1) {
                            menu?.findItem(R.id.vp_horoscope)?.title = vpViewModel.vpParser?.PROFILEDET?.COMMONLABEL?.HOROREQUESTED
                        }
                    }
                }
            }
        } catch (e1: Exception) {
        }
        // Without a menu nothing below runs, including the shortlist icon and label in the header
        // layout.
        if (menu != null) {
            menu?.findItem(R.id.vp_horoscope)?.isEnabled = true
            menu?.findItem(R.id.vp_sms)?.isEnabled = true
            menu?.findItem(R.id.vp_ignore)?.isEnabled = true
            if (vpViewModel.ignore_Check != null && vpViewModel.ignore_Check == "Y") {
                menu?.findItem(R.id.vp_ignore)?.title = getString(R.string.remove_ignore_txt)
            } else {
                menu?.findItem(R.id.vp_ignore)?.title = getString(R.string.ignore_txt)
            }
            menu?.findItem(R.id.vp_block_unblock)?.isEnabled = true
            menu?.findItem(R.id.vp_report)?.isEnabled = true
            menu?.findItem(R.id.vp_share)?.isEnabled = true
            menu?.findItem(R.id.vp_safe_matrimony)?.isEnabled = true
            menu?.findItem(R.id.vp_call)?.isEnabled = true

            // SAVENOTES is compared as the string "1", while SHOWVIDEOICON below is compared as
            // the number 1.
            if (vpViewModel.vpParser?.PROFILEDET?.REQUESTINFO?.SAVENOTES != null && vpViewModel.vpParser?.PROFILEDET?.REQUESTINFO?.SAVENOTES == "1") {
                menu?.findItem(R.id.vp_notes)?.setVisible(true);
            } else {
                menu?.findItem(R.id.vp_notes)?.setVisible(false);
            }
            if ((vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.SHOWVIDEOICON != null) &&
                (vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.SHOWVIDEOICON == 1)
            ) {
                menu?.findItem(R.id.vp_video)?.setVisible(true)
            } else {
                menu?.findItem(R.id.vp_video)?.setVisible(false)
            }
            // The String?.equals extension is null-safe and case-sensitive here, so a null or
            // lowercase flag shows the profile as not shortlisted.
            if (vpViewModel.vp_shortlist_check.equals("Y", false)) {
                if (menu != null) {
                    menu?.findItem(R.id.vp_shortlist)?.setIcon(R.drawable.ic_star_black_filled_24dp)
                }
                vpbinding.vpHeaderLayout.vpTxtShortlistIcon.setBackgroundResource(R.drawable.ic_star_black_filled_24dp)
                vpbinding.vpHeaderLayout.vpTxtShortlist.text = requireActivity().getString(R.string.srch_basic_shortlisted)
                // sheetState must be non-null here; it starts as false, and true selects the black
                // call icon instead of ic_call_vec.
                if (sheetState!!) {
                    menu?.findItem(R.id.vp_call)?.setIcon(R.drawable.ic_call_black_24dp)
                } else {
                    menu?.findItem(R.id.vp_call)?.setIcon(R.drawable.ic_call_vec)
                }

            } else {
                // When not shortlisted, sheetState picks black or white/vector variants for the
                // shortlist, call and video icons together.
                if (sheetState!!) {
                    menu?.findItem(R.id.vp_shortlist)?.setIcon(R.drawable.ic_star_border_black_24dp)
                    menu?.findItem(R.id.vp_call)?.setIcon(R.drawable.ic_call_black_24dp)
                    menu?.findItem(R.id.vp_video)?.setIcon(R.drawable.ic_video_call_active_icon)
                } else {
                    menu?.findItem(R.id.vp_shortlist)?.setIcon(R.drawable.ic_star_border_white_24dp)
                    menu?.findItem(R.id.vp_call)?.setIcon(R.drawable.ic_call_vec)
                    menu?.findItem(R.id.vp_video)?.setIcon(R.drawable.ic_video_call_black)
                }
                vpbinding.vpHeaderLayout.vpTxtShortlistIcon.setBackgroundResource(R.drawable.ic_star_border_black_24dp)
                vpbinding.vpHeaderLayout.vpTxtShortlist.text = requireActivity().getString(R.string.srch_basic_shortlist)
            }
            menu?.findItem(R.id.vp_shortlist)?.isEnabled = true
            menu?.findItem(R.id.vp_chat)?.isEnabled = true
        }
    }

    private fun onSendInterestClick(
        fragment: ViewProfileNewFragment,
        item: MenuItem
    ): Boolean {
        fragment.vpViewModel.sendinterestOrsendmail(fragment.vpbinding, fragment.requireActivity(), fragment)
        // Returning true marks the menu selection as handled.
        return true
    }

    private fun onUnblockClick(
        fragment: ViewProfileNewFragment
    ) {
        val bundle = Bundle()
        bundle.putString("urlConstant", "unblock_profile")
        bundle.putString("UnBlockMatriId", fragment.vpViewModel.profileMatriId)
        // The bundle carries the action name under "urlConstant" and the profile id to unblock;
        // the view model's mListener is passed as the callback.
        VpCommonDetNew.instanceOf().callVPService(bundle, 1262, fragment.vpViewModel.mListener)
    }

}
