package com.seldenor.view.viewProfile

import Util.RouterClickListener
import Util.SharedHelpers
import android.graphics.Bitmap
import android.view.Gravity
import android.view.View
import androidx.appcompat.graphics.drawable.b
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.Constants
import com.seldenor.newviewprofile.FragmentCommunicator
import com.seldenor.newviewprofile.VPRequestListener
import com.seldenor.newviewprofile.ViewProfileActivity
import com.seldenor.newviewprofile.VpCommonDet
import com.seldenor.search.ViewUtil
import java.util.Observer

class ViewProfileNewFragment : androidx.fragment.app.l(), Observer, LifecycleOwner, VPRequestListener, FragmentCommunicator,
    ViewProfileActivity.moveVoiceInterface, TrustBadgeAdapter.OnItemClickListener {

    // Picks the banner from the launch count: a mail prompt or an upgrade prompt for the accepted
    // member (with that member's photo), or the default banner.
    private fun setPromoBanner() {
        // When this guard fails (fromDaily6 is set, or block_Check is "Y" in any case), both
        // banners are hidden in the else branch below.
        if (b.v("F") && !vpViewModel.fromDaily6 && !vpViewModel.block_Check.equals("Y", true)) {
            var mpostVal: Int = SharedHelpers.getStoredValue(
                0,
                "PREF_TOTAL_LAUNCH_COUNT",
                "null cannot be cast to non-null type kotlin.Int"
            ) as Int
            // The launch count rotates the banner. A remainder of 1 gives the mail banner, 2 gives
            // the upgrade banner, and 0 gives the default banner. For example, 7 gives 1, 8 gives
            // 2 and 9 gives 0. A negative stored count leaves a negative remainder, which also
            // falls to the default banner.
            mpostVal = mpostVal % 3

            // Without an accepted member that has both a name and an id, the rotation is forced to
            // 0. This means the mail and upgrade banners never show text with a missing name.
            if (vpViewModel.vpParser?.PROFILEDET?.ACCEPTPROFILES != null && vpViewModel.vpParser?.PROFILEDET?.ACCEPTPROFILES?.ACCEPTNAME != "" && vpViewModel.vpParser?.PROFILEDET?.ACCEPTPROFILES?.ACCEPTID != "" && vpViewModel.vpParser?.PROFILEDET?.ACCEPTPROFILES?.ACCEPTNAME != null) {
            } else {
                mpostVal = 0
            }

            if (vpViewModel.vpParser?.PROFILEDET?.ACCEPTPROFILES != null && vpViewModel.vpParser?.PROFILEDET?.ACCEPTPROFILES?.ACCEPTID != "" && vpViewModel.vpParser?.PROFILEDET?.ACCEPTPROFILES?.ACCEPTNAME != "" && vpViewModel.vpParser?.PROFILEDET?.ACCEPTPROFILES?.ACCEPTNAME != null) {
            } else {
                mpostVal = 0
            }

            if (mpostVal == 1 && !VpCommonDet.mFromshortlistNotify) {
                vpbinding.vpVsmAlreadyPaidUser.visibility = View.GONE
                // This banner is made visible only when the viewed profile's gender letter differs
                // from the member's. A null GENDER compares unequal, so the banner shows. An empty
                // GENDER throws, because substring(0, 1) needs at least one character.
                if (AppState.getInstance().memberGender != vpViewModel.vpParser?.PROFILEDET?.PERSONALINFO?.GENDER?.substring(0, 1)) {
                    vpbinding.vpVsmAlreadyPaidUser1.visibility = View.VISIBLE
                }
                vpbinding.vpVsmAlreadyPaidUser1.setBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity().applicationContext, R.color.bm_gray
                    )
                )

                // ACCEPTBY 0 gets the mail wording with the accepted name. Any other value,
                // including a null ACCEPTPROFILES, gets the upgrade wording.
                if (vpViewModel.vpParser?.PROFILEDET?.ACCEPTPROFILES != null && vpViewModel.vpParser?.PROFILEDET?.ACCEPTPROFILES?.ACCEPTBY == 0) {
                    vpbinding.mailOrUpgradeText.text = "${vpViewModel.vpParser?.PROFILEDET?.ACCEPTPROFILES?.ACCEPTNAME} ${
                        resources.getString(
                            R.string.accept_mail_text
                        )
                    }"
                } else {
                    var offer_text =
                        resources.getString(R.string.accept_upgrade_textme, vpViewModel.vpParser?.PROFILEDET?.ACCEPTPROFILES?.ACCEPTNAME)
                    // A male member (case-insensitive "M") is told to contact "her". Every other
                    // gender value gets "him".
                    if (AppState.getInstance().memberGender.equals("M", true)) {
                        offer_text += " " + resources.getString(R.string.viewprofile_contact_her)
                    } else {
                        offer_text += " " + resources.getString(R.string.viewprofile_contact_him)
                    }
                    vpbinding.mailOrUpgradeText.text = offer_text
                }

                // The MAILTOMESSAGE preference is stored on the view model as well as used for the
                // button label. Only the value 1 switches the label to the message text.
                vpViewModel.mail_to_message = SharedHelpers.getStoredValue(
                    0,
                    "MAILTOMESSAGE",
                    "null cannot be cast to non-null type kotlin.Int"
                ) as Int
                if (vpViewModel.mail_to_message == 1) {
                    vpbinding.sendmailOrUpgrade.text = resources.getString(R.string.mail_to_message_text)
                } else {
                    vpbinding.sendmailOrUpgrade.text = resources.getString(R.string.srch_basic_mail)
                }
                vpbinding.sendmailOrUpgrade.background =
                    ContextCompat.getDrawable(requireActivity().applicationContext, R.drawable.interest_drawablegreen)
                vpbinding.mailOrUpgradeText.setTextColor(ContextCompat.getColor(requireActivity().applicationContext, R.color.bm_black))
                vpbinding.accptMemViewprofileText.setTextColor(ContextCompat.getColor(requireActivity().applicationContext, R.color.bm_black))
                vpbinding.sendmailOrUpgrade.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_msg, 0, 0, 0)
                vpbinding.vpVsmAlreadyPaidUser1Child1.setOnClickListener(ViewProfileClickListener(0, this))
                vpbinding.vpVsmAlreadyPaidUser1Child2.setOnClickListener(RouterClickListener(this, 15))
            } else if (mpostVal == 2 && !VpCommonDet.mFromshortlistNotify) {
                // Each branch starts by hiding the default banner, so only one of the two banners
                // can be visible at a time.
                vpbinding.vpVsmAlreadyPaidUser.visibility = View.GONE
                if (AppState.getInstance().memberGender != vpViewModel.vpParser?.PROFILEDET?.PERSONALINFO?.GENDER?.substring(0, 1)) {
                    vpbinding.vpVsmAlreadyPaidUser1.visibility = View.VISIBLE
                }
                vpbinding.vpVsmAlreadyPaidUser1.setBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity().applicationContext, R.color.pmnt_offer_banner
                    )
                )

                if (vpViewModel.vpParser?.PROFILEDET?.ACCEPTPROFILES != null && vpViewModel.vpParser?.PROFILEDET?.ACCEPTPROFILES?.ACCEPTBY == 0) {
                    var str = ""
                    if (AppState.getInstance().memberGender.equals("M", true)) {
                        str = resources.getString(R.string.viewprofile_accept_gender_her)
                    } else {
                        str = resources.getString(R.string.viewprofile_accept_gender_him)
                    }
                    vpbinding.mailOrUpgradeText.text = String.format(
                        resources.getString(R.string.accept_upgrade_text),
                        vpViewModel.vpParser?.PROFILEDET?.ACCEPTPROFILES?.ACCEPTNAME,
                        str
                    ) + " " + resources.getString(R.string.go_premium)
                } else {
                    var offer_text =
                        resources.getString(R.string.accept_upgrade_textme, vpViewModel.vpParser?.PROFILEDET?.ACCEPTPROFILES?.ACCEPTNAME)
                    if (AppState.getInstance().memberGender.equals("M", true)) {
                        offer_text += " " + resources.getString(R.string.viewprofile_contact_her)
                    } else {
                        offer_text += " " + resources.getString(R.string.viewprofile_contact_him)
                    }
                    vpbinding.mailOrUpgradeText.text = offer_text
                }
                vpbinding.mailOrUpgradeText.gravity = Gravity.CENTER

                vpbinding.sendmailOrUpgrade.text = resources.getString(R.string.upgrade_now)
                vpbinding.sendmailOrUpgrade.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.upgrade_button_crown_vsm,
                    0,
                    0,
                    0
                )
                vpbinding.vpVsmAlreadyPaidUser1Child1.setOnClickListener(ViewProfileActionClickListener(0, this))
                vpbinding.vpVsmAlreadyPaidUser1Child2.setOnClickListener(ViewProfileOptionClickListener(0, this))
            } else {
                vpbinding.vpVsmAlreadyPaidUser.visibility = View.GONE
                // The default banner is for opposite-gender profiles and never for the member's
                // own profile. When SKIPPRIVACY is present, it shows only if LIKEDSTATUS is 0.
                // When SKIPPRIVACY is absent, it always shows.
                if (AppState.getInstance().memberGender != vpViewModel.vpParser?.PROFILEDET?.PERSONALINFO?.GENDER?.substring(0, 1) && !vpViewModel.fromownprofile) {
                    if (vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY != null) {
                        if (vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.LIKEDSTATUS == 0) {
                            vpbinding.vpVsmAlreadyPaidUser.visibility = View.VISIBLE
                        }
                    } else {
                        vpbinding.vpVsmAlreadyPaidUser.visibility = View.VISIBLE
                    }
                }
                vpbinding.vpVsmAlreadyPaidUser.setOnClickListener(ViewProfileNavClickListener(0, this))
            }
            // This runs after the branches, so a shortlist notification hides the default banner
            // even if it was made visible above.
            if (VpCommonDet.mFromshortlistNotify) {
                vpbinding.vpVsmAlreadyPaidUser.visibility = View.GONE
            }

            // The accepted member's photo is shown only with the mail or upgrade banner
            if ((mpostVal == 1 || mpostVal == 2) && !VpCommonDet.mFromshortlistNotify) {
                // A protected photo ("Y" or "C") goes through the blur path. The paypromoblur flag
                // is set before the load starts.
                if (vpViewModel.vpParser?.PROFILEDET?.ACCEPTPROFILES?.ACCEPTPHOTOAVAIL == "Y" && (vpViewModel.vpParser?.PROFILEDET?.ACCEPTPROFILES?.ACCEPTPHOTOPROTECTED == "Y" || vpViewModel.vpParser?.PROFILEDET?.ACCEPTPROFILES?.ACCEPTPHOTOPROTECTED == "C")) {
                    AppState.getInstance().paypromoblur = true
                    // The load can return null, and then the view keeps whatever the call itself
                    // placed in it.
                    var bitMap: Bitmap? = Constants.loadGlideImage(
                        requireActivity().applicationContext,
                        vpViewModel.vpParser?.PROFILEDET?.ACCEPTPROFILES?.ACCEPTIMAGEURL,
                        vpbinding.accptMemImg,
                        -1,
                        -1,
                        2
                    )
                    if (bitMap != null) {
                        vpbinding.accptMemImg.setImageBitmap(Photoloader.transformBitmap(bitMap))
                        // When photoBlurFlag is 2, the unblurred bitmap is shown. Any other value
                        // replaces it with a copy blurred at radius 23.
                        if (AppState.getInstance().photoBlurFlag == 2) {
                            vpbinding.accptMemImg.setImageBitmap(bitMap)
                        } else {
                            bitMap = ViewUtil(this@ViewProfileNewFragment).blur(bitMap, 23f, vpbinding.accptMemImg)
                            vpbinding.accptMemImg.setImageBitmap(bitMap)
                        }
                    }
                } else {
                    if (vpViewModel.vpParser?.PROFILEDET?.ACCEPTPROFILES?.ACCEPTPHOTOAVAIL == "Y" && vpViewModel.vpParser?.PROFILEDET?.ACCEPTPROFILES?.ACCEPTPHOTOPROTECTED == "N") {
                        Constants.loadGlideImage(
                            requireActivity().applicationContext,
                            vpViewModel.vpParser?.PROFILEDET?.ACCEPTPROFILES?.ACCEPTIMAGEURL,
                            vpbinding.accptMemImg,
                            -1,
                            -1,
                            1
                        )
                    } else {
                        // With no usable photo, the placeholder shows the opposite gender to the
                        // member. An exact "M" shows the female avatar, and anything else shows
                        // the male one.
                        if (AppState.getInstance().memberGender == "M") {
                            vpbinding.accptMemImg.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireActivity().applicationContext, R.drawable.add_photo_f_75x75_avatar
                                )
                            )
                        } else {
                            vpbinding.accptMemImg.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireActivity().applicationContext, R.drawable.add_photo_m_75x75_avatar
                                )
                            )
                        }
                    }
                }
            }
        } else {
            // Both banner containers are hidden so that none of the promo content is left showing.
            vpbinding.vpVsmAlreadyPaidUser.visibility = View.GONE
            vpbinding.vpVsmAlreadyPaidUser1.visibility = View.GONE
        }
    }
}
