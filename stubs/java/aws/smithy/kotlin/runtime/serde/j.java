// Stand-in for smithy-kotlin's SdkFieldDescriptor under its R8 name j: a field's kind and its JSON
// name trait (name() gives the name; "" when made without one).
package aws.smithy.kotlin.runtime.serde;

public class j {
    public final n kind;
    public final aws.smithy.kotlin.runtime.serde.json.j trait;

    public j() {
        this(null, null);
    }

    public j(n kind, aws.smithy.kotlin.runtime.serde.json.j trait) {
        this.kind = kind;
        this.trait = trait;
    }

    public String name() {
        return trait == null ? "" : trait.name;
    }
}
