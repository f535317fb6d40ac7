package parser;

import java.util.ArrayList;

/** The answer to removing a member from the ignore list. */
public class IgnoreDeleteParser extends ApiResponse3 {
    public String MESSAGE;
}
