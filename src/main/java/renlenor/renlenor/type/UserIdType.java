/*
 * Maps the GraphQL enum UserIdType onto Java constants holding their schema strings. MATRIID,
 * PHONE_NUMBER and EMAIL match the Apollo EnumType list, and UNKNOWN__ is a fourth constant
 * outside it.
 */
package renlenor.renlenor.type;

import org.jetbrains.annotations.NotNull;

public enum UserIdType {
    MATRIID("MATRIID"),
    PHONE_NUMBER("PHONE_NUMBER"),
    EMAIL("EMAIL"),
    /**
     *  Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__")
    ;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String rawValue;

    UserIdType(String rawValue) {
        this.rawValue = rawValue;
    }

    @NotNull
    public final String getRawValue() {
        return this.rawValue;
    }

    @org.jetbrains.annotations.NotNull
    public static final Companion Companion = new Companion();

    /**
     * Records three strings in constant order.
     */
    @org.jetbrains.annotations.NotNull
    private static final com.apollographql.apollo3.api.EnumType type = new com.apollographql.apollo3.api.EnumType(
    "UserIdType",
    kotlin.collections.CollectionsKt.listOf(
            "MATRIID",
            "PHONE_NUMBER",
            "EMAIL"
    )
);

    /**
     * Returns four entries, UNKNOWN__ last.
     */
    @NotNull
    public static kotlin.enums.EnumEntries<UserIdType> getEntries() {
    return $ENTRIES;
}

    /**
     * Declares no members.
     */
    public static final class Companion {}
}
