package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Part of the stand-in backend server: Alipay orders. /api/payOrder/createAliOrder.json stores an
 * unpaid order of the logged-in account and answers the order string the Alipay SDK is given;
 * /api/alipay/payMessCallBack.json is the payment notice (out_trade_no, trade_status), which marks
 * the order paid and, for a membership order, makes the account a member.
 */
public class OrderHandler extends JsonHandler {

    public static class Order {
        public final String orderNo;
        public final String phone;
        public final String name;
        public final String price;
        public final String goodsId;
        public final int priceType;
        /** 0: a photo; otherwise the membership plan bought. */
        public final int vipType;
        public volatile boolean paid;

        Order(String orderNo, String phone, JsonObject body) {
            this.orderNo = orderNo;
            this.phone = phone;
            this.name = string(body, "name");
            this.price = string(body, "price");
            this.goodsId = string(body, "goodsId");
            this.priceType = body.has("priceType") ? body.get("priceType").getAsInt() : 0;
            this.vipType = body.has("vipType") ? body.get("vipType").getAsInt() : 0;
        }
    }

    private final ApiServer server;
    private final List<Order> orders = new CopyOnWriteArrayList<>();
    private final AtomicLong nextNo = new AtomicLong(System.currentTimeMillis());

    OrderHandler(ApiServer server) {
        this.server = server;
    }

    /** The orders stored so far, oldest first. */
    public List<Order> orders() {
        return new ArrayList<>(orders);
    }

    @Override
    protected Object answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/api/payOrder/createAliOrder.json")) {
            AccountHandler.Account account = server.handler(AccountHandler.class).account(exchange);
            if (account == null) {
                return fail(NOT_LOGGED_IN, "请先登录");
            }
            Order order = new Order(String.valueOf(nextNo.incrementAndGet()), account.phone, json(exchange));
            orders.add(order);
            return ok(orderInfo(order));
        }
        if (path.equals("/api/alipay/payMessCallBack.json")) {
            // The notice's sign is never checked, whereas Alipay notices carry sign and sign_type
            // for the receiver to verify.
            Map<String, String> notice = form(new String(bytes(exchange), StandardCharsets.UTF_8));
            notice.putAll(form(exchange.getRequestURI().getRawQuery()));
            for (Order order : orders) {
                if (order.orderNo.equals(notice.get("out_trade_no"))
                        && "TRADE_SUCCESS".equals(notice.get("trade_status"))) {
                    order.paid = true;
                    if (order.vipType != 0) {
                        server.handler(AccountHandler.class).grantVip(order.phone);
                    }
                    return ok(null);
                }
            }
            return fail(FAIL, "订单不存在");
        }
        return null;
    }

    /** The order string in the Alipay form: url-encoded pairs, with the notice address. */
    private String orderInfo(Order order) throws UnsupportedEncodingException {
        Map<String, String> pairs = new LinkedHashMap<>();
        pairs.put("out_trade_no", order.orderNo);
        pairs.put("subject", order.name);
        pairs.put("total_amount", order.price);
        pairs.put("notify_url", server.url() + "/api/alipay/payMessCallBack.json");
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> pair : pairs.entrySet()) {
            if (pair.getValue() != null) {
                // Alipay's own order strings also carry app_id, method, biz_content and a sign
                // over them; this one holds only these plain pairs, unsigned.
                text.append(text.length() == 0 ? "" : "&").append(pair.getKey()).append('=')
                        .append(URLEncoder.encode(pair.getValue(), "UTF-8"));
            }
        }
        return text.toString();
    }
}
