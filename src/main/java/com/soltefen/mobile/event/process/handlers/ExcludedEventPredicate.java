/*
 * Adapts FilterHandler.isExcluded to a Predicate, casting each argument to FilterRule; any other
 * argument type throws ClassCastException.
 */
package com.soltefen.mobile.event.process.handlers;

import com.soltefen.mobile.model.FilterRule;

import java.util.function.Predicate;

public final /* synthetic */ class ExcludedEventPredicate implements Predicate {
    public /* synthetic */ ExcludedEventPredicate() {
    }

    @Override
    public final boolean test(Object object) {
        return FilterHandler.isExcluded((FilterRule) object);
    }
}
