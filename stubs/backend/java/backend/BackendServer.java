/*
 * Stand-in for the app's backend server (the form-encoded POST API under /peticiones/ that the
 * Retrofit services in datasource/api/retrofit call, the shop's payment page, the images and the
 * notification PDF), which can't be had here. It keeps the app's data in memory, seeded from
 * stubs/backend/data.json, answers reads from that data filtered by the request's fields and
 * changes it on writes, with the JSON shapes that datasource/api/response and datasource/api/model
 * read. Requests are routed by path only, whatever the host name. The payment page is a billing
 * stand-in: it takes no payment, and only markPaid (a test's own call) marks an order paid.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {

    /** Key and IV of the app's MCrypt (global/encrypt): AES/CBC/PKCS5Padding, hex on the wire. */
    private static final String KEY = "c7a1f0e2b3d4a5f6";
    private static final String IV = "0f1e2d3c4b5a6978";
    private static final char[] STORE_PASSWORD = "changeit".toCharArray();
    private static final String DATE_TIME = "dd/MM/yyyy HH:mm";
    private static final String JSON = "application/json; charset=UTF-8";
    private static final String[] PROFILE = {"nombre", "apellidos", "direccion", "cp", "ciudad", "provincia", "email", "pathimage"};
    private static final String NO_APP = "Aplicación no encontrada";
    private static final String NO_USER = "Usuario no identificado";
    private static final Object LOCK = new Object();

    private static HttpServer http;
    private static HttpsServer https;
    private static ExecutorService pool;
    private static JsonObject data;

    private BackendServer() {
    }

    // ---------------------------------------------------------------- lifecycle and test API

    /**
     * Serves http on port 80 and, when -Dbackend.keystore names a PKCS12 file, https on 443, at the
     * loopback address that -Djdk.net.hosts.file maps the app's host names to (127.0.0.1 without one).
     */
    public static synchronized void start() {
        if (http != null) return;
        data();
        try {
            InetAddress loopback = System.getProperty("jdk.net.hosts.file") != null
                    ? InetAddress.getByName("admin.sample-host.example")
                    : InetAddress.getByAddress(new byte[]{127, 0, 0, 1});
            pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            });
            http = HttpServer.create(new InetSocketAddress(loopback, 80), 50);
            http.createContext("/", BackendServer::handle);
            http.setExecutor(pool);
            http.start();
            String keyStore = System.getProperty("backend.keystore");
            if (keyStore != null && !keyStore.isEmpty()) {
                KeyStore ks = KeyStore.getInstance("PKCS12");
                try (InputStream in = new FileInputStream(keyStore)) {
                    ks.load(in, STORE_PASSWORD);
                }
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(ks, STORE_PASSWORD);
                SSLContext ssl = SSLContext.getInstance("TLS");
                ssl.init(kmf.getKeyManagers(), null, null);
                https = HttpsServer.create(new InetSocketAddress(loopback, 443), 50);
                https.setHttpsConfigurator(new HttpsConfigurator(ssl));
                https.createContext("/", BackendServer::handle);
                https.setExecutor(pool);
                https.start();
            }
        } catch (Exception e) {
            stop();
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    public static synchronized void stop() {
        if (http != null) http.stop(0);
        if (https != null) https.stop(0);
        if (pool != null) pool.shutdownNow();
        http = null;
        https = null;
        pool = null;
    }

    /** Reloads data.json into memory, dropping every change made since. */
    public static synchronized void reset() {
        try {
            String json = new String(Files.readAllBytes(dataFile()), StandardCharsets.UTF_8);
            synchronized (LOCK) {
                data = new JsonParser().parse(json).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + dataFile(), e);
        }
    }

    /** The live in-memory data; changes made to it show in the next answers. */
    public static JsonObject data() {
        synchronized (LOCK) {
            if (data == null) reset();
            return data;
        }
    }

    /** Marks an order paid (estado 2, completed, with its payment date); nothing else does. */
    public static void markPaid(long orderId) {
        synchronized (LOCK) {
            JsonObject order = first("pedidos", o -> l(o, "id") == orderId);
            if (order == null) throw new IllegalArgumentException("no order " + orderId);
            put(order, "estado", 2, "fechaPago", now());
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("Backend stand-in listening on http://127.0.0.1:80"
                + (https != null ? " and https://127.0.0.1:443" : " (no https: -Dbackend.keystore unset)")
                + ", data from " + dataFile());
        new CountDownLatch(1).await();
    }

    /** -Dbackend.data, else stubs/backend/data.json under the working directory or one above it. */
    private static Path dataFile() {
        String path = System.getProperty("backend.data");
        if (path != null && !path.isEmpty()) return Paths.get(path);
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path file = dir.resolve("stubs/backend/data.json");
            if (Files.exists(file)) return file;
        }
        throw new IllegalStateException("stubs/backend/data.json not found; set -Dbackend.data");
    }

    // ---------------------------------------------------------------- HTTP

    private record Reply(int code, String type, byte[] body) {
        static Reply json(int code, JsonObject o) {
            return new Reply(code, JSON, o.toString().getBytes(StandardCharsets.UTF_8));
        }

        static Reply html(int code, String title, String body) {
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                    + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
            return new Reply(code, "text/html; charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Map<String, String> p = new LinkedHashMap<>();
            form(ex.getRequestURI().getRawQuery(), p);
            form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
            synchronized (LOCK) {
                reply = dispatch(ex.getRequestURI().getPath(), p);
            }
        } catch (Exception e) {
            reply = Reply.json(500, put(err("Error interno: " + e), "errorCode", 500));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type());
        ex.sendResponseHeaders(reply.code(), reply.body().length == 0 ? -1 : reply.body().length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body());
        }
        ex.close();
    }

    private static void form(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static Reply dispatch(String path, Map<String, String> p) {
        if (!path.startsWith("/peticiones/")) return Reply.html(404, "No encontrado", "<p>" + path + "</p>");
        String route = path.substring("/peticiones/".length()).replaceAll("/+$", "");
        if (route.endsWith(".pdf")) return new Reply(200, "application/pdf", Media.pdf("Documento " + route));
        String[] parts = route.split("/");
        if (route.startsWith("get-image")) {
            boolean icon = route.contains("icono");
            boolean header = route.contains("cabecera");
            return new Reply(200, "image/png",
                    Media.png(route, icon ? 192 : header ? 600 : 480, icon ? 192 : header ? 200 : 320));
        }
        if (parts.length == 2 && (parts[0].equals("nuevo-pago") || parts[0].equals("pedido-bienvenida"))) {
            return paymentPage(parse(parts[1]));
        }
        if (parts.length == 2 && parts[0].equals("web")) return webPage(parse(parts[1]));
        JsonObject answer = switch (route) {
            case "hello-json" -> put(new JsonObject(), "greeting", "Hola");
            case "aplicacion-json" -> appByCode(p);
            case "datos-personales-json" -> appPart(p, "empresa", "datosPersonales");
            case "diseno-json" -> design(p);
            case "plantilla-json" -> template(p);
            case "seccion-json" -> appPart(p, "secciones", "secciones");
            case "imagenes-json" -> companyPart(p, "imagenes");
            case "horarios-json" -> companyPart(p, "horarios");
            case "noticias-json" -> byApp(p, "noticias");
            case "eventos-json" -> byApp(p, "eventos");
            case "ofertas-json" -> byApp(p, "ofertas");
            case "cupones-json" -> byApp(p, "cupones");
            case "guardias-json" -> byApp(p, "guardias");
            case "blogs-json" -> byApp(p, "blogs");
            case "notificaciones-json" -> byApp(p, "notificaciones");
            case "get-comentarios-app" -> comments(p);
            case "get-mis-comentarios" -> userComments(p);
            case "nuevo-comentario" -> insertComment(p);
            case "familias-json", "productos-json" -> families(p);
            case "productos-all-json" -> products(p);
            case "nuevo-pedido-json-login" -> createOrder(p);
            case "get-pedido" -> order(p);
            case "encuestas-sin-leer" -> unansweredSurveys(p);
            case "numero-encuestas" -> surveyCount(p);
            case "mis-encuestas" -> userSurveys(p);
            case "responder-encuesta" -> answerSurvey(p);
            case "get-puntos" -> points(p);
            case "canjear-codigo" -> addPoints(p);
            case "canjear-puntos" -> exchangePoints(p);
            case "nuevo-user" -> register(p);
            case "login-userapp" -> login(p);
            case "logout-userapp" -> logout(p);
            case "editar-user" -> editProfile(p);
            case "contacto" -> contact(p);
            case "reservas/solicitar-json" -> book(p, "reservas", "textoreserva");
            case "citas/solicitar-json" -> book(p, "citas", "textocita");
            case "mis-reservas" -> userBookings(p, "reservas");
            case "mis-citas" -> userBookings(p, "citas");
            case "notificaciones/registro-json" -> registerPush(p);
            case "notificaciones/baja-json" -> unregisterPush(p);
            default -> null;
        };
        if (answer == null) return Reply.json(404, put(err("Petición desconocida: " + route), "errorCode", 404));
        return Reply.json(200, answer);
    }

    // ---------------------------------------------------------------- data helpers

    private static JsonArray arr(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    private static List<JsonObject> where(JsonArray array, Predicate<JsonObject> test) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) {
            if (test.test(e.getAsJsonObject())) list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static List<JsonObject> where(String coll, Predicate<JsonObject> test) {
        return where(arr(coll), test);
    }

    private static JsonObject first(String coll, Predicate<JsonObject> test) {
        List<JsonObject> found = where(coll, test);
        return found.isEmpty() ? null : found.get(0);
    }

    private static long nextId(String coll, String key) {
        return where(coll, o -> true).stream().mapToLong(o -> l(o, key)).max().orElse(0) + 1;
    }

    private static long l(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Sets key/value pairs (JsonElement, Number, Boolean or String values) and returns o. */
    private static JsonObject put(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v instanceof JsonElement e) o.add(k, e);
            else if (v instanceof Number n) o.addProperty(k, n);
            else if (v instanceof Boolean b) o.addProperty(k, b);
            else o.addProperty(k, (String) v);
        }
        return o;
    }

    /** A success answer (errorCode 0) carrying the given key/value pairs. */
    private static JsonObject ok(Object... kv) {
        return put(put(new JsonObject(), "errorCode", 0, "message", ""), kv);
    }

    /** A refusal: errorCode 1 and the message that the app's ApiImpl classes pass to onError. */
    private static JsonObject err(String message) {
        return put(new JsonObject(), "errorCode", 1, "message", message);
    }

    /** A copy without the server-side keys (owner ids, e-mails...). */
    private static JsonObject copy(JsonObject o, String... drop) {
        JsonObject c = new JsonParser().parse(o.toString()).getAsJsonObject();
        for (String k : drop) c.remove(k);
        return c;
    }

    private static JsonArray copies(List<JsonObject> list, String... drop) {
        JsonArray a = new JsonArray();
        list.forEach(o -> a.add(copy(o, drop)));
        return a;
    }

    private static String str(Map<String, String> p, String k) {
        String v = p.get(k);
        return v == null ? "" : v.trim();
    }

    private static long num(Map<String, String> p, String k) {
        return parse(str(p, k));
    }

    private static long parse(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String now() {
        return new SimpleDateFormat(DATE_TIME).format(new Date());
    }

    /** The first of the fields that is blank, or of the form that is no e-mail address; null if none. */
    private static String missing(Map<String, String> p, String... fields) {
        for (String k : fields) {
            if (str(p, k).isEmpty()) return "Falta el campo " + k;
        }
        return str(p, "email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") ? null : "El email no es válido";
    }

    private static JsonObject app(long id) {
        return first("apps", o -> l(o, "idApp") == id);
    }

    /** Decrypts a codigoencriptado (MCrypt: hex of AES/CBC/PKCS5) and splits it on "|"; null if invalid. */
    private static String[] decrypt(String hex) {
        if (hex == null || hex.isEmpty() || hex.length() % 32 != 0) return null;
        try {
            byte[] bytes = new byte[hex.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            }
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.US_ASCII), "AES"),
                    new IvParameterSpec(IV.getBytes(StandardCharsets.US_ASCII)));
            return new String(c.doFinal(bytes), StandardCharsets.UTF_8).split("\\|", -1);
        } catch (Exception e) {
            return null;
        }
    }

    /** The user of a code laid out appId|id|email|password|... (UserPlusDate, PointVouchers, EditProfile). */
    private static JsonObject userByCode(String hex) {
        String[] f = decrypt(hex);
        if (f == null || f.length < 4) return null;
        return first("users", o -> l(o, "idApp") == parse(f[0]) && l(o, "id") == parse(f[1])
                && s(o, "email").equalsIgnoreCase(f[2].trim()) && s(o, "password").equals(f[3]));
    }

    /** The user of a login code laid out appId|deviceId|gcmToken|email|password|date. */
    private static JsonObject userByLogin(String[] f) {
        if (f == null || f.length < 5) return null;
        return first("users", o -> l(o, "idApp") == parse(f[0])
                && s(o, "email").equalsIgnoreCase(f[3].trim()) && s(o, "password").equals(f[4]));
    }

    private static JsonObject userOut(JsonObject u) {
        JsonObject o = put(new JsonObject(), "id", l(u, "id"));
        for (String k : PROFILE) put(o, k, s(u, k));
        return o;
    }

    // ---------------------------------------------------------------- app, company, design, lists

    /** aplicacion-json: codigoencriptado is AppIdRequestParams (app code|date). */
    private static JsonObject appByCode(Map<String, String> p) {
        String[] f = decrypt(p.get("codigoencriptado"));
        JsonObject a = f == null ? null : first("apps", o -> s(o, "codigo").equalsIgnoreCase(f[0].trim()));
        return a == null ? err("Código de aplicación no válido") : ok("idapp", l(a, "idApp"));
    }

    private static JsonObject appPart(Map<String, String> p, String key, String answerKey) {
        JsonObject a = app(num(p, "idApp"));
        return a == null ? err(NO_APP) : ok(answerKey, a.get(key));
    }

    private static JsonObject companyPart(Map<String, String> p, String key) {
        JsonObject a = app(num(p, "idApp"));
        return a == null ? err(NO_APP) : ok(key, a.getAsJsonObject("empresa").get(key));
    }

    private static JsonObject design(Map<String, String> p) {
        JsonObject a = app(num(p, "idApp"));
        if (a == null) return err(NO_APP);
        return ok("configuracion", put(new JsonObject(), "nombreEmpresa", a.get("nombreEmpresa"),
                "empresa", a.get("empresa"), "diseno", a.get("diseno"), "secciones", a.get("secciones")));
    }

    private static JsonObject template(Map<String, String> p) {
        JsonObject a = app(num(p, "idApp"));
        return a == null ? err(NO_APP) : ok("plantilla", l(a.getAsJsonObject("diseno"), "plantilla"));
    }

    /** The app's records of one collection, answered under the collection's own name. */
    private static JsonObject byApp(Map<String, String> p, String coll) {
        long id = num(p, "idApp");
        return app(id) == null ? err(NO_APP) : ok(coll, copies(where(coll, o -> l(o, "idApp") == id), "idApp"));
    }

    // ---------------------------------------------------------------- comments

    private static JsonObject comments(Map<String, String> p) {
        long id = num(p, "idApp");
        if (app(id) == null) return err(NO_APP);
        return ok("comentarios", copies(where("comentarios",
                o -> l(o, "idApp") == id && o.get("visible").getAsBoolean()), "idApp", "email"));
    }

    /** get-mis-comentarios: the comments sent with the e-mail of the user of the code. */
    private static JsonObject userComments(Map<String, String> p) {
        JsonObject u = userByCode(p.get("codigoencriptado"));
        if (u == null) return err(NO_USER);
        return ok("comentarios", copies(where("comentarios", o -> l(o, "idApp") == l(u, "idApp")
                && s(o, "email").equalsIgnoreCase(s(u, "email"))), "idApp", "email"));
    }

    private static JsonObject insertComment(Map<String, String> p) {
        long id = num(p, "idApp");
        if (app(id) == null) return err(NO_APP);
        String problem = missing(p, "autor", "email", "texto");
        if (problem != null) return err(problem);
        arr("comentarios").add(put(new JsonObject(), "idComentario", nextId("comentarios", "idComentario"),
                "idApp", id, "autor", str(p, "autor"), "email", str(p, "email"), "fecha", now(),
                "comentario", str(p, "texto"), "visible", true, "path", ""));
        return ok("guardado", true);
    }

    // ---------------------------------------------------------------- products and orders

    /** familias-json and productos-json: the app's families, each with its products. */
    private static JsonObject families(Map<String, String> p) {
        long id = num(p, "idApp");
        if (app(id) == null) return err(NO_APP);
        JsonArray families = new JsonArray();
        for (JsonObject f : where("familias", o -> l(o, "idApp") == id)) {
            families.add(put(copy(f, "idApp"), "productos", copies(where("productos",
                    o -> l(o, "idApp") == id && l(o, "idFamilia") == l(f, "idFamilia")), "idApp", "idFamilia")));
        }
        return ok("familias", families);
    }

    private static JsonObject products(Map<String, String> p) {
        long id = num(p, "idApp");
        if (app(id) == null) return err(NO_APP);
        return ok("productos", copies(where("productos", o -> l(o, "idApp") == id), "idApp", "idFamilia"));
    }

    /** nuevo-pedido-json-login: numproductos lines idproductoN/cantidadN for the user of the code. */
    private static JsonObject createOrder(Map<String, String> p) {
        JsonObject u = userByCode(p.get("codigoencriptado"));
        if (u == null) return err(NO_USER);
        long count = num(p, "numproductos");
        if (count <= 0) return err("El pedido no tiene productos");
        if (p.containsKey("idproducto" + (count + 1))) return err("numproductos no coincide con las líneas enviadas");
        long lineId = 1;
        for (JsonObject o : where("pedidos", o -> true)) {
            for (JsonObject line : where(o.getAsJsonArray("lineas"), x -> true)) lineId = Math.max(lineId, l(line, "id") + 1);
        }
        JsonArray lines = new JsonArray();
        double total = 0;
        for (int i = 1; i <= count; i++) {
            long productId = num(p, "idproducto" + i);
            long quantity = num(p, "cantidad" + i);
            JsonObject product = first("productos", o -> l(o, "id") == productId && l(o, "idApp") == l(u, "idApp"));
            if (product == null) return err("Producto no encontrado en la línea " + i);
            if (quantity <= 0) return err("Cantidad no válida en la línea " + i);
            double offer = product.get("precioOferta").getAsDouble();
            total += quantity * (offer > 0 ? offer : product.get("precio").getAsDouble());
            lines.add(put(new JsonObject(), "id", lineId++, "quantity", quantity, "productId", productId));
        }
        JsonObject order = put(new JsonObject(), "id", nextId("pedidos", "id"), "idApp", l(u, "idApp"),
                "iduserapp", l(u, "id"), "importe", Math.round(total * 100) / 100.0,
                "observaciones", str(p, "observaciones"), "fechaCreacion", now(), "fechaPago", "",
                "fechaEntrega", "", "estado", 0, "lineas", lines);
        arr("pedidos").add(order);
        return ok("pedido", copy(order, "idApp", "iduserapp"));
    }

    private static JsonObject order(Map<String, String> p) {
        long id = num(p, "idPedido");
        JsonObject order = first("pedidos", o -> l(o, "id") == id);
        return order == null ? err("Pedido no encontrado") : ok("pedido", copy(order, "idApp", "iduserapp"));
    }

    /** nuevo-pago/<id>/ and pedido-bienvenida/<id>/: a billing stand-in that takes no payment. */
    private static Reply paymentPage(long id) {
        JsonObject order = first("pedidos", o -> l(o, "id") == id);
        if (order == null) return Reply.html(404, "Pedido no encontrado", "<p>No existe el pedido " + id + ".</p>");
        return Reply.html(200, "Pedido " + id,
                "<p>Importe: " + String.format("%.2f", order.get("importe").getAsDouble()) + " &euro;</p>"
                        + "<p>Estado: " + (l(order, "estado") == 2 ? "pagado" : "pendiente de pago") + "</p>"
                        + "<p>Servidor de pruebas: aquí no se cobra nada y el pedido sigue sin pagar.</p>");
    }

    /** web/<idApp>/: the company's web page (the design's web view section shows it). */
    private static Reply webPage(long id) {
        JsonObject a = app(id);
        if (a == null) return Reply.html(404, "No encontrado", "<p>No existe la aplicación " + id + ".</p>");
        JsonObject c = a.getAsJsonObject("empresa");
        return Reply.html(200, s(c, "nombre"), "<p>" + s(c, "bio") + "</p><p>" + s(c, "direccion") + ", "
                + s(c, "localidad") + "</p><p>" + s(c, "telefono1") + " &middot; " + s(c, "mail") + "</p>");
    }

    // ---------------------------------------------------------------- surveys

    /** Whether the survey has an answer from the user (from anybody when userId is negative). */
    private static boolean answered(long surveyId, long userId) {
        return first("respuestas", o -> l(o, "idencuesta") == surveyId && (userId < 0 || l(o, "iduserapp") == userId)) != null;
    }

    private static JsonArray surveysOut(List<JsonObject> surveys, long userId) {
        JsonArray a = new JsonArray();
        surveys.forEach(o -> a.add(put(copy(o, "idApp"), "idalumno", userId)));
        return a;
    }

    /** encuestas-sin-leer: the app's surveys that nobody has answered yet. */
    private static JsonObject unansweredSurveys(Map<String, String> p) {
        long id = num(p, "idApp");
        if (app(id) == null) return err(NO_APP);
        return ok("encuestas", surveysOut(where("encuestas", o -> l(o, "idApp") == id && !answered(l(o, "id"), -1)), 0));
    }

    /** numero-encuestas: how many of the app's surveys nobody has answered yet. */
    private static JsonObject surveyCount(Map<String, String> p) {
        long id = num(p, "idApp");
        if (app(id) == null) return err(NO_APP);
        return ok("numeroencuestas", where("encuestas", o -> l(o, "idApp") == id && !answered(l(o, "id"), -1)).size());
    }

    /** mis-encuestas: the app's surveys that the user of the code has not answered yet. */
    private static JsonObject userSurveys(Map<String, String> p) {
        JsonObject u = userByCode(p.get("codigoencriptado"));
        if (u == null) return err(NO_USER);
        if (num(p, "idApp") != l(u, "idApp")) return err(NO_APP);
        long userId = l(u, "id");
        return ok("encuestas", surveysOut(where("encuestas",
                o -> l(o, "idApp") == l(u, "idApp") && !answered(l(o, "id"), userId)), userId));
    }

    /**
     * responder-encuesta: respuestaN answers question N (tiporespuesta 1: a number; 0: an option
     * id; others: text). The user and the app come from the code; the idApp field is not read
     * (InsertSurveyApiImpl sends the survey's parent id there).
     */
    private static JsonObject answerSurvey(Map<String, String> p) {
        JsonObject u = userByCode(p.get("codigoencriptado"));
        if (u == null) return err(NO_USER);
        long surveyId = num(p, "idencuesta");
        long userId = l(u, "id");
        JsonObject survey = first("encuestas", o -> l(o, "id") == surveyId && l(o, "idApp") == l(u, "idApp"));
        if (survey == null) return err("Encuesta no encontrada");
        if (answered(surveyId, userId)) return err("Ya has respondido a esta encuesta");
        JsonArray questions = survey.getAsJsonArray("enunciados");
        JsonObject answers = new JsonObject();
        for (int i = 0; i < questions.size(); i++) {
            JsonObject q = questions.get(i).getAsJsonObject();
            String v = str(p, "respuesta" + (i + 1));
            long type = l(q, "tiporespuesta");
            if (v.isEmpty()) return err("Falta la respuesta a la pregunta " + (i + 1));
            if (type == 1 && !v.matches("-?\\d{1,9}")) return err("La respuesta a la pregunta " + (i + 1) + " debe ser un número");
            if (type == 0 && (!q.has("opcionesencuesta")
                    || where(q.getAsJsonArray("opcionesencuesta"), o -> l(o, "id") == parse(v)).isEmpty())) {
                return err("Opción no válida en la pregunta " + (i + 1));
            }
            put(answers, String.valueOf(l(q, "id")), v);
        }
        arr("respuestas").add(put(new JsonObject(), "idencuesta", surveyId, "iduserapp", userId,
                "fecha", now(), "respuestas", answers));
        return ok("encuesta", surveysOut(List.of(survey), userId).get(0), "insertada", true, "respondida", 1);
    }

    // ---------------------------------------------------------------- points

    /** The user's point vouchers (codes added, exchanges as negative points) and their sum. */
    private static JsonObject pointsOf(JsonObject u) {
        List<JsonObject> vouchers = where("vales", o -> l(o, "iduserapp") == l(u, "id"));
        return ok("acodigopuntouserapp", copies(vouchers, "iduserapp"),
                "puntosacumulados", vouchers.stream().mapToLong(v -> l(v, "puntos")).sum());
    }

    private static void addVoucher(JsonObject u, long points, String name) {
        arr("vales").add(put(new JsonObject(), "id", nextId("vales", "id"), "iduserapp", l(u, "id"),
                "fecha", now(), "puntos", points, "nombre", name));
    }

    private static JsonObject points(Map<String, String> p) {
        JsonObject u = userByCode(p.get("codigoencriptado"));
        return u == null ? err(NO_USER) : pointsOf(u);
    }

    /** canjear-codigo: a points code of the user's app, not used yet, adds its points. */
    private static JsonObject addPoints(Map<String, String> p) {
        JsonObject u = userByCode(p.get("codigoencriptado"));
        if (u == null) return err(NO_USER);
        String code = str(p, "codigo");
        if (code.isEmpty()) return err("Introduce un código");
        JsonObject c = first("codigospuntos", o -> s(o, "codigo").equalsIgnoreCase(code) && l(o, "idApp") == l(u, "idApp"));
        if (c == null) return err("Código no válido");
        if (l(c, "iduserapp") != 0) return err("Este código ya se ha canjeado");
        put(c, "iduserapp", l(u, "id"));
        addVoucher(u, l(c, "puntos"), s(c, "codigo"));
        return pointsOf(u);
    }

    /** canjear-puntos: the shop's exchange code (sent as "password") and no more points than the user has. */
    private static JsonObject exchangePoints(Map<String, String> p) {
        JsonObject u = userByCode(p.get("codigoencriptado"));
        if (u == null) return err(NO_USER);
        if (!p.containsKey("password") || !p.containsKey("puntos")) return err("Faltan el código de canjeo o los puntos");
        if (!str(p, "password").equals(s(app(l(u, "idApp")), "claveCanjeo"))) return err("Código de canjeo incorrecto");
        long wanted = num(p, "puntos");
        if (wanted <= 0) return err("El número de puntos debe ser mayor que cero");
        if (wanted > pointsOf(u).get("puntosacumulados").getAsLong()) return err("No tienes puntos suficientes");
        addVoucher(u, -wanted, "CANJE");
        return pointsOf(u);
    }

    // ---------------------------------------------------------------- users

    private static boolean emailTaken(long appId, String email, long exceptUserId) {
        return first("users", o -> l(o, "idApp") == appId && l(o, "id") != exceptUserId
                && s(o, "email").equalsIgnoreCase(email)) != null;
    }

    private static JsonObject register(Map<String, String> p) {
        long appId = num(p, "idApp");
        if (app(appId) == null) return err(NO_APP);
        String problem = missing(p, "nombre", "email", "password");
        if (problem != null) return err(problem);
        if (emailTaken(appId, str(p, "email"), -1)) return err("Ya existe un usuario con ese email");
        JsonObject u = put(new JsonObject(), "id", nextId("users", "id"), "idApp", appId, "pathimage", "", "sesion", true);
        for (String k : new String[]{"email", "password", "nombre", "apellidos", "direccion", "cp", "ciudad", "provincia",
                "pais", "token", "deviceId"}) {
            put(u, k, str(p, k));
        }
        arr("users").add(u);
        return ok("userapp", userOut(u));
    }

    private static JsonObject login(Map<String, String> p) {
        String[] f = decrypt(p.get("codigoencriptado"));
        if (f == null) return err("Código encriptado no válido");
        JsonObject u = userByLogin(f);
        if (u == null) return put(err("Usuario o contraseña incorrectos"), "autentificado", 0);
        put(u, "deviceId", f[1], "token", f[2], "sesion", true);
        return ok("userapp", userOut(u), "autentificado", 1);
    }

    /** logout-userapp: a login-layout code (or a user-layout one) of a known user closes its session. */
    private static JsonObject logout(Map<String, String> p) {
        JsonObject u = userByLogin(decrypt(p.get("codigoencriptado")));
        if (u == null) u = userByCode(p.get("codigoencriptado"));
        if (u == null) return err(NO_USER);
        put(u, "sesion", false);
        return ok("userapp", userOut(u), "autentificado", 1);
    }

    /** editar-user: the code names the user; the plain fields sent are the new profile. */
    private static JsonObject editProfile(Map<String, String> p) {
        JsonObject u = userByCode(p.get("codigoencriptado"));
        if (u == null) return err(NO_USER);
        String problem = missing(p, "nombre", "email");
        if (problem != null) return err(problem);
        if (emailTaken(l(u, "idApp"), str(p, "email"), l(u, "id"))) return err("Ya existe un usuario con ese email");
        for (String k : new String[]{"nombre", "apellidos", "email", "direccion", "cp", "ciudad", "provincia"}) {
            if (p.containsKey(k)) put(u, k, str(p, k));
        }
        if (!str(p, "password").isEmpty()) put(u, "password", str(p, "password"));
        return ok("userapp", userOut(u));
    }

    // ---------------------------------------------------------------- contact, reservations, appointments

    private static JsonObject contact(Map<String, String> p) {
        long appId = num(p, "idApp");
        if (app(appId) == null) return err(NO_APP);
        String problem = missing(p, "nombre", "email", "telefono", "mensaje");
        if (problem != null) return err(problem);
        arr("contactos").add(put(new JsonObject(), "id", nextId("contactos", "id"), "idApp", appId,
                "nombre", str(p, "nombre"), "email", str(p, "email"), "telefono", str(p, "telefono"),
                "mensaje", str(p, "mensaje"), "fecha", now()));
        return ok("contacto", 1);
    }

    /**
     * reservas/solicitar-json and citas/solicitar-json: stored pending (estado 1). An empty
     * codigoencriptado, or one for user id 0 (the app sends the blank logged-out user), books
     * without an account; any other must name a user of the app, who then sees it in mis-reservas
     * / mis-citas.
     */
    private static JsonObject book(Map<String, String> p, String coll, String textKey) {
        long appId = num(p, "idApp");
        if (app(appId) == null) return err(NO_APP);
        String problem = missing(p, "nombre", "email", "telefono");
        if (problem != null) return err(problem);
        SimpleDateFormat format = new SimpleDateFormat(DATE_TIME);
        format.setLenient(false);
        try {
            format.parse(str(p, "fecha"));
        } catch (ParseException e) {
            return err("Fecha no válida");
        }
        String[] f = decrypt(p.get("codigoencriptado"));
        if (!str(p, "codigoencriptado").isEmpty() && (f == null || f.length < 4)) return err("Código encriptado no válido");
        long userId = 0;
        if (f != null && parse(f[1]) != 0) {
            JsonObject u = userByCode(p.get("codigoencriptado"));
            if (u == null || l(u, "idApp") != appId) return err(NO_USER);
            userId = l(u, "id");
        }
        arr(coll).add(put(new JsonObject(), "id", nextId(coll, "id"), "idApp", appId, "iduserapp", userId,
                "fecha", str(p, "fecha"), "nombre", str(p, "nombre"), "telefono", str(p, "telefono"),
                "email", str(p, "email"), textKey, str(p, "comentario"), "estado", 1));
        return ok(coll, 1);
    }

    /** mis-reservas and mis-citas: those booked with the code of the user. */
    private static JsonObject userBookings(Map<String, String> p, String coll) {
        JsonObject u = userByCode(p.get("codigoencriptado"));
        if (u == null) return err(NO_USER);
        return ok(coll, copies(where(coll, o -> l(o, "iduserapp") == l(u, "id")), "idApp", "iduserapp"));
    }

    // ---------------------------------------------------------------- push registration

    /** notificaciones/registro-json: registers (or renews the token of) a device of the app. */
    private static JsonObject registerPush(Map<String, String> p) {
        long appId = num(p, "idApp");
        if (app(appId) == null) return err(NO_APP);
        String token = str(p, "token");
        String deviceId = str(p, "deviceId");
        if (token.isEmpty()) return err("Falta el token");
        JsonObject reg = first("registrospush", o -> l(o, "idApp") == appId
                && (!deviceId.isEmpty() && deviceId.equals(s(o, "deviceId")) || token.equals(s(o, "token"))));
        boolean renewed = reg != null && !token.equals(s(reg, "token"));
        if (reg == null) {
            reg = put(new JsonObject(), "idApp", appId, "deviceId", deviceId, "tipoDispositivo", str(p, "tipoDispositivo"));
            arr("registrospush").add(reg);
        }
        put(reg, "token", token);
        JsonObject u = deviceId.isEmpty() ? null
                : first("users", o -> l(o, "idApp") == appId && deviceId.equals(s(o, "deviceId")));
        return ok("registro", 1, "iduserapp", u == null ? 0 : l(u, "id"), "tokenActualizado", renewed);
    }

    /** notificaciones/baja-json: only idApp is sent, so every registration of that app is removed. */
    private static JsonObject unregisterPush(Map<String, String> p) {
        long appId = num(p, "idApp");
        if (app(appId) == null) return err(NO_APP);
        JsonArray regs = arr("registrospush");
        int before = regs.size();
        for (int i = regs.size() - 1; i >= 0; i--) {
            if (l(regs.get(i).getAsJsonObject(), "idApp") == appId) regs.remove(i);
        }
        return regs.size() == before ? err("No hay ningún dispositivo registrado") : put(ok(), "message", "Baja realizada");
    }
}
