/*
 * Adds one RatingDetails object to ApiResponse3; CommunicationResponse carries the same type.
 */
package parser;

public final class RatingBarResponse extends ApiResponse3 {

    public RatingDetails RATINGBARDET;
}
