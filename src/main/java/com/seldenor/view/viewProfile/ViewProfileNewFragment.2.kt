package com.seldenor.view.viewProfile

import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.l
import androidx.lifecycle.LifecycleOwner

import com.seldenor.AppState
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Config
import com.seldenor.common.ExceptionTrack
import com.seldenor.newviewprofile.FragmentCommunicator
import com.seldenor.newviewprofile.VPRequestListener
import com.seldenor.newviewprofile.ViewProfileActivity
import com.seldenor.newviewprofile.ViewProfilePagerActivity
import com.seldenor.viewmodel.VpCommonDetNew
import java.util.Observer

class ViewProfileNewFragment : l(), Observer, LifecycleOwner, VPRequestListener, FragmentCommunicator, ViewProfileActivity.moveVoiceInterface, TrustBadgeAdapter.OnItemClickListener {

    private var headerHeight = 0
    private var offset = 0.0
    private val exe_track = ExceptionTrack.getInstance()

    private fun onChatClick(view: View) {
        AnalyticsManager.sendEvent("Chat", AppState.screenname, "Chat-Click")
        openchat()
    }


    private fun onShortlistClick(view: View) {
        val handler = Handler()
        // Runs postShortlist 300 ms later on the calling thread's looper. vpbinding is read when
        // it fires, not at click time, so it must still be non-null then.
        handler.postDelayed({ postShortlist() }, 300)
    }

    private fun postShortlist() {
        vpViewModel.shortlist(vpbinding!!)
    }

    private fun onCallNowClick(view: View) {
        // With no network the click does nothing, and no analytics event is sent.
        if (Config.getInstance().isNetworkAvailable) {
            AnalyticsManager.sendEvent("CallNow", AppState.screenname, "CallNow-Click")
            blockedProfileOrViewPhone()
        }
    }

    private fun unblockProfile() {
        val bundleVal = Bundle()
        bundleVal.putString("urlConstant", "unblock_profile")
        bundleVal.putString("UnBlockMatriId", vpViewModel.profileMatriId)
        // 1262 is the request id passed with this call, and "unblock_profile" goes under the
        // "urlConstant" key. The reply is delivered to vpViewModel.mListener.
        VpCommonDetNew.instanceOf().callVPService(bundleVal, 1262, vpViewModel.mListener)
    }

    private fun shortlistProfile() {
        vpViewModel.shortlist(vpbinding!!)
    }

    /**
     * Returns false so the touch is never consumed and the view still scrolls. If the pager
     * reports swipedisabled(), this calls disableScroll(false) first. Any exception is swallowed.
     */
    private fun onTouch(view: View, event: MotionEvent): Boolean {
        try {
            if (activity is ViewProfilePagerActivity) {
                if ((activity as ViewProfilePagerActivity).vpViewPager.swipedisabled()) {
                    (activity as ViewProfilePagerActivity).vpViewPager.disableScroll(false)
                }
            }
        } catch (e: Exception) {
        }

        return false
    }

