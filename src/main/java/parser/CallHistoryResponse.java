package parser;

/**
 * The video call log page; the screen that reads its records stays out of the build.
 */
public class CallHistoryResponse extends ApiResponse3 {
}
