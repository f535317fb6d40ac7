/*
 * Holds the two GraphQL Gender values with their wire strings, a static EnumType descriptor and a
 * cached list of all constants.
 */
package renlenor.renlenor.type;

import com.apollographql.apollo3.api.EnumType;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum Gender {
    MALE("MALE"),
    FEMALE("FEMALE"),
    /**
     * UNKNOWN__ is the third constant, so getEntries has three elements while the EnumType lists
     * only two.
     */
    UNKNOWN__("UNKNOWN__");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static final Companion Companion = new Companion();

    @NotNull
    private static final EnumType type = new EnumType("Gender",
            kotlin.collections.CollectionsKt.listOf(new String[]{"MALE", "FEMALE"}));

    @NotNull
    private final String rawValue;

    public static final class Companion {
    }

    private Gender(String rawValue) {
        this.rawValue = rawValue;
    }

    public static final EnumType access$getType$cp() {
        return type;
    }

    @NotNull
    public final String getRawValue() {
        return this.rawValue;
    }

    /**
     * Built once from values(); the order is MALE, FEMALE, UNKNOWN__.
     */
    @NotNull
    public static EnumEntries<Gender> getEntries() {
        return $ENTRIES;
    }
}
