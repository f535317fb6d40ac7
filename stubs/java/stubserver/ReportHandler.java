// Stand-in for the session-recording SDK's report back end: the configuration, key and report
// endpoints under /thickclient/. It hands out an AES key, and reads each batch it receives the way
// the protocol writes it (decrypt with the key of X-Key-Version, gunzip, split into records).
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ReportHandler implements HttpHandler {

    public static final String KEY_VERSION = "1";
    /** The one key handed out (AES-128), made when the class loads. */
    public static final byte[] KEY = newKey();

    /** The configuration served to the agent; tests may replace it. */
    public static volatile String configuration = "{\"monitorSession\":true,\"batchSize\":20,"
            + "\"features\":{\"clickmap\":true},\"clickmap\":{\"clickmapsPerSession\":1,\"clickmapCaptureChance\":1.0}}";

    /** The events read from the batches, in arrival order. */
    public static final List<JsonObject> events = Collections.synchronizedList(new ArrayList<>());
    /** "METHOD path?query" of each request. */
    public static final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /** The session id (_cls_s) of each batch. */
    public static final List<String> sessions = Collections.synchronizedList(new ArrayList<>());

    public ReportHandler() {
    }

    public static void reset() {
        events.clear();
        requests.clear();
        sessions.clear();
    }

    /** A copy of the events read so far. */
    public static List<JsonObject> events() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        requests.add(exchange.getRequestMethod() + " " + path + (query == null ? "" : "?" + query));
        try {
            if (path.startsWith("/thickclient/configuration/") && "GET".equals(exchange.getRequestMethod())) {
                send(exchange, 200, configuration);
            } else if (path.startsWith("/thickclient/key/") && "GET".equals(exchange.getRequestMethod())) {
                JsonObject key = new JsonObject();
                key.addProperty("version", KEY_VERSION);
                key.addProperty("key", Base64.getEncoder().encodeToString(KEY));
                send(exchange, 200, key.toString());
            } else if (path.startsWith("/thickclient/report/") && "POST".equals(exchange.getRequestMethod())) {
                if (!KEY_VERSION.equals(exchange.getRequestHeaders().getFirst("X-Key-Version"))) {
                    send(exchange, 400, "unknown key");
                    return;
                }
                byte[] body = readAll(exchange.getRequestBody());
                events.addAll(readBatch(decrypt(body, KEY)));
                sessions.add(queryValue(query, "_cls_s"));
                send(exchange, 200, "OK");
            } else {
                send(exchange, 404, "{}");
            }
        } catch (GeneralSecurityException | IOException | RuntimeException e) {
            send(exchange, 400, String.valueOf(e));
        }
    }

    /** AES/CBC/PKCS5Padding; the first 16 bytes are the IV. */
    public static byte[] decrypt(byte[] data, byte[] key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(data, 0, 16));
        return cipher.doFinal(data, 16, data.length - 16);
    }

    /**
     * Gunzips a batch and reads its records: event id, record type, header length, JSON header,
     * payload length, payload (ints 4 bytes big-endian). Each event's JSON gets its "eventId".
     */
    public static List<JsonObject> readBatch(byte[] gzipped) throws IOException {
        List<JsonObject> read = new ArrayList<>();
        try (DataInputStream in = new DataInputStream(new GZIPInputStream(new ByteArrayInputStream(gzipped)))) {
            while (true) {
                int eventId;
                try {
                    eventId = in.readInt();
                } catch (EOFException end) {
                    break;
                }
                in.readInt();
                in.readFully(new byte[in.readInt()]);
                byte[] payload = new byte[in.readInt()];
                in.readFully(payload);
                JsonObject event = JsonParser.parseString(new String(payload, StandardCharsets.UTF_8)).getAsJsonObject();
                event.addProperty("eventId", eventId);
                read.add(event);
            }
        }
        return read;
    }

    static String queryValue(String query, String name) {
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return pair.substring(name.length() + 1);
                }
            }
        }
        return null;
    }

    static byte[] newKey() {
        byte[] key = new byte[16];
        new SecureRandom().nextBytes(key);
        return key;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
