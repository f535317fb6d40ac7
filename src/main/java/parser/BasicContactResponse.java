/*
 * Adds a contact's phone number, gender and name, all as strings, to ApiResponse3.
 */
package parser;

public final class BasicContactResponse extends ApiResponse3 {

    public String PHONENO;

    public String GENDER;

    public String NAME;
}
