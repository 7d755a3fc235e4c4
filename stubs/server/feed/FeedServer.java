// Stand-in for the WordPress REST feed (feed.example, site.example, news.example, news-feed.example)
// and the notification-count service (notify.example, notify-count.example), which can't be had here.
// It serves stubs/data/*.json in WordPress REST's shapes and counts notification opens per id. The
// JVM's proxy settings point those hosts at it: it takes proxied HTTP requests and CONNECT, ending
// TLS with target/feed-stand-in.p12 (made by the build with keytool). Paths are read from the
// working directory, the project root. By hand: java stubs/server/feed/FeedServer.java [port]
package feed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class FeedServer {

    private static final String KEY_STORE = "target/feed-stand-in.p12";
    private static final char[] PASSWORD = "changeit".toCharArray();
    private static final Pattern SINGLE_POST = Pattern.compile("/wp-json/wp/v2/posts/(\\d+)");

    private final List<Map<String, Object>> posts = new ArrayList<>();
    private final List<Map<String, Object>> categories = new ArrayList<>();
    private final Map<Object, Map<String, Object>> postsById = new HashMap<>();
    private final Map<String, Integer> counts = new ConcurrentHashMap<>();
    private final byte[] image;
    private final SSLContext tls = SSLContext.getInstance("TLS");
    private final InetAddress loopback = InetAddress.getLoopbackAddress();
    private final HttpServer http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
    private final ServerSocket proxy;
    private final ExecutorService threads = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "feed stand-in");
        thread.setDaemon(true);
        return thread;
    });

    public static void main(String[] args) throws Exception {
        FeedServer server = new FeedServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Feed stand-in: proxy at " + server.host() + ":" + server.port());
    }

    /** Starts on the loopback port given; 0 takes a free one. */
    public FeedServer(int port) throws IOException, GeneralSecurityException {
        for (Object post : (List<?>) read("stubs/data/posts.json")) {
            posts.add(map(post));
            postsById.put(map(post).get("id"), map(post));
        }
        // WordPress lists posts newest first and categories by name.
        posts.sort(Comparator.comparing((Map<String, Object> p) -> (String) p.get("date")).reversed());
        for (Object category : (List<?>) read("stubs/data/categories.json")) {
            categories.add(category(map(category)));
        }
        categories.sort(Comparator.comparing(c -> (String) c.get("name")));

        BufferedImage placeholder = new BufferedImage(350, 200, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 350; x++) {
            for (int y = 0; y < 200; y++) {
                placeholder.setRGB(x, y, 0x9e9e9e);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(placeholder, "png", png);
        image = png.toByteArray();

        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Path.of(KEY_STORE))) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD);
        tls.init(keyManagers.getKeyManagers(), null, null);

        http.createContext("/", this::handle);
        http.start();
        proxy = new ServerSocket(port, 50, loopback);
        threads.execute(this::accept);
    }

    public String host() {
        return loopback.getHostAddress();
    }

    public int port() {
        return proxy.getLocalPort();
    }

    /** How many times the count service was told of this notification id. */
    public int count(String id) {
        return counts.getOrDefault(id, 0);
    }

    // ---- proxy: each connection is piped to the HTTP server, through TLS after a CONNECT ----

    private void accept() {
        while (true) {
            try {
                Socket client = proxy.accept();
                threads.execute(() -> tunnel(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void tunnel(Socket client) {
        try {
            InputStream in = client.getInputStream();
            String line = readLine(in);
            Socket from = client;
            byte[] head = (line + "\r\n").getBytes(ISO_8859_1);
            if (line.startsWith("CONNECT ")) {
                while (!readLine(in).isEmpty()) {
                    // headers of the CONNECT request
                }
                client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(ISO_8859_1));
                SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(
                        client, client.getInetAddress().getHostAddress(), client.getPort(), true);
                secure.setUseClientMode(false);
                from = secure;
                head = new byte[0];
            }
            Socket to = new Socket(loopback, http.getAddress().getPort());
            to.getOutputStream().write(head);
            Socket source = from;
            threads.execute(() -> pipe(source, to));
            pipe(to, source);
        } catch (IOException e) {
            close(client);
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) {
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }

    private static void pipe(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException e) {
            // either side closed
        }
        close(from);
        close(to);
    }

    private static void close(Socket socket) {
        try {
            socket.close();
        } catch (IOException e) {
            // already closed
        }
    }

    // ---- the feed and the count service ----

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+$", "");
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        Matcher single = SINGLE_POST.matcher(path);
        if (path.startsWith("/wp-content/uploads/")) {
            // Every upload path gets the same gray 350×200 PNG made in the constructor, whatever
            // file it names, where WordPress serves the stored file.
            send(exchange, 200, "image/png", image);
        } else if (path.equals("/apis/sendingnotify/increment_count.php") && exchange.getRequestMethod().equals("POST")) {
            String id = form(new String(exchange.getRequestBody().readAllBytes(), UTF_8)).get("id");
            if (id == null) {
                send(exchange, 400, "text/html; charset=UTF-8", "id missing".getBytes(UTF_8));
            } else {
                send(exchange, 200, "text/html; charset=UTF-8", String.valueOf(counts.merge(id, 1, Integer::sum)).getBytes(UTF_8));
            }
        } else if (path.equals("/wp-json/wp/v2/categories")) {
            page(exchange, categories, query, false);
        } else if (path.equals("/wp-json/wp/v2/posts")) {
            page(exchange, findPosts(query), query, true);
        } else if (single.matches()) {
            Map<String, Object> post = postsById.get(Long.valueOf(single.group(1)));
            if (post == null) {
                json(exchange, 404, error("rest_post_invalid_id", "Invalid post ID.", 404));
            } else {
                json(exchange, 200, fields(post(post), query));
            }
        } else {
            json(exchange, 404, error("rest_no_route", "No route was found matching the URL and request method.", 404));
        }
    }

    /** categories= (any of a comma list) and search= (every word, in title or content). */
    private List<Map<String, Object>> findPosts(Map<String, String> query) {
        List<Map<String, Object>> found = new ArrayList<>(posts);
        Set<Long> wanted = new HashSet<>();
        for (String id : query.getOrDefault("categories", "").split(",")) {
            if (!id.isBlank()) {
                wanted.add(Long.valueOf(id.trim()));
            }
        }
        if (!wanted.isEmpty()) {
            found.removeIf(post -> Collections.disjoint((List<?>) post.get("categories"), wanted));
        }
        String search = query.getOrDefault("search", "").trim().toLowerCase(Locale.ROOT);
        if (!search.isEmpty()) {
            // Each word must appear as plain text in title or content, whereas WordPress's search
            // also treats quoted phrases as one term, takes a word with a leading hyphen as an
            // exclusion and looks in the excerpt too.
            for (String word : search.split("\\s+")) {
                found.removeIf(post -> !(post.get("title") + " " + post.get("content")).toLowerCase(Locale.ROOT).contains(word));
            }
            // Relevance as WordPress orders it first: posts whose title holds the whole search.
            found.sort(Comparator.comparing(post -> !((String) post.get("title")).toLowerCase(Locale.ROOT).contains(search)));
        }
        List<Map<String, Object>> shaped = new ArrayList<>();
        for (Map<String, Object> post : found) {
            shaped.add(post(post));
        }
        return shaped;
    }

    /** page= and per_page= (10 by default); a posts page past the last is refused as WordPress does. */
    private void page(HttpExchange exchange, List<Map<String, Object>> items, Map<String, String> query, boolean posts)
            throws IOException {
        // A per_page or page that is not a number makes parseInt throw, per_page=0 divides by zero
        // when pages is worked out, and page=0 gives subList a negative start (min(total, -10)
        // with the default 10), so all of these throw here; WordPress answers them with a 400
        // rest_invalid_param error, and it also refuses a per_page above 100, which is taken here.
        int perPage = Integer.parseInt(query.getOrDefault("per_page", "10"));
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        int total = items.size();
        int pages = (total + perPage - 1) / perPage;
        if (posts && total > 0 && page > pages) {
            json(exchange, 400, error("rest_post_invalid_page_number",
                    "The page number requested is larger than the number of pages available.", 400));
            return;
        }
        List<Object> shown = new ArrayList<>();
        for (Map<String, Object> item : items.subList(Math.min(total, (page - 1) * perPage), Math.min(total, page * perPage))) {
            shown.add(fields(item, query));
        }
        // WordPress also sends a Link header with the prev and next page urls; these lists carry
        // only the two count headers.
        exchange.getResponseHeaders().add("X-WP-Total", String.valueOf(total));
        exchange.getResponseHeaders().add("X-WP-TotalPages", String.valueOf(pages));
        json(exchange, 200, shown);
    }

    /** _fields=a,b (or fields=a,b) keeps only those top-level fields (title.rendered keeps title). */
    private static Object fields(Map<String, Object> item, Map<String, String> query) {
        String wanted = query.containsKey("_fields") ? query.get("_fields") : query.get("fields");
        if (wanted == null) {
            return item;
        }
        Set<String> keep = new HashSet<>();
        for (String field : wanted.split(",")) {
            keep.add(field.trim().split("\\.")[0]);
        }
        Map<String, Object> kept = new LinkedHashMap<>(item);
        kept.keySet().retainAll(keep);
        return kept;
    }

    private Map<String, Object> post(Map<String, Object> data) {
        List<Object> related = new ArrayList<>();
        for (Object id : (List<?>) data.get("related")) {
            Map<String, Object> other = postsById.get(id);
            related.add(object("id", id, "url", link(other),
                    "url_meta", object("origin", data.get("id"), "position", related.size()),
                    "title", other.get("title"),
                    "date", LocalDateTime.parse((String) other.get("date")).format(DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.ENGLISH)),
                    "format", false, "excerpt", text(other), "rel", "",
                    "context", "In \"" + categoryName(((List<?>) other.get("categories")).get(0)) + "\"",
                    "img", object("src", other.get("jetpack_featured_media_url"), "width", 350, "height", 200, "alt_text", ""),
                    "classes", List.of()));
        }
        return object("id", data.get("id"), "date", data.get("date"), "slug", slug(data.get("title")), "link", link(data),
                "title", object("rendered", data.get("title")),
                "content", object("rendered", data.get("content"), "protected", false),
                "excerpt", object("rendered", "<p>" + text(data) + "</p>\n", "protected", false),
                "categories", data.get("categories"),
                "jetpack_featured_media_url", data.get("jetpack_featured_media_url"),
                "jetpack-related-posts", related);
    }

    private Map<String, Object> category(Map<String, Object> data) {
        long count = posts.stream().filter(post -> ((List<?>) post.get("categories")).contains(data.get("id"))).count();
        return object("id", data.get("id"), "count", count, "description", "", "link",
                "https://feed.example/category/" + slug(data.get("name")) + "/", "name", data.get("name"),
                "slug", slug(data.get("name")), "taxonomy", "category", "parent", 0);
    }

    private String categoryName(Object id) {
        for (Map<String, Object> category : categories) {
            if (category.get("id").equals(id)) {
                return (String) category.get("name");
            }
        }
        return "";
    }

    private static String link(Map<String, Object> post) {
        return "https://feed.example/" + ((String) post.get("date")).substring(0, 10).replace('-', '/') + "/" + slug(post.get("title")) + "/";
    }

    private static String slug(Object title) {
        return ((String) title).toLowerCase(Locale.ROOT).replaceAll("&#\\d+;", "").replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
    }

    private static String text(Map<String, Object> post) {
        return ((String) post.get("content")).replaceAll("<[^>]*>", "").replaceAll("\\s+", " ").trim();
    }

    private static Map<String, Object> error(String code, String message, int status) {
        return object("code", code, "message", message, "data", object("status", status));
    }

    private static Map<String, Object> object(Object... keysAndValues) {
        Map<String, Object> object = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            object.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return object;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object value) {
        return (Map<String, Object>) value;
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> values = new HashMap<>();
        for (String pair : encoded == null ? new String[0] : encoded.split("&")) {
            String[] nameValue = pair.split("=", 2);
            values.put(URLDecoder.decode(nameValue[0], UTF_8), nameValue.length > 1 ? URLDecoder.decode(nameValue[1], UTF_8) : "");
        }
        return values;
    }

    private static void json(HttpExchange exchange, int status, Object body) throws IOException {
        StringBuilder text = new StringBuilder();
        write(text, body);
        send(exchange, status, "application/json; charset=UTF-8", text.toString().getBytes(UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- JSON, written as PHP's json_encode does (escaped slashes and non-ASCII) ----

    private static void write(StringBuilder out, Object value) {
        if (value instanceof Map) {
            out.append('{');
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                write(out, entry.getKey());
                out.append(':');
                write(out, entry.getValue());
                out.append(',');
            }
            end(out, '}');
        } else if (value instanceof List) {
            out.append('[');
            for (Object item : (List<?>) value) {
                write(out, item);
                out.append(',');
            }
            end(out, ']');
        } else if (value instanceof String) {
            out.append('"');
            for (char c : ((String) value).toCharArray()) {
                if (c == '"' || c == '\\' || c == '/') {
                    out.append('\\').append(c);
                } else if (c == '\n') {
                    out.append("\\n");
                } else if (c < 0x20 || c > 0x7e) {
                    out.append(String.format("\\u%04x", (int) c));
                } else {
                    out.append(c);
                }
            }
            out.append('"');
        } else {
            out.append(value);
        }
    }

    private static void end(StringBuilder out, char bracket) {
        if (out.charAt(out.length() - 1) == ',') {
            out.setLength(out.length() - 1);
        }
        out.append(bracket);
    }

    private static Object read(String file) throws IOException {
        return new Reader(Files.readString(Path.of(file))).value();
    }

    private static final class Reader {
        private final String text;
        private int at;

        Reader(String text) {
            this.text = text;
        }

        Object value() {
            space();
            char c = text.charAt(at);
            if (c == '{') {
                Map<String, Object> object = new LinkedHashMap<>();
                at++;
                space();
                if (text.charAt(at) == '}') {
                    at++;
                    return object;
                }
                do {
                    space();
                    String key = string();
                    space();
                    at++; // ':'
                    object.put(key, value());
                    space();
                } while (text.charAt(at++) == ',');
                return object;
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                at++;
                space();
                if (text.charAt(at) == ']') {
                    at++;
                    return list;
                }
                do {
                    list.add(value());
                    space();
                } while (text.charAt(at++) == ',');
                return list;
            }
            if (c == '"') {
                return string();
            }
            int start = at;
            while (at < text.length() && "{}[],: \t\r\n".indexOf(text.charAt(at)) < 0) {
                at++;
            }
            String word = text.substring(start, at);
            switch (word) {
                case "true": return true;
                case "false": return false;
                case "null": return null;
                default: return word.matches("-?\\d+") ? (Object) Long.valueOf(word) : (Object) Double.valueOf(word);
            }
        }

        private String string() {
            StringBuilder out = new StringBuilder();
            at++;
            for (char c = text.charAt(at++); c != '"'; c = text.charAt(at++)) {
                if (c == '\\') {
                    c = text.charAt(at++);
                    if (c == 'u') {
                        c = (char) Integer.parseInt(text.substring(at, at + 4), 16);
                        at += 4;
                    } else if ("nrtbf".indexOf(c) >= 0) {
                        c = "\n\r\t\b\f".charAt("nrtbf".indexOf(c));
                    }
                }
                out.append(c);
            }
            return out.toString();
        }

        private void space() {
            while (at < text.length() && Character.isWhitespace(text.charAt(at))) {
                at++;
            }
        }
    }
}
