/*
 * Adds a registration id string and two int codes, each of which reads 0 until set.
 */
package parser;

public final class RegistrationResponse extends ApiResponse3 {

    public String REGID;

    public int FRUADPHONE;

    public int COUNTRYCODE;
}
