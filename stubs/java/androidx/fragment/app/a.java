// Stand-in for androidx.fragment.app.BackStackRecord under its obfuscated name a (see BackStackRecord).
package androidx.fragment.app;

public class a extends BackStackRecord {
    a(FragmentManager manager) {
        super(manager);
    }
}
