package com.seldenor.view.viewProfile

import android.os.Handler
import android.view.Menu
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toolbar
import androidx.fragment.app.l
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.daily6.Daily6ViewprofileActivity
import com.seldenor.databinding.FragmentViewprofileBinding
import com.seldenor.model.api.entity.ViewprofileParserNew
import com.seldenor.newviewprofile.FragmentCommunicator
import com.seldenor.newviewprofile.VPRequestListener
import com.seldenor.newviewprofile.ViewProfileActivity
import com.seldenor.newviewprofile.ViewProfilePagerActivity
import com.seldenor.ui.listeners.AdapterOnclickListener
import com.seldenor.viewmodel.viewProfile.ViewProfileViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.ArrayList
import java.util.Observer

class ViewProfileNewFragment : l(), Observer, LifecycleOwner,
        VPRequestListener, FragmentCommunicator, ViewProfileActivity.moveVoiceInterface,
        TrustBadgeAdapter.OnItemClickListener {

    companion object {
        /**
         * Companion storage: one value shared across all instances of this fragment.
         */
        private var PHOTOTIGHTNCONTENT: String? = null
        private var PHOTOTIGHTNLABEL: String? = null
    }

    private val mListener = object : AdapterOnclickListener {
        override fun onClick(imagePos: Int) {
            // -1 marks no photo position, so the click is ignored.
            if (imagePos != -1) {
                vpViewModel.callEnlargePhoto(vpbinding, imagePos)
            }
        }
    }

    var next_fragment: l? = null
    var currentScreen = ""
    var horopercentage = 0
    private var menu: Menu? = null
    lateinit var vpViewModel: ViewProfileViewModel
    lateinit var vpbinding: FragmentViewprofileBinding

    fun setBottomSheetPeekHeight() {
        try {
            if (activity is Daily6ViewprofileActivity) {
                (activity as Daily6ViewprofileActivity).changeABTransparant("", 0)
            }
            vpbinding.scrollToTopFAB.visibility = View.GONE
            // Runs on the current thread's looper after 300 ms.
            Handler().postDelayed(ViewProfileSecondaryRunnable(0, this@ViewProfileNewFragment), 300)
            val vto = vpbinding.vpScroll.viewTreeObserver
            // Adding a listener to an observer that is not alive throws, so the listener is
            // registered only while it is alive.
            if (vto.isAlive) {
                vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    @Suppress("DEPRECATION")
                    override fun onGlobalLayout() {
                        // Global layout fires on every layout pass, so the listener removes itself
                        // first to run only once. It re-reads the observer instead of using vto,
                        // which may no longer be alive by now.
                        vpbinding.vpScroll.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        try {
                            val bottomSheetBehavior = BottomSheetBehavior.from(vpbinding.vpScroll)
                            // The peek leaves all of the scroll view except the details block,
                            // with 20 px of the block still showing. For example, a 1800 px scroll
                            // view and a 600 px block give 1800 - 580 = 1220.
                            val peekHeight1 = vpbinding.vpScroll.height - (vpbinding.vpPhotoLayout.vpFullProfDetails.height - 20)
                            bottomSheetBehavior.r(peekHeight1)
                            bottomSheetBehavior.s(BottomSheetBehavior.STATE_COLLAPSED)

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setMemberPhoto(vpParser: ViewprofileParserNew) {
        if (vpViewModel.vpParser?.profiledet?.photoinfo != null) {
            if (vpViewModel.vpParser?.profiledet?.photoinfo?.photoavailable == "Y") {
                vpViewModel.photoavail = true
                // When photoavailable is "Y", photourl must be non-null; a null list throws here.
                vpViewModel.photocount = vpViewModel.vpParser?.profiledet?.photoinfo?.photourl?.size!!
            }
            vpViewModel.photoProtected = vpViewModel.vpParser?.profiledet?.photoinfo?.photoprotected!!
            vpViewModel.nophotoflag = true

            // The profile is the viewer's own when the logged-in ID matches the profile's ID.
            if (AppState.getInstance().memberMatriID == vpViewModel.profileMatriId) {
                // Own profile: hide the shortlist action
                try {
                    val toolbar = activity?.findViewById<Toolbar>(R.id.toolbar)
                    if (toolbar != null) {
                        val myMenu = toolbar.menu
                        myMenu?.findItem(R.id.vp_shortlist)?.isVisible = false
                    }
                } catch (e: Exception) {
                }

                AppState.getInstance().CURRENT_PAGE_TYPE = 1048
                vpViewModel.photo_view_type = 1079
            } else
                vpViewModel.photo_view_type = 1078
        }
        if (vpParser.profiledet?.photoinfo != null) {
            // Whenever photoinfo is present, photourl must be non-null for these size checks.
            if (vpParser.profiledet?.photoinfo?.photourl?.size!! > 0){
                vpbinding.vpPhotoLayout.vpIndicatorLayout.visibility = View.VISIBLE
            }
            if (vpParser.profiledet?.photoinfo?.photourl?.size!! > 1) {
                vpbinding.vpPhotoLayout.pagerPageIndicator.visibility = View.VISIBLE
            }
            if (vpParser.profiledet?.photoinfo?.photourl?.size!! == 0) {
                // An empty list gets one blank entry so the pager still shows one page. This runs
                // after the size checks above, so the indicators stay hidden, and the label below
                // reads "1/1".
                vpParser.profiledet?.photoinfo?.photourl?.add("")
            }
            var photoset: String? = ""
            if (vpParser.profiledet?.otherinfo?.skipprivacy != null) {
                if (vpParser.profiledet?.otherinfo?.skipprivacy?.photopwdreqcomstatus == 1) {
                    photoset = activity?.resources?.getString(R.string.sent_request_vp)
                }
            }
            // These are only overwritten with non-null values, and they live in the companion, so
            // every instance of this fragment shares them.
            if (vpParser.profiledet!!.professionalinfo!!.phototightncontent != null) PHOTOTIGHTNCONTENT =
                    vpParser.profiledet!!.professionalinfo!!.phototightncontent
            if (vpParser.profiledet!!.professionalinfo!!.phototightnlabel != null && vpParser.profiledet!!.professionalinfo!!.phototightnlabel!!.isNotEmpty()) PHOTOTIGHTNLABEL =
                    vpParser.profiledet!!.professionalinfo!!.phototightnlabel
            vpViewModel.vpPhotoPagerAdapter = VPPhotoPagerAdapter(
                    requireActivity(), vpParser.profiledet?.photoinfo?.photourl!!, vpViewModel.photoProtected, vpViewModel.fromownprofile,
                    vpViewModel.isdisSamegender, photoset.toString(), PHOTOTIGHTNCONTENT.toString(),
                    vpParser.profiledet!!.professionalinfo!!.restrictedphotopos, PHOTOTIGHTNLABEL.toString())
            vpbinding.vpPhotoLayout.pager.adapter = vpViewModel.vpPhotoPagerAdapter
            vpViewModel.vpPhotoPagerAdapter.setOnClickListener(mListener)

            // Attach the page indicator to the pager, replacing any earlier listener
            val pagerPageIndicator = vpbinding.vpPhotoLayout.pagerPageIndicator
            val pager = vpbinding.vpPhotoLayout.pager
            // Any listener from an earlier call is removed before a new one is added, so repeated
            // calls do not stack indicator listeners.
            val previousListener = pagerPageIndicator.e0
            if (previousListener != null) {
                pager.removeOnPageChangeListener(previousListener)
            }
            pagerPageIndicator.setCount(pager.adapter!!.count)
            val indicatorListener = com.chahinem.pageindicator.b(pagerPageIndicator)
            pagerPageIndicator.e0 = indicatorListener
            pager.addOnPageChangeListener(indicatorListener)
            pagerPageIndicator.a(0)
            vpbinding.vpPhotoLayout.indicator.text = "1/" + vpParser.profiledet?.photoinfo?.photourl?.size
            vpbinding.vpPhotoLayout.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageSelected(position: Int) {
                    try {
                        if (activity is ViewProfilePagerActivity) {
                            vpParser.profiledet!!.photoinfo!!.photourl!!.size
                        }
                        (activity as ViewProfilePagerActivity).vpViewPager.disableScroll(true)
                    } catch (e: Exception) {
                    }
                    // Position is zero-based. For example, page index 2 of 5 photos shows "3/5".
                    vpbinding.vpPhotoLayout.indicator.text = "" + (position + 1) + "/" + vpParser.profiledet?.photoinfo?.photourl?.size
                }
            })
        } else {
            if (!vpViewModel.isdisSamegender && !vpViewModel.fromownprofile) {
                val memberPhoto = ArrayList<String>()
                memberPhoto.add("")
                // A viewer whose gender is "M", in any case, sees "Her"; every other value gives
                // "Him".
                val gender = if (AppState.getInstance().memberGender.equals("M", true)) "Her" else "Him"
                var photoset = String.format(requireActivity().resources.getString(R.string.request_to_add_photo), gender)
                // && binds tighter than ||, so status 1 counts only when skipprivacy is non-null,
                // while status 3 counts on its own.
                if (vpParser.profiledet?.otherinfo?.skipprivacy != null && vpParser.profiledet?.otherinfo?.skipprivacy?.photoreqcomstatus == 1 || vpParser.profiledet?.otherinfo?.skipprivacy?.photoreqcomstatus == 3) {
                    photoset = activity?.resources?.getString(R.string.sent_request_vp)!!
                }
                vpViewModel.vpPhotoPagerAdapter = VPPhotoPagerAdapter(requireActivity(), memberPhoto, vpViewModel.photoProtected, vpViewModel.fromownprofile,
                        vpViewModel.isdisSamegender, photoset, PHOTOTIGHTNCONTENT, -1, PHOTOTIGHTNCONTENT)
                vpbinding.vpPhotoLayout.pager.adapter = vpViewModel.vpPhotoPagerAdapter
                val requestPhotoText = String.format(requireActivity().resources.getString(R.string.request_to_add_photo), gender)
                // Only the "request photo" placeholder is clickable
                if (photoset == requestPhotoText) {
                    vpViewModel.vpPhotoPagerAdapter.setOnClickListener(mListener)
                }
            } else {
                val memberPhoto = ArrayList<String>()
                memberPhoto.add("")
                vpViewModel.vpPhotoPagerAdapter = VPPhotoPagerAdapter(requireActivity(), memberPhoto, vpViewModel.photoProtected, vpViewModel.fromownprofile,
                        vpViewModel.isdisSamegender, "", PHOTOTIGHTNCONTENT, -1, PHOTOTIGHTNCONTENT)
                vpbinding.vpPhotoLayout.pager.adapter = vpViewModel.vpPhotoPagerAdapter
            }
        }
        // The header is set on every path, after the pager adapter is in place.
        setPPHeader(vpParser)
    }

}
