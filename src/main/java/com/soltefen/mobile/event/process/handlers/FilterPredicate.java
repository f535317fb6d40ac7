/*
 * Wraps either a view filter or a string collection as a Predicate, choosing between them by the
 * kind code.
 */
package com.soltefen.mobile.event.process.handlers;

import android.view.View;

import com.soltefen.mobile.utils.CollectionUtils;

import java.util.Collection;
import java.util.function.Predicate;

public final class FilterPredicate implements Predicate {

    public final Object delegate;
    public final int kind;
    public FilterPredicate(Object object, int wrapType) {
        this.kind = wrapType;
        delegate = object;
    }

    @Override
    public final boolean test(Object object) {
        // Kind 0 asks the ViewFilter to accept the View. Any other kind treats the delegate as a
        // collection and tests the string against it with CollectionUtils.containsString.
        switch (kind){
            case 0:
                ViewFilter filter = (ViewFilter) delegate;
                View view = (View) object;
                boolean accepted = filter.accept(view);
                return accepted;
            default:
                Collection values = (Collection) delegate;
                String value = (String) object;
                boolean contained = CollectionUtils.containsString(values, value);
                return contained;
        }
    }
}
