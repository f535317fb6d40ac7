package com.seldenor.view.viewProfile

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.seldenor.R
import com.seldenor.common.Constants
import com.seldenor.model.api.entity.ViewprofileParserNew
import com.seldenor.newviewprofile.FragmentCommunicator
import com.seldenor.newviewprofile.VPRequestListener
import com.seldenor.newviewprofile.ViewProfileActivity
import com.seldenor.newviewprofile.VpCommonDet
import com.seldenor.viewmodel.viewProfile.ViewProfileViewModel
import java.util.Observer

class ViewProfileNewFragment : Fragment(), Observer, LifecycleOwner, VPRequestListener, FragmentCommunicator,
    ViewProfileActivity.moveVoiceInterface,
    TrustBadgeAdapter.OnItemClickListener {

    lateinit var vpViewModel: ViewProfileViewModel

    private fun setSecondryAction(vpn: ViewprofileParserNew) {
        if (vpn.PROFILEDET?.COMMUNICATIONACTION?.SECONDARYACTION != null) {
            // Only the first secondary action is read. An empty but non-null list would throw
            // here.
            vpViewModel.secondaryaction =
                vpn.PROFILEDET!!.COMMUNICATIONACTION.SECONDARYACTION[0].ID

            // Code 0 hides the button. Code 13 sets only the label and leaves the visibility as it
            // was. Any other code shows the button with its label.
            when (vpViewModel.secondaryaction) {
                0 -> {
                    vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnSecondaryAction.visibility =
                        View.INVISIBLE
                }

                13 -> {
                    vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnSecondaryAction.text =
                        Constants.fromAppHtml(vpn.PROFILEDET!!.COMMUNICATIONACTION.SECONDARYACTION[0].LABEL)

                }

                else -> {
                    vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnSecondaryAction.visibility =
                        View.VISIBLE
                    vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnSecondaryAction.text =
                        Constants.fromAppHtml(vpn.PROFILEDET!!.COMMUNICATIONACTION.SECONDARYACTION[0].LABEL)

                }
            }
        } else vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnSecondaryAction.visibility =
            View.INVISIBLE

        // This check runs even when SECONDARYACTION is null. In that case it uses whatever
        // secondaryaction the view model already held.
        when (vpViewModel.secondaryaction) {
            4, 5, 11, 1203, 1207,32,33 -> {
                vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnSecondaryAction.setTextColor(
                    ContextCompat.getColor(requireActivity().applicationContext, R.color.bm_orange)
                )
            }
        }
        // These read vpViewModel.vpParser rather than vpn. A null field leaves the previous
        // message or date in place.
        vpViewModel.apply {
            if (this.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.ACTIONCONTENT != null)
                this.setCOMM_MSG(vpParser?.PROFILEDET?.COMMUNICATIONACTION?.ACTIONCONTENT)

            if (this.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.COMMUNICATIONDATE != null)
                this.setCOMM_DATE(vpParser?.PROFILEDET?.COMMUNICATIONACTION?.COMMUNICATIONDATE)
        }
        vpbinding.vpHeaderLayout.vpSecsubicons.conType.text =
            Constants.fromAppHtml(vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.ACTIONTAG?.trim { it <= ' ' })
        // Compares the untrimmed ACTIONTAG, unlike the trimmed text shown above.
        if (vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.ACTIONTAG == "Personalised Message" && vpViewModel
                .vpParser?.PROFILEDET?.COMMUNICATIONACTION?.ACTIONCONTENT != null
        ) {
            vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnPendingAction.visibility =
                View.VISIBLE
            vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnPendingAction.text =
                activity?.resources?.getString(R.string.read_message)
            vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnPendingAction.setOnClickListener {
                onReadMesageClick()
            }


        }

        // This runs after the "Personalised Message" block and hides the same pending-action view,
        // so for these COMTYPE values the inline preview replaces that button.
        when (vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.COMTYPE) {
            1, 2, 167, 168,4,3,5,6,15,16 -> {
                if (vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.ACTIONCONTENT != null) {
                    vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnPendingAction.visibility =
                        View.GONE
                    vpbinding.vpHeaderLayout.vpSecsubicons.plusmoreconversation.visibility =
                        View.GONE
                    vpbinding.vpHeaderLayout.vpSecsubicons.readMessageAction.visibility =
                        View.VISIBLE

                    vpbinding.vpHeaderLayout.vpSecsubicons.readMessageAction.setTextColor(
                        ContextCompat.getColor(
                            requireActivity().applicationContext,
                            R.color.mat_font_subtitle
                        )
                    )

                    // Line breaks and <br> tags are stripped first, so the 35-character cut counts
                    // only visible text on a single line.
                    var sentMessge = vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.ACTIONCONTENT
                    if (vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.ACTIONCONTENT!!.contains("\n")
                        || vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.ACTIONCONTENT!!.contains("<br>")
                    ) {
                        sentMessge = sentMessge?.replace("\n", "")?.replace("<br>", "")
                    }

                    // A 50-character message shows a space, a quote, its first 35 characters and
                    // the inbox_more_read suffix. A message of 35 characters or fewer is shown
                    // whole, with no quote or suffix.
                    if (sentMessge?.length!! > 35) {
                        vpbinding.vpHeaderLayout.vpSecsubicons.readMessageAction.text =
                            Constants.fromAppHtml(
                                " \"" + sentMessge.substring(
                                    0,
                                    35
                                ) + activity?.resources?.getString(
                                    R.string.inbox_more_read
                                )
                            )

                    } else {
                        vpbinding.vpHeaderLayout.vpSecsubicons.readMessageAction.text =
                            sentMessge
                    }

                    // The compare ignores case. A message equal to "changed your mind?" gets no
                    // click handler, so the preview is not tappable.
                    if (!vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.ACTIONCONTENT.equals("changed your mind?", true)) {
                        vpbinding.vpHeaderLayout.vpSecsubicons.readMessageAction.setOnClickListener {
                            onReadMesageClick()
                        }

                    }

                }
            }
        }

        // ##NAME## in the heading is replaced with the profile name. Without a name, the heading
        // is shown with the placeholder unchanged.
        if (vpViewModel.vpParser?.PROFILEDET?.PERSONALINFO?.NAME != null) {
            vpbinding.vpHeaderLayout.vpSecsubicons.conDesc.text =
                Constants.fromAppHtml(
                    vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.ACTIONHEADING?.replace(
                        "##NAME##",
                        vpViewModel.vpParser!!.PROFILEDET!!.PERSONALINFO!!.NAME!!
                    )
                )
        } else
            vpbinding.vpHeaderLayout.vpSecsubicons.conDesc.text =
                Constants.fromAppHtml(vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.ACTIONHEADING)

        vpbinding.vpHeaderLayout.vpSecsubicons.conDate.text =
            "  -  ${Constants.fromAppHtml(VpCommonDet.instanceOf().formatDate(vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.COMMUNICATIONDATE))}"

        // The !! throws if TOTALACTION is null. One action is already shown, so TOTALACTION 3
        // gives "2" more conversations.
        val moreConCation = vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.TOTALACTION!! - 1

        // At 0 or below, the visibility is left unchanged here.
        if (moreConCation > 0) {
            vpbinding.vpHeaderLayout.vpSecsubicons.plusmoreconversation.text =
                Constants.fromAppHtml(
                    activity?.resources?.getString(R.string.more_conversation_vp)!!.format(
                        moreConCation.toString()
                    )
                )
            vpbinding.vpHeaderLayout.vpSecsubicons.plusmoreconversation.visibility = View.VISIBLE
        }


    }


}
