/*
 * Tap handler that keeps every value a profile-view click needs and, on click, passes all of them
 * plus the tapped view to ViewProfileUtilNew.onViewClick, so the click behaviour itself lives in
 * that static method.
 */
package com.seldenor.view.viewProfile

import android.app.Activity
import android.content.Intent
import android.view.View

import com.seldenor.model.api.entity.ViewprofileParserNew
import com.seldenor.newviewprofile.VPRequestListener

import kotlin.jvm.internal.Ref

class ViewProfileClickListener2(@JvmField val valueHolder: Ref.ObjectRef<*> , @JvmField val index : Int, @JvmField val viewProfileUtil : ViewProfileUtilNew,
                                @JvmField val activity : Activity, @JvmField val requestListener: VPRequestListener, @JvmField val intent : Intent,
                                @JvmField val stateHolder: Ref.BooleanRef, @JvmField val parser : ViewprofileParserNew, @JvmField val text : String) :
    View.OnClickListener {
    override fun onClick(view: View) {
      ViewProfileUtilNew.onViewClick(valueHolder, index, viewProfileUtil,
          activity, requestListener, intent, stateHolder, parser, text, view)
    }
}
