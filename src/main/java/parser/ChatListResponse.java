/*
 * Holds a chat list, its total count and the sender's name, age, city and photo as public fields
 * over ApiResponse3.
 */
package parser;

import androidx.collection.ArrayMap;

import java.util.ArrayList;

public final class ChatListResponse extends ApiResponse3 {
    public int JSONTYPE;
    public ChatList CHATLIST;
    public String SenderAge;
    public String SenderCity;
    public String SenderName;
    public String SenderPhoto;
    public int TOTALCHATLIST;

    /**
     * Is itself a String-keyed map of message lists and also carries a separate CHATDET map;
     * entries in one are not visible through the other.
     */
    public static final class ChatList extends ArrayMap<String, ArrayList<ChatMessage>> {
          public ArrayMap<String, ArrayList<ChatMessage>> CHATDET;
    }

    public static final class ChatMessage {
        public int readstatus;
        public String deliverytime;
        public String  time;
        public String  message;
        public String  receiverId;
        public String  millitimestamp;
        public String  senderId;

    }
}
