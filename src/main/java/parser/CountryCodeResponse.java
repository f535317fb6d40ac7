package parser;

public final class CountryCodeResponse extends ApiResponse3 {
    /**
     * An int, while IPCOUNTRYCODE is a String; convert one before comparing them.
     */
    public int COUNTRYCODE;
    public String COUNTRYNAMEWITHCODE;
    public String IPCOUNTRYCODE;
    /** The helpline numbers of the country. */
    public java.util.List<String> PHONENO;

}