    /**
     * diff is how far the content bottom lies below the viewport bottom. Example: a last child
     * bottom of 3000, scrollY 1800 and height 1000 give diff 200.
     */
    private fun onScrollChanged(v: NestedScrollView, scrollX: Int, scrollY: Int, oldX: Int, oldY: Int) {
        // Grab the last child placed in the ScrollView, we need it to determinate the bottom position.
        val viewBottomPadding = vpbinding!!.vpScroll.getChildAt(vpbinding!!.vpScroll.childCount - 1).bottom
        // Calculate the scrolldiff
        val diff = viewBottomPadding - (vpbinding!!.vpScroll.scrollY + vpbinding!!.vpScroll.height)
        val scrollBounds = Rect()
        vpbinding!!.vpScroll.getHitRect(scrollBounds)

        // getLocalVisibleRect overwrites scrollBounds with the container's visible part. It
        // returns true while any of it is on screen, so the FAB shows only then.
        if (vpbinding!!.vpMAVLayout!!.memberalsoviewedContainer!!.getLocalVisibleRect(scrollBounds)) {
            vpbinding!!.scrollToTopFAB.visibility = View.VISIBLE
        } else {
            vpbinding!!.scrollToTopFAB.visibility = View.GONE
        }

        // && binds tighter than ||. The last condition is (PROFILEDET and OTHERINFO present,
        // SKIPPRIVACY absent) or (SKIPPRIVACY present with LIKEDSTATUS 0).
        if (!vpViewModel.fromDaily6 &&
                !vpViewModel.fromownprofile && !vpViewModel.isdisSamegender && !vpViewModel.fromawaiting &&
                (vpViewModel.vpParser?.PROFILEDET != null && vpViewModel.vpParser?.PROFILEDET?.OTHERINFO != null && vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY == null || vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY != null && vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.LIKEDSTATUS?.toInt() == 0)) {
            try {
                // Promo rows react only after scrolling past 150 px. Below that, the paid-user row
                // is hidden only when THIRDACTION exists.
                if(vpbinding!!.vpScroll.scrollY > 150) {
                    if (!vpViewModel.hidePromo) {

                        if (vpViewModel.vpParser?.PROFILEDET?.EIPMDET?.ICONTYPE?.toInt() == 1) {
                            vpbinding!!.vpsupeimpLayout!!.vpSubiconsContainer.visibility = View.VISIBLE
                        } else {
                            if (vpViewModel.vpParser?.PROFILEDET == null) {
                                vpbinding!!.vpSubiconsContainerPaymen.paymentPromoBottom.visibility = View.VISIBLE
                            } else if (vpViewModel.vpParser?.PROFILEDET?.EIPMDET?.ICONTYPE != 4) {
                                vpbinding!!.vpSubiconsContainerPaymen.paymentPromoBottom.visibility = View.VISIBLE
                            } else {
                                vpbinding!!.vpsupeimpLayout!!.vpSubiconsContainer.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        vpbinding!!.vpSubiconsContainerPaymen.paymentPromoBottom.visibility = View.VISIBLE
                    }
                    if (vpbinding!!.vpScroll.scrollY > 0) {
                        if (vpViewModel.eipmsubflag) {

                            if (!vpViewModel.isdisSamegender) {


                                // A null block_Check matches neither this check nor its "Y"
                                // counterpart, so the rows keep their state.
                                if (vpViewModel.block_Check != null && !vpViewModel.block_Check!!.equals("Y", ignoreCase = true)) {

                                    if (vpViewModel.vpParser?.PROFILEDET?.EIPMDET?.ICONTYPE?.toInt() == 1) {
                                        vpbinding!!.vpsupUnblckLayout!!.vpSubiconsContainerUnblock.visibility = View.GONE
                                        vpbinding!!.vpsupeimpLayout!!.vpSubiconsContainer.visibility = View.VISIBLE
                                    } else if (vpViewModel.vpParser?.PROFILEDET != null && vpViewModel.vpParser?.PROFILEDET?.EIPMDET != null && vpViewModel.vpParser?.PROFILEDET?.EIPMDET?.ICONTYPE?.toInt() == 4) {
                                        vpbinding!!.vpsupUnblckLayout!!.vpSubiconsContainerUnblock.visibility = View.GONE
                                        vpbinding!!.vpsupeimpLayout!!.vpSubiconsContainer.visibility = View.VISIBLE
                                    }
                                }

                            }
                        } else if (vpViewModel.block_Check != null && !vpViewModel.block_Check!!.equals("Y", ignoreCase = true)) {

                            if (AppState.getInstance().memberType == "F") {

                                if (vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.THIRDACTION == null) {

                                    vpbinding!!.vpsupeimpLayout!!.vpSubiconsContainer.visibility = View.GONE

                                    // substring(0, 1) throws on an empty GENDER. The catch below
                                    // logs it and skips the rest of this call.
                                    if (AppState.getInstance().memberGender != vpViewModel.vpParser?.PROFILEDET?.PERSONALINFO?.GENDER?.substring(0, 1)) {
                                        vpbinding!!.vpSubiconsContainerPaymen.vpVsmAlreadyPaidUser.visibility = View.VISIBLE
                                    }

                                    if (AppState.getInstance().memberGender == "M") {
                                        vpbinding!!.vpSubiconsContainerPaymen.leftMenuUserStatusM.visibility = View.VISIBLE
                                        vpbinding!!.vpSubiconsContainerPaymen.leftMenuUserStatusF.visibility = View.GONE
                                    } else {
                                        vpbinding!!.vpSubiconsContainerPaymen.leftMenuUserStatusM.visibility = View.GONE
                                        vpbinding!!.vpSubiconsContainerPaymen.leftMenuUserStatusF.visibility = View.VISIBLE
                                    }

                                }
                            }
                        } else {
                            if (vpViewModel.block_Check != null && vpViewModel.block_Check!!.equals("Y", ignoreCase = true)) {
                                vpbinding!!.vpsupeimpLayout!!.vpSubiconsContainer.visibility = View.GONE
                                vpbinding!!.vpsupUnblckLayout!!.vpSubiconsContainerUnblock.visibility = View.VISIBLE
                            }

                            if (vpViewModel.block_Check != null && !vpViewModel.block_Check!!.equals("Y", ignoreCase = true)) {
                                vpbinding!!.vpsupUnblckLayout!!.vpSubiconsContainerUnblock.visibility = View.GONE
                                vpbinding!!.vpsupeimpLayout!!.vpSubiconsContainer.visibility = View.VISIBLE
                            }
                            vpbinding!!.vpSubiconsContainerPaymen.vpVsmAlreadyPaidUser.visibility = View.GONE
                        }


                    } else {
                        if (AppState.getInstance().memberGender != vpViewModel.vpParser?.PROFILEDET?.PERSONALINFO?.GENDER?.substring(0, 1)) {
                            vpbinding!!.vpSubiconsContainerPaymen.vpVsmAlreadyPaidUser.visibility = View.VISIBLE
                        }
                    }
                } else {
                    if (vpViewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.THIRDACTION != null) {

                        vpbinding!!.vpSubiconsContainerPaymen.vpVsmAlreadyPaidUser.visibility = View.GONE
                    }
                }

                // Within 400 px of the content end, the subicon, unblock and paid-user rows are
                // all hidden and controls are marked shown.
                if (diff > 400) {

                    // Each flag pair flips only on the first scroll that crosses 600 px in either
                    // direction. Later scrolls on the same side change nothing.
                    if(vpbinding!!.vpScroll.scrollY < 600) {
                        if (vpViewModel.hidecontrol) {
                            vpViewModel.hidecontrol = false
                            vpViewModel.showcontrol = true
                        }
                    }else{
                        if (vpViewModel.showcontrol) {
                            vpViewModel.showcontrol = false
                            vpViewModel.hidecontrol = true
                        }
                    }

                } else {

                    vpViewModel.hidecontrol = false
                    vpViewModel.showcontrol = true

                    vpbinding!!.vpsupeimpLayout!!.vpSubiconsContainer.visibility = View.GONE
                    vpbinding!!.vpsupUnblckLayout!!.vpSubiconsContainerUnblock.visibility = View.GONE
                    vpbinding!!.vpSubiconsContainerPaymen.vpVsmAlreadyPaidUser.visibility = View.GONE
                }

                // offset scales header height to the 0..255 range. A header of 510 px gives 0.5,
                // so scrollY 255 rounds to 128. While the header is unlaid (height 0), offset is
                // Infinity and is recomputed on the next call.
                if (headerHeight == 0 || offset == 0.0) {
                    headerHeight = vpbinding!!.vpPhotoLayout.vpFullProfDetails.height
                    offset = 255.0 / headerHeight
                }
                vpbinding!!.vpScroll.scrollY

            } catch (e: Exception) {
                // Failures are logged and the rest of this try is skipped. The offset step below
                // still runs.
                exe_track.TrackLog(e)
            }

        }

        // Repeated outside the try so offset is set even when the promo block is skipped for this
        // profile.
        if (headerHeight == 0 || offset == 0.0) {
            headerHeight = vpbinding!!.vpPhotoLayout.vpFullProfDetails.height
            offset = 255.0 / headerHeight
        }
        Math.round(vpbinding!!.vpScroll.scrollY * offset)
    }


}
