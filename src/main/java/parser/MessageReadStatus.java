/*
 * Holds a message's read state between sender and receiver, with READSTATUS an int and MSGDELIVERD
 * a String.
 */
package parser;

public final class MessageReadStatus extends ApiResponse3 {
    public int READSTATUS;
    public String RECEIVERID;
    public String SENDERID;
    public String MSGDELIVERD;

}
