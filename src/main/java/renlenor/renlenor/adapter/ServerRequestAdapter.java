/*
 * Reads and writes a ServerRequest as an untyped JSON object, relying on AnyAdapter for every
 * nested value, so the request's shape is not checked in this adapter.
 */
package renlenor.renlenor.adapter;

import renlenor.renlenor.ServerRequest;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import java.io.IOException;
import java.util.Map;

public final class ServerRequestAdapter implements Adapter<ServerRequest> {

    @Override
    @SuppressWarnings("unchecked")
    public ServerRequest fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        // A value that is not a JSON object makes the Map cast throw ClassCastException.
        return new ServerRequest((Map<String, Object>) Adapters.AnyAdapter.fromJson(reader, customScalarAdapters));
    }

    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, ServerRequest value) throws IOException {
        // Writes the same map getFields returns, keeping fromJson and toJson symmetric.
        Adapters.AnyAdapter.toJson(writer, customScalarAdapters, value.getFields());
    }
}
