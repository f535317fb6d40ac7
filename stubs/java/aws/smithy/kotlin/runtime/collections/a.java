// Stand-in for smithy-kotlin's AttributeKey under its R8 name a: a typed key with a name.
package aws.smithy.kotlin.runtime.collections;

public final class a<T> {
    public final String name;

    public a(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
