/*
 * Static helpers for null-tolerant collection handling: null checks, first and last lookups,
 * ordered and unordered comparison, hashing, joining, and stream-based filter and map.
 * isNullOrEmpty and emptyCollectionLike are the shared building blocks that most other helpers
 * call first. The stream helpers go through StreamUtils.toStream and collect with the j$
 * Collectors.
 */
package com.soltefen.mobile.utils;

import android.annotation.TargetApi;
import android.os.Build;

import com.soltefen.mobile.event.StreamUtils;
import com.soltefen.mobile.event.process.handlers.FilterPredicate;

import j$.util.stream.Collectors;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

@TargetApi(Build.VERSION_CODES.N)
public final class CollectionUtils {

    /**
     * The target collection must be non-null and mutable, while a null source is silently ignored.
     */
    public static <E> void addAllNonNull(Collection<E> to , Collection<? extends E> from){
        if (from != null) {
            to.addAll(from);
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Boolean containsAny(Collection<String> from, Collection<String> to) {
        return StreamUtils.toStream(from).anyMatch(new FilterPredicate(to, 1));
    }

    /**
     * Two empty collections compare equal even when their kinds differ, so an empty list against
     * an empty set returns true; once either is non-empty the result comes from equals, which for
     * a List against a Set is false.
     */
    public static <D> boolean equalCollections(Collection<D> collection1, Collection<D> collection2) {
        if (collection1 == null && collection2 == null) {
            return true;
        }
        if( collection1 == null || collection2 == null) {
            return false;
        }
        if(collection1.isEmpty() && collection2.isEmpty()) {
            return true;
        }
        if(collection1.size() != collection2.size()) {
            return false;
        }
        return collection1.equals(collection2);
    }

    /**
     * Elements are paired by iteration order and compared with equals on the first collection's
     * element. The same size is checked first, so both iterators run out together.
     */
    public static <D> boolean sameOrderedElements(Collection<D> collection1, Collection<D> collection2) {
        if (collection1 == null || collection2 == null) {
            return collection1 == collection2;
        }
        if (collection1.size() != collection2.size()) {
            return false;
        }
        Iterator<D> it1 = collection1.iterator();
        Iterator<D> it2 = collection2.iterator();
        while(it1.hasNext() && it2.hasNext()) {
            if (!it1.next().equals(it2.next())) {
                return false;
            }
        }
        return true;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Boolean containsAnyIn(Collection<String> allowed, List<String> denied) {
        if (isNullOrEmpty(allowed) || isNullOrEmpty(denied)) {
            return null;
        }
        return StreamUtils.toStream(allowed).reduce(Boolean.FALSE, (b, s) -> b || ( !isNullOrEmpty(denied) && denied.contains(s)), new BooleanCombiner());
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static <S> S findFirstNonNull(Collection<S> collection) {
        if (isNullOrEmpty(collection)) {
            return null;
        }
        // Yields null when the filtered stream yields nothing.
        return StreamUtils.toStream(collection).filter(new com.amplifyframework.api.graphql.b(0)).findFirst().orElse(null);
    }

    /**
     * Walks the whole collection, so the result is the element the iterator yields last, which for
     * a set depends on its iteration order.
     */
    public static <S> S lastOf(Collection<S> collection) {
        S last = null;
        if (isNullOrEmpty(collection)) {
            return last;
        }

        for (S value : collection) {
            last = value;
        }
        return last;
    }

    /**
     * Uses the same 31-based formula as List.hashCode, wrapping silently on int overflow; for [2,
     * 3] it goes 1, then 31+2=33, then 33*31+3=1026.
     */
    public static <D> int hashCodeOf(Collection<D> collection) {
        if (collection == null) {
            return 0;
        }

        int hash = 1;
        for (D d : collection) {
            hash *= 31;
            hash += (d == null ? 0 : d.hashCode());
        }
        return hash;
    }

    @SuppressWarnings("unchecked")
    public static  <S, D> Collection<D> emptyCollectionLike(Collection<S> collection) {
        return collection instanceof List? Collections.<D>emptyList() : Collections.<D>emptySet();
    }

    public static <S> S getLast(List<S> collection) {
        return isNullOrEmpty(collection) ? null : collection.get(collection.size()-1);
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static  <S> Collection<S> filterCollection(Collection<S> collection, Predicate<S> predicate) {
        if (collection == null) {
            return null;
        }
        if (collection.isEmpty()) {
            return emptyCollectionLike(collection);
        }
        return StreamUtils.toStream(collection).filter(predicate).collect(Collectors.toList());
    }

    /**
     * A null last element also yields the default, not null.
     */
    public static <S> S getLastOrDefault(List<S> collection, S d) {
        return isNullOrEmpty(collection) || collection.get(collection.size()-1) == null ? d : collection.get(collection.size()-1);
    }

    public static <S> S getFirst(List<S> collection) {
        return isNullOrEmpty(collection) ? null : collection.get(0);
    }

    public static <S> S getFirstOrDefault(List<S> collection, S d) {
        return isNullOrEmpty(collection) || collection.get(0) == null ? d : collection.get(0);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getValue(Map<String, Object> map, String key, T defaultValue) {
        if (key == null || isEmptyMap(map)) {
            return defaultValue;
        }
        Object v = map.get(key);
        return v != null ? (T)v : defaultValue;
    }

    @SuppressWarnings("unchecked")
    public static <S, D>  boolean isEmptyMap(Map<S, D> map) {
        return map == null? true: map.isEmpty();
    }

    public static boolean containsString(Collection collection, String value) {
        return isNullOrEmpty(collection) ? false : collection.contains(value);
    }

    /**
     * Both arguments are unboxed by ||, so b1 must be non-null, and b2 may only be null when b1 is
     * true.
     */
    public static Boolean or(Boolean b1, Boolean b2) {
        return b1 || b2;
    }

    @SuppressWarnings("unchecked")
    @TargetApi(Build.VERSION_CODES.N)
    public static <S, D> Collection<D> mapCollection(Collection<S> collection, Function<S, D> transform) {
        if (collection == null || transform == null) {
            return null;
        }

        if (collection.isEmpty()) {
            return emptyCollectionLike(collection);
        }

        // Exceptions thrown by transform are swallowed and turned into null before the filter step
        // runs.
        return StreamUtils.toStream(collection).map( cs-> {
            try {
                return transform.apply(cs);
            } catch (Exception e) {
                return null;
            }
        }).filter(new com.amplifyframework.api.graphql.b(0)).collect(Collectors.toList());
    }

    public static <S>  boolean isNullOrEmpty(Collection<S> collection) {
        return collection == null || collection.isEmpty();
    }

    public static <S, D> Collection<D> newEmptyCollection(Collection<S> collection) {
        return collection instanceof List ? new ArrayList<D>() : new HashSet<D>();
    }

    /**
     * Empty or null input gives "" rather than "[]"; for [1, 2] the builder holds "[1, 2, ", and
     * its trailing ", " is replaced by "]".
     */
    public static <D> String join(Collection<D> collection) {
        if (isNullOrEmpty(collection)) {
            return "";
        }
        StringBuilder sb = new StringBuilder("[");
        for (D d : collection) {
            sb.append(d);
            sb.append(", ");
        }
        sb.delete(sb.length()-2, sb.length()).append("]");
        return sb.toString();
    }
}
