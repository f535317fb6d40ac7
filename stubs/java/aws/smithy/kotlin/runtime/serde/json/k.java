// Stand-in for smithy-kotlin's JsonSerializer under its R8 name k: r(descriptor) (through
// androidx.appcompat.graphics.drawable.b.r) opens the object, b(field, value) writes a string
// field, e() closes the object, o() gives the JSON bytes.
package aws.smithy.kotlin.runtime.serde.json;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

public class k {
    private final JsonObject object = new JsonObject();

    public void b(aws.smithy.kotlin.runtime.serde.j field, String value) {
        object.addProperty(field.name(), value);
    }

    public void e() {
    }

    public byte[] o() {
        return object.toString().getBytes(StandardCharsets.UTF_8);
    }
}
