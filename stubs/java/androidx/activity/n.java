// Stand-in for androidx.activity's report-fully-drawn callback under its R8 name n.
package androidx.activity;

public interface n {
    void a();
}
