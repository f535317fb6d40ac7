package parser;

import java.util.ArrayList;

/** The similar-profiles answer a list screen hands to the profile view. */
public class A1 extends ApiResponse3 {
}
