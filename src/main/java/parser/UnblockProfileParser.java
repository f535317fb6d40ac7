package parser;

import java.util.ArrayList;

/** The answer to unblocking a member. */
public class UnblockProfileParser extends ApiResponse3 {
    public String MESSAGE;
}
