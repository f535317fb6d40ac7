/*
 * Holds a chat sender's name, photo, age and city as Strings, plus JSONTYPE as an int.
 */
package parser;

public final class SenderInfoResponse extends ApiResponse3 {
    public int JSONTYPE;
    public String SenderName;
    public String SenderPhoto;
    public String SenderAge;
    public String SenderCity;
}
