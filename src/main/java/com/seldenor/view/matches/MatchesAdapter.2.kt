package com.seldenor.view.matches

import android.app.Activity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.Constants
import com.seldenor.common.ConstantsNew
import com.seldenor.common.RequestTypeNew
import com.seldenor.databinding.VhMatchesListBinding
import com.seldenor.model.api.entity.MatchesListDAO
import com.seldenor.search.ViewUtil
import com.seldenor.view.contactfilters.SwitchClickListener

import java.util.ArrayList

/**
 * Adapter for the matches list. It also receives taps from each nested SimilarProfilesAdapter
 * through SimilarProfileCallback.
 */
class MatchesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(),SimilarProfilesAdapter.SimilarProfileCallback{

    class VhMatchesList(val binding:VhMatchesListBinding):RecyclerView.ViewHolder(binding.root)

    companion object {
        private val VIEW_TYPE_MATCH_OF_THE_DAY: Int
    }

    lateinit var mMatchesList:         ArrayList<MatchesListDAO>
    private var mail_to_message:Int = 0
    private lateinit var mViewUtil               : ViewUtil
    private var mApiRequestType          : Int = 0
    private var similarActionIndex       : Int = 0
    private var likeTxtMargin:Int = 0

    var mActivity         : Activity ?=  null

    // Fills every view of a match row from its profile.
    private fun bindMatchesValues (lv:VhMatchesList, pos: Int, viewType: Int) {
        val profileList = mMatchesList[pos].profile
        if (viewType == VIEW_TYPE_MATCH_OF_THE_DAY) {
            lv.binding.lvMODContainer.visibility    = View.VISIBLE
            lv.binding.modBottomLine.visibility     = View.VISIBLE
            lv.binding.matchDivider.visibility      = View.GONE
        } else {
            lv.binding.lvMODContainer.visibility            = View.GONE
            lv.binding.modBottomLine.visibility             = View.GONE
            // The divider is hidden above a match-of-the-day row because that row brings its own
            // container and bottom line. The size check stops the last row from reading past the
            // end of the list.
            if (mMatchesList.size>pos+1 && mMatchesList[pos+1].viewType == VIEW_TYPE_MATCH_OF_THE_DAY) {
                lv.binding.matchDivider.visibility              = View.GONE
            }else {
                lv.binding.matchDivider.visibility              = View.VISIBLE
            }
        }

        lv.binding.lvTxtProfName.text           =    profileList.NAME
        if(profileList.ACTIVITYDATE!=null && profileList.ACTIVITYDATE != "") {
            lv.binding.lvTxtTimeStamp.visibility    = View.VISIBLE
            lv.binding.lvTxtTimeStamp.text          = profileList.ACTIVITYDATE
        }

        lv.binding.lvTxtProfDetails.text        = Constants.fromAppHtml(ConstantsNew.searchBasicView(profileList, mActivity))

        // The verified tag shows for any count other than null, blank or "0". A count of "1" gives
        // the single-badge icon, and any other value, such as "3", gives the multiple-badge icon.
        if (profileList.ADDEDBADGECOUNT != null) {
            if ((profileList.ADDEDBADGECOUNT?.trim() != "") && (profileList.ADDEDBADGECOUNT != "0")) {
                lv.binding.lvTxtVerifyTag.visibility    = View.VISIBLE
                if(profileList.ADDEDBADGECOUNT == "1") {
                    lv.binding.lvTxtVerifyTag.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_tag_verified,
                            0, 0, 0)
                }
                else {
                    lv.binding.lvTxtVerifyTag.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_tag_muliple_verified,
                            0, 0, 0)
                }
            } else {
                lv.binding.lvTxtVerifyTag.visibility = View.GONE
            }
        } else {
            lv.binding.lvTxtVerifyTag.visibility = View.GONE
        }

        //profile card highlight
        if (profileList.PROFILEHIGHLIGHTTYPE == 1) {
            lv.binding.root.setBackgroundResource(R.drawable.lv_profile_highlight_bg)
        } else {
            lv.binding.root.setBackgroundResource(0)
        }

        // Every tag is reset to GONE first because rows are recycled. Each branch below then turns
        // on only what it needs.
        lv.binding.lvTxtPremiumTag.visibility       = View.GONE
        lv.binding.lvTxtMutualTag.visibility        = View.GONE
        lv.binding.lvTxtRecentJoinedTag.visibility  = View.GONE
        lv.binding.lvTxtHoroPercent.visibility      = View.GONE
        lv.binding.lvTxtHoroTag.visibility          = View.GONE

        // Member tags are exclusive, in priority order: premium or assisted first, then mutual,
        // then recently joined. Once one is shown, memberTagDisplay keeps the later ones hidden.
        var memberTagDisplay: Boolean = false


        // Horoscope-match lists show only the percentage tag and skip the member tags entirely. A
        // HOROPERCENT of null, blank or "0" falls through to the member tags, and "85" shows as
        // "85%".
        if (mApiRequestType ==  RequestTypeNew.NODE_HORO_MATCHES && (profileList.HOROPERCENT != null && (profileList.HOROPERCENT != "0" && profileList.HOROPERCENT?.trim()?.isNotEmpty()!!))) {

            lv.binding.lvTxtHoroPercent.visibility      = View.VISIBLE
            lv.binding.lvTxtHoroTag.visibility          = View.VISIBLE
            lv.binding.lvTxtHoroPercent.text            = profileList.HOROPERCENT +"%"

        } else {
            // In mutual-match lists the premium tag stays hidden and memberTagDisplay stays false,
            // so the mutual tag can still appear.
            if((mApiRequestType == RequestTypeNew.NODE_MUTUAL_MATCHES) || (mApiRequestType == RequestTypeNew.NODE_VIEWED_MUTUAL_MATCHES)){
                lv.binding.lvTxtPremiumTag.visibility = View.GONE
            } else if (profileList.HIGHLIGHTTYPE != null && ((profileList.HIGHLIGHTTYPE.equals("CPM", true))
                    || (profileList.HIGHLIGHTTYPE?.let { it.equals("C", true) } == true)
                    || (profileList.HIGHLIGHTTYPE?.let { it.equals("CS", true) } == true)
                    || (profileList.HIGHLIGHTTYPE?.let { it.equals("CP", true) } == true)
                    || (profileList.HIGHLIGHTTYPE?.let { it.equals("CA", true) } == true))) {
                lv.binding.lvTxtPremiumTag.visibility    = View.VISIBLE
                if (profileList.NRITAG==1){
                    lv.binding.lvTxtPremiumTag.text             = mActivity!!.getString(R.string.prem_mem_nri)
                } else {
                    lv.binding.lvTxtPremiumTag.text             = mActivity!!.getString(R.string.prem_mem)
                }
                memberTagDisplay                        = true

            } else if (profileList.HIGHLIGHTTYPE != null && (profileList.HIGHLIGHTTYPE.equals("AM", true))) {
                lv.binding.lvTxtPremiumTag.visibility    = View.VISIBLE
                if (profileList.NRITAG==1){
                    lv.binding.lvTxtPremiumTag.text             = mActivity!!.getString(R.string.assisted_mem_nri)
                } else {
                    lv.binding.lvTxtPremiumTag.text             = mActivity!!.getString(R.string.assisted_mem)
                }
                memberTagDisplay                        = true
            } else {
                lv.binding.lvTxtPremiumTag.visibility            = View.GONE
            }

            if (!memberTagDisplay && (profileList.MUTUAL != null && profileList.MUTUAL.equals("Y", true))) {
                lv.binding.lvTxtMutualTag.visibility     = View.VISIBLE
                memberTagDisplay                        = true
            } else {
                lv.binding.lvTxtMutualTag.visibility            = View.GONE
            }

            if (!memberTagDisplay && (profileList.RECENTLYJOINED != null && profileList.RECENTLYJOINED == "1")) {
                lv.binding.lvTxtRecentJoinedTag.visibility    = View.VISIBLE
            } else {
                lv.binding.lvTxtRecentJoinedTag.visibility    = View.GONE
            }
        }

        //Profile image
        mViewUtil.setMemberPhoto(profileList,lv.binding.lvImgProfPic,lv.binding.lvTxtBlur,lv.binding.lvTxtRequestPhoto,lv.binding.lvImgReload)

        // A PHOTOREQUESTSENT of 1 or 3 shows the already-sent text. Otherwise the prompt names the
        // other gender, so a member with gender "M" sees "Her".
        if (profileList.PHOTOREQUESTSENT == 1|| profileList.PHOTOREQUESTSENT == 3) {
            lv.binding.lvTxtRequestPhoto.text = mActivity!!.resources.getString(R.string.sent_request_vp)
        } else {
            val string = if (AppState.instance.memberGender.equals("M", true)) "Her" else "Him"
            lv.binding.lvTxtRequestPhoto.text = String.format(mActivity!!.resources.getString(R.string.lv_request_to_add_photo), string)
        }

        if (profileList.PHOTOCOUNT != null && profileList.PHOTOCOUNT!!.trim() != "") {
            lv.binding.lvTxtPhotoCount.visibility = View.VISIBLE
            lv.binding.lvTxtPhotoCount.text = profileList.PHOTOCOUNT
        } else {
            lv.binding.lvTxtPhotoCount.visibility = View.GONE
        }

        // Chat icon tint shows online state: green for ONLINESTATUS "Y" in any case, the offline
        // colour for anything else, including null.
        if (profileList.ONLINESTATUS != null && profileList.ONLINESTATUS.equals("Y", true)) {
            lv.binding.lvImgChat.setColorFilter(ContextCompat.getColor(mActivity!!, R.color.bm_green), android.graphics.PorterDuff.Mode.SRC_IN)
        } else {
            lv.binding.lvImgChat.setColorFilter(ContextCompat.getColor(mActivity!!, R.color.chat_offline),android.graphics.PorterDuff.Mode.SRC_IN)
        }

        if(profileList.PROFILESHORTLISTED.equals("Y", true)) {
            lv.binding.lvTxtShortlist.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.lv_shortlisted, 0, 0, 0)
            lv.binding.lvTxtShortlist.text = mActivity!!.getString(R.string.srch_basic_shortlisted)
        } else {
            lv.binding.lvTxtShortlist.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.lv_shortlist, 0, 0, 0)
            lv.binding.lvTxtShortlist.text = mActivity!!.getString(R.string.srch_basic_shortlist)
        }

        // All action views and their listeners are cleared before the EIPMDET branch, so a
        // recycled row keeps only the actions its own state sets.
        lv.binding.lvTxtAction.visibility                = View.GONE
        lv.binding.lvTxtActionCompleted.visibility       = View.GONE
        lv.binding.cnslActionCompleted.visibility       = View.GONE
        lv.binding.lvTxtLike.visibility         = View.GONE
        lv.binding.llAction.visibility          = View.GONE
        lv.binding.lvImgSendEI.visibility       = View.GONE
        lv.binding.lvImgSkip.visibility         = View.GONE
        lv.binding.lvImgPaidSkip.visibility     = View.GONE

        lv.binding.lvImgSendEI.setOnClickListener(null)
        lv.binding.lvImgSkip.setOnClickListener(null)
        lv.binding.lvImgPaidSkip.setOnClickListener(null)
        lv.binding.lvImgMsgPromo.setOnClickListener(null)
        lv.binding.lvImgCallPromo.setOnClickListener(null)

        // With chat off, the chat icon and divider are hidden and the shortlist button gets a
        // 17sdp start padding and 5sdp on the other sides. The mActivity check guards the resource
        // lookup.
        if(profileList.CHATENABLEFLAG == 0) {
            lv.binding.lvImgChat.visibility = View.GONE
            lv.binding.chatDivider.visibility = View.GONE
            if (mActivity != null) {
                val leftPadding = mActivity!!.applicationContext.resources.getDimension(R.dimen._17sdp).toInt()
                val otherPadding = mActivity!!.applicationContext.resources.getDimension(R.dimen._5sdp).toInt()
                lv.binding.lvTxtShortlist.setPadding(leftPadding, otherPadding, otherPadding, otherPadding)
            }
        } else {
            lv.binding.lvImgChat.visibility = View.VISIBLE
            lv.binding.chatDivider.visibility = View.VISIBLE
        }

        when {
            profileList.EIPMDET == 2 -> {
                if(profileList.EIEXPFLAG == 1) {
                    lv.binding.cnslActionCompleted.visibility           = View.VISIBLE
                    lv.binding.lvImgMsgPromo.setOnClickListener(MatchesItemClickListener(this,lv))
                    lv.binding.lvImgCallPromo.setOnClickListener(MatchesListActionClickListener(this,lv))
                } else {
                    lv.binding.lvTxtActionCompleted.visibility          = View.VISIBLE
                    lv.binding.lvTxtActionCompleted.text                = mActivity?.getString(R.string.lv_interest_sent)
                }
            }
            profileList.EIPMDET == 3 -> {
                lv.binding.lvTxtActionCompleted.visibility           = View.VISIBLE
                lv.binding.lvTxtActionCompleted.text                 = mActivity?.getString(R.string.lv_interest_received)
            }
            profileList.EIPMDET == 5 -> {
                lv.binding.lvTxtActionCompleted.visibility           = View.VISIBLE
                // A mail_to_message of 1 switches all mail wording in this row to message wording.
                if (mail_to_message == 1) {
                    lv.binding.lvTxtActionCompleted.text                = mActivity?.getString(R.string.mail_to_message_text_sent)
                } else {
                    lv.binding.lvTxtActionCompleted.text                = mActivity?.getString(R.string.srch_basic_mail_sent)
                }

            }
            profileList.EIPMDET == 6 -> {
                lv.binding.lvTxtActionCompleted.visibility           = View.VISIBLE

                if (mail_to_message == 1) {
                    lv.binding.lvTxtActionCompleted.text                = mActivity?.getString(R.string.lv_msg_received)
                } else {
                    lv.binding.lvTxtActionCompleted.text                = mActivity?.getString(R.string.lv_mail_received)
                }
            }
            // An EIPMDET of 1, or memberType "F" with no status above, gets the like and interest
            // actions. They appear only when the stored LISTVIEWFLAG is 1 and memberType is not
            // "P".
            profileList.EIPMDET == 1 || AppState.instance.memberType.equals("F", true) -> {
                var memberCompanyId = (Util.SharedHelpers.getStoredValue(0, "LISTVIEWFLAG", "null cannot be cast to non-null type kotlin.Int") as Int)
                if(memberCompanyId == 1 && !AppState.instance.memberType.equals("P", true)){
                    lv.binding.lvTxtLike.visibility = View.VISIBLE
                    lv.binding.lvImgSendEI.visibility = View.VISIBLE

                    // Skip is hidden on viewed-matches lists, on viewed-me lists and when the
                    // current request type is 1301.
                    if (ConstantsNew.isViewedMatchesApi(mApiRequestType) || mApiRequestType == RequestTypeNew.NODE_VIEWED_ME_MATCHES || Constants.CurrentReqType == 1301 ) {
                        lv.binding.lvImgSkip.visibility = View.GONE
                    } else {
                        lv.binding.lvImgSkip.visibility = View.VISIBLE
                    }

                    // With EIEXPFLAG 1 the LIKELABEL text is shown with no start margin. Otherwise
                    // the gendered like text uses likeTxtMargin, and a blank label always falls
                    // back to the gendered text.
                    if (profileList.LIKELABEL != null && profileList.LIKELABEL!!.trim() != "") {
                        if (profileList.EIEXPFLAG == 1) {
                            lv.binding.lvTxtLike.text = profileList.LIKELABEL
                            // The layout params are assigned back so the changed margin triggers a
                            // new layout.
                            lv.binding.lvTxtLike.layoutParams.let {
                                (it as ConstraintLayout.LayoutParams).marginStart = 0
                                lv.binding.lvTxtLike.layoutParams = it

                            }

                        } else {

                            if (AppState.instance.memberGender.equals("M", true)) {
                                lv.binding.lvTxtLike.text = mActivity!!.resources.getString(R.string.like_her)
                            } else {
                                lv.binding.lvTxtLike.text = mActivity!!.resources.getString(R.string.like_him)
                            }
                            lv.binding.lvTxtLike.layoutParams.let { (it as ConstraintLayout.LayoutParams).marginStart = likeTxtMargin
                                lv.binding.lvTxtLike.layoutParams = it
                            }
                        }
                    } else {
                        if (AppState.instance.memberGender.equals("M", true)) {
                            lv.binding.lvTxtLike.text = mActivity!!.resources.getString(R.string.like_her)
                        } else {
                            lv.binding.lvTxtLike.text = mActivity!!.resources.getString(R.string.like_him)
                        }

                    }

                    lv.binding.lvImgSendEI.setOnClickListener(SwitchClickListener(2,lv,this))
                    lv.binding.lvImgSkip.setOnClickListener(MatchesBannerClickListener(lv,this))
                }
            }
            // An EIPMDET of 4, or memberType "P", gets the mail action with the paid skip button.
            // Skip is hidden here under the same list rule as the free actions.
            profileList.EIPMDET == 4 || AppState.instance.memberType.equals("P", true) ->  {
                lv.binding.llAction.visibility = View.VISIBLE
                lv.binding.lvTxtAction.visibility = View.VISIBLE

                if (ConstantsNew.isViewedMatchesApi(mApiRequestType) || mApiRequestType == RequestTypeNew.NODE_VIEWED_ME_MATCHES || Constants.CurrentReqType == 1301 ) {
                    lv.binding.lvImgPaidSkip.visibility =View.GONE
                } else {
                    lv.binding.lvImgPaidSkip.visibility =View.VISIBLE
                }

                if (mail_to_message == 1) {
                    lv.binding.lvTxtAction.setText(R.string.mail_to_message_text)
                } else {
                    lv.binding.lvTxtAction.setText(R.string.srch_basic_mail)
                }

                lv.binding.lvTxtAction.setOnClickListener(MatchesSimilarClickListener(lv,this))
                lv.binding.ivActionIcon.setOnClickListener(MatchesMultiClickListener(lv = lv, adapter = this, checkFlag = 1))
                lv.binding.lvImgPaidSkip.setOnClickListener(androidx.navigation.ui.c(2,lv,this))
            }
        }

        lv.binding.lvImgProfPic.setOnClickListener(MatchesItemClickListener(lv,this))

        // The similar-profiles strip gets a new layout manager and adapter on every bind. This
        // adapter registers itself as the callback for taps inside the strip.
        if (mMatchesList[pos].showSimilarProfile) {
            lv.binding.cnslSimilarView.visibility       = View.VISIBLE
            lv.binding.rvSimilarProfiles.visibility        = View.VISIBLE
            lv.binding.tvSimilarTitle.visibility         = View.VISIBLE
            lv.binding.tvSimilarTitle.text = mActivity?.resources?.getString(R.string.lv_profiles_similar, profileList.NAME)
            val llm = LinearLayoutManager(mActivity?.applicationContext, LinearLayoutManager.HORIZONTAL, false)
            lv.binding.rvSimilarProfiles.layoutManager = llm
            val adapter = SimilarProfilesAdapter(lv.binding.root.context,profileList.EIEXPFLAG)
            adapter.setSimilarProfileCallback(this)
            lv.binding.rvSimilarProfiles.adapter = adapter
            try {
                // similarActionIndex is used only when it is positive and smaller than the
                // suggestions list size.
                if (similarActionIndex > 0 && AppState.instance.POST_EI_SUGGESTIONS_LIST.size > similarActionIndex) {
                    lv.binding.rvSimilarProfiles.i0(similarActionIndex)
                }
                // The progress bar stays visible while the suggestion list is null or empty.
                if(AppState.instance.POST_EI_SUGGESTIONS_LIST==null || AppState.instance.POST_EI_SUGGESTIONS_LIST.size == 0) {
                    lv.binding.pbSimilarProfiles.visibility     = View.VISIBLE
                } else {
                    lv.binding.pbSimilarProfiles.visibility  = View.GONE
                }
            } catch (e: Exception) {
                // Any exception in this block resets similarActionIndex to 0, so the next bind
                // starts from the first suggestion.
                similarActionIndex = 0
                e.printStackTrace()
            }
        } else {
            lv.binding.cnslSimilarView.visibility       = View.GONE
            lv.binding.rvSimilarProfiles.visibility        = View.GONE
            lv.binding.tvSimilarTitle.visibility         = View.GONE
        }
        // The third argument, 1 for the chat icon and 0 for the details area, is what tells these
        // two taps apart.
        lv.binding.lvImgChat.setOnClickListener(MatchesListClickListener(lv,this,1))
        lv.binding.lvTxtShortlist.setOnClickListener(MatchesListActionClickListener(lv,this))
        lv.binding.cnslProfileDetails.setOnClickListener(MatchesListClickListener(lv,this,0))
    }

}
