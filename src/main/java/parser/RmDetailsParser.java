package parser;

import java.util.ArrayList;

/** The relationship manager's contact details. */
public class RmDetailsParser extends ApiResponse3 {
    public String NAME;
    public String GENDER;
    public String PHONENO;
}
