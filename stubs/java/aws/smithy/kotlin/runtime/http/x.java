// Stand-in for smithy-kotlin's HttpMethod under its R8 name x.
package aws.smithy.kotlin.runtime.http;

public enum x {
    GET, POST, PUT, DELETE
}
