package server;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend API server: a small HTTP server on the loopback address that
 * keeps accounts, orders and uploaded files in memory. Each path prefix has its handler class in
 * this package; tests reach a handler's data through {@link #handler(Class)}.
 */
public class ApiServer {
    private final HttpServer http;
    private final Map<Class<?>, HttpHandler> handlers = new ConcurrentHashMap<>();

    private ApiServer(HttpServer http) {
        this.http = http;
    }

    /** Starts the server on the given port of 127.0.0.1 (0: a free port). */
    public static ApiServer start(int port) throws IOException {
        ApiServer server = new ApiServer(HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
        server.add("/api/user/", new AccountHandler());
        server.add("/api/payOrder/", new OrderHandler(server));
        server.add("/api/alipay/", server.handler(OrderHandler.class));
        server.add("/api/idphoto/", new FileHandler(server));
        server.add("/files/", server.handler(FileHandler.class));
        server.add("/api/feedback/", new FeedbackHandler());
        server.add("/photoproductionVersionUpdate", new UpdateHandler());
        server.add("/rest/2.0/image-process/v1/selfie_anime", new AnimeHandler());
        server.add("/api/cutout/", new CutoutHandler());
        server.http.setExecutor(Executors.newCachedThreadPool());
        server.http.start();
        return server;
    }

    /** Serves the paths under prefix with the handler; a handler class is looked up by its class. */
    private void add(String prefix, HttpHandler handler) {
        http.createContext(prefix, handler);
        handlers.put(handler.getClass(), handler);
    }

    /** The handler of the given class, for other handlers and tests. */
    public <T extends HttpHandler> T handler(Class<T> type) {
        return type.cast(handlers.get(type));
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Sets the free uses left to an account: the server itself grants none. */
    public void setFreeCount(String phone, int count) {
        handler(AccountHandler.class).setFreeCount(phone, count);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiServer server = start(port);
        System.out.println("API server at " + server.url());
    }
}
