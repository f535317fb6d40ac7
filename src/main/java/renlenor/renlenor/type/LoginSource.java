/*
 * Maps the GraphQL enum LoginSource onto Java constants carrying their schema strings in rawValue.
 * The eight named sources match the Apollo EnumType list one to one, in the same order. UNKNOWN__
 * appears only in getEntries, which yields nine constants.
 */
package renlenor.renlenor.type;

import org.jetbrains.annotations.NotNull;

public enum LoginSource {
    /**
     * Direct Login
     */
    DIRECT("DIRECT"),
    /**
     * Notification
     */
    NOTIFICATION("NOTIFICATION"),
    /**
     * Mail
     */
    MAIL("MAIL"),
    /**
     * SMS
     */
    SMS("SMS"),
    /**
     * Share
     */
    SHARE("SHARE"),
    /**
     * Stay Login
     */
    STAYLOGIN("STAYLOGIN"),
    /**
     * FROM_BM and FROM_CBS have no doc comments, but they count as schema values, since both
     * strings appear in the type list.
     */
    FROM_BM("FROM_BM"),
    FROM_CBS("FROM_CBS"),
    /**
     *  Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__")
    ;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String rawValue;

    LoginSource(String rawValue) {
        this.rawValue = rawValue;
    }

    @NotNull
    public final String getRawValue() {
        return this.rawValue;
    }

    @org.jetbrains.annotations.NotNull
    public static final Companion Companion = new Companion();

    /**
     * Names the schema type and its eight strings; UNKNOWN__ is absent.
     */
    @org.jetbrains.annotations.NotNull
    private static final com.apollographql.apollo3.api.EnumType type = new com.apollographql.apollo3.api.EnumType(
    "LoginSource",
    kotlin.collections.CollectionsKt.listOf(
            "DIRECT",
            "NOTIFICATION",
            "MAIL",
            "SMS",
            "SHARE",
            "STAYLOGIN",
            "FROM_BM",
            "FROM_CBS"
    )
);

    /**
     * Returns the list built from values(), nine entries in all.
     */
    @NotNull
    public static kotlin.enums.EnumEntries<LoginSource> getEntries() {
    return $ENTRIES;
}

    public static final class Companion {}
}
