package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Part of the stand-in backend server: feedback under /api/feedback/. "add.json" takes
 * {"content": "..."} and keeps the text.
 */
public class FeedbackHandler extends JsonHandler {
    private final List<String> feedbacks = new CopyOnWriteArrayList<>();

    @Override
    protected Object answer(HttpExchange exchange) throws IOException {
        if (!"add.json".equals(subPath(exchange))) {
            return null;
        }
        String content = string(json(exchange), "content");
        if (content == null || content.trim().isEmpty()) {
            return fail(FAIL, "请输入反馈内容");
        }
        feedbacks.add(content);
        return ok(null);
    }

    /** The feedback texts received, oldest first. */
    public List<String> feedbacks() {
        return feedbacks;
    }
}
