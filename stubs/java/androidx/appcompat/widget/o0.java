// Stand-in for an androidx.appcompat.widget class under its obfuscated name: the code only reads the
// static int a (to load the class early).
package androidx.appcompat.widget;

public class o0 {
    public static int a;
}
