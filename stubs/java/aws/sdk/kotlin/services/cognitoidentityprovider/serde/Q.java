// Stand-in for the Cognito SDK's shared operation serializer under its R8 name Q: M is the request
// path every Cognito JSON call is posted to.
package aws.sdk.kotlin.services.cognitoidentityprovider.serde;

public class Q {
    public static final String M = "/";
}
