// Stand-in for the Cognito SDK's ForgetDeviceRequest under its R8 name E: a = access token,
// b = device key.
package aws.sdk.kotlin.services.cognitoidentityprovider.model;

public class E {
    public String a;
    public String b;
}
