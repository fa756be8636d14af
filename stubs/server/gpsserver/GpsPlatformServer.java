package gpsserver;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the GPS vehicle-tracking platform the app talks to (UrlUtils.BASE_URL and the full
 * URLs beside it, Constant.BASE_URL, the credit service and the city lists). It listens on the
 * loopback with the JDK's HTTP server, routes on the request path alone, and answers every
 * endpoint the app calls from stubs/server/data.json and from what was posted since the last
 * reset(): a login hands out the token later calls must carry, lists page and filter by what is
 * sent, and saves change what later calls return.
 */
public class GpsPlatformServer {
    /** Computes one answer: the reply data, a whole reply (Store.ok / Store.fail), or JSONP text as a String. */
    interface Endpoint {
        Object answer(Store store, Request request, JsonObject account);
    }

    private static final String API = "/new-gps-web/api/";
    private static final String LEGACY = "/new-gps-web/backuser/";
    private static GpsPlatformServer running;

    private final HttpServer http;
    private final Store store = new Store();
    /** Path -> endpoint; the paths in open need no token. */
    private final Map<String, Endpoint> routes = new HashMap<>();
    private final Map<String, Endpoint> open = new HashMap<>();

    private GpsPlatformServer(int port) throws IOException {
        store.load();
        AccountApi.register(this);
        DeviceApi.register(this);
        VehicleApi.register(this);
        AlarmApi.register(this);
        ReportApi.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "gps-platform-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::handle);
        // The server's dispatcher thread takes its daemon flag from the thread that starts it.
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static synchronized GpsPlatformServer start(int port) {
        if (running == null) {
            try {
                running = new GpsPlatformServer(port);
            } catch (IOException e) {
                throw new IllegalStateException("cannot listen on 127.0.0.1:" + port, e);
            }
        }
        return running;
    }

    public synchronized void reset() {
        store.load();
    }

    public void stop() {
        http.stop(0);
        synchronized (GpsPlatformServer.class) {
            if (running == this) {
                running = null;
            }
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        start(port);
        System.out.println("GPS platform stand-in on http://127.0.0.1:" + port);
        Thread.currentThread().join();
    }

    /** An endpoint under /new-gps-web/api/ that needs the login token. */
    void api(String name, Endpoint e) {
        routes.put(API + name, e);
    }

    /** An endpoint at a full path; token says whether tokenId (session on the legacy root) is checked. */
    void path(String path, boolean token, Endpoint e) {
        (token ? routes : open).put(path, e);
    }

    private void handle(HttpExchange ex) throws IOException {
        String body;
        String type = "application/json;charset=UTF-8";
        int status = 200;
        try {
            Request r = new Request(ex.getRequestURI().getRawPath(), ex.getRequestURI().getRawQuery(),
                    ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody());
            Object out;
            synchronized (this) {
                out = answer(r);
            }
            if (out == null) {
                status = 404;
                body = Store.fail(404, "404", "接口不存在").toString();
            } else if (out instanceof String) {
                type = "text/javascript;charset=UTF-8";
                body = (String) out;
            } else {
                body = new GsonBuilder().disableHtmlEscaping().create().toJson((JsonElement) out);
            }
        } catch (RuntimeException e) {
            status = 500;
            body = Store.fail(500, "500", e.toString()).toString();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private Object answer(Request r) {
        Endpoint e = open.get(r.path);
        if (e != null) {
            Object out = e.answer(store, r, null);
            return out instanceof String ? out : wrap((JsonElement) out, r);
        }
        e = routes.get(r.path);
        if (e == null) {
            return null;
        }
        boolean legacy = r.path.startsWith(LEGACY);
        JsonObject account = store.tokens.get(r.get(legacy ? "session" : "tokenId"));
        if (account == null) {
            JsonObject fail = Store.tokenFail();
            if (legacy) {
                fail.addProperty("result", -1);
            }
            return fail;
        }
        JsonElement out = wrap((JsonElement) e.answer(store, r, account), r);
        if (legacy && out.isJsonObject()) {
            out.getAsJsonObject().addProperty("result", Store.i(out.getAsJsonObject(), "retCode") == 0 ? 0 : -1);
        }
        return out;
    }

    private static JsonElement wrap(JsonElement e, Request r) {
        if (e.isJsonObject() && e.getAsJsonObject().has("retCode") && e.getAsJsonObject().has("errId")) {
            return e;
        }
        return Store.ok(e, r.get("tokenId"));
    }
}
