/*
 * Maps the GraphQL enum LoginResponseCode onto Java constants whose rawValue is the schema string.
 * Eleven constants correspond to the eleven strings in the Apollo EnumType, and UNKNOWN__ is a
 * twelfth outside that list. getEntries returns all twelve in declaration order.
 */
package renlenor.renlenor.type;

import org.jetbrains.annotations.NotNull;

public enum LoginResponseCode {
    /**
     * SUCCESS is the only constant whose name does not describe a refusal or an error.
     */
    SUCCESS("SUCCESS"),
    INVALID_CREDENTIALS("INVALID_CREDENTIALS"),
    INVALID_MATRI_ID("INVALID_MATRI_ID"),
    PASSWORD_RESET_WITH_EMAIL_NOT_ALLOWED("PASSWORD_RESET_WITH_EMAIL_NOT_ALLOWED"),
    OTP_LIMIT_EXCEEDED("OTP_LIMIT_EXCEEDED"),
    PASSWORD_CHANGE_LIMIT_EXCEEDED("PASSWORD_CHANGE_LIMIT_EXCEEDED"),
    CONNECTION_ERROR("CONNECTION_ERROR"),
    INVALID_USER_INPUTS("INVALID_USER_INPUTS"),
    /**
     * This name and its raw string are spelled the same way as the matching entry in the type
     * list, and the two must stay identical.
     */
    CONNOT_BE_IDENTICAL("CONNOT_BE_IDENTICAL"),
    MATRIID_RESTRICTED("MATRIID_RESTRICTED"),
    INVALID_LOGIN_ATTEMPT("INVALID_LOGIN_ATTEMPT"),
    /**
     *  Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__")
    ;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String rawValue;

    LoginResponseCode(String rawValue) {
        this.rawValue = rawValue;
    }

    @NotNull
    public final String getRawValue() {
        return this.rawValue;
    }

    @org.jetbrains.annotations.NotNull
    public static final Companion Companion = new Companion();

    /**
     * Lists the eleven known strings in constant order, without UNKNOWN__.
     */
    @org.jetbrains.annotations.NotNull
    private static final com.apollographql.apollo3.api.EnumType type = new com.apollographql.apollo3.api.EnumType(
    "LoginResponseCode",
    kotlin.collections.CollectionsKt.listOf(
            "SUCCESS",
            "INVALID_CREDENTIALS",
            "INVALID_MATRI_ID",
            "PASSWORD_RESET_WITH_EMAIL_NOT_ALLOWED",
            "OTP_LIMIT_EXCEEDED",
            "PASSWORD_CHANGE_LIMIT_EXCEEDED",
            "CONNECTION_ERROR",
            "INVALID_USER_INPUTS",
            "CONNOT_BE_IDENTICAL",
            "MATRIID_RESTRICTED",
            "INVALID_LOGIN_ATTEMPT"
    )
);

    /**
     * Returns twelve entries, ending with UNKNOWN__.
     */
    @NotNull
    public static kotlin.enums.EnumEntries<LoginResponseCode> getEntries() {
    return $ENTRIES;
}

    public static final class Companion {}
}
