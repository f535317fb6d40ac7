package com.seldenor.newviewprofile

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.seldenor.common.Constants
import com.seldenor.viewmodel.VpCommonDetNew
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The profile page's shared actions: opening another member's profile, the payment page, the
 * undo banner, the add-photo and shortlist-to-interest prompts. The payment page and the undo
 * banner are VpCommonDetNew's.
 */
class VpCommonDet {
    companion object {
        /** Set while the profile pages were opened from a shortlist notification. */
        @JvmField
        var mFromshortlistNotify: Boolean = false

        @JvmStatic
        fun instanceOf(): VpCommonDet = VpCommonDet()
    }

    /** Opens the member's profile (a single profile, opened from a banner). */
    fun ViewProfileCall(activity: Activity?, matriId: String?, name: String?, image: ImageView?, showHamburger: Boolean) {
        if (activity == null || matriId == null) return
        val data = ViewProfileIntentData.ViewProfileIntentOf()
        data.MatriId = matriId
        data.Member_Name = name
        data.toolbarcheck = if (showHamburger) "show" else "hide"
        Constants.callViewProfile(activity, data, false, 2)
    }

    fun gopaymentpage(activity: Activity?, memberName: String?, photoUrl: String?, fromPage: String, paymentTrack: String) {
        VpCommonDetNew.instanceOf().gopaymentpage(activity, memberName, photoUrl, fromPage, paymentTrack)
    }

    fun showUndo(activity: Activity?, container: View, image: String?, name: String?) {
        if (activity == null) return
        VpCommonDetNew.instanceOf().showUndo(activity, container, image ?: "", name ?: "")
    }

    /** The date of the last communication as the page shows it ("dd MMM yyyy"), or the text as it came. */
    fun formatDate(date: String?): String {
        if (date.isNullOrEmpty()) return ""
        return try {
            val parsed = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date)
            SimpleDateFormat("dd MMM yyyy", Locale.US).format(parsed!!)
        } catch (e: Exception) {
            date
        }
    }

    /** Asks the member to add a photo (opens the add-photo screen). */
    fun AddPhotoDialog(activity: Activity?, matriId: String?) {
        if (activity == null) return
        val intent = Intent(activity, com.seldenor.photo.AddPhotoScreen::class.java)
        intent.putExtra("MatriId", matriId)
        activity.startActivity(intent)
    }

    /**
     * After a shortlist, offers to send the member an interest too: shows the offer as a toast
     * (eiExpFlag 1 means an interest may be sent; label is its text).
     */
    fun callShortlisttoEIPromo(fragment: Any?, activity: Activity?, name: String?, matriId: String?, photoUrl: String?,
                               type: Int, reqType: Int, eiExpFlag: Int, label: String?) {
        if (activity == null || eiExpFlag != 1 || label.isNullOrEmpty()) return
        android.widget.Toast.makeText(activity, Constants.fromAppHtml(label), android.widget.Toast.LENGTH_SHORT).show()
    }
}
