/*
 * Routes a click using the integer code given at construction. Code 0 handles a media selection
 * sheet here, codes 1 to 6 forward the target and view to the target class's handler, and every
 * other code goes to VPPhotoPagerAdapter. The target is cast only at click time, so a mismatched
 * pairing throws ClassCastException when clicked.
 */
package Util

import android.os.Bundle
import android.view.View
import com.amplifyframework.devmenu.DevMenuLogsFragment
import com.seldenor.home.DeleteProfileActivity
import com.seldenor.trustbadge.EducationBadgeFragment
import com.seldenor.trustbadge.IdBadgeFragment
import com.seldenor.trustbadge.TrustBadgeGallery
import com.seldenor.ui.RateUsReviewActivity
import com.seldenor.view.viewProfile.VPPhotoPagerAdapter

class DispatchClickListener(@JvmField val target: Any?, @JvmField val type: Int) : View.OnClickListener
{
    override fun onClick(v: View?): Unit
    {
        return when(type)
        {
            0 -> handleGallery(this.target as MediaSelectionSheet)
            1 -> DevMenuLogsFragment.d(this.target as DevMenuLogsFragment, v)
            2 -> DeleteProfileActivity.onBackClicked(this.target as DeleteProfileActivity, v)
            3 -> EducationBadgeFragment.handleDispatchClick(this.target as EducationBadgeFragment, v)
            4 -> IdBadgeFragment.handleDispatchClick(this.target as IdBadgeFragment, v)
            5 -> TrustBadgeGallery.handleDispatchClick(this.target as TrustBadgeGallery, v)
            6 -> RateUsReviewActivity.handleDispatchClick(this.target as RateUsReviewActivity, v)
            else -> VPPhotoPagerAdapter.handleDispatchClick(this.target as VPPhotoPagerAdapter, v)
        }
    }
    // Posts the value Galley under key_option while the sheet is still attached, then dismisses
    // it. RouterClickListener posts Camera under the same key, so the receiver tells the two apart
    // by selected_option.
    private fun handleGallery(sheet: MediaSelectionSheet)
    {
        val result = Bundle()
        result.putString("selected_option", "Galley")
        sheet.parentFragmentManager.setFragmentResult("key_option", result)
        sheet.dismiss()
    }
}
