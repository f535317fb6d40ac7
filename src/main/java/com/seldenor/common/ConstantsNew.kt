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

        /** A request of type reqType came back empty: tells the member. */
        @JvmStatic
        fun reportNetworkProblem(reqType: Int) {
            Config.getInstance().reportNetworkProblem()
        }
    }
}
