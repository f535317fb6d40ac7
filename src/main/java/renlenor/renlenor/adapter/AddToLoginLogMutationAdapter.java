/*
 * Maps the AddToLoginLogMutation result between JSON and AddToLoginLogData for the Apollo runtime:
 * fromJson pulls the one nullable string field addToLoginLog out of a reader, and toJson writes
 * that field back under the same key.
 */
package renlenor.renlenor.adapter;

import renlenor.renlenor.AddToLoginLogMutation;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Apollo Adapter bound to AddToLoginLogMutation, converting its data to and from JSON.
 */
public final class AddToLoginLogMutationAdapter implements Adapter<AddToLoginLogMutation.AddToLoginLogData> {
    private static final List<String> RESPONSE_NAMES = Collections.singletonList("addToLoginLog");

    @Override
    public AddToLoginLogMutation.AddToLoginLogData fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        String addToLoginLog = null;
        // selectName yields 0 only for the key addToLoginLog, and any other result stops the loop,
        // so a missing key leaves the field null and a repeated key keeps the last value read.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            addToLoginLog = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
        }
        return new AddToLoginLogMutation.AddToLoginLogData(addToLoginLog);
    }

    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, AddToLoginLogMutation.AddToLoginLogData value) throws IOException {
        writer.name("addToLoginLog");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getAddToLoginLog());
    }
}
