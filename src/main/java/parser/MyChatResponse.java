package parser;

/** The member's chats reply (head only in this build). */
public class MyChatResponse extends ApiResponse3 {
}
