// Stand-in for an androidx.activity edge-to-edge implementation under its R8 name z (one API
// level's version, which androidx.activity.A extends): the base behaviour of B.
package androidx.activity;

public class z extends B {
}
