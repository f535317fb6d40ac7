/*
 * Combines two Boolean values through CollectionUtils.or, for use as a reduce operator.
 */
package com.soltefen.mobile.utils;

import java.util.function.BinaryOperator;

public final class BooleanCombiner implements BinaryOperator<Boolean> {
    @Override
    public Boolean apply(Boolean a, Boolean b) {
        return CollectionUtils.or(a, b);
    }
}
