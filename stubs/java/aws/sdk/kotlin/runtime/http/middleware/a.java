// Stand-in for the AWS SDK's HTTP middleware under its R8 name a: b(operation) installs it on an
// operation (kept as the operation it is installed on).
package aws.sdk.kotlin.runtime.http.middleware;

public class a<T> {
    public aws.smithy.kotlin.runtime.http.operation.z operation;

    public void b(aws.smithy.kotlin.runtime.http.operation.z operation) {
        this.operation = operation;
    }
}
