/*
 * Holds one subcaste's name, id and count, all as strings.
 */
package parser;

public final class SubcasteItem {

    public String SUBCASTENAME;

    public String SUBCASTEID;

    public String COUNT;
}
