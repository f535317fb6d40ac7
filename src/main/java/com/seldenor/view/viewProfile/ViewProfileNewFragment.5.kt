package com.seldenor.view.viewProfile

import RetrofitBase.BinaryImageJsonAdapter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.l
import androidx.lifecycle.LifecycleOwner

import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.Constants.fromAppHtml
import com.seldenor.common.Constants.loadGlideImage
import com.seldenor.common.RequestTypeNew
import com.seldenor.model.api.entity.ViewprofileParserNew
import com.seldenor.newviewprofile.FragmentCommunicator
import com.seldenor.newviewprofile.VPRequestListener
import com.seldenor.newviewprofile.ViewProfileActivity
import com.seldenor.viewmodel.VpCommonDetNew
import com.chahinem.pageindicator.sample.a
import java.util.Observer

class ViewProfileNewFragment : l(), Observer, LifecycleOwner,
    VPRequestListener, FragmentCommunicator,
    ViewProfileActivity.moveVoiceInterface,
    TrustBadgeAdapter.OnItemClickListener{
private lateinit var equalityAdapter: a

    private fun setDefaultPhoto(mVideoAvailable: Boolean) {
        vpbinding.vpPhotoLayout.tempVpProfileImg.visibility = View.VISIBLE
        setBottomSheetPeekHeight()

        val defaultMale = R.drawable.ic_male_avatarvc
        val defaultFemale = R.drawable.ic_female_avatarvc

        // Picks the viewed profile's avatar as the opposite of the member's gender, or the
        // member's own gender when viewing their own profile or a same-gender profile.
        val id = if (AppState.getInstance().memberGender == "M") {
            if (vpViewModel.fromownprofile || vpViewModel.isdisSamegender) defaultMale else defaultFemale
        } else {
            if (!vpViewModel.fromownprofile && !vpViewModel.isdisSamegender) defaultMale else defaultFemale
        }
        // With video the photo URL is loaded and the avatar is only its placeholder; otherwise the
        // avatar is set directly.
        if (mVideoAvailable) {
            loadGlideImage(activity, vpViewModel.photourl, vpbinding.vpPhotoLayout.tempVpProfileImg, id, R.color.grey, 1)
        }
        else
            vpbinding.vpPhotoLayout.tempVpProfileImg.setImageDrawable(ContextCompat.getDrawable(requireActivity(), id))
    }

    private fun setCommunication(vpn: ViewprofileParserNew) {
        if (vpn.PROFILEDET?.COMMUNICATIONACTION != null) {
            vpViewModel.setCOMINFOID(vpn.PROFILEDET.COMMUNICATIONACTION.COMINFOID)
            // A COMINFOID of "0" or empty counts as no communication yet; the sub icons stay
            // hidden for daily6, own-profile, same-gender or blocked views.
            if (vpViewModel.getCOMINFOID() == "0" || vpViewModel.getCOMINFOID() == "") {
                if (!vpViewModel.fromDaily6 && !vpViewModel.fromownprofile && !vpViewModel.isdisSamegender){
                    if(!vpViewModel.block_Check.equals("Y", true)){
                        vpbinding.vpsupUnblckLayout.vpSubiconsContainerUnblock.visibility = View.GONE
                        vpbinding.vpsupeimpLayout.vpSubiconsContainer.visibility = View.VISIBLE
                    }
                }

                vpbinding.vpHeaderLayout.vpSecsubicons.vpSubiconss.visibility = View.GONE
                vpViewModel.setEipmsubflag(true)
            } else {
                vpbinding.vpsupeimpLayout.vpSubiconsContainer.visibility = View.GONE
                vpbinding.vpsupUnblckLayout.vpSubiconsContainerUnblock.visibility = View.GONE
                vpViewModel.setEipmsubflag(false)
                if (!vpViewModel.fromDaily6) {
                    vpbinding.vpHeaderLayout.vpSecsubicons.vpSubiconss.visibility = View.VISIBLE
                    if(vpViewModel.block_Check != null && vpViewModel.block_Check.equals("Y", true)){
                        vpViewModel.blockLayoutChange(vpbinding)
                    }else{
                        vpViewModel.unblockLayoutChange(vpbinding)
                    }
                }
            }
            // Actions are refreshed in both branches, but only when COMMUNICATIONACTION is
            // present.
            setPrimaryAction(vpn)
            setSecondryAction(vpn)
            setThirdAction(vpn)
        }
    }

    private fun setEquality(vpn: ViewprofileParserNew) {
        // An empty or missing opinion list leaves the equality section as it was, without hiding
        // it.
        if (vpn.PROFILEDET?.EQUALITY != null && vpn.PROFILEDET.EQUALITY.CHOSENOPINIONS.size > 0) {
            vpbinding.vpPIinfo.vpEqualityLayout.visibility = View.VISIBLE
            vpbinding.vpPIinfo.vpEqualityTitleTxt.text = fromAppHtml(vpn.PROFILEDET.EQUALITY.TITLE)
            vpbinding.vpPIinfo.vpEqualityNotesTxt.text = fromAppHtml(vpn.PROFILEDET.EQUALITY.SUBTITLE)
            equalityAdapter = a(this, vpn.PROFILEDET.EQUALITY.CHOSENOPINIONS)
            vpbinding.vpPIinfo.vpEqualityRecycleView.adapter = equalityAdapter
        }
    }

    private fun setHorosope(vpn: ViewprofileParserNew) {
        if(vpViewModel.isdisSamegender || vpViewModel.fromDaily6){
            vpbinding.vpPIinfo.vpViewHoroscope.visibility = View.GONE
        }
        // The case-sensitive comparison accepts only an exact "Y".
        if (vpn.PROFILEDET?.HORODET != null && vpn.PROFILEDET.HORODET.HOROSCOPEAVAILABLE.equals("Y", false)) {
            if(!vpViewModel.fromDaily6 && !vpViewModel.isdisSamegender){
                vpbinding.vpPIinfo.vpViewHoroscope.visibility = View.GONE;
                // Requests the horoscope match for the viewed profile
                android.os.Handler().post(Runnable {
                    // Any other value, including a null gender, sends "F".
                    if (vpn.PROFILEDET.PERSONALINFO?.GENDER.equals("Male", ignoreCase = true)) {
                        vpViewModel.view_status = "M"
                    } else
                        vpViewModel.view_status = "F"
                    val horoMatchData = Bundle()
                    horoMatchData.putString("MatriId", vpViewModel.profileMatriId)
                    horoMatchData.putString("viewprofilegender", vpViewModel.view_status)
                    horoMatchData.putString("horoavilable", vpn.PROFILEDET.HORODET.HOROTYPE.toString())
                    horoMatchData.putString("urlConstant", "horomatch")
                    VpCommonDetNew.instanceOf().callVPService(horoMatchData, RequestTypeNew.HOROMATCH, vpViewModel.mListener)
                })
                vpViewModel.setHoro_Protected(vpn.PROFILEDET.HORODET.HOROSCOPEPROTECTED)
                vpViewModel.setHoro_Check(vpn.PROFILEDET.HORODET.HOROSCOPEAVAILABLE)
            }else{
                vpbinding.vpPIinfo.vpViewHoroscope.visibility = View.GONE
                vpViewModel.setHoro_Check("NA")
            }
            // Own profile overrides the earlier hiding, showing the horoscope and hiding the
            // report.
            if(vpViewModel.fromownprofile){
                if (vpn.PROFILEDET.HORODET != null && vpn.PROFILEDET.HORODET.HOROSCOPEAVAILABLE.equals("Y", false)) {
                    vpbinding.vpPIinfo.vpViewHoroscope.visibility = View.VISIBLE
                    vpbinding.vpPIinfo.vpViewReport.visibility = View.GONE
                }
            }
        }
    }


    private fun setPPHeader(vpn: ViewprofileParserNew) {
        if (!vpViewModel.fromownprofile && !vpViewModel.isdisSamegender) {
            vpbinding.vpPPinfo.vpPPheaderLayout.vpPP.visibility = View.VISIBLE
            val mMemDefaultImg: Int
            val mMatriDefaultImg: Int
            val gender = AppState.getInstance().memberGender == "M"
            if (gender) {
                mMemDefaultImg = R.drawable.ic_m_avadhar_round
                mMatriDefaultImg = R.drawable.ic_f_avadhar_round
            } else {
                mMatriDefaultImg = R.drawable.ic_m_avadhar_round
                mMemDefaultImg = R.drawable.ic_f_avadhar_round
            }
            when {
                // Branch order matters: the null check must come first so later branches can read
                // memberStats.
                AppState.getInstance().memberStats == null -> loadGlideImage(activity?.applicationContext, "", vpbinding.vpPPinfo.vpPPheaderLayout.vpppMemImg, mMemDefaultImg, -1, 1)
                AppState.getInstance().memberStats.get("PHOTOAVAILABLE") != "Y" -> vpbinding.vpPPinfo.vpPPheaderLayout.vpppMemImg.setImageResource(mMemDefaultImg)
                AppState.getInstance().memberStats == null || BinaryImageJsonAdapter.getMemberStat("PHOTOTHUMB") == null || AppState.getInstance().memberStats.get("PHOTOTHUMB")!!.isEmpty() -> loadGlideImage(activity?.applicationContext, "", vpbinding.vpPPinfo.vpPPheaderLayout.vpppMemImg, mMemDefaultImg, -1, 1)
                else -> loadGlideImage(activity?.applicationContext, BinaryImageJsonAdapter.getMemberStat("PHOTOTHUMB"), vpbinding.vpPPinfo.vpPPheaderLayout.vpppMemImg, mMemDefaultImg, -1, 1)
            }
            // The default is set first so it stays when the viewed profile has no photo.
            vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg.setImageResource(mMatriDefaultImg)
            // An empty thumbnail list makes get(0) throw; the catch falls back to the default
            // image.
            try {
                if (vpn.PROFILEDET?.PHOTOINFO?.PHOTOAVAILABLE == "Y") {
                    // A null thumbnail list passes a null URL, leaving the placeholder to show.
                    loadGlideImage(activity?.applicationContext, vpn.PROFILEDET.PHOTOINFO.THUMBIMGSDET?.get(0), vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg, mMatriDefaultImg, -1, 1)
                }
            } catch (e: Exception) {
                loadGlideImage(activity?.applicationContext, "", vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg, mMatriDefaultImg, -1, 1)
            }
        }
    }


    private fun setPrimaryAction(vpn: ViewprofileParserNew) {
        if (vpn.PROFILEDET?.COMMUNICATIONACTION?.PRIMARYACTION != null) {
            vpViewModel.setPRIMARYACTION(vpn.PROFILEDET.COMMUNICATIONACTION.PRIMARYACTION.ID)
            // ID 0 hides the primary action button; ID 18 gets a leading non-breaking space before
            // its label.
            if (vpViewModel.getPRIMARYACTION() == 0)
                vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnPrimaryAction.visibility = View.GONE
            else if (vpViewModel.getPRIMARYACTION() == 18)
                vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnPrimaryAction.text = fromAppHtml("&nbsp;" + vpn.PROFILEDET.COMMUNICATIONACTION.PRIMARYACTION.LABEL)
            else
                vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnPrimaryAction.text = fromAppHtml(vpn.PROFILEDET.COMMUNICATIONACTION.PRIMARYACTION.LABEL)
        }
    }
}
