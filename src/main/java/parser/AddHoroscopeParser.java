package parser;

import java.util.ArrayList;

/** The answer to a horoscope view (view count and the horoscope page). */
public class AddHoroscopeParser extends ApiResponse3 {
    public String HOROSCOPEURL;
}
