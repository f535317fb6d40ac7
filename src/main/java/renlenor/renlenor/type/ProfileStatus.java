/*
 * Maps the GraphQL enum ProfileStatus onto Java constants carrying their schema strings in
 * rawValue. ACTIVE and six other statuses make up the seven strings in the Apollo EnumType list,
 * in constant order. UNKNOWN__ is the eighth constant, returned by getEntries but not in the type
 * list.
 */
package renlenor.renlenor.type;

import org.jetbrains.annotations.NotNull;

public enum ProfileStatus {
    /**
     * ACTIVE is the first declared constant, so it is also the first element of getEntries.
     */
    ACTIVE("ACTIVE"),
    /**
     * Non existent / Not available
     */
    NOT_AVAILABLE("NOT_AVAILABLE"),
    /**
     * Suspended
     */
    SUSPENDED("SUSPENDED"),
    /**
     * Email bounced
     */
    EMAIL_BOUNCED("EMAIL_BOUNCED"),
    /**
     * Partner preference not matching
     */
    PARTNER_PREFERENCE_NOT_MATCHING("PARTNER_PREFERENCE_NOT_MATCHING"),
    /**
     * VIEW_PROFILE_LIMIT_EXCEEDED and PHONE_NUMBER_NOT_VERIFIED lack doc comments but are schema
     * values, since both appear in the type list.
     */
    VIEW_PROFILE_LIMIT_EXCEEDED("VIEW_PROFILE_LIMIT_EXCEEDED"),
    PHONE_NUMBER_NOT_VERIFIED("PHONE_NUMBER_NOT_VERIFIED"),
    /**
     *  Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__")
    ;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String rawValue;

    ProfileStatus(String rawValue) {
        this.rawValue = rawValue;
    }

    @NotNull
    public final String getRawValue() {
        return this.rawValue;
    }

    @org.jetbrains.annotations.NotNull
    public static final Companion Companion = new Companion();

    /**
     * Lists the seven schema strings without UNKNOWN__.
     */
    @org.jetbrains.annotations.NotNull
    private static final com.apollographql.apollo3.api.EnumType type = new com.apollographql.apollo3.api.EnumType(
    "ProfileStatus",
    kotlin.collections.CollectionsKt.listOf(
            "ACTIVE",
            "NOT_AVAILABLE",
            "SUSPENDED",
            "EMAIL_BOUNCED",
            "PARTNER_PREFERENCE_NOT_MATCHING",
            "VIEW_PROFILE_LIMIT_EXCEEDED",
            "PHONE_NUMBER_NOT_VERIFIED"
    )
);

    /**
     * Returns all eight constants in declaration order.
     */
    @NotNull
    public static kotlin.enums.EnumEntries<ProfileStatus> getEntries() {
    return $ENTRIES;
}

    public static final class Companion {}
}
