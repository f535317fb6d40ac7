package parser;

import java.util.ArrayList;

/** The viewed member's contact number. */
public class ViewContactParser extends ApiResponse3 {
    public String PHONENO;
}
