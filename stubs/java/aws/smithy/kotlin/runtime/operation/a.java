// Stand-in for smithy's ExecutionContext under its R8 name a: passed along, not read here.
package aws.smithy.kotlin.runtime.operation;

public class a {
}
