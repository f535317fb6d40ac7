package com.seldenor.common

import com.seldenor.AppState

/**
 * Session values and helpers of the model.api calls.
 */
class ConstantsNew {
    companion object {
        /** The member id of a profile request in progress ("" when none). */
        @JvmStatic
        var REQMATRIID: String = ""

        @JvmStatic
        fun getMemberMatriId(): String = AppState.getInstance().getMemberMatriID() ?: ""

        /** The same member id, as the callers that read it as a property use it. */
        @JvmStatic
        val memberMatriId: String
            @JvmName("memberMatriId") get() = getMemberMatriId()

        @JvmStatic
        fun isNetworkAvailable(): Boolean = Config.getInstance().isNetworkAvailable()

        /**
         * The one tag a list row shows (1 premium, 2 mutual, 3 recently joined, 0 none): a
         * premium member type first, then mutual (unless the mutual chip already filters the list),
         * then recently joined.
         */
        @JvmStatic
        fun defineTag(mutual: String, usertag: String, recentJoined: String, tabType: Int, mutualSelected: Boolean): Int =
            if (usertag.isNotEmpty()) 1
            else if (mutual.equals("Y", true) && !mutualSelected) 2
            else if (recentJoined == "1") 3
            else 0

        /**
         * The details line of a match card: "age, height | caste | education, occupation | city,
         * country", leaving out what the card lacks.
         */
        @JvmStatic
        fun searchBasicView(profile: com.seldenor.model.api.entity.MatchesListDAO.Profile, activity: android.app.Activity?): String {
            val parts = listOf(
                listOfNotNull(profile.AGE?.let { "$it Yrs" }, profile.HEIGHT).joinToString(", "),
                profile.CASTE ?: "",
                listOfNotNull(profile.EDUCATION, profile.OCCUPATION).joinToString(", "),
                listOfNotNull(profile.CITY, profile.COUNTRY).joinToString(", ")
            )
            return parts.filter { it.isNotBlank() }.joinToString(" | ")
        }

        /** Whether a matches request type asks for the already-viewed set of its tab. */
        @JvmStatic
        fun isViewedMatchesApi(reqType: Int): Boolean =
            reqType == RequestTypeNew.NODE_VIEWED_NEW_MATCHES || reqType == RequestTypeNew.NODE_VIEWED_PREMIUM_MATCHES
                    || reqType == RequestTypeNew.NODE_VIEWED_MUTUAL_MATCHES || reqType == RequestTypeNew.NODE_VIEWED_NEARBY_MATCHES
                    || reqType == RequestTypeNew.NODE_VIEWED_BY_YOU_MATCHES

        /** viewProfile: the communication type of a shortlist change sent to the list screens. */
        @JvmStatic
        val COMMUNICATION_SHORTLIST: String = "SHORTLIST"

        /**
         * viewProfile: lets the member see the confirming member's protected photo (GRANT_PHOTO_ACCESS);
         * the answer goes to listener.
         */
        @JvmStatic
        fun photoAllowAPI(profileId: String?, listener: com.seldenor.model.api.NetRequestListenerNew, api: com.seldenor.model.api.entity.ApiInterface?) {
            val call = api?.grantphotoaccess(getMemberMatriId() + "~" + Constants.APPVERSIONCODE,
                com.seldenor.model.api.UrlparserNew().getAPIParam(RequestTypeNew.GRANT_PHOTO_ACCESS, profileId ?: "")!!) ?: return
            com.seldenor.model.api.RetroConnectNew.INSTANCE.addToEnqueue(call, listener, RequestTypeNew.GRANT_PHOTO_ACCESS)
        }

        /** A request of type reqType came back empty: tells the member. */
        @JvmStatic
        fun reportNetworkProblem(reqType: Int) {
            Config.getInstance().reportNetworkProblem()
        }
    }
}
