package parser;

/** The reply of deleting mailbox rows or an ignored member: the common head and the message. */
public class DeleteIgnoreResponse extends ApiResponse4 {
}
