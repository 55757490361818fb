// Stand-in for the maker's backend that GlobalApi calls, started by hand:
//   java stubs/backend/Backend.java stubs/backend/backend.json 8765
// It answers POST /getAppRiskConfig, /getadswitch, /updateUserInfo and /sendLog on 127.0.0.1 from
// the JSON file (read anew on each call: adSwitch, privacySwitch, natureAdSwitch, isMonitor,
// blackList and whiteList, lists of package names), and prints each log that it receives.
// A file with "fail": "1" makes every call answer HTTP 500; one with a "status" other than 200 makes
// every call answer that status in its body, with no data.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Backend {
    static Path file;

    public static void main(String[] args) throws IOException {
        file = Path.of(args[0]);
        int port = Integer.parseInt(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", Backend::handle);
        server.start();
        System.out.println("backend listening on http://127.0.0.1:" + port + "/");
    }

    @SuppressWarnings("unchecked")
    static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, Object> conf;
        try {
            conf = (Map<String, Object>) new Json(Files.readString(file)).value();
        } catch (RuntimeException e) {
            conf = Map.of("fail", "1");
        }
        if ("1".equals(conf.get("fail"))) {
            System.out.println("failing " + path);
            reply(ex, 500, "{\"status\":500,\"msg\":\"backend failure\"}");
            return;
        }
        int status = ((Number) conf.getOrDefault("status", 200)).intValue();
        if (status != 200) {
            System.out.println("refusing " + path);
            reply(ex, 200, "{\"status\":" + status + ",\"msg\":\"refused\"}");
            return;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        switch (path) {
            case "getAppRiskConfig":
                data.put("blackList", dict(conf.get("blackList")));
                data.put("whiteList", dict(conf.get("whiteList")));
                break;
            case "getadswitch":
            case "updateUserInfo":
                for (String k : new String[]{"adSwitch", "privacySwitch", "natureAdSwitch", "isMonitor"}) {
                    data.put(k, conf.get(k));
                }
                if (path.equals("updateUserInfo")) System.out.println("user " + body);
                break;
            case "sendLog":
                System.out.println("log " + body);
                break;
            default:
                reply(ex, 404, "{\"status\":404,\"msg\":\"no such call\"}");
                return;
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("status", 200);
        result.put("msg", "ok");
        result.put("data", data);
        reply(ex, 200, Json.write(result));
    }

    /** The package names as the backend's dictionary entries: [{"dictValue": name}, ...]. */
    static List<Object> dict(Object names) {
        List<Object> out = new ArrayList<>();
        if (names instanceof List) {
            for (Object n : (List<?>) names) out.add(Map.of("dictValue", n));
        }
        return out;
    }

    static void reply(HttpExchange ex, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A small JSON reader (objects, arrays, strings, numbers, true/false/null) and writer. */
    static class Json {
        final String s;
        int i;

        Json(String s) {
            this.s = s;
        }

        Object value() {
            skip();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                skip();
                if (s.charAt(i) == '}') { i++; return m; }
                while (true) {
                    skip();
                    String k = (String) value();
                    skip();
                    i++; // ':'
                    m.put(k, value());
                    skip();
                    if (s.charAt(i++) == '}') return m;
                }
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                skip();
                if (s.charAt(i) == ']') { i++; return l; }
                while (true) {
                    l.add(value());
                    skip();
                    if (s.charAt(i++) == ']') return l;
                }
            }
            if (c == '"') {
                StringBuilder b = new StringBuilder();
                i++;
                while (s.charAt(i) != '"') {
                    char d = s.charAt(i++);
                    if (d == '\\') {
                        char e = s.charAt(i++);
                        if (e == 'u') { b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; }
                        else b.append(e == 'n' ? '\n' : e == 't' ? '\t' : e);
                    } else {
                        b.append(d);
                    }
                }
                i++;
                return b.toString();
            }
            int start = i;
            while (i < s.length() && ",}] \n\r\t".indexOf(s.charAt(i)) < 0) i++;
            String word = s.substring(start, i);
            if (word.equals("true") || word.equals("false")) return Boolean.valueOf(word);
            if (word.equals("null")) return null;
            return Double.valueOf(word);
        }

        void skip() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        static String write(Object v) {
            if (v == null) return "null";
            if (v instanceof String) {
                return "\"" + ((String) v).replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"";
            }
            if (v instanceof Map) {
                StringBuilder b = new StringBuilder("{");
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                    if (b.length() > 1) b.append(',');
                    b.append(write(String.valueOf(e.getKey()))).append(':').append(write(e.getValue()));
                }
                return b.append('}').toString();
            }
            if (v instanceof List) {
                StringBuilder b = new StringBuilder("[");
                for (Object o : (List<?>) v) {
                    if (b.length() > 1) b.append(',');
                    b.append(write(o));
                }
                return b.append(']').toString();
            }
            return String.valueOf(v);
        }
    }
}
