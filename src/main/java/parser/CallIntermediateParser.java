/*
 * Holds the call-patching intermediate reply on top of ApiResponse3's head; InterMediateParser
 * reuses it unchanged.
 */
package parser;

import java.util.ArrayList;

/** The call-patching intermediate answer. */
public class CallIntermediateParser extends ApiResponse3 {
    public int CALLATTEMPT;
    public String CALLDURATION;
    public String CALLPATCHNO;
    public String ERRORMSG;
    public int PHONENOCOUNT;
}
