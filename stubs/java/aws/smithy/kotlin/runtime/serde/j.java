// Stand-in for smithy-kotlin's SdkFieldDescriptor under its R8 name j; the app only passes these
// around (no member is called).
package aws.smithy.kotlin.runtime.serde;

public class j {
}
