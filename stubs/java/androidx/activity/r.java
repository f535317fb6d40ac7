// Stand-in for androidx.activity's FullyDrawnReporter under its R8 name r: a(reporter) reports the
// activity fully drawn once (its posted report runnable).
package androidx.activity;

public class r {
    public boolean reported;

    public static void a(r reporter) {
        reporter.reported = true;
    }
}
