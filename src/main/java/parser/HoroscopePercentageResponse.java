/*
 * Holds a single horoscope percentage as an int, which is 0 when unset.
 */
package parser;

public final class HoroscopePercentageResponse extends ApiResponse3 {
    public int HOROPERCENTAGE;

}
