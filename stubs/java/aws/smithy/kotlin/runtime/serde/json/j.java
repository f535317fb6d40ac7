// Stand-in for smithy-kotlin's JsonSerialName under its R8 name j: the JSON name of a field.
package aws.smithy.kotlin.runtime.serde.json;

public class j {
    public final String name;

    public j(String name) {
        this.name = name;
    }
}
