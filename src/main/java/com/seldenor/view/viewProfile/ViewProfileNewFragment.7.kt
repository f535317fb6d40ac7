package com.seldenor.view.viewProfile

import android.content.Intent
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.seldenor.BmAppstate
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Config
import com.seldenor.common.GAVariables
import com.seldenor.newviewprofile.FragmentCommunicator
import com.seldenor.newviewprofile.VPRequestListener
import com.seldenor.newviewprofile.ViewProfileActivity
import com.seldenor.newviewprofile.VpCommonDet
import com.seldenor.upgrade.UpgradeMain
import java.util.Observer

// Click handlers for the promo banner: each one opens a payment, upgrade or
// accept-profile screen.
class ViewProfileNewFragment : androidx.fragment.app.l(), Observer, LifecycleOwner,
    VPRequestListener, FragmentCommunicator,
    ViewProfileActivity.moveVoiceInterface, TrustBadgeAdapter.OnItemClickListener {

    private fun setPromoBannerLambda7(
        fragment: ViewProfileNewFragment, v: View) {

        GAVariables.EVENT_PRE_ACTION = "VPEIacceptBanner";
        // Null if the parser or ACCEPTPROFILES is missing; it is passed on unchanged.
        val reqprfid =  fragment.vpViewModel.getVpParser()?.PROFILEDET?.ACCEPTPROFILES?.ACCEPTID
        // True only when the host activity is ViewProfileActivity; any other host gets false.
        val ShowHamBurger = fragment.activity is ViewProfileActivity
        VpCommonDet.instanceOf().ViewProfileCall(
            fragment.activity, reqprfid, fragment.vpViewModel.getVpParser()?.PROFILEDET?.ACCEPTPROFILES?.ACCEPTNAME,
            fragment.vpbinding.accptMemImg, ShowHamBurger
        )
    }

    private fun setPromoBannerLambda8(
        fragment: ViewProfileNewFragment, v: View) {

        AnalyticsManager.sendEvent("PM", "VPBottom", "new");
        val upgradeintent = Intent(BmAppstate.getInstance().context,
            UpgradeMain::class.java)
        upgradeintent.putExtra("IntermediateCall", 1)
        upgradeintent.putExtra("source", "47")

        // The compressed image's extras are merged into the intent alongside the keys above.
        upgradeintent.putExtras(Config.getInstance().CompressImage(fragment.vpbinding.accptMemImg))

        upgradeintent.putExtra("Member_Name",
            fragment.vpViewModel.getVpParser()?.PROFILEDET?.ACCEPTPROFILES?.ACCEPTNAME)
        fragment.startActivity(upgradeintent)
        // Must follow startActivity directly so the transition applies to this launch.
        // requireActivity throws if the fragment is detached, unlike the nullable
        // fragment.activity used elsewhere.
        fragment.requireActivity().overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out)
    }

    private fun setPromoBannerLambda9(
        fragment: ViewProfileNewFragment, v: View) {

        val reqprfid =  fragment.vpViewModel.getVpParser()?.PROFILEDET?.ACCEPTPROFILES?.ACCEPTID
        val ShowHamBurger = fragment.activity is ViewProfileActivity
        VpCommonDet.instanceOf().ViewProfileCall(
            fragment.activity, reqprfid, fragment.vpViewModel.getVpParser()?.PROFILEDET?.ACCEPTPROFILES?.ACCEPTNAME,
            fragment.vpbinding.accptMemImg, ShowHamBurger
        )
    }

    private fun setPromoBannerLambda10(
        fragment: ViewProfileNewFragment, v: View) {

        AnalyticsManager.sendEvent("UpgradePromoBanner", "EIAcceptPromo/VPBottom", "Clicked")
        val upgradeintent = Intent(BmAppstate.getInstance().context,
            UpgradeMain::class.java)
        upgradeintent.putExtra("IntermediateCall", 1)
        upgradeintent.putExtra("source", "47")

        upgradeintent.putExtras(Config.getInstance().CompressImage(fragment.vpbinding.accptMemImg))

        upgradeintent.putExtra("Member_Name",
            fragment.vpViewModel.getVpParser()?.PROFILEDET?.ACCEPTPROFILES?.ACCEPTNAME)
        fragment.startActivity(upgradeintent)
        fragment.requireActivity().overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out)
    }

    private fun setPromoBannerLambda11(
        fragment: ViewProfileNewFragment, v: View) {

        AnalyticsManager.sendEvent("UpgradePromoBanner", "VP Bottom", "Clicked");
        // A photo URL is passed only when PHOTOINFO exists and PHOTOAVAILABLE is exactly "Y".
        // Otherwise an empty string goes in its place. All three paths use source "41".
        if(fragment.vpViewModel.getVpParser()?.PROFILEDET?.PHOTOINFO != null) {
            if(fragment.vpViewModel.getVpParser()?.PROFILEDET?.PHOTOINFO?.PHOTOAVAILABLE == "Y") {
                VpCommonDet.instanceOf().gopaymentpage(fragment.activity, fragment.vpViewModel.getProfileName(),fragment.vpViewModel.getVpParser()?.PROFILEDET?.PHOTOINFO?.PHOTOURL?.get(0),"","41")
            }else {
                VpCommonDet.instanceOf().gopaymentpage(fragment.activity, fragment.vpViewModel.getProfileName(), "","","41")
            }
        }else {
            VpCommonDet.instanceOf().gopaymentpage(fragment.activity,fragment.vpViewModel.getProfileName(),"","","41")
        }
        fragment.requireActivity().overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out)
    }

}
