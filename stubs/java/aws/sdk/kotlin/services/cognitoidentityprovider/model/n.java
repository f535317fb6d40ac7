// Stand-in for the Cognito SDK's CognitoIdentityProviderException under its R8 name n.
package aws.sdk.kotlin.services.cognitoidentityprovider.model;

public class n extends RuntimeException {
    public n(String message) {
        super(message);
    }

    public n(String message, Throwable cause) {
        super(message, cause);
    }
}
