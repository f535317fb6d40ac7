// Stand-in for the Cognito SDK's NotAuthorizedException deserializer under its R8 name H0: a(context, call) builds
// the exception from the error message in the call's response body.
package aws.sdk.kotlin.services.cognitoidentityprovider.serde;

import aws.sdk.kotlin.services.cognitoidentityprovider.model.n;
import aws.smithy.kotlin.runtime.http.t;

public class H0 {
    public n a(aws.smithy.kotlin.runtime.operation.a context, t call) {
        return new n("NotAuthorizedException: " + aws.smithy.kotlin.runtime.awsprotocol.json.b.a(call.N.a(), call.N.body).b);
    }
}
