package parser;

/**
 * The reply of the member actions (logout, shortlist, block …): the common head only.
 */
public class ApiResponse4 extends ApiResponse3 {
}
