/*
 * Holds a range as FROM and TO Strings, so numeric comparison needs parsing first.
 */
package parser;

public final class RangeValue extends ApiResponse3 implements java.io.Serializable {
    public String FROM;
    public String TO;

}
