package parser;

import java.util.ArrayList;

/** The astro-match answer: the report page. */
public class AstroMatchParser extends ApiResponse3 {
    public String HOROERRORMESSAGE;
    public String HOROMATCHURL;
}
