package com.seldenor.trustbadge

import android.view.View
import com.seldenor.R

/** The salary badge tab: as the identity badge, with the salary slip as its one document. */
class SalaryBadgeFragment : IdBadgeFragment() {
    override val documentTypes: Array<String> get() = arrayOf(TrustImagePickerActivity.DOCUMENT_TYPE_SALARY_SLIP)
    override val layoutId: Int get() = R.layout.fragment_salary_badge

    companion object {
        /** Upload the salary slip (revamplogin.ProfileClickRouter). */
        @JvmStatic
        fun onSubmitClick(fragment: SalaryBadgeFragment, view: View?) {
            IdBadgeFragment.onUploadIdClick(fragment, view)
        }
    }
}
