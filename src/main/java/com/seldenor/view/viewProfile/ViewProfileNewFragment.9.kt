package com.seldenor.view.viewProfile

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.l
import androidx.lifecycle.LifecycleOwner
import com.seldenor.BmAppstate
import com.seldenor.R
import com.seldenor.common.Constants
import com.seldenor.model.api.entity.TRUSTBADGEITEM
import com.seldenor.model.api.entity.ViewprofileParserNew
import com.seldenor.modifiedunified.ReplyView
import com.seldenor.newviewprofile.FragmentCommunicator
import com.seldenor.newviewprofile.VPRequestListener
import com.seldenor.newviewprofile.ViewProfileActivity
import com.seldenor.viewmodel.viewProfile.ViewProfileViewModel
import storage.PreferenceStore
import java.util.Observer

class ViewProfileNewFragment : l(),Observer, LifecycleOwner,VPRequestListener, FragmentCommunicator,
        ViewProfileActivity.moveVoiceInterface, TrustBadgeAdapter.OnItemClickListener
{

    lateinit var vpViewModel: ViewProfileViewModel

    private lateinit var trustBadgeAdapter: TrustBadgeAdapter

    companion object
    {

        // Shows the server's ACTIONCONTENT as HTML with a single OK button. Being in the companion
        // object, it takes the fragment explicitly as thiss.
        private fun onSecondaryActionOk(thiss :ViewProfileNewFragment,v : View)
        {
            var builder= AlertDialog.Builder(thiss.requireActivity())
            builder.a.f = Constants.fromAppHtml(thiss.vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.ACTIONCONTENT)
            builder.e("OK", null)
            builder.i()
            return
        }

        // When no PRIMARYACTION is present, this falls back to showing ACTIONCONTENT as a message
        // instead of opening a screen.
        private fun onSecondaryActionPrimary(thiss : ViewProfileNewFragment,v : View)
        {
            if(thiss.vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.PRIMARYACTION != null)
            {
                // The !! cannot fail because of the null check above. The ID is stored on the view
                // model before branching, so later code sees the chosen action.
                thiss.vpViewModel.PRIMARYACTION = thiss.vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.PRIMARYACTION?.ID!!
                // Only IDs 2 and 40 open ReplyView. Every other ID shows ACTIONCONTENT in a
                // dialog.
                if (thiss.vpViewModel.PRIMARYACTION == 2 || thiss.vpViewModel.PRIMARYACTION == 40)
                {
                    var bundle1 = Bundle()
                    // The raw profile JSON travels as a nested Bundle under BUNDLESTRING, not as a
                    // plain string extra.
                    bundle1.putString("BUNDLEDATA", thiss.vpViewModel.jsonInString)
                    val i = Intent(BmAppstate.getInstance().context, ReplyView::class.java)
                    i.putExtra("MEMBERNAME", thiss.vpViewModel.vpParser?.PROFILEDET?.PERSONALINFO?.NAME)
                    i.putExtra("MEMBERID", thiss.vpViewModel.profileMatriId)
                    // This is put as a Byte, so the receiver has to read it with getByteExtra.
                    i.putExtra("FROMVIEWPROFILE", 1.toByte())
                    i.putExtra("BUNDLESTRING", bundle1)
                    i.putExtra("MEMBERMESSAGE", thiss.vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.ACTIONCONTENT)
                    PreferenceStore.getInstance()
                    // The preference defaults to 0, and only 0 or 1 select a thumbnail source. For
                    // any other value, or when the matching list is missing, memPhotoUrl keeps
                    // whatever value it already held.
                    val NodeCallFromApi = PreferenceStore.getValue(0, "NodeCallFromApi") as Int
                    // The thumbnail field to use depends on the NodeCallFromApi flag
                    if (NodeCallFromApi == 0
                            && thiss.vpViewModel.vpParser?.PROFILEDET?.PHOTOINFO != null
                            && thiss.vpViewModel.vpParser?.PROFILEDET?.PHOTOINFO?.THUMBIMGS != null)
                    {
                        thiss.vpViewModel.memPhotoUrl = thiss.vpViewModel.vpParser?.PROFILEDET?.PHOTOINFO?.THUMBIMGS?.THUMBIMG?.get(0)
                    }
                    else if ((PreferenceStore.getValue(0, "NodeCallFromApi") as Int) == 1
                            && thiss.vpViewModel.vpParser?.PROFILEDET?.PHOTOINFO != null
                            && thiss.vpViewModel.vpParser?.PROFILEDET?.PHOTOINFO?.THUMBIMGSDET != null)
                    {
                        thiss.vpViewModel.memPhotoUrl = thiss.vpViewModel.vpParser?.PROFILEDET?.PHOTOINFO?.THUMBIMGSDET?.get(0)
                    }

                    // MEMBERPHOTO is left out entirely when the URL is null or empty.
                    if (thiss.vpViewModel.memPhotoUrl!= null && thiss.vpViewModel.memPhotoUrl!!.length > 0)
                    {
                        i.putExtra("MEMBERPHOTO", thiss.vpViewModel.memPhotoUrl)
                    }
                    // The result comes back through onActivityResult with request code 1333.
                    thiss.startActivityForResult(i, 1333)
                    thiss.requireActivity().overridePendingTransition(R.anim.left_right, R.anim.right_left)
                } else
                {
                    var builder= AlertDialog.Builder(thiss.requireActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert)
                    builder.a.f = Constants.fromAppHtml(thiss.vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.ACTIONCONTENT)
                    builder.e("OK", null)
                    val msg = builder.i().findViewById<View>(android.R.id.message) as TextView?
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    {
                        msg!!.setTextIsSelectable(true)
                    } else {
                        msg!!.movementMethod = LinkMovementMethod.getInstance()
                        Linkify.addLinks(msg, Linkify.PHONE_NUMBERS)
                    }
                }
            }
            else
            {
                var builder= AlertDialog.Builder(thiss.requireActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert)
                builder.a.f = Constants.fromAppHtml(thiss.vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.ACTIONCONTENT)
                builder.e("OK", null)
                val msg = builder.i().findViewById<View>(android.R.id.message) as TextView?
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                {
                    msg!!.setTextIsSelectable(true)
                } else {
                    msg!!.movementMethod = LinkMovementMethod.getInstance()
                    Linkify.addLinks(msg, Linkify.PHONE_NUMBERS)
                }
            }

        }


    }

    // Only the first THIRDACTION entry is used. ID 0 hides the request action, and nothing here
    // makes it visible again.
    private fun setThirdAction(vpn : ViewprofileParserNew)
    {
        if (vpn.PROFILEDET?.COMMUNICATIONACTION?.THIRDACTION != null) {
            vpViewModel.THIRDACTION = vpn.PROFILEDET.COMMUNICATIONACTION.THIRDACTION.get(0).ID
            if (vpViewModel.THIRDACTION == 0)
                vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnRequestAction.visibility = View.GONE
        }
    }

    // This list is reused across calls and cleared before refilling, so reloading a profile does
    // not duplicate badges. When TRUSTBADGE is null, the list and layout stay as they were.
    private val trustBadgeList = ArrayList<TRUSTBADGEITEM>()
    private fun setTrustBadgePromotions(vpn : ViewprofileParserNew) {
        if(vpn.PROFILEDET?.TRUSTBADGE != null)
        {
            if (!trustBadgeList.isEmpty())
                trustBadgeList.clear()

            PreferenceStore.getInstance()
            // These flags are stored as strings with a default of "0", so they are compared as "0"
            // and "1", not as numbers.
            val trustBadgeVerified = PreferenceStore.getValue("0", "TrustBadgeVerified") as String
            val trustBadgeStatus = PreferenceStore.getValue("0", "TrustBadgeStatus") as String
            val idBadgeVerified = PreferenceStore.getValue("0", "IdentityBadgeVerified") as String
            vpbinding.vpPIinfo.vpTrustBadgeLayout.visibility = View.VISIBLE
            vpbinding.vpPIinfo.vpTrustBadgeTitleTxt.text = Constants.fromAppHtml(vpn.PROFILEDET.TRUSTBADGE.TITLE)
            // The notes row is only shown, never hidden, here, so an empty VERIFIEDBY leaves its
            // earlier visibility.
            if (vpn.PROFILEDET.TRUSTBADGE.VERIFIEDBY != null && vpn.PROFILEDET.TRUSTBADGE.VERIFIEDBY.length > 0) {
                vpbinding.vpPIinfo.vpTrustBadgeNotesTxt.visibility = View.VISIBLE
                vpbinding.vpPIinfo.vpTrustBadgeNotesTxt.text = Constants.fromAppHtml(vpn.PROFILEDET.TRUSTBADGE.VERIFIEDBY)
            }

            // Add a badge item for each status that is present
            if (vpn.PROFILEDET.TRUSTBADGE.IDENTITYSTATUS != null) {
                trustBadgeList.add(TRUSTBADGEITEM(
                        R.drawable.icon_badge_identity,
                        vpn.PROFILEDET.TRUSTBADGE.IDENTITYSTATUS.LABEL,
                        vpn.PROFILEDET.TRUSTBADGE.IDENTITYSTATUS.VALUE))
            }

            if (vpn.PROFILEDET.TRUSTBADGE.PROFESSIONALSTATUS != null) {
                trustBadgeList.add(TRUSTBADGEITEM(
                        R.drawable.icon_badge_prof,
                        vpn.PROFILEDET.TRUSTBADGE.PROFESSIONALSTATUS.LABEL,
                        vpn.PROFILEDET.TRUSTBADGE.PROFESSIONALSTATUS.VALUE))
            }

            if (vpn.PROFILEDET.TRUSTBADGE.PROFILESTATUS != null) {
                trustBadgeList.add(TRUSTBADGEITEM(
                        R.drawable.icon_badge_profile,
                        vpn.PROFILEDET.TRUSTBADGE.PROFILESTATUS.LABEL,
                        vpn.PROFILEDET.TRUSTBADGE.PROFILESTATUS.VALUE))
            }

            if (vpn.PROFILEDET.TRUSTBADGE.SOCIALSTATUS != null) {
                trustBadgeList.add(TRUSTBADGEITEM(
                        R.drawable.icon_badge_social,
                        vpn.PROFILEDET.TRUSTBADGE.SOCIALSTATUS.LABEL,
                        vpn.PROFILEDET.TRUSTBADGE.SOCIALSTATUS.VALUE))
            }

            if (vpn.PROFILEDET.TRUSTBADGE.MOBILESTATUS != null) {
                trustBadgeList.add(TRUSTBADGEITEM(
                        R.drawable.icon_badge_mobile,
                        vpn.PROFILEDET.TRUSTBADGE.MOBILESTATUS.LABEL,
                        vpn.PROFILEDET.TRUSTBADGE.MOBILESTATUS.VALUE))
            }

            // Promotion items use icon 0 and appear only on another member's profile with
            // TrustBadgeStatus "1". The identity prompt shows until identity is verified. The
            // trust prompt shows only after that, while trust is still unverified, so at most one
            // of the two is added.
            if (trustBadgeStatus == "1" && idBadgeVerified == "0" && !vpViewModel.fromownprofile)
                trustBadgeList.add(TRUSTBADGEITEM(0, activity?.resources?.getString(R.string.get_identity_badge), activity?.resources?.getString(R.string.vp_trustbadge_identity)))

            if (trustBadgeStatus == "1" && trustBadgeVerified == "0" && idBadgeVerified != "0" && !vpViewModel.fromownprofile)
                trustBadgeList.add(TRUSTBADGEITEM(0, activity?.resources?.getString(R.string.get_trust_badge), activity?.resources?.getString(R.string.vp_trustbadge_others)))

            // The adapter is only replaced when there is at least one item.
            if (trustBadgeList.size > 0) {
                trustBadgeAdapter = TrustBadgeAdapter(this@ViewProfileNewFragment, trustBadgeList)
                trustBadgeAdapter.setOnItemClickListener(this)
                trustBadgeAdapter.setOnClickListener(mAdapterOnClickLister)
                vpbinding.vpPIinfo.vpTrustBageRecycleView.adapter = trustBadgeAdapter
            }
        }
    }

}
