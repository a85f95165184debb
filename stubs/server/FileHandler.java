package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Part of the stand-in backend server: photo uploads. POST /api/idphoto/idsave.json takes a
 * multipart form with one file, keeps its bytes and answers the address it is served back at,
 * GET /files/NAME.
 */
public class FileHandler extends JsonHandler {
    private final ApiServer server;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final AtomicInteger count = new AtomicInteger();

    FileHandler(ApiServer server) {
        this.server = server;
    }

    /** The bytes stored under the name, or null. */
    public byte[] file(String name) {
        return files.get(name);
    }

    @Override
    protected Object answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/files/")) {
            byte[] bytes = files.get(path.substring("/files/".length()));
            if (bytes == null) {
                return null;
            }
            send(exchange, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", bytes);
            return SENT;
        }
        if (!path.equals("/api/idphoto/idsave.json")) {
            return null;
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) {
            return fail(FAIL, "没有文件");
        }
        byte[] body = bytes(exchange);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(b + "boundary=".length()).replace("\"", "");
        int disposition = text.indexOf("filename=\"");
        if (disposition < 0) {
            return fail(FAIL, "没有文件");
        }
        String fileName = text.substring(disposition + 10, text.indexOf('"', disposition + 10));
        int start = text.indexOf("\r\n\r\n", disposition) + 4;
        int end = text.indexOf("\r\n" + boundary, start);
        if (start < 4 || end < 0) {
            return fail(FAIL, "文件不完整");
        }
        int dot = fileName.lastIndexOf('.');
        String name = count.incrementAndGet() + "_" + System.nanoTime()
                + (dot >= 0 ? fileName.substring(dot).replaceAll("[^.A-Za-z0-9]", "") : ".jpg");
        byte[] bytes = new byte[end - start];
        System.arraycopy(body, start, bytes, 0, bytes.length);
        files.put(name, bytes);
        return ok(server.url() + "/files/" + name);
    }
}
