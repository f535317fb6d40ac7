/*
 * Lists the app kinds the GraphQL AppType enum can hold, each paired with the raw string used on
 * the wire, plus a static EnumType descriptor naming the schema values and a cached list of the
 * constants.
 */
package renlenor.renlenor.type;

import com.apollographql.apollo3.api.EnumType;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum AppType {
    MOBILE("MOBILE"),
    PWA("PWA"),
    OTHER("OTHER"),
    /**
     * UNKNOWN__ is absent from the EnumType list below, which names only the three schema values
     * MOBILE, PWA and OTHER.
     */
    UNKNOWN__("UNKNOWN__");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static final Companion Companion = new Companion();

    @NotNull
    private static final EnumType type = new EnumType("AppType",
            kotlin.collections.CollectionsKt.listOf(new String[]{"MOBILE", "PWA", "OTHER"}));

    @NotNull
    private final String rawValue;

    public static final class Companion {
    }

    private AppType(String rawValue) {
        this.rawValue = rawValue;
    }

    public static final EnumType access$getType$cp() {
        return type;
    }

    /**
     * Returns the constructor string, equal to the constant's name for each value.
     */
    @NotNull
    public final String getRawValue() {
        return this.rawValue;
    }

    @NotNull
    public static EnumEntries<AppType> getEntries() {
        return $ENTRIES;
    }
}
