/*
 * Maps the GraphQL enum ProfileCreatedBy onto Java constants whose rawValue equals the schema
 * string. The seven named values match the Apollo EnumType list in order, and UNKNOWN__ adds an
 * eighth entry to getEntries.
 */
package renlenor.renlenor.type;

import org.jetbrains.annotations.NotNull;

public enum ProfileCreatedBy {
    /**
     * ANY is listed in the schema type, unlike UNKNOWN__, so it is a real schema value rather than
     * the fallback.
     */
    ANY("ANY"),
    PARENTS("PARENTS"),
    SELF("SELF"),
    SIBLINGS("SIBLINGS"),
    RELATIVES("RELATIVES"),
    FRIENDS("FRIENDS"),
    OTHERS("OTHERS"),
    /**
     *  Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__")
    ;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String rawValue;

    ProfileCreatedBy(String rawValue) {
        this.rawValue = rawValue;
    }

    @NotNull
    public final String getRawValue() {
        return this.rawValue;
    }

    @org.jetbrains.annotations.NotNull
    public static final Companion Companion = new Companion();

    /**
     * Holds the seven schema strings; keep it in step with the constants above.
     */
    @org.jetbrains.annotations.NotNull
    private static final com.apollographql.apollo3.api.EnumType type = new com.apollographql.apollo3.api.EnumType(
    "ProfileCreatedBy",
    kotlin.collections.CollectionsKt.listOf(
            "ANY",
            "PARENTS",
            "SELF",
            "SIBLINGS",
            "RELATIVES",
            "FRIENDS",
            "OTHERS"
    )
);

    /**
     * Returns eight entries, ending with UNKNOWN__.
     */
    @NotNull
    public static kotlin.enums.EnumEntries<ProfileCreatedBy> getEntries() {
    return $ENTRIES;
}

    public static final class Companion {}
}
