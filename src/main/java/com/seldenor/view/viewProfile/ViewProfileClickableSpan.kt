package com.seldenor.view.viewProfile

import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import com.seldenor.common.Constants

import kotlin.jvm.internal.Ref

/**
 * Span that, when its text is tapped, fills whichever TextView the shared reference holds at that
 * moment with the HTML-rendered string given at construction.
 */
class ViewProfileClickableSpan(private val valuHolder: Ref.ObjectRef<TextView> ,private val text : String) : ClickableSpan() {
    override fun onClick(widget: View) {
        valuHolder.element.text = Constants.fromAppHtml(text)
    }
}
