/*
 * Holds a tags title, a hobbies title, content text and two collections typed with Integer and
 * String.
 */
package parser;

public final class ProfileTagsResponse extends ApiResponse3 {

    public String TAGSTITLE;

    public androidx.collection.a<Integer, String> TAGS;

    public androidx.collection.a<Integer, String> HOBBIES;

    public String HOBBIESTITLE;

    public String CONTENT;
}
