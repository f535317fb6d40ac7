/*
 * Holds photo reply messages, an int path id and a raw, untyped PHOTO list.
 */
package parser;

import java.util.ArrayList;

public final class PhotoResult extends ApiResponse3 {

    public String MESSAGE;

    public String MSG;

    public String MESSAGETEXT;

    public int PHOTOPATHID;

    public ArrayList PHOTO;

}
