/*
 * Stand-in server: a small local HTTP server that stands in for the platform's web API in tests
 * and in the start run. It is not part of the app. It answers from a JSON data file given at its
 * start (see stubs/server/README section in the project README):
 *   accounts    - the accounts sign-in accepts: userId, password, salt, user (the user object)
 *   collections - named lists seeded with items; "collection" routes read and append to them
 *   routes      - method, path (no query), kind and the response JSON (the app's envelope):
 *       kind "static"     (default) answers response
 *       kind "collection" GET answers response with "${items}" = the stored items (only those whose
 *                         fields equal the query parameters named in "match", and whose field named
 *                         by "contains" {parameter: field} holds that parameter's text) and
 *                         "${count}" = how many they are; POST appends the body
 *                         (JSON, or form fields as an object) and answers response with "${item}";
 *                         with "key" (a field name) a body whose key equals a stored item's replaces
 *                         that item, and one without it is stored with a new key
 *       kind "salt"       sign-in step 1: account from query parameter userParam; "${salt}"
 *       kind "login"      sign-in step 2: JSON body fields userField and passwordField; the password
 *                         must be md5 applied 999 times (lower-case hex) to password + salt; answers
 *                         response with "${token}" (new each sign-in) and "${user}", else error
 *       kind "payment"    answers response (unpaid), or paidResponse once setPaid(true) was called
 *       kind "password"   password change: JSON body fields userField, oldField and newField; the old
 *                         one must be the account's sign-in hash (as "login" checks it), the new one
 *                         (md5 999 times of new password + salt) is then kept in the account and
 *                         "login" checks against it from then on; else error
 *       kind "upload"     multipart form: the bytes of its file part are kept under the value of its
 *                         form field keyField; answers response with "${url}" = the address that
 *                         serves them back (GET ${base}objects/KEY, or objects/BUCKET/KEY)
 *       kind "perBody"    answers response with the entry of "parts" {value: JSON} that the request body's
 *                         field named "field" holds laid over it (objects key by key, arrays place by place,
 *                         a string of JSON as that JSON, other values replaced); response alone when the
 *                         body names no value of "parts"
 *       kind "marked"     a paper's result: response, with the last paper kept in "collection" marked in its
 *                         data. The paper's questions are its list named "sent" (default TestQuesList) of
 *                         QuesID and "answers" (default AnswerList: each child's ItemList of StuAnswer; a
 *                         question without it is its one answer). The data's questions are each type's
 *                         QuesList (of TypeList, else the data's own QuesList), their items each child's
 *                         ItemList (a question without ChildList is its one item). Each item of a question
 *                         sent gets its StuAnswer, State 1, EvalScore (its TotalScore when the answer is
 *                         its "key", default ItemAnswer, else 0) and, where it holds one, ScoreRate (1 or
 *                         0); a question's ScoreRate (where it holds one), each type's EvalScore, and the
 *                         Score and ScoreRate (percent of FullScore) where the data holds them are summed
 *                         from the items; the fields of "set" are then put in the data
 * In every string "${base}" becomes the server's own address http://127.0.0.1:PORT/.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class StandInServer {

    private final JsonObject data;
    private final Map<String, JsonArray> collections = new HashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    private final HttpServer server;
    private volatile boolean paid;

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static StandInServer start(File dataFile, int port) throws IOException {
        StandInServer s = new StandInServer(dataFile, port);
        s.server.start();
        return s;
    }

    private StandInServer(File dataFile, int port) throws IOException {
        data = read(dataFile);
        // "include": a folder (beside the data file) whose *.json files add their accounts,
        // collections and routes: one file per module
        if (data.has("include")) {
            File[] parts = new File(dataFile.getParentFile(), data.get("include").getAsString())
                    .listFiles((dir, name) -> name.endsWith(".json"));
            java.util.Arrays.sort(parts);
            for (File part : parts) {
                JsonObject more = read(part);
                for (String list : new String[]{"accounts", "routes"}) {
                    if (!more.has(list)) continue;
                    if (!data.has(list)) data.add(list, new JsonArray());
                    data.getAsJsonArray(list).addAll(more.getAsJsonArray(list));
                }
                if (more.has("collections")) {
                    if (!data.has("collections")) data.add("collections", new JsonObject());
                    for (Map.Entry<String, JsonElement> e : more.getAsJsonObject("collections").entrySet()) {
                        data.getAsJsonObject("collections").add(e.getKey(), e.getValue());
                    }
                }
            }
        }
        if (data.has("collections")) {
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("collections").entrySet()) {
                collections.put(e.getKey(), e.getValue().getAsJsonArray().deepCopy());
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    private static JsonObject read(File file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** http://127.0.0.1:PORT/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Payment state that "payment" routes report; unpaid until a test sets it. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    /** The stored items of a collection (a copy). */
    public synchronized JsonArray items(String collection) {
        JsonArray items = collections.get(collection);
        return items == null ? new JsonArray() : items.deepCopy();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
            byte[] body = exchange.getRequestBody().readAllBytes();
            JsonObject route = findRoute(method, path);
            byte[] object = route == null && path.startsWith("/objects/") ? object(path.substring("/objects/".length())) : null;
            if (object != null) {
                exchange.sendResponseHeaders(200, object.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(object);
                }
                return;
            }
            if (route == null) {
                System.err.println("stand-in server: no route for " + method + " " + path);
                JsonObject error = new JsonObject();
                error.addProperty("Code", 404);
                error.addProperty("Msg", "no route: " + method + " " + path);
                send(exchange, 404, error);
                return;
            }
            send(exchange, 200, answer(route, method, query, body, exchange.getRequestHeaders().getFirst("Content-Type")));
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject error = new JsonObject();
            error.addProperty("Code", 500);
            error.addProperty("Msg", String.valueOf(e));
            send(exchange, 500, error);
        }
    }

    private JsonObject findRoute(String method, String path) {
        for (JsonElement e : data.getAsJsonArray("routes")) {
            JsonObject route = e.getAsJsonObject();
            String routePath = route.get("path").getAsString();
            if (!routePath.startsWith("/")) {
                routePath = "/" + routePath;
            }
            if (route.get("method").getAsString().equalsIgnoreCase(method) && routePath.equals(path)) {
                return route;
            }
        }
        return null;
    }

    private synchronized JsonElement answer(JsonObject route, String method, Map<String, String> query,
                                            byte[] raw, String contentType) {
        String body = new String(raw, StandardCharsets.UTF_8);
        String kind = route.has("kind") ? route.get("kind").getAsString() : "static";
        Map<String, JsonElement> vars = new HashMap<>();
        switch (kind) {
            case "static":
                break;
            case "collection": {
                String name = route.get("collection").getAsString();
                JsonArray items = collections.computeIfAbsent(name, k -> new JsonArray());
                if ("GET".equalsIgnoreCase(method)) {
                    JsonArray found = new JsonArray();
                    for (JsonElement item : items) {
                        if (matches(item, route, query)) {
                            found.add(item.deepCopy());
                        }
                    }
                    vars.put("items", found);
                    vars.put("count", new JsonPrimitive(found.size()));
                } else {
                    JsonElement item = parseBody(body, contentType);
                    int at = items.size();
                    if (route.has("key")) {
                        String key = route.get("key").getAsString();
                        JsonElement id = item.getAsJsonObject().get(key);
                        if (id == null || id.isJsonNull() || id.getAsString().isEmpty()) {
                            item.getAsJsonObject().addProperty(key, UUID.randomUUID().toString());
                        }
                        for (int i = 0; i < items.size(); i++) {
                            if (item.getAsJsonObject().get(key).equals(items.get(i).getAsJsonObject().get(key))) at = i;
                        }
                    }
                    if (at < items.size()) items.set(at, item); else items.add(item);
                    vars.put("item", item.deepCopy());
                }
                break;
            }
            case "salt": {
                JsonObject account = findAccount(query.get(route.get("userParam").getAsString()));
                if (account == null) {
                    return substitute(route.get("error"), vars);
                }
                vars.put("salt", account.get("salt"));
                break;
            }
            case "login": {
                JsonObject request = parseBody(body, contentType).getAsJsonObject();
                JsonElement user = request.get(route.get("userField").getAsString());
                JsonElement password = request.get(route.get("passwordField").getAsString());
                JsonObject account = user == null || user.isJsonNull() ? null : findAccount(user.getAsString());
                if (account == null || password == null || password.isJsonNull()
                        || !passwordHash(account).equals(password.getAsString())) {
                    return substitute(route.get("error"), vars);
                }
                vars.put("token", new JsonPrimitive(UUID.randomUUID().toString().replace("-", "")));
                vars.put("user", account.get("user"));
                break;
            }
            case "payment":
                return substitute(route.get(paid ? "paidResponse" : "response"), vars);
            case "password": {
                JsonObject request = parseBody(body, contentType).getAsJsonObject();
                JsonElement user = request.get(route.get("userField").getAsString());
                JsonElement oldPassword = request.get(route.get("oldField").getAsString());
                JsonElement newPassword = request.get(route.get("newField").getAsString());
                JsonObject account = user == null || user.isJsonNull() ? null : findAccount(user.getAsString());
                if (account == null || oldPassword == null || oldPassword.isJsonNull()
                        || newPassword == null || newPassword.isJsonNull()
                        || !passwordHash(account).equals(oldPassword.getAsString())) {
                    return substitute(route.get("error"), vars);
                }
                account.addProperty("passwordHash", newPassword.getAsString());
                break;
            }
            case "upload":
                return upload(route, raw, contentType);
            case "perBody":
                return perBody(route, parseBody(body, contentType), substitute(route.get("response"), vars));
            case "marked":
                return marked(route, substitute(route.get("response"), vars).getAsJsonObject());
            default:
                throw new IllegalStateException("unknown route kind " + kind);
        }
        return substitute(route.get("response"), vars);
    }

    /** The object under key, or under key less its first part: an object store address starts with its bucket. */
    private synchronized byte[] object(String key) {
        return objects.containsKey(key) ? objects.get(key) : objects.get(key.substring(key.indexOf('/') + 1));
    }

    /** The response with the last paper of "collection" marked in its data; see "marked" above. */
    private JsonElement marked(JsonObject route, JsonObject response) {
        JsonArray papers = collections.computeIfAbsent(route.get("collection").getAsString(), k -> new JsonArray());
        if (papers.size() == 0) {
            return response;
        }
        String key = route.has("key") ? route.get("key").getAsString() : "ItemAnswer";
        Map<String, JsonArray> sent = new HashMap<>();
        for (JsonElement ques : papers.get(papers.size() - 1).getAsJsonObject()
                .getAsJsonArray(route.has("sent") ? route.get("sent").getAsString() : "TestQuesList")) {
            sent.put(ques.getAsJsonObject().get("QuesID").getAsString(), items(ques.getAsJsonObject(),
                    route.has("answers") ? route.get("answers").getAsString() : "AnswerList"));
        }
        JsonObject data = response.getAsJsonObject("data");
        JsonArray types = data.has("TypeList") ? data.getAsJsonArray("TypeList") : new JsonArray();
        if (!data.has("TypeList")) {
            types.add(data);
        }
        BigDecimal score = BigDecimal.ZERO;
        for (JsonElement type : types) {
            BigDecimal typeScore = BigDecimal.ZERO;
            for (JsonElement q : type.getAsJsonObject().getAsJsonArray("QuesList")) {
                JsonObject ques = q.getAsJsonObject();
                JsonArray answers = sent.get(ques.get("QuesID").getAsString());
                JsonArray items = items(ques, "ChildList");
                BigDecimal quesScore = BigDecimal.ZERO;
                BigDecimal quesFull = BigDecimal.ZERO;
                for (int i = 0; i < items.size(); i++) {
                    JsonObject item = items.get(i).getAsJsonObject();
                    if (answers != null && i < answers.size()) {
                        String answer = answers.get(i).getAsJsonObject().get("StuAnswer").getAsString();
                        boolean right = answer.equals(item.get(key).getAsString());
                        item.addProperty("StuAnswer", answer);
                        item.add("EvalScore", right ? item.get("TotalScore") : new JsonPrimitive(0));
                        item.addProperty("State", 1);
                        if (item.has("ScoreRate")) {
                            item.addProperty("ScoreRate", right ? 1 : 0);
                        }
                    }
                    quesScore = quesScore.add(item.has("EvalScore") ? item.get("EvalScore").getAsBigDecimal() : BigDecimal.ZERO);
                    quesFull = quesFull.add(item.get("TotalScore").getAsBigDecimal());
                }
                if (answers != null && ques.has("ScoreRate") && quesFull.signum() > 0) {
                    ques.addProperty("ScoreRate", quesScore.divide(quesFull, 2, RoundingMode.HALF_UP).stripTrailingZeros());
                }
                typeScore = typeScore.add(quesScore);
            }
            if (type != data) {
                type.getAsJsonObject().addProperty("EvalScore", typeScore.stripTrailingZeros().toPlainString());
            }
            score = score.add(typeScore);
        }
        if (data.has("Score")) {
            data.addProperty("Score", score.stripTrailingZeros().toPlainString());
        }
        if (data.has("ScoreRate")) {
            data.addProperty("ScoreRate", score.multiply(BigDecimal.valueOf(100))
                    .divide(data.get("FullScore").getAsBigDecimal(), 0, RoundingMode.HALF_UP).toPlainString());
        }
        if (route.has("set")) {
            route.getAsJsonObject("set").entrySet().forEach(e -> data.add(e.getKey(), e.getValue().deepCopy()));
        }
        return response;
    }

    /** A question's items: those of each child's ItemList under children, or the question itself when it has none. */
    private static JsonArray items(JsonObject ques, String children) {
        JsonArray items = new JsonArray();
        if (!ques.has(children)) {
            items.add(ques);
            return items;
        }
        for (JsonElement child : ques.getAsJsonArray(children)) {
            items.addAll(child.getAsJsonObject().getAsJsonArray("ItemList"));
        }
        return items;
    }

    /** Keeps the file part of a multipart form under the key field's value; see "upload" above. */
    private JsonElement upload(JsonObject route, byte[] raw, String contentType) {
        String boundary = contentType == null ? null : contentType.replaceFirst(".*boundary=\"?([^\";]+).*", "$1");
        String key = null;
        byte[] file = null;
        // ISO-8859-1 maps each byte to one char, so the file part's bytes come back unchanged
        String form = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : boundary == null ? new String[0] : form.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = headers.replaceFirst("(?s).*name=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=")) {
                file = content.getBytes(StandardCharsets.ISO_8859_1);
            } else if (name.equals(route.get("keyField").getAsString())) {
                key = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            }
        }
        Map<String, JsonElement> vars = new HashMap<>();
        if (key == null || file == null) {
            return substitute(route.get("error"), vars);
        }
        objects.put(key, file);
        vars.put("url", new JsonPrimitive(baseUrl() + "objects/" + key));
        return substitute(route.get("response"), vars);
    }

    /** The response with the part of "parts" named by the body's field laid over it; see "perBody" above. */
    private JsonElement perBody(JsonObject route, JsonElement request, JsonElement response) {
        JsonElement value = request.isJsonObject() ? request.getAsJsonObject().get(route.get("field").getAsString()) : null;
        String name = value == null || value.isJsonNull() ? null : value.getAsString();
        JsonObject parts = route.getAsJsonObject("parts");
        return name == null || !parts.has(name) ? response : lay(response, substitute(parts.get(name), new HashMap<>()));
    }

    /** part laid over base: objects key by key, arrays place by place, a string of JSON as that JSON; else part. */
    private static JsonElement lay(JsonElement base, JsonElement part) {
        if (base == null || part.isJsonPrimitive() || part.isJsonNull()) {
            return part;
        }
        if (base.isJsonPrimitive() && base.getAsJsonPrimitive().isString()) {
            return new JsonPrimitive(lay(JsonParser.parseString(base.getAsString()), part).toString());
        }
        if (base.isJsonObject() && part.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : part.getAsJsonObject().entrySet()) {
                base.getAsJsonObject().add(e.getKey(), lay(base.getAsJsonObject().get(e.getKey()), e.getValue()));
            }
            return base;
        }
        if (base.isJsonArray() && part.isJsonArray()) {
            JsonArray items = base.getAsJsonArray();
            for (int i = 0; i < part.getAsJsonArray().size(); i++) {
                JsonElement over = part.getAsJsonArray().get(i);
                if (i < items.size()) items.set(i, lay(items.get(i), over)); else items.add(over);
            }
            return base;
        }
        return part;
    }

    private static boolean matches(JsonElement item, JsonObject route, Map<String, String> query) {
        if (route.has("contains")) {
            for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("contains").entrySet()) {
                JsonElement value = item.isJsonObject() ? item.getAsJsonObject().get(e.getValue().getAsString()) : null;
                String wanted = query.get(e.getKey());
                if (wanted != null && (value == null || value.isJsonNull() || !value.getAsString().contains(wanted))) {
                    return false;
                }
            }
        }
        if (!route.has("match")) {
            return true;
        }
        for (JsonElement field : route.getAsJsonArray("match")) {
            String name = field.getAsString();
            JsonElement value = item.isJsonObject() ? item.getAsJsonObject().get(name) : null;
            String wanted = query.get(name);
            if (wanted != null && (value == null || value.isJsonNull() || !wanted.equals(value.getAsString()))) {
                return false;
            }
        }
        return true;
    }

    private JsonObject findAccount(String userId) {
        if (userId == null) {
            return null;
        }
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            if (userId.equals(e.getAsJsonObject().get("userId").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Copies template, putting vars in place of whole-string "${name}" and the base address in place of "${base}". */
    private JsonElement substitute(JsonElement template, Map<String, JsonElement> vars) {
        if (template == null || template.isJsonNull()) {
            return template;
        }
        if (template.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> e : template.getAsJsonObject().entrySet()) {
                copy.add(e.getKey(), substitute(e.getValue(), vars));
            }
            return copy;
        }
        if (template.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement e : template.getAsJsonArray()) {
                copy.add(substitute(e, vars));
            }
            return copy;
        }
        if (template.getAsJsonPrimitive().isString()) {
            String text = template.getAsString();
            if (text.startsWith("${") && text.endsWith("}") && vars.containsKey(text.substring(2, text.length() - 1))) {
                return substitute(vars.get(text.substring(2, text.length() - 1)), vars);
            }
            return new JsonPrimitive(text.replace("${base}", baseUrl()));
        }
        return template;
    }

    private static JsonElement parseBody(String body, String contentType) {
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            JsonObject form = new JsonObject();
            parseForm(body).forEach(form::addProperty);
            return form;
        }
        try {
            return JsonParser.parseString(body);
        } catch (RuntimeException e) {
            return new JsonPrimitive(body);
        }
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> values = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return values;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }

    /** What sign-in expects: the hash that a password change kept, else md5 999 times of password + salt. */
    private static String passwordHash(JsonObject account) {
        if (account.has("passwordHash")) {
            return account.get("passwordHash").getAsString();
        }
        return md5For999(account.get("password").getAsString() + account.get("salt").getAsString());
    }

    private static String md5For999(String text) {
        try {
            String result = text;
            for (int i = 0; i < 999; i++) {
                StringBuilder hex = new StringBuilder();
                for (byte b : MessageDigest.getInstance("MD5").digest(result.getBytes(StandardCharsets.UTF_8))) {
                    hex.append(String.format("%02x", b & 0xFF));
                }
                result = hex.toString();
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange exchange, int status, JsonElement json) throws IOException {
        byte[] bytes = new Gson().toJson(json).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the server alone: args data file and port (else system property standin.port, else 8790). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 1 ? Integer.parseInt(args[1]) : Integer.getInteger("standin.port", 8790);
        StandInServer s = start(new File(args.length > 0 ? args[0] : "stubs/server/data/school.json"), port);
        System.out.println("stand-in server at " + s.baseUrl());
    }
}
