// Stand-in for smithy-kotlin's operation interceptor configuration under its R8 name v.
package aws.smithy.kotlin.runtime.http.operation;

public class v {
}
