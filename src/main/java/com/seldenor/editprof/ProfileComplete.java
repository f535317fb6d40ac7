package com.seldenor.editprof;

/**
 * The profile completion screen a member reaches after registering: the own profile's sections
 * (OwnProfileEdit), each opening its edit screen, so the new member completes them.
 */
public class ProfileComplete extends OwnProfileEdit {
    /** The name of the country the new member lives in, as registration page 2 set it. */
    public static String CountryName = "";
}
