package parser;

/**
 * Adds only RESMESSAGE; every other field comes from BaseResponse.
 */
public final class MessageResponse extends BaseResponse {
    public String RESMESSAGE;

}
