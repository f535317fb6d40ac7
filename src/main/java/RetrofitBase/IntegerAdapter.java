/*
 * A Gson adapter that turns JSON numbers, numeric text, blank text and null into an Integer, where
 * null and blank both read as 0.
 */
package RetrofitBase;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads an int that the server may send as a number, as text ("12") or as "" / null (0).
 */
public class IntegerAdapter extends TypeAdapter<Integer> {
    @Override
    public void write(JsonWriter out, Integer value) throws IOException {
        out.value(value);
    }

    @Override
    public Integer read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return 0;
        }
        // nextString also accepts a number token, so both 12 and "12" arrive here as the text
        // "12".
        String text = in.nextString().trim();
        if (text.isEmpty()) {
            return 0;
        }
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            // Decimal text is cut toward zero, so "12.7" gives 12. Text that is not a number still
            // throws NumberFormatException.
            return (int) Double.parseDouble(text);
        }
    }
}
