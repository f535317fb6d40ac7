// Stand-in for the app's back end (REST hosts and the GraphQL endpoint): one local HTTP server on
// 127.0.0.1 that answers from the sample members in members.json and keeps what the app sends in
// memory. start() also points the app's host setting (system property "seldenor.server") at it.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class StubServer {
    /** The data file: system property "stubserver.members", else this file under the working dir. */
    public static final String DEFAULT_MEMBERS = "stubs/java/stubserver/members.json";

    private static HttpServer server;
    private static JsonObject data;
    private static final Map<String, String> sessions = new ConcurrentHashMap<>(); // session id (access token) -> matriId
    private static final AtomicInteger counter = new AtomicInteger();
    private static final SecureRandom random = new SecureRandom();
    /** The members whose REST token (TOKENID) has expired: their requests answer ERRCODE 61 until memtoken renews it. */
    private static final java.util.Set<String> expiredTokens = ConcurrentHashMap.newKeySet();
    /** The OTP last made for each member (matriId -> OTP), as if sent to the member by SMS. */
    public static final Map<String, String> otps = new ConcurrentHashMap<>();
    /** Every request received, "METHOD path", in order (what reached the server). */
    public static final List<String> requests = new CopyOnWriteArrayList<>();
    /** The error reports sent by the app (lterrorcapture). */
    public static final List<String> errorReports = Collections.synchronizedList(new ArrayList<>());
    /** The login-log entries sent by the app (AddToLoginLog variables). */
    public static final List<String> loginLog = Collections.synchronizedList(new ArrayList<>());
    /**
     * Further REST answers by request path (any host: they all point here), each area's handler file
     * registering its own: the answer made from the request's form fields (query included).
     */
    public static final Map<String, java.util.function.Function<Map<String, String>, JsonObject>> routes =
            new ConcurrentHashMap<>();

    /** Further GraphQL answers by operation name (an area's handler file): the data made from the variables and the caller. */
    public static final Map<String, java.util.function.BiFunction<JsonObject, String, JsonObject>> graphqlRoutes =
            new ConcurrentHashMap<>();

    /** A sample member of members.json and the password it starts with. */
    public static final String SAMPLE_ID = "M1000001";
    public static final String SAMPLE_PASSWORD = "asha-secret1";
    /** The error message of a refused login (a LoginResponseCode raw value). */
    public static final String BAD_LOGIN_MESSAGE = "INVALID_CREDENTIALS";

    private StubServer() {
    }

    /**
     * For a run or test of the app: starts the server if needed, points the host setting at it
     * and starts from the data file afresh (passwords as in the file, no sessions, nothing kept).
     */
    public static synchronized void startForApp() {
        start();
        try {
            data = loadData();
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server data: " + e.getMessage(), e);
        }
        sessions.clear();
        expiredTokens.clear();
        otps.clear();
        requests.clear();
        loginLog.clear();
        errorReports.clear();
        ReportHandler.reset();
        System.setProperty("seldenor.server", url());
    }

    /** Starts the server once (port from "stubserver.port", else a free one) and sets the host setting. */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        try {
            data = loadData();
            int port = Integer.parseInt(System.getProperty("stubserver.port", "0"));
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/graphql", StubServer::graphql);
            server.createContext("/thickclient/", new ReportHandler());
            server.createContext("/", StubServer::rest);
            ProfileActionsHandler.register();
            EditProfileHandler.register();
            MatchesHandler.register();
            UtilHandler.register();
            DiscoverHandler.register();
            ViewProfileHandler.register();
            RegistrationHandler.register();
            LoginHandler.register();
            TrustHandler.register();
            ComposeHandler.register();
            WebAppsHandler.register();
            server.start();
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server: " + e.getMessage(), e);
        }
        System.setProperty("seldenor.server", url());
    }

    /** "http://127.0.0.1:port/" */
    public static String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The data file as held now (a handler's sample data sits beside "members"). */
    public static synchronized JsonObject data() {
        return data;
    }

    /** A sample member by member id, as held now (password included). */
    public static synchronized JsonObject member(String matriId) {
        for (JsonElement m : data.getAsJsonArray("members")) {
            if (m.getAsJsonObject().get("matriId").getAsString().equalsIgnoreCase(matriId)) {
                return m.getAsJsonObject();
            }
        }
        return null;
    }

    /** Whether the member has a live session (an access token not yet ended by logout). */
    public static boolean hasSession(String matriId) {
        return sessions.containsValue(matriId);
    }

    /** The member's sessions end (as after a logout on another device): a token renewal is then refused. */
    public static void endSessions(String matriId) {
        sessions.values().removeIf(matriId::equalsIgnoreCase);
    }

    /** The member's token expires, as the back end's token lifetime would end it. */
    public static void expireToken(String matriId) {
        expiredTokens.add(matriId.toUpperCase());
    }

    private static JsonObject loadData() throws IOException {
        Path path = Paths.get(System.getProperty("stubserver.members", DEFAULT_MEMBERS));
        try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    // ---- REST: form posts of BmApiInterface ----

    private static void rest(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        requests.add(ex.getRequestMethod() + " " + path);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> form = type != null && type.startsWith("multipart/form-data")
                ? parseMultipart(readBody(ex), type.substring(type.indexOf("boundary=") + 9)) : parseForm(readBody(ex));
        if (ex.getRequestURI().getRawQuery() != null) {
            form.putAll(parseForm(ex.getRequestURI().getRawQuery()));
        }
        JsonObject answer = new JsonObject();
        // A member's request with an expired token is refused (ERRCODE 61) until memtoken renews it;
        // so is one for a member id whose member or session is gone (deleted, logged out): an ended session.
        String id = form.getOrDefault("ID", "");
        if ((expiredTokens.contains(id.toUpperCase()) || !id.isEmpty() && (member(id) == null || !hasSession(id)))
                && !path.equals("/appsapi/memtoken.php") && !path.equals("/appsapi/lterrorcapture.php")) {
            send(ex, 200, result(2, 61).toString());
            return;
        }
        switch (path) {
            case "/appsapi/matriidflag.php": {
                JsonObject flags = data.getAsJsonObject("flags");
                answer = result(1, 0);
                answer.addProperty("ERRORCODE", 0);
                answer.add("MATRIDLOGINRESTRICTED", flags.get("MATRIDLOGINRESTRICTED"));
                // -Dstubserver.glassbox=true|false overrides the data file's session-recording flag.
                String glassbox = System.getProperty("stubserver.glassbox");
                if (glassbox != null) {
                    answer.addProperty("GLASSBOX", Boolean.parseBoolean(glassbox));
                } else {
                    answer.add("GLASSBOX", flags.get("GLASSBOX"));
                }
                break;
            }
            case "/appsapi/logout.php": {
                // Service 1118: the member's sessions end; a request naming no member is error 1.
                if (member(id) != null) {
                    sessions.values().removeIf(id::equalsIgnoreCase);
                    answer = result(1, 0);
                } else {
                    answer = result(2, 1);
                }
                break;
            }
            case "/appsapi/lterrorcapture.php":
                errorReports.add(form.getOrDefault("DATA0", ""));
                answer = result(1, 0);
                break;
            case "/appsapi/forgotpassword.php": {
                // Action ForgotPassword, DATA0 1 (send an OTP) for the member whose id, e-mail or phone
                // stands before "~" in reqid: a random OTP is kept for it; an unknown member is error 1.
                if (!"1".equals(form.get("DATA0")) && routes.containsKey(path)) {
                    answer = routes.get(path).apply(form); // the later steps (RegistrationHandler)
                    break;
                }
                String reqid = form.getOrDefault("reqid", "");
                JsonObject member = memberByLogin(reqid.substring(0, Math.max(reqid.indexOf('~'), 0)));
                if (member != null && "ForgotPassword".equals(form.get("SERVICE")) && "1".equals(form.get("DATA0"))) {
                    otps.put(str(member, "matriId"), String.format("%06d", random.nextInt(1000000)));
                    answer = result(1, 0);
                    answer.addProperty("PAGETYPE", "1");
                } else {
                    answer = result(2, 1);
                    answer.addProperty("ERRORMSG", "No member with this ID, e-mail or mobile number");
                }
                break;
            }
            case "/appsapi/memtoken.php": {
                // The member's token is renewed when the member is known and still has a session.
                boolean known = member(form.getOrDefault("ID", "")) != null && hasSession(form.get("ID"));
                if (known) expiredTokens.remove(form.get("ID").toUpperCase());
                answer = result(known ? 1 : 2, known ? 0 : 61);
                break;
            }
            default: {
                // A route ending in "/" also answers the paths under it (a web-apps page's segments).
                String route = routes.containsKey(path) ? path : routes.keySet().stream()
                        .filter(r -> r.endsWith("/") && path.startsWith(r)).findFirst().orElse(null);
                if (route == null) {
                    send(ex, 404, "{}");
                    return;
                }
                answer = routes.get(route).apply(form);
            }
        }
        send(ex, 200, answer.toString());
    }

    // ---- GraphQL: Apollo 3 JSON bodies {operationName, variables, query} ----

    private static void graphql(HttpExchange ex) throws IOException {
        JsonObject body = JsonParser.parseString(readBody(ex)).getAsJsonObject();
        String op = body.has("operationName") ? body.get("operationName").getAsString() : "";
        requests.add("GRAPHQL " + op);
        JsonObject vars = body.has("variables") && body.get("variables").isJsonObject()
                ? body.getAsJsonObject("variables") : new JsonObject();
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String caller = auth != null && auth.startsWith("Bearer ") ? sessions.get(auth.substring(7)) : null;
        JsonObject result = new JsonObject();
        JsonObject dataOut = new JsonObject();
        switch (op) {
            case "getSessionId": {
                JsonObject member = login(vars.getAsJsonObject("input"));
                if (member == null) {
                    sendError(ex, "INVALID_CREDENTIALS");
                    return;
                }
                JsonObject session = new JsonObject();
                session.addProperty("sessionId", newSession(str(member, "matriId")));
                dataOut.add("getSessionId", session);
                break;
            }
            case "ChangePassword": {
                JsonObject member = caller == null ? null : member(caller);
                String password = str(vars, "password");
                if (member == null) {
                    sendError(ex, "INVALID_CREDENTIALS");
                    return;
                }
                if (password.isEmpty()) {
                    dataOut.addProperty("changePassword", "INVALID_USER_INPUTS");
                } else if (password.equals(str(member, "password"))) {
                    dataOut.addProperty("changePassword", "CONNOT_BE_IDENTICAL");
                } else {
                    synchronized (StubServer.class) {
                        member.addProperty("password", password);
                    }
                    dataOut.addProperty("changePassword", "SUCCESS");
                }
                break;
            }
            case "AddToLoginLog":
                loginLog.add(vars.toString());
                dataOut.addProperty("addToLoginLog", "OK");
                break;
            case "GetRegistrationFlow": {
                JsonObject flow = new JsonObject();
                JsonObject flags = data().getAsJsonObject("flags");
                flow.addProperty("isLoginWithWebapp", false);
                flow.addProperty("isRegistrationWithWebapp", flags.has("REGISTRATIONWITHWEBAPP") && flags.get("REGISTRATIONWITHWEBAPP").getAsBoolean());
                flow.addProperty("webAppFolderName", "webapps/registration");
                flow.addProperty("isVernacular", false);
                dataOut.add("getRegistrationFlow", flow);
                break;
            }
            case "GetAWSSessionId": {
                JsonObject s = new JsonObject();
                s.addProperty("sessionId", "liveness-" + counter.incrementAndGet());
                ComposeHandler.livenessSessions.add(s.get("sessionId").getAsString());
                dataOut.add("awsFaceRekognitionCreateLivenessSession", s);
                break;
            }
            default:
                if (graphqlRoutes.containsKey(op)) {
                    dataOut = graphqlRoutes.get(op).apply(vars, caller);
                    break;
                }
                sendError(ex, "Unknown operation " + op);
                return;
        }
        result.add("data", dataOut);
        send(ex, 200, result.toString());
    }

    /** A sample member by member id, e-mail or phone number. */
    private static synchronized JsonObject memberByLogin(String id) {
        for (JsonElement e : data.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            if (id.equalsIgnoreCase(str(m, "matriId")) || id.equalsIgnoreCase(str(m, "email")) || id.equals(str(m, "phone"))) {
                return m;
            }
        }
        return null;
    }

    /** A new session of the member: its id, which is also the access token that later calls carry (Bearer). */
    static String newSession(String matriId) {
        String sessionId = "S-" + matriId + "-" + counter.incrementAndGet();
        sessions.put(sessionId, matriId);
        return sessionId;
    }

    /** The member whose id, e-mail or phone and password (or OTP) the login input names, or null. */
    static synchronized JsonObject login(JsonObject input) {
        if (input == null || !input.has("credential") || !input.get("credential").isJsonObject()) {
            return null;
        }
        JsonObject credential = input.getAsJsonObject("credential");
        JsonObject userId = credential.getAsJsonObject("userId");
        String password = str(credential, "password");
        String otp = str(credential, "otp");
        if (userId == null || (password.isEmpty() && otp.isEmpty())) {
            return null;
        }
        String type = str(userId, "type");
        for (JsonElement e : data.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            boolean same;
            if ("EMAIL".equals(type)) {
                same = str(m, "email").equalsIgnoreCase(String.valueOf(str(userId, "email")).trim());
            } else if ("PHONE_NUMBER".equals(type)) {
                String country = str(userId, "country");
                same = str(m, "phone").equals(String.valueOf(str(userId, "phone")).trim())
                        && (country.isEmpty() || country.equals(str(m, "country")));
            } else {
                same = str(m, "matriId").equalsIgnoreCase(String.valueOf(str(userId, "id")).trim());
            }
            if (same) {
                if (!password.isEmpty() ? !password.equals(str(m, "password")) : !otp.equals(otps.get(str(m, "matriId")))) {
                    return null;
                }
                return m;
            }
        }
        return null;
    }

    /** A reply's outcome: RESPONSECODE (1 done, 2 refused) and ERRCODE. */
    static JsonObject result(int responseCode, int errCode) {
        JsonObject answer = new JsonObject();
        answer.addProperty("RESPONSECODE", responseCode);
        answer.addProperty("ERRCODE", errCode);
        return answer;
    }

    /** The field as text, "" when missing. */
    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The payments catalogue's package of this id, or null. */
    static JsonObject paymentPackage(String id) {
        for (JsonElement e : data().getAsJsonObject("payments").getAsJsonArray("packages")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** A communication's next step offered ({PRIMARYACTION: {ID, LABEL}}), added to into. */
    static JsonObject nextAction(JsonObject into, int id, String label) {
        JsonObject primary = new JsonObject();
        primary.addProperty("ID", id);
        primary.addProperty("LABEL", label);
        into.add("PRIMARYACTION", primary);
        return into;
    }

    private static void sendError(HttpExchange ex, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject result = new JsonObject();
        result.add("errors", errors);
        result.add("data", com.google.gson.JsonNull.INSTANCE);
        send(ex, 200, result.toString());
    }

    private static String readBody(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        }
    }

    /** A multipart form's text fields, and for a file part "file:<filename>:<size>" under its name. */
    private static Map<String, String> parseMultipart(String body, String boundary) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String part : body.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            form.put(name.group(1), file.find() ? "file:" + file.group(1) + ":" + content.length() : content);
        }
        return form;
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
