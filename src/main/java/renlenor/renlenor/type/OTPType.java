/*
 * Maps the GraphQL enum OTPType onto Java constants holding their schema strings. Its two values,
 * RESET_PASSWORD and LOGIN, are the only entries in the Apollo EnumType list. UNKNOWN__ brings
 * getEntries to three constants.
 */
package renlenor.renlenor.type;

import org.jetbrains.annotations.NotNull;

public enum OTPType {
    /**
     * Reset password
     */
    RESET_PASSWORD("RESET_PASSWORD"),
    /**
     * Login
     */
    LOGIN("LOGIN"),
    /**
     *  Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__")
    ;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String rawValue;

    OTPType(String rawValue) {
        this.rawValue = rawValue;
    }

    @NotNull
    public final String getRawValue() {
        return this.rawValue;
    }

    @org.jetbrains.annotations.NotNull
    public static final Companion Companion = new Companion();

    /**
     * Lists the two schema strings, in constant order, without UNKNOWN__.
     */
    @org.jetbrains.annotations.NotNull
    private static final com.apollographql.apollo3.api.EnumType type = new com.apollographql.apollo3.api.EnumType(
    "OTPType",
    kotlin.collections.CollectionsKt.listOf(
            "RESET_PASSWORD",
            "LOGIN"
    )
);

    /**
     * Returns RESET_PASSWORD, LOGIN and UNKNOWN__ in that order.
     */
    @NotNull
    public static kotlin.enums.EnumEntries<OTPType> getEntries() {
    return $ENTRIES;
}

    public static final class Companion {}
}
