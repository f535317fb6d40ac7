package parser;

import java.util.ArrayList;

/** The member's chats reply: the screen's title and one entry per member a message passed with. */
public class MyChatResponse extends ApiResponse3 {
    public String TITLE;
    public ArrayList<Chat> CHATLIST = new ArrayList<>();

    /** A chat: the other member and the last message, with its date. */
    public static class Chat {
        public String ID;
        public String NAME;
        public String MESSAGE;
        public String DATE;
    }
}
