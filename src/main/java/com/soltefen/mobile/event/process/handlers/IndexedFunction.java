/*
 * A single Function class that covers two mappings, chosen by index: 0 reads a RuleEntry's value,
 * and any other index maps a String through MaskingConfigHelper.eventTypeOf.
 */
package com.soltefen.mobile.event.process.handlers;

import com.soltefen.mobile.utils.MaskingConfigHelper;

import java.util.function.Function;

public final /* synthetic */ class IndexedFunction implements Function {
    public final  int index;

    public /* synthetic */ IndexedFunction(int i) {
        this.index = i;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.index) {
            case 0:
                return ((RuleEntry) object).getValue();
            default:
                return MaskingConfigHelper.eventTypeOf((String) object);
        }
    }
}
