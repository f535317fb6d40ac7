// Stand-in for androidx.navigation's NavDestination under its R8 name z: T = its id.
package androidx.navigation;

public class z {
    public int T;
}
