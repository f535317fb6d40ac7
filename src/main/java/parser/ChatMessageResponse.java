/*
 * Holds one chat message: sender, receiver, read status, text and a millisecond value kept as a
 * String.
 */
package parser;

public final class ChatMessageResponse extends ApiResponse3 {

    public String SENDERID;
    public String RECEIVERID;
    public int RANDOMNO;
    public int READSTATUS;
    public int JSONTYPE;
    public String MILLISEC;
    public String MESSAGE;

}
