// Stand-in for smithy-kotlin's HttpSerializer under its R8 name j: e(input) builds the request.
package aws.smithy.kotlin.runtime.http.operation;

public interface j {
    aws.smithy.kotlin.runtime.http.request.b e(Object input);
}
