/*
 * Maps the GraphQL enum NotificationChannel onto a Java type named NotificationChannel2, with each
 * constant carrying its schema string in rawValue. Six channels match the Apollo EnumType list,
 * and UNKNOWN__ makes seven entries in getEntries.
 */
package renlenor.renlenor.type;

import org.jetbrains.annotations.NotNull;

public enum NotificationChannel2 {
    PROMOTION("PROMOTION"),
    COMMUNICATION("COMMUNICATION"),
    SYSTEM("SYSTEM"),
    CONVERSATION("CONVERSATION"),
    CAMPAIGN("CAMPAIGN"),
    INSTANT("INSTANT"),
    /**
     *  Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__")
    ;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String rawValue;

    NotificationChannel2(String rawValue) {
        this.rawValue = rawValue;
    }

    @NotNull
    public final String getRawValue() {
        return this.rawValue;
    }

    @org.jetbrains.annotations.NotNull
    public static final Companion Companion = new Companion();

    /**
     * The schema name here is NotificationChannel, not the Java type name, so any lookup by schema
     * name must use this string. The six values follow constant order.
     */
    @org.jetbrains.annotations.NotNull
    private static final com.apollographql.apollo3.api.EnumType type = new com.apollographql.apollo3.api.EnumType(
    "NotificationChannel",
    kotlin.collections.CollectionsKt.listOf(
            "PROMOTION",
            "COMMUNICATION",
            "SYSTEM",
            "CONVERSATION",
            "CAMPAIGN",
            "INSTANT"
    )
);

    /**
     * Returns all seven constants, UNKNOWN__ last.
     */
    @NotNull
    public static kotlin.enums.EnumEntries<NotificationChannel2> getEntries() {
    return $ENTRIES;
}

    public static final class Companion {}
}
