/*
 * Adds a single OUTPUTMESSAGE string to the fields ApiResponse3 declares.
 */
package parser;

public final class OutputResponse extends ApiResponse3 {

    public String OUTPUTMESSAGE;
}
