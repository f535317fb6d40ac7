/*
 * Shows a popup where the user picks an identity document: driving licence, PAN or passport. Each
 * pick logs an analytics event, dismisses the popup and passes a document type and side to the
 * `SelectCertificate` callback. Callers share one manager through the companion's lazy `INSTANCE`,
 * so all of them share `mSelectCertificateDialog`. That field holds the one popup that may be
 * open. `chooseCertificate` closes any earlier popup before building a new one, and the dismiss
 * listener clears the field only while it still points at the popup being dismissed.
 */
package com.seldenor.view.identitybadge

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.seldenor.common.AnalyticsManager
import com.seldenor.databinding.PopupSelectIdentityCertificateBinding

class DialogManagerNew {
        private var mSelectCertificateDialog: Dialog? = null

        companion object {
            /**
             * Lazily reads `DialogClass.INSTANCE`, so every caller gets the same manager and the
             * same dialog field.
             */
            val INSTANCE : DialogManagerNew by lazy { DialogClass.INSTANCE }

            // The handlers the click listener classes call for the certificate choices.
            @JvmStatic fun onDrivingLicenseSelected(manager: DialogManagerNew, callback: SelectCertificate, view: View) =
                manager.choose(callback, "drivinglicense-cardclick", "licence", "front")
            @JvmStatic fun onPanSelected(manager: DialogManagerNew, callback: SelectCertificate, view: View) =
                manager.choose(callback, "PAN-cardclick", "pan", "")
            @JvmStatic fun onPanClicked(manager: DialogManagerNew, callback: SelectCertificate, view: View) =
                manager.choose(callback, "PAN-cardclick", "pan", "")
            @JvmStatic fun onPassportClicked(manager: DialogManagerNew, callback: SelectCertificate, view: View) =
                manager.choose(callback, "passport-cardclick", "passport", "front")
        }

        /**
         * Runs the same three steps as the listeners in `chooseCertificate`. It logs first, then
         * dismisses, then calls back, so the callback runs with the popup already closing. Side is
         * "front" for licence and passport and empty for PAN.
         */
        private fun choose(callback: SelectCertificate, event: String, type: String, side: String) {
            AnalyticsManager.sendEvent("TrustBadgePromo", "identity badge promo upload", event)
            mSelectCertificateDialog?.dismiss()
            callback.clickAction(type, side)
        }

        /**
         * Dismisses only a dialog that is showing; a null or already hidden dialog is left alone.
         */
        private fun alertDismiss(dialog: Dialog?) {
            if (dialog != null && dialog.isShowing) dialog.dismiss()
        }

        private fun alertShowing(dialog: Dialog?) {
            dialog?.show()
        }

        /**
         * Builds a title-less, centered, transparent-backed dialog from a layout resource that
         * neither back nor an outside tap can cancel, with the soft keyboard kept hidden.
         */
        private fun getDialog(context: Context, layout: Int): Dialog {
            return Dialog(context).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                setContentView(layout)
                window?.setGravity(Gravity.CENTER)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setCancelable(false)
                setCanceledOnTouchOutside(false)
            }
        }

        fun chooseCertificate(context: Context, selectTypeCallback: SelectCertificate) {

            // Closes the previous popup before the field is overwritten; otherwise it would stay
            // on screen with no reference left to dismiss it.
            alertDismiss(mSelectCertificateDialog)

            val popNewTrustBadgeBinding =
                PopupSelectIdentityCertificateBinding.inflate(LayoutInflater.from(context))

            mSelectCertificateDialog = Dialog(context).apply {
                setContentView(popNewTrustBadgeBinding.root)
                // The identity check matters because Android delivers the dismiss callback later
                // through a message. If a callback has already opened a new popup, the old popup's
                // late dismissal must not clear the field that now holds the new one.
                setOnDismissListener { dialog ->
                    if (mSelectCertificateDialog === dialog) mSelectCertificateDialog = null
                }
            }
            // Copies the current window attributes and then overrides only width (full), height
            // (wrap) and gravity, so other attributes are kept. If the window is null, nothing is
            // changed.
            mSelectCertificateDialog?.window?.let { mSelectCertificateDialogWindow ->
                val params = WindowManager.LayoutParams()
                params.copyFrom(mSelectCertificateDialogWindow.attributes)
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
                params.gravity = Gravity.CENTER

                mSelectCertificateDialogWindow.attributes = params
            }
            // Each document has a text and an arrow, and both give the same result: licence →
            // ("licence", "front"), PAN → ("pan", ""), passport → ("passport", "front").
            popNewTrustBadgeBinding.drivingLicenseTxt.setOnClickListener {
                AnalyticsManager.sendEvent("TrustBadgePromo", "identity badge promo upload", "drivinglicense-cardclick")
                mSelectCertificateDialog?.dismiss()
                selectTypeCallback.clickAction("licence", "front")
            }
            popNewTrustBadgeBinding.licenceArrow.setOnClickListener {
                AnalyticsManager.sendEvent("TrustBadgePromo", "identity badge promo upload", "drivinglicense-cardclick")
                mSelectCertificateDialog?.dismiss()
                selectTypeCallback.clickAction("licence", "front")
            }
            popNewTrustBadgeBinding.panCardTxt.setOnClickListener {
                AnalyticsManager.sendEvent("TrustBadgePromo", "identity badge promo upload", "PAN-cardclick")
                mSelectCertificateDialog?.dismiss()
                selectTypeCallback.clickAction("pan", "")
            }
            popNewTrustBadgeBinding.panArrow.setOnClickListener {
                AnalyticsManager.sendEvent("TrustBadgePromo", "identity badge promo upload", "PAN-cardclick")
                mSelectCertificateDialog?.dismiss()
                selectTypeCallback.clickAction("pan", "")
            }
            popNewTrustBadgeBinding.passportTxt.setOnClickListener {
                AnalyticsManager.sendEvent("TrustBadgePromo", "identity badge promo upload", "passport-cardclick")
                mSelectCertificateDialog?.dismiss()
                selectTypeCallback.clickAction("passport", "front")
            }
            popNewTrustBadgeBinding.passportArrow.setOnClickListener {
                AnalyticsManager.sendEvent("TrustBadgePromo", "identity badge promo upload", "passport-cardclick")
                mSelectCertificateDialog?.dismiss()
                selectTypeCallback.clickAction("passport", "front")
            }

            // Unlike `getDialog`'s dialogs, this popup can be cancelled by back or an outside tap.
            // Cancelling dismisses it, so the field is still cleared, but the callback is not
            // called.
            mSelectCertificateDialog?.setCanceledOnTouchOutside(true)
            mSelectCertificateDialog?.setCancelable(true)

            alertShowing(mSelectCertificateDialog)
        }

        /**
         * Holds the single manager, created when `DialogClass` is first touched, which happens
         * through the companion's lazy `INSTANCE`.
         */
        object DialogClass {
            val INSTANCE : DialogManagerNew = DialogManagerNew()
        }

}
