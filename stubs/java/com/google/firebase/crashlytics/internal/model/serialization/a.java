// Stand-in for Crashlytics' report JSON transform under its R8 name a: a_2 reads one object from
// a JsonReader, d reads an array with such a reader, a reads one stack frame, a_4.a writes a
// report as JSON text.
package com.google.firebase.crashlytics.internal.model.serialization;

import android.util.JsonReader;
import android.util.JsonToken;

import com.google.firebase.crashlytics.internal.model.F;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class a {
    public interface a_2<T> {
        T a(JsonReader reader) throws IOException;
    }

    /** Reads an array, each element with parser; the list is typed by the caller. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> d(JsonReader reader, a_2<?> parser) throws IOException {
        List<T> list = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            list.add((T) parser.a(reader));
        }
        reader.endArray();
        return list;
    }

    /** Reads one frame object: strings, numbers and booleans by name; other values are skipped. */
    public static F.e.d.a.b.e.b a(JsonReader reader) throws IOException {
        F.e.d.a.b.e.b frame = new F.e.d.a.b.e.b();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            JsonToken token = reader.peek();
            if (token == JsonToken.STRING) {
                frame.fields.put(name, reader.nextString());
            } else if (token == JsonToken.NUMBER) {
                frame.fields.put(name, reader.nextLong());
            } else if (token == JsonToken.BOOLEAN) {
                frame.fields.put(name, reader.nextBoolean());
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return frame;
    }

    public static class a_4 {
        public static String a(F report) {
            return new Gson().toJson(report.fields);
        }
    }
}
