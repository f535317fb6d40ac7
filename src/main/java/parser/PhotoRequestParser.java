package parser;

import java.util.ArrayList;

/** The answer to a photo request. */
public class PhotoRequestParser extends ApiResponse3 {
    public String OUTPUTMESSAGE;
    public String RESPONSEMSG;
}
