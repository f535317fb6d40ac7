package parser;

/**
 * The reply of the unblock / un-ignore request (1134, 1262): the common head and the server's
 * message.
 */
public class UnblockResponse extends ApiResponse4 {
}
