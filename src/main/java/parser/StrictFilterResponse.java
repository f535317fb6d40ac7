/*
 * Holds a MESSAGE and a STRICTFILTERPARAMS String, both null until assigned.
 */
package parser;

public final class StrictFilterResponse extends ApiResponse3 {
    public String MESSAGE;
    public String STRICTFILTERPARAMS;

}
