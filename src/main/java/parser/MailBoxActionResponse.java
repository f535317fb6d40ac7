package parser;

/**
 * The reply of a mailbox action (accept, decline, …): the common head, the server's message, and
 * the tab the communication moved to.
 */
public class MailBoxActionResponse extends ApiResponse4 {
    public String MOVEDTO;
}
