/*
 * Shows one trust badge, passed in the "BadgeData" argument, in one of two states chosen by
 * VERIFIEDSTATUS. An unverified badge shows a promotion and a link action that opens
 * TrustBadgeInputActivity. The typed account returns through onActivityResult to
 * SocialBadgeViewModel. A verified badge shows its content and, when present, a row of next badges
 * whose taps switch tabs in the host. The view model is created in onCreateView, before
 * onActivityCreated reads the binding. Its results reach update, which reopens the tabs screen on
 * this badge.
 */
package com.seldenor.trustbadge

import RetrofitBase.ApiClient

import Util.LinearlayoutManager

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Constants
import com.seldenor.databinding.FragmentSocialBadgeBinding
import com.seldenor.model.api.CommonResult
import com.seldenor.model.api.entity.BadgeOrder
import com.seldenor.viewmodel.trustbadge.SocialBadgeViewModel

import java.util.Observable
import java.util.Observer

import parser.UploadResponse

class SocialBadgeFragment : Fragment(), Observer, LifecycleOwner, NextSetBadgeAdapter.OnNextSetItemClickListener{

    lateinit var mBinding : FragmentSocialBadgeBinding

    lateinit var mViewModel : SocialBadgeViewModel

    lateinit var badgeData : BadgeOrder
    lateinit var mNextSetAdapter : NextSetBadgeAdapter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Throws if the argument is missing, so the fragment must be created with a "BadgeData"
        // parcelable.
        badgeData = arguments?.getParcelable<BadgeOrder>("BadgeData")!!

        // All three sections start hidden, so a status other than "0" or "1" shows none of them.
        mBinding.cnslSocial.visibility = View.GONE
        mBinding.verifiedView.root.visibility = View.GONE
        mBinding.cnslNextBadges.root.visibility = View.GONE
        if(badgeData.VERIFIEDSTATUS == "0") {
            mBinding.cnslSocial.visibility = View.VISIBLE
            mBinding.tvBadgeContent.text = Constants.fromAppHtml(badgeData.PROMOTIONTXT)
            // The member names the social account to link (the social sign-in is not in this build).
            mBinding.tvLinkSocial.setOnClickListener {
                startActivityForResult(Intent(activity, TrustBadgeInputActivity::class.java)
                    .putExtra("title", getString(R.string.social_account_title)), SOCIAL_INPUT_REQUEST_CODE)
            }
        }
        else if(badgeData.VERIFIEDSTATUS == "1"){
            mBinding.verifiedView.root.visibility = View.VISIBLE
            mBinding.verifiedView.tvVerifiedContent.text = Constants.fromAppHtml(badgeData.CONTENT)


            // A null or empty list skips the section, and mNextSetAdapter then stays
            // uninitialised.
            if(badgeData.NEXTSETPROMOTIONS != null && badgeData.NEXTSETPROMOTIONS!!.size > 0){
                mBinding.cnslNextBadges.root.visibility = View.VISIBLE
                mBinding.cnslNextBadges.tvNextTitle.text = Constants.fromAppHtml(badgeData.NEXTSTEPCONTENT)
                mNextSetAdapter = NextSetBadgeAdapter(badgeData.NEXTSETPROMOTIONS!!)
                mNextSetAdapter.setOnNextSetItemClickListener(this)
                mBinding.cnslNextBadges.rvNextSet.layoutManager =
                    LinearlayoutManager(activity, 0, false)
                mBinding.cnslNextBadges.rvNextSet.adapter = mNextSetAdapter
            }

        }


    }

    /** The account named: its name stands for both the sign-in's token and its id. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null data Intent gives a null account, which the check below rejects.
        val account = data?.getStringExtra(TrustBadgeInputActivity.KEY_INPUT)
        if (requestCode == SOCIAL_INPUT_REQUEST_CODE && resultCode == android.app.Activity.RESULT_OK && account != null) {
            mViewModel.addSocialBadge(account, account)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        mBinding =  DataBindingUtil.inflate(inflater, R.layout.fragment_social_badge,container,false, null)
        // The fragment observes the view model's results through java.util.Observer, and the view
        // model also follows the view lifecycle.
        mViewModel = SocialBadgeViewModel()
        mBinding.setViewModel(mViewModel)
        mViewModel.addObserver(this)
        viewLifecycleOwner.lifecycle.addObserver(mViewModel)

        return mBinding.root
    }

    /**
     * Assumes the host is TrustBadgeTabsActivity. The position indexes the same NEXTSETPROMOTIONS
     * list that was given to the adapter.
     */
    override fun onNextSetClick(position: Int) {
        (activity as TrustBadgeTabsActivity).moveTab(badgeData.NEXTSETPROMOTIONS!![position].BADGEID)
    }

    override fun update(observable: Observable?, any: Any?) {
        if (any is CommonResult) {
            val result = any as CommonResult
            // Only responseType 1 is handled; other results are ignored.
            if (result.responseType == 1) {
                when (result.reqType) {
                    1414 -> {
                        // A null parse result is treated like an error code and takes the failure
                        // branch.
                        val uploadResp = ApiClient.parseResponse(result.response,UploadResponse::class.java) as UploadResponse?

                        if (uploadResp != null && uploadResp.RESPONSECODE == 1 && uploadResp.ERRCODE == 0) {
                            // Success sends the analytics event and failure shows an error;
                            // both reopen the tabs screen with the same extras.
                            AnalyticsManager.sendEvent(
                                "TrustBadge",
                                "social badge upload",
                                "facebook-click"
                            )
                            val intent = Intent(activity, TrustBadgeTabsActivity::class.java)
                            intent.putExtra(
                                Constants.KEY_TRUST_BADGE_PAGE_FROM,
                                Constants.TRUST_BADGE_UPLOADED
                            )
                            // The tabs screen reopens with this badge's tab selected.
                            intent.putExtra(Constants.KEY_TRUST_BADGE_SELECTED_TAB, badgeData.BADGEID)
                            startActivity(intent)
                            // Finishing the current host keeps the old tabs screen from staying
                            // underneath the new one.
                            activity?.finish()
                        }
                        else {
                            // runOnUiThread makes the toast show on the main thread, whichever
                            // thread delivers the update.
                            activity?.run { runOnUiThread { Toast.makeText(this, R.string.try_ltr, Toast.LENGTH_SHORT).show() } }
                            val intent = Intent(activity, TrustBadgeTabsActivity::class.java)
                            intent.putExtra(
                                Constants.KEY_TRUST_BADGE_PAGE_FROM,
                                Constants.TRUST_BADGE_UPLOADED
                            )
                            intent.putExtra(Constants.KEY_TRUST_BADGE_SELECTED_TAB, badgeData.BADGEID)
                            startActivity(intent)
                            activity?.finish()
                        }

                    }

                }
            }
        }
    }

    companion object {
        /**
         * Identifies the input screen's reply in onActivityResult.
         */
        const val SOCIAL_INPUT_REQUEST_CODE = 1415
    }
}
