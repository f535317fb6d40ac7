package parser;

/**
 * The reply of the "Matriidflag" request: whether login by member id is restricted
 * (MATRIDLOGINRESTRICTED "true"/"false") and whether session recording is on (GLASSBOX).
 */
public class MatriIdFlagResponse extends ApiResponse3 {
    public int ERRORCODE;
    public String MATRIDLOGINRESTRICTED;
    public boolean GLASSBOX;

    public boolean getMATRIDLOGINRESTRICTED() {
        return Boolean.parseBoolean(MATRIDLOGINRESTRICTED);
    }

    public boolean getGlassBox() {
        return GLASSBOX;
    }
}
