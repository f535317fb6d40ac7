/*
 * Shows one badge's status from a BadgeOrder read from the "BadgeData" argument. It reads the
 * argument in onActivityCreated, after onCreateView has bound mBinding. When VERIFIEDSTATUS is
 * "1", it shows the verified content. If NEXTSETPROMOTIONS is non-empty, it also shows a
 * horizontal list of next badges. Tapping one asks the hosting TrustBadgeTabsActivity to move to
 * the tab for that badge's BADGEID. For any other status this code changes no visibility, leaving
 * the layout's defaults.
 */
package com.seldenor.trustbadge

import Util.LinearlayoutManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.seldenor.R
import com.seldenor.common.Constants
import com.seldenor.databinding.FragmentMobileBadgeBinding
import com.seldenor.model.api.entity.BadgeOrder

class MobileBadgeFragment: Fragment(), NextSetBadgeAdapter.OnNextSetItemClickListener {

    private lateinit var mBinding: FragmentMobileBadgeBinding
    lateinit var badgeData : BadgeOrder
    lateinit var mNextSetAdapter : NextSetBadgeAdapter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The !! throws if the fragment was created without the "BadgeData" argument.
        badgeData = arguments?.getParcelable("BadgeData")!!
        // A string comparison: null or any value other than "1" skips this block.
        if(badgeData.VERIFIEDSTATUS == "1") {
            mBinding.verifiedView.root.visibility = View.VISIBLE
            mBinding.verifiedView.tvVerifiedContent.text = Constants.fromAppHtml(badgeData.CONTENT)
            // The section is hidden first and revealed only for a non-empty list; for example, an
            // empty list leaves it hidden.
            mBinding.cnslNextBadges.root.visibility = View.GONE
            if(badgeData.NEXTSETPROMOTIONS != null) {
                val nextBadgeSize = badgeData.NEXTSETPROMOTIONS?.size
                if(nextBadgeSize!! > 0) {
                    mBinding.cnslNextBadges.root.visibility = View.VISIBLE
                    mBinding.cnslNextBadges.tvNextTitle.text = Constants.fromAppHtml(badgeData.NEXTSTEPCONTENT)
                    // let runs because the null check above passed, so the !! is not expected to
                    // fail here.
                    mNextSetAdapter = badgeData.NEXTSETPROMOTIONS?.let {
                        NextSetBadgeAdapter(
                            it
                        )
                    }!!
                    mNextSetAdapter.setOnNextSetItemClickListener(this)
                    mBinding.cnslNextBadges.rvNextSet.layoutManager = LinearlayoutManager(activity, RecyclerView.HORIZONTAL, false)
                    mBinding.cnslNextBadges.rvNextSet.adapter = mNextSetAdapter
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_mobile_badge, container, false)
        return mBinding.root
    }

    /**
     * The cast requires the host to be TrustBadgeTabsActivity. position indexes the same list the
     * adapter was built from.
     */
    override fun onNextSetClick(position: Int) {
        (activity as TrustBadgeTabsActivity).moveTab(badgeData.NEXTSETPROMOTIONS!![position].BADGEID)
    }

}
