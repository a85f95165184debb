package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the stand-in backend server: accounts under /api/user/ (register, login, log out,
 * reset password, user info, free uses). Sessions are tokens handed out at login and sent back in
 * the "token" header. SMS codes are not checked: the code sent is accepted.
 */
public class AccountHandler extends JsonHandler {
    public static final String TOKEN_HEADER = "token";

    static class Account {
        final String phone;
        volatile String password;
        volatile boolean vip;
        volatile int freeCount;

        Account(String phone, String password) {
            this.phone = phone;
            this.password = password;
        }
    }

    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();

    @Override
    protected Object answer(HttpExchange exchange) throws IOException {
        switch (subPath(exchange)) {
            case "register/account.json":
                return register(json(exchange));
            case "register/resetPassword.json":
                return resetPassword(json(exchange));
            case "login/login.json":
                return login(json(exchange));
            case "login/loginOut.json":
                String token = exchange.getRequestHeaders().getFirst(TOKEN_HEADER);
                if (token != null) {
                    sessions.remove(token);
                }
                return ok(null);
            default:
                break;
        }
        Account account = account(exchange);
        if (account == null) {
            return fail(NOT_LOGGED_IN, "请先登录");
        }
        switch (subPath(exchange)) {
            case "info/home.json":
                Map<String, Object> user = new LinkedHashMap<>();
                user.put("mobile", account.phone);
                user.put("vip", account.vip);
                return ok(user);
            case "info/freeCount.json":
                return ok(account.freeCount);
            case "info/reduceIdMakeCount.json":
                synchronized (account) {
                    if (account.freeCount <= 0) {
                        return fail(FAIL, "免费次数已用完");
                    }
                    account.freeCount--;
                    return ok(account.freeCount);
                }
            default:
                return null;
        }
    }

    private Object register(JsonObject body) {
        String phone = string(body, "mobile");
        String password = string(body, "password");
        if (phone == null || phone.isEmpty() || password == null || password.length() < 6) {
            return fail(FAIL, "请输入手机号和至少6位的密码");
        }
        if (accounts.putIfAbsent(phone, new Account(phone, password)) != null) {
            return fail(FAIL, "该手机号已注册");
        }
        return ok(null);
    }

    private Object resetPassword(JsonObject body) {
        Account account = accounts.get(String.valueOf(string(body, "mobile")));
        String password = string(body, "password");
        if (account == null) {
            return fail(FAIL, "该手机号未注册");
        }
        if (password == null || password.length() < 6) {
            return fail(FAIL, "密码至少6位");
        }
        account.password = password;
        return ok(null);
    }

    private Object login(JsonObject body) {
        Account account = accounts.get(String.valueOf(string(body, "mobile")));
        if (account == null) {
            return fail(FAIL, "该手机号未注册");
        }
        if (!account.password.equals(string(body, "password"))) {
            return fail(FAIL, "密码错误");
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, account.phone);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        data.put("mobile", account.phone);
        data.put("vip", account.vip);
        return ok(data);
    }

    /** The account of the request's session, or null. */
    Account account(HttpExchange exchange) {
        String token = exchange.getRequestHeaders().getFirst(TOKEN_HEADER);
        String phone = token == null ? null : sessions.get(token);
        return phone == null ? null : accounts.get(phone);
    }

    void setFreeCount(String phone, int count) {
        accounts.get(phone).freeCount = count;
    }

    /** Marks the account a member: only a paid membership order does this. */
    void grantVip(String phone) {
        accounts.get(phone).vip = true;
    }
}
