package com.amplifyframework.api.graphql;

import java.util.Objects;
import java.util.function.Predicate;

/**
 * A merged lambda class of the release build: the int picks the predicate. Case 0 (CollectionUtils)
 * keeps the non-null elements.
 */
public final class b implements Predicate<Object> {
    public final int a;

    public b(int kind) {
        this.a = kind;
    }

    @Override
    public boolean test(Object object) {
        switch (a) {
            case 0:
            default:
                return Objects.nonNull(object);
        }
    }
}
