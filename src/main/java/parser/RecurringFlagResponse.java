/*
 * Adds one int, SHOWRECURRING, which reads 0 until it is assigned.
 */
package parser;

public final class RecurringFlagResponse extends ApiResponse3 {

    public int SHOWRECURRING;
}
