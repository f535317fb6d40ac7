/*
 * A predicate that keeps only objects whose ClickableElement.isClickable() is true; an object of
 * any other type throws ClassCastException.
 */
package com.soltefen.mobile.event;

import com.soltefen.mobile.event.process.ClickableElement;

import java.util.function.Predicate;

public final class ProcessFilter implements Predicate {
    @Override
    public final boolean test(Object obj) {
        return ((ClickableElement)obj).isClickable();
    }
}
