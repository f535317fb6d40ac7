/*
 * Fills a given TableLayout with label/value rows read from the parsed profile of the viewed
 * member, one construct method per section, with some methods splitting a section by a type
 * number. Every row goes through addRow, which drops null or empty values, so a section shows only
 * the fields the server sent. Most construct methods clear the table first. constructHoroscope
 * appends instead, and constructPPView leaves the table untouched for types outside 1 to 5. One
 * shared instance comes from getInstance, and onViewClick turns a tap on a hidden detail into a
 * request dialog, guarded by a flag the caller passes in.
 */
package com.seldenor.view.viewProfile

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.Constants
import com.seldenor.model.api.entity.ViewprofileParserNew
import com.seldenor.newviewprofile.VPRequestListener
import kotlin.jvm.internal.Ref

/**
 * Builds the profile page's sections (basic, family, hobbies, religious, professional, horoscope,
 * partner preference) as label/value rows of a table, from the viewed member's profile.
 */
class ViewProfileUtilNew private constructor() {

    companion object {
        /**
         * Made eagerly. The constructor is private, so getInstance is the only way to reach an
         * instance.
         */
        private val instance = ViewProfileUtilNew()

        @JvmStatic
        fun getInstance(): ViewProfileUtilNew = instance

        /** A tapped value: a hidden detail ("request" text) asks the member for it. */
        @JvmStatic
        fun onViewClick(valueHolder: Ref.ObjectRef<*>, index: Int, viewProfileUtil: ViewProfileUtilNew, activity: Activity,
                        requestListener: VPRequestListener, intent: Intent, stateHolder: Ref.BooleanRef,
                        parser: ViewprofileParserNew, text: String, view: View) {
            // stateHolder is shared with the caller, and this method never sets it back to false.
            // After the first tap, every later call returns here without opening a dialog.
            if (stateHolder.element) return
            stateHolder.element = true
            // The index goes to the dialog as its decimal string, so 3 becomes "3".
            requestListener.InvokeRequestDialog(text, index.toString(), view)
        }
    }

    /** "him" or "her": the viewed member, the other gender of the logged-in member. */
    fun getGenderText(activity: Activity): String =
        activity.getString(if (AppState.getInstance().memberGender.equals("F", true)) R.string.viewprofile_contact_him
                           else R.string.viewprofile_contact_her)

    /** Type 1: the basic details; type 1007: the contact details, hidden until upgraded. */
    fun constructBasicView(activity: Activity, type: Int, vpn: ViewprofileParserNew, table: TableLayout, listener: VPRequestListener) {
        // Clearing first means that building the section again replaces its rows instead of adding
        // a second copy.
        table.removeAllViews()
        val info = vpn.PROFILEDET?.PERSONALINFO
        if (type == 1007) {
            // The contact type shows only the contact row and returns before any personal rows are
            // added.
            addRow(activity, table, "Contact", vpn.PROFILEDET?.CONTACTINFO)
            return
        }
        addRow(activity, table, "Name", info?.NAME)
        addRow(activity, table, "Age / Height", info?.AGEHEIGHT)
        addRow(activity, table, "Details", info?.BASICDET)
        addRow(activity, table, "Profile created by", info?.PROFILECREATEDBY)
        addRow(activity, table, "Lives in", vpn.PROFILEDET?.LOCATIONINFO?.LIVESIN)
    }

    fun constructFamilyView(activity: Activity, type: Int, vpn: ViewprofileParserNew, table: TableLayout, listener: VPRequestListener) {
        // addRows clears the table, so calling this again replaces the family rows.
        addRows(activity, table, vpn.PROFILEDET?.FAMILYINFO?.DETAILS)
    }

    fun constructHobbies(activity: Activity, type: Int, vpn: ViewprofileParserNew, table: TableLayout, listener: VPRequestListener) {
        addRows(activity, table, vpn.PROFILEDET?.HOBBIESINFO?.DETAILS)
    }

    fun constructReligiousView(activity: Activity, horoscope: String, vpn: ViewprofileParserNew, table: TableLayout, listener: VPRequestListener) {
        table.removeAllViews()
        val info = vpn.PROFILEDET?.RELIGIOUSINFO
        addRow(activity, table, "Religion", info?.RELIGION)
        addRow(activity, table, "Caste / Subcaste", info?.CASTESUBCASTE)
        addRow(activity, table, "Star / Raasi", info?.STARRAASI)
        // Only exactly "Y" shows "Available", while "y", "N" or empty show "Not available". The
        // row is always added, since both texts are non-empty.
        addRow(activity, table, "Horoscope", if (horoscope == "Y") "Available" else "Not available")
    }

    /** Type 4: education and work; types 5 and 6: the institution and organisation details. */
    fun constructProfessionalView(activity: Activity, type: Int, vpn: ViewprofileParserNew, table: TableLayout, listener: VPRequestListener) {
        table.removeAllViews()
        val info = vpn.PROFILEDET?.PROFESSIONALINFO
        when (type) {
            4 -> {
                addRow(activity, table, "Education", info?.STUDIED)
                addRow(activity, table, "Work", info?.WORK)
            }
            else -> addRow(activity, table, info?.TITLE ?: "", info?.NEWUSERPROMO)
        }
    }

    fun constructHoroscope(activity: Activity, horoText: String, vpn: ViewprofileParserNew, table: TableLayout, listener: VPRequestListener) {
        // The table is not cleared, so this row is appended after whatever the table already
        // holds. An empty horoText adds nothing.
        addRow(activity, table, "Horoscope match", horoText)
    }

    /** The partner preference sections: 1 basic, 2 religious, 3 professional, 4 location, 5 looking for. */
    fun constructPPView(activity: Activity, type: Int, vpn: ViewprofileParserNew, table: TableLayout, listener: VPRequestListener) {
        val pref = vpn.PROFILEDET?.MEMBERPREF
        when (type) {
            1 -> addRows(activity, table, pref?.BASICPREF?.DETAILS)
            2 -> addRows(activity, table, pref?.RELIGIOUS?.DETAILS)
            3 -> addRows(activity, table, pref?.PROFESSIONAL?.DETAILS)
            4 -> addRows(activity, table, pref?.LOCATION?.DETAILS)
            // Looking-for clears the table as addRows does, then adds one row with a blank label.
            // A type outside 1 to 5 matches no branch and leaves the table as it was.
            5 -> { table.removeAllViews(); addRow(activity, table, "", pref?.LOOKINGFOR?.VALUE) }
        }
    }

    private fun addRows(activity: Activity, table: TableLayout, rows: List<ViewprofileParserNew.ROW>?) {
        table.removeAllViews()
        // A null list leaves the table empty after clearing. A row with a null LABEL gets a blank
        // label, and a row with an empty VALUE is dropped by addRow.
        rows?.forEach { addRow(activity, table, it.LABEL ?: "", it.VALUE) }
    }

    private fun addRow(activity: Activity, table: TableLayout, label: String, value: String?) {
        // This check is what keeps missing fields out of every section.
        if (value.isNullOrEmpty()) return
        val row = TableRow(activity)
        val labelView = TextView(activity)
        labelView.text = label
        // Padding is given in raw pixels, and the 24 on the right separates the label column from
        // the value column.
        labelView.setPadding(0, 4, 24, 4)
        val valueView = TextView(activity)
        // The value goes through Constants.fromAppHtml, while the label is set as plain text.
        valueView.text = Constants.fromAppHtml(value)
        row.addView(labelView)
        row.addView(valueView)
        table.addView(row)
    }
}
