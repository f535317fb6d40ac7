/*
 * Names the feature flags the GraphQL FeatureFlag enum defines, pairing each with its wire string
 * and exposing a static EnumType descriptor and a cached list of the constants.
 */
package renlenor.renlenor.type;

import com.apollographql.apollo3.api.EnumType;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum FeatureFlag {
    PAYMENT_DOMAIN("PAYMENT_DOMAIN"),
    PRIME_PAGE_SOURCE("PRIME_PAGE_SOURCE"),
    TRUST_BADGE("TRUST_BADGE"),
    HELP_SECTION("HELP_SECTION"),
    CHATBOT_ENABLE("CHATBOT_ENABLE"),
    /**
     * UNKNOWN__ is declared here but missing from the EnumType list, which holds only the five
     * schema names.
     */
    UNKNOWN__("UNKNOWN__");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static final Companion Companion = new Companion();

    @NotNull
    private static final EnumType type = new EnumType("FeatureFlag",
            kotlin.collections.CollectionsKt.listOf(new String[]{"PAYMENT_DOMAIN", "PRIME_PAGE_SOURCE", "TRUST_BADGE", "HELP_SECTION",
            "CHATBOT_ENABLE"}));

    @NotNull
    private final String rawValue;

    public static final class Companion {
    }

    private FeatureFlag(String rawValue) {
        this.rawValue = rawValue;
    }

    public static final EnumType access$getType$cp() {
        return type;
    }

    /**
     * Returns the constructor string, identical to the constant name; for example TRUST_BADGE
     * yields TRUST_BADGE.
     */
    @NotNull
    public final String getRawValue() {
        return this.rawValue;
    }

    @NotNull
    public static EnumEntries<FeatureFlag> getEntries() {
        return $ENTRIES;
    }
}
