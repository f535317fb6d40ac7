/*
 * Maps the GraphQL enum IntermediatePageType onto Java constants, each holding its exact schema
 * string in rawValue. Sixteen constants mirror the names recorded in the Apollo EnumType below.
 * UNKNOWN__ is a seventeenth constant that the type list leaves out. getEntries exposes all
 * seventeen in declaration order, while the empty Companion offers no way back from a raw string
 * to a constant.
 */
package renlenor.renlenor.type;

import org.jetbrains.annotations.NotNull;

public enum IntermediatePageType {
    /**
     * Phone verification
     */
    PHONE_VERIFICATION("PHONE_VERIFICATION"),
    /**
     * Video Approval
     */
    VIDEO_APPROVAL("VIDEO_APPROVAL"),
    /**
     * Caste clustering
     */
    CASTE_CLUSTERING("CASTE_CLUSTERING"),
    /**
     * Product Survey
     */
    PRODUCT_SURVEY("PRODUCT_SURVEY"),
    /**
     * Email Bounce
     */
    EMAIL_BOUNCE("EMAIL_BOUNCE"),
    /**
     * Profile Verification
     */
    PROFILE_VERIFICATION("PROFILE_VERIFICATION"),
    /**
     * Interest Pending
     */
    INTEREST_PENDING("INTEREST_PENDING"),
    /**
     * Add photo
     */
    ADD_PHOTO("ADD_PHOTO"),
    /**
     * Photo Privacy
     */
    PHOTO_PRIVACY("PHOTO_PRIVACY"),
    /**
     * Hobbies
     */
    HOBBIES("HOBBIES"),
    /**
     * Add video
     */
    ADD_VIDEO("ADD_VIDEO"),
    /**
     * Payment Promotion
     */
    PAYMENT_PROMOTION("PAYMENT_PROMOTION"),
    /**
     * Daily Recommendation
     */
    DAILY_RECOMMENDATION("DAILY_RECOMMENDATION"),
    /**
     * Payment Failure
     */
    PAYMENT_FAILURE("PAYMENT_FAILURE"),
    FMS_VERIFICATION("FMS_VERIFICATION"),
    /**
     * App Update
     */
    APP_UPDATE_AVAILABLE("APP_UPDATE_AVAILABLE"),
    /**
     *  Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__")
    ;

    /**
     * Filled once during class initialisation, after every constant exists, from values() in
     * declaration order, so the list always ends with UNKNOWN__.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String rawValue;

    /**
     * Each constant passes its own name, so getRawValue() and name() give the same string for
     * every value.
     */
    IntermediatePageType(String rawValue) {
        this.rawValue = rawValue;
    }

    @NotNull
    public final String getRawValue() {
        return this.rawValue;
    }

    @org.jetbrains.annotations.NotNull
    public static final Companion Companion = new Companion();

    /**
     * Holds the schema name and the sixteen known strings in constant order; a new constant needs
     * its string added here as well as above.
     */
    @org.jetbrains.annotations.NotNull
    private static final com.apollographql.apollo3.api.EnumType type = new com.apollographql.apollo3.api.EnumType(
    "IntermediatePageType",
    kotlin.collections.CollectionsKt.listOf(
            "PHONE_VERIFICATION",
            "VIDEO_APPROVAL",
            "CASTE_CLUSTERING",
            "PRODUCT_SURVEY",
            "EMAIL_BOUNCE",
            "PROFILE_VERIFICATION",
            "INTEREST_PENDING",
            "ADD_PHOTO",
            "PHOTO_PRIVACY",
            "HOBBIES",
            "ADD_VIDEO",
            "PAYMENT_PROMOTION",
            "DAILY_RECOMMENDATION",
            "PAYMENT_FAILURE",
            "FMS_VERIFICATION",
            "APP_UPDATE_AVAILABLE"
    )
);

    /**
     * Returns the shared list from $ENTRIES, so loops over it also meet UNKNOWN__.
     */
    @NotNull
    public static kotlin.enums.EnumEntries<IntermediatePageType> getEntries() {
    return $ENTRIES;
}

    public static final class Companion {}
}
