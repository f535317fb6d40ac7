package parser;

import java.util.ArrayList;

/** The answer to granting photo access. */
public class PhotoAccessParser extends ApiResponse3 {
    public String RESMESSAGE;
}
