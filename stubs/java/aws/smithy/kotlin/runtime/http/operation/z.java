// Stand-in for smithy-kotlin's SdkHttpOperation (the operation a middleware is installed on) under
// its R8 name z.
package aws.smithy.kotlin.runtime.http.operation;

public class z {
}
