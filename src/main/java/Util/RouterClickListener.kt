/*
 * Maps an integer code fixed at construction to a click handler. Code 0 handles a media selection
 * sheet here, codes 1 to 15 pass the target and clicked view to a static handler on the target's
 * class, and 16 or any other value goes to ViewProfileViewModel. The cast on `target` happens only
 * when a click arrives, so a mismatched pairing throws ClassCastException then, and a null target
 * throws NullPointerException.
 */
package Util

import android.os.Bundle
import android.view.View
import com.seldenor.editprof.EditProfilePopup
import com.seldenor.home.DeleteProfileActivity
import com.seldenor.photo.ChooseProfilePicture
import com.seldenor.revamplogin.LoginSelectionFragment
import com.seldenor.trustbadge.IdBadgeFragment
import com.seldenor.trustbadge.ProfileBadgeFragment
import com.seldenor.trustbadge.TrustBadgeGallery
import com.seldenor.trustbadge.TrustBadgeSingleAlbumActivity
import com.seldenor.ui.addhobbies.AddHobbiesPopUpActivity
import com.seldenor.ui.videocallhistory.EditReceiveVideoCallLogFragment
import com.seldenor.view.enlargePhoto.EnlargePhoto
import com.seldenor.view.mailbox.MailBoxItemAdapter
import com.seldenor.view.matches.MatchesFragment
import com.seldenor.view.privacy.PrivacyTabFragment
import com.seldenor.view.viewProfile.ViewProfileNewFragment
import com.seldenor.viewmodel.viewProfile.ViewProfileViewModel

class RouterClickListener(@JvmField val target: Any?, @JvmField val type: Int) : View.OnClickListener
{
    override fun onClick(v: View?): Unit
    {
        return when(type)
        {
            0 -> handleCamera(this.target as MediaSelectionSheet)
            1 -> EditProfilePopup.handleRouterClick(this.target as EditProfilePopup, v)
            2 -> DeleteProfileActivity.onSkipClicked(this.target as DeleteProfileActivity, v)
            3 -> ChooseProfilePicture.handleRouterClick(this.target as ChooseProfilePicture, v)
            4 -> LoginSelectionFragment.handleRouterClick(this.target as LoginSelectionFragment, v)
            5 -> IdBadgeFragment.handleRouterClick(this.target as IdBadgeFragment, v)
            6 -> ProfileBadgeFragment.onInitViewClick(this.target as ProfileBadgeFragment, v)
            7 -> TrustBadgeGallery.handleRouterClick(this.target as TrustBadgeGallery, v)
            8 -> TrustBadgeSingleAlbumActivity.onBackClick(this.target as TrustBadgeSingleAlbumActivity, v)
            9 -> AddHobbiesPopUpActivity.handleRouterClick(this.target as AddHobbiesPopUpActivity, v)
            10 -> EditReceiveVideoCallLogFragment.onCloseClick(this.target as EditReceiveVideoCallLogFragment, v)
            11 -> EnlargePhoto.PhotoViewerAdapter.handleRouterClick(this.target as EnlargePhoto.PhotoViewerAdapter, v)
            12 -> MailBoxItemAdapter.onUnblockBannerClick(this.target as MailBoxItemAdapter, v)
            // MatchesFragment's handler takes the view first and the fragment second, unlike the
            // other forwarders.
            13 -> MatchesFragment.handleRouterClick(v, this.target as MatchesFragment)
            14 -> PrivacyTabFragment.handleRouterClick(this.target as PrivacyTabFragment, v)
            15 -> ViewProfileNewFragment.onPromoBannerClick2(this.target as ViewProfileNewFragment, v)
            else -> ViewProfileViewModel.handleRouterClick(this.target as ViewProfileViewModel, v)
        }
    }
    // Sends the Camera choice through the parent fragment manager under key_option, the same key
    // DispatchClickListener uses for Galley, and then dismisses. The result goes out first because
    // parentFragmentManager throws IllegalStateException once the sheet has no manager.
    private fun handleCamera(sheet: MediaSelectionSheet)
    {
        val result = Bundle()
        result.putString("selected_option", "Camera")
        sheet.parentFragmentManager.setFragmentResult("key_option", result)
        sheet.dismiss()
    }
}
