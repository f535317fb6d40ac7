/*
 * Holds birth date and place details, with day, month, year, hour and minute as separate ints and
 * a country map that keeps insertion order.
 */
package parser;

import java.util.LinkedHashMap;

public final class DobDetails extends ApiResponse3 {
    /**
     * Starts at 1 instead of 0, so it reads as 1 when nothing assigns it.
     */
    public int CRITICALFIELDDOB = 1;
    public String DOB;
    public int CHARTSTYLE;
    public int DOBSTATE;
    public String ERRORMSG;
    public String DOBSESSION;
    public String LANGUAGE;
    public String DOBSTATENAME;
    public int DOBAGEHIDDEN;
    public int DOBDAY;
    public String DOBCOUNTRYNAME;
    public String DOBCITY;
    public int DOBHOUR;
    public String DOBCITYNAME;
    public int DOBMINUTE;
    public int DOBYEAR;
    public int TIMECORRECTION;
    public LinkedHashMap<String, String> COUNTRY;
    public int DOBMONTH;
    public int DOBCOUNTRY;

}
