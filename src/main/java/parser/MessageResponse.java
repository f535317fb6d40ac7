package parser;

/**
 * Adds only RESMESSAGE; every other field comes from ApiResponse3.
 */
public final class MessageResponse extends ApiResponse3 {
    public String RESMESSAGE;

}
