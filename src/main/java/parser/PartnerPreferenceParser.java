package parser;

import java.util.ArrayList;

/** The partner-preference answer. */
public class PartnerPreferenceParser extends ApiResponse3 {
}
