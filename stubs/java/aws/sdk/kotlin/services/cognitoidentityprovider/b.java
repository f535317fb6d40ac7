// Stand-in for the AWS SDK's Cognito user-pools client under its R8 name b: a(context) merges the
// client's settings into an operation's execution context (kept as the last context seen).
package aws.sdk.kotlin.services.cognitoidentityprovider;

public class b {
    public aws.smithy.kotlin.runtime.operation.a context;

    public void a(aws.smithy.kotlin.runtime.operation.a context) {
        this.context = context;
    }
}
