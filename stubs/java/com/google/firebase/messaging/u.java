// Stand-in for Firebase Messaging's report encoder holder under its R8 name u: a is the encoder,
// whose a(report, stream) writes a report's fields.
package com.google.firebase.messaging;

import com.google.firebase.messaging.reporting.b;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class u {
    public static final u a = new u();

    public void a(b report, OutputStream stream) throws IOException {
        for (Map.Entry<String, Object> field : report.fields.entrySet()) {
            stream.write((field.getKey() + "=" + field.getValue() + "\n").getBytes(StandardCharsets.UTF_8));
        }
    }
}
