/*
 * Routes a click to one of many screens using an integer code fixed at construction. The code
 * decides both the class `target` is cast to and the handler that runs. The cast happens only when
 * a click arrives, so a code paired with a target of another class fails with ClassCastException
 * at that moment, and a null target fails with NullPointerException. Codes 1 to 14 pass the target
 * and the clicked view to a static handler on the target's class. Code 0, code 15 and every other
 * value do their work directly here.
 */
package Util

import android.text.Editable
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.seldenor.editprof.EditProfilePopup
import com.seldenor.photo.ChooseProfilePicture
import com.seldenor.revamplogin.BuildConfigActivity
import com.seldenor.revamplogin.LoginSelectionFragment
import com.seldenor.trustbadge.IdBadgeFragment
import com.seldenor.trustbadge.ProfileBadgeFragment
import com.seldenor.trustbadge.TrustBadgeGallery
import com.seldenor.trustbadge.TrustBadgeTabsActivity
import com.seldenor.ui.myChats.MyChatActivity
import com.seldenor.ui.videocallhistory.EditReceiveVideoCallLogFragment
import com.seldenor.view.mailbox.MailBoxFragment
import com.seldenor.view.mailbox.MailBoxItemAdapter
import com.seldenor.view.matches.MatchesAdapter
import com.seldenor.view.matches.MatchesFragment

class ActionClickListener(@JvmField val target: Any?, @JvmField val type: Int) : View.OnClickListener
{
    override fun onClick(v: View?): Unit
    {
        when(type)
        {
            0 -> {
                (this.target as MediaSelectionSheet).dismiss()
            }
            1 -> EditProfilePopup.handleActionClick(this.target as EditProfilePopup, v)
            2 -> ChooseProfilePicture.handleActionClick(this.target as ChooseProfilePicture, v)
            3 -> BuildConfigActivity.handleActionClick(this.target as BuildConfigActivity, v)
            4 -> LoginSelectionFragment.handleActionClick(this.target as LoginSelectionFragment, v)
            5 -> IdBadgeFragment.handleActionClick(this.target as IdBadgeFragment, v)
            6 -> ProfileBadgeFragment.startLivenessCheck(this.target as ProfileBadgeFragment, v)
            7 -> TrustBadgeGallery.handleActionClick(this.target as TrustBadgeGallery, v)
            8 -> TrustBadgeTabsActivity.handleActionClick(this.target as TrustBadgeTabsActivity, v)
            9 -> MyChatActivity.handleActionClick(this.target as MyChatActivity, v)
            10 -> EditReceiveVideoCallLogFragment.onUpdateClick(this.target as EditReceiveVideoCallLogFragment, v)
            11 -> MailBoxFragment.handleActionClick(this.target as MailBoxFragment, v)
            12 -> MailBoxItemAdapter.onEndOfResultClick2(this.target as MailBoxItemAdapter, v)
            13 -> MatchesAdapter.onFemaleSafetyClick(this.target as MatchesAdapter, v)
            // MatchesFragment's handler takes the view first and the fragment second, unlike the
            // other forwarders.
            14 -> MatchesFragment.handleActionClick(v, this.target as MatchesFragment)
            15 -> {
                // clear-text end icon: empty the field and refresh the icon
                val delegate = this.target as com.google.android.material.textfield.d
                // A null field skips the whole branch, including delegate.q(). A null Editable
                // skips only the clear, so delegate.q() still runs.
                val editText: EditText? = delegate.i
                if (editText != null)
                {
                    val text: Editable? = editText.text
                    if (text != null)
                    {
                        text.clear()
                    }
                    delegate.q()
                }
            }
            else -> {
                // password toggle end icon: switch masking while keeping the cursor position
                val delegate = this.target as com.google.android.material.textfield.u
                // Reached for 16 and for any other code outside 0 to 15, including negatives. If
                // the TextView is null, nothing happens.
                val editText: TextView? = delegate.f
                if (editText != null)
                {
                    // The cursor end is read before the transformation changes. TextView reports
                    // -1 when there is no selection, and the check below uses that to skip
                    // restoring.
                    val selectionEnd = editText.selectionEnd
                    val current: TextView? = delegate.f
                    // Masked text becomes plain when the method is cleared, and anything else
                    // becomes masked. For example, a field showing dots turns readable on one
                    // click and masked again on the next.
                    if (current != null && current.transformationMethod is PasswordTransformationMethod)
                    {
                        delegate.f.transformationMethod = null
                    }
                    else
                    {
                        delegate.f.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0)
                    {
                        delegate.f.setSelection(selectionEnd)
                    }
                    delegate.q()
                }
            }
        }
    }
}
