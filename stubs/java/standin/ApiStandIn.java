// Stand-in for the game platform's HTTP API server (not the real one, which can't be had): a plain local server that
// answers the app's endpoints from a small in-memory store (filled from stubs/data/store.json), so the app's code can run.
// It also stands in for the SMS gateway (msg91 sendhttp.php) and the Cashfree token request the app calls.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class ApiStandIn implements HttpHandler {
    /** Rows per page of the paged lists (total_record counts all rows). */
    static final int PAGE_SIZE = 10;
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=";
    private static ApiStandIn running;

    private final HttpServer server;
    private JSONObject store;
    private final List<String> requests = new ArrayList<>();

    private ApiStandIn() throws Exception {
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        server.start();
    }

    /** Starts the stand-in once per JVM (a second call returns the running one) and points the app at it. */
    public static synchronized ApiStandIn start() {
        if (running == null) {
            try {
                running = new ApiStandIn();
            } catch (Exception e) {
                throw new IllegalStateException("API stand-in can't start", e);
            }
            System.setProperty("bullrummy.server", "127.0.0.1:" + running.server.getAddress().getPort());
        }
        return running;
    }

    public void stop() {
        synchronized (ApiStandIn.class) {
            server.stop(0);
            System.clearProperty("bullrummy.server");
            running = null;
        }
    }

    /** The store itself: a test may give it data before a screen starts and read what the app changed (lock on this object). */
    public JSONObject store() {
        return store;
    }

    /** Refills the store from the data file (system property bullrummy.store, else stubs/data/store.json). */
    public synchronized void reset() throws Exception {
        String file = System.getProperty("bullrummy.store", "stubs/data/store.json");
        store = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
    }

    /** Each request's method and address (query included), in the order received. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** Messages sent through the SMS gateway: {mobiles, sender, route, country, message, date}. */
    public synchronized JSONArray smsLog() {
        return arr("sms_log");
    }

    /** Address of the game (socket.io) server that get_ip_address.php and get_papplu_ip_address.php give out. */
    public synchronized void setGameServer(String ip, int port) throws JSONException {
        store.put("game_server", o("ip", ip, "port", String.valueOf(port)));
    }

    @Override
    public void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            byte[] body = read(ex.getRequestBody());
            Map<String, String> p = new HashMap<>();
            form(ex.getRequestURI().getRawQuery(), p);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.contains("json")) {
                JSONObject j = new JSONObject(new String(body, StandardCharsets.UTF_8));
                for (java.util.Iterator<String> k = j.keys(); k.hasNext(); ) {
                    String key = k.next();
                    p.put(key, j.optString(key));
                }
            } else {
                form(new String(body, StandardCharsets.UTF_8), p);
            }
            Object out;
            synchronized (this) {
                requests.add(ex.getRequestMethod() + " " + ex.getRequestURI());
                if (path.contains("/uploads/") || path.contains("/images/")) { // uploads as kept, card images a blank PNG
                    String b64 = store.optJSONObject("files") == null || !path.contains("/uploads/") ? null : store.getJSONObject("files").optString(path.substring(path.indexOf("uploads/")), null);
                    send(ex, 200, "image/png", Base64.getDecoder().decode(b64 == null ? PNG : b64));
                    return;
                }
                out = name.endsWith("-mobile.php") ? page(name, p) : answer(name, p, ex.getRequestHeaders().getFirst("Host"));
            }
            if (out == null) send(ex, 404, "application/json", o("status", "failed", "message", "Unknown endpoint " + path).toString().getBytes(StandardCharsets.UTF_8));
            else if (out instanceof JSONObject) send(ex, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, (name.endsWith(".php") && !name.equals("sendhttp.php") ? "text/html" : "text/plain") + "; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            try {
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
            }
        }
    }

    private Object answer(String name, Map<String, String> p, String host) throws Exception {
        JSONObject u;
        switch (name) {
            // account, session, dashboard
            case "user_details.php":
                u = find("users", "username", p.get("username"));
                if (u == null || !u.optString("password").equals(p.get("password"))) return o("status", o("user", "invalid"), "message", "Invalid user name or password");
                return o("status", o("user", "valid"), "accounts_details", pick(u, "account_id", "username", "email", "mobile", "created_date",
                        "play_chips", "real_chips", "redeemable_balance", "bonus", "rewardPoints", "player_club", "player_status", "updated_date").put("user_id", u.optString("id")));
            case "online_players.php":
                return o("status", o("OnlinePlaye", String.valueOf(store.optInt("online_players"))));
            case "insert_online_player.php":
                store.put("online_players", store.optInt("online_players") + 1);
                return o("status", "success");
            case "update_firebase_regId.php":
                if ((u = user(p.get("userId"))) == null) return o("status", "False");
                u.put("reg_id", p.get("regId"));
                return o("status", "True");
            case "insert_login_history.php":
                if ((u = user(p.get("user_id"))) == null) return o("status", "False");
                add("login_history", o("user_id", u.optString("id"), "os", p.get("os"), "ip", p.get("ip"), "city", p.get("city"), "region", p.get("region"),
                        "country", p.get("country"), "platform", p.get("platform"), "status", "Login", "logindate", now(), "logouttime", ""));
                return o("status", "True");
            case "update_login_history.php":
                if ((u = user(p.get("user_id"))) == null) return o("status", "False");
                for (JSONObject h : rows("login_history", "user_id", u.optString("id")))
                    if (h.optString("logouttime").isEmpty()) h.put("logouttime", now()).put("status", "Logout");
                return o("status", "True");
            case "get_unread_message_count.php": {
                if ((u = user(p.get("userId"))) == null) return o("response", "false");
                int messages = 0;
                for (JSONObject t : rows("tickets", "user_id", u.optString("id"))) messages += unread(t.optString("id"));
                int notes = 0;
                for (JSONObject n : rows("notifications", "user_id", u.optString("id"))) if (n.optString("read_status").equals("0")) notes++;
                return o("response", "true", "total_unread_message", String.valueOf(messages), "total_unread_notification", String.valueOf(notes));
            }
            case "change_password.php":
                if ((u = find("users", "username", p.get("username"))) == null) return o("status", "false", "message", "User not found");
                if (!u.optString("password").equals(p.get("old_pwd"))) return o("status", "false", "message", "Old password is incorrect");
                if (s(p.get("new_pwd")).isEmpty()) return o("status", "false", "message", "Please enter a new password");
                u.put("password", p.get("new_pwd")).put("updated_date", now());
                return o("status", "true", "message", "Password changed successfully");
            case "get_bonus.php":
                if ((u = user(p.get("user_id"))) == null) return o("status", "failed");
                return pick(u, "referral_bonus", "registration_bonus").put("status", "success");
            case "get_login_history_details.php":
                return paged(rows("login_history", "user_id", p.get("user_id")), p, "login_history_details");
            case "get_user.php":
                if ((u = user(p.get("user_id"))) == null) return o("status", "failed", "user_details", new JSONArray());
                return o("status", "success", "user_details", new JSONArray().put(pick(u, "id", "username", "first_name", "middle_name", "last_name", "email", "mobile", "rewardPoints", "referral_code")));
            case "update_user_profile.php": // profile screen's save (its request isn't in the code)
                if ((u = user(p.get("user_id"))) == null) return o("status", "failed", "message", "User not found");
                if (s(p.get("first_name")).isEmpty() || s(p.get("last_name")).isEmpty()) return o("status", "failed", "message", "Please enter first and last name");
                u.put("first_name", s(p.get("first_name"))).put("middle_name", s(p.get("middle_name"))).put("last_name", s(p.get("last_name"))).put("updated_date", now());
                return o("status", "success", "message", "Profile updated successfully");
            case "get_bank_details.php": // bank-detail screen (its requests aren't in the code)
                if ((u = user(p.get("user_id"))) == null || u.optJSONObject("bank") == null) return o("status", "failed", "bank_details", new JSONArray());
                return o("status", "success", "bank_details", new JSONArray().put(u.getJSONObject("bank")));
            case "update_bank_details.php": {
                if ((u = user(p.get("user_id"))) == null) return o("status", "failed", "message", "User not found");
                String[] keys = {"account_holder_name", "account_number", "ifsc_code", "bank_name"};
                JSONObject bank = pick(new JSONObject(p), keys);
                for (String k : keys)
                    if (s(bank.optString(k)).isEmpty()) return o("status", "failed", "message", "Please fill all bank details");
                u.put("bank", bank);
                return o("status", "success", "message", "Bank details updated successfully");
            }

            // lobby, tables
            case "get_mobile_slider_details.php": {
                List<JSONObject> l = rows("sliders", null, null);
                l.sort((a, b) -> Integer.compare(a.optInt("rank"), b.optInt("rank")));
                return list("slider_details", l);
            }
            case "get_table_point_minentry_value.php": {
                TreeMap<Double, String> values = new TreeMap<>();
                for (JSONObject t : tables(p)) values.put(num(value(t)), value(t));
                List<JSONObject> l = new ArrayList<>();
                for (String v : values.values()) l.add(o("value", v));
                return list("value_array", l);
            }
            case "search_player_table.php": case "search_pool_player_table.php": case "search_deal_player_table.php": case "search_leave_join_table.php": {
                JSONObject best = null; // point: the seek-bar value the lobby sends, or the table's point value a game screen's Leave & Join sends
                for (JSONObject t : tables(p))
                    if ((num(value(t)) == num(p.get("point")) || t.optString("point_value").equals(p.get("point"))) && !t.optString("table_id").equals(p.get("tableid"))
                            && seated(t) < t.optInt("player_capacity") && (best == null || seated(t) > seated(best))) best = t;
                if (best == null) return o("status", "failed", "table_details", new JSONArray());
                return o("status", "success", "table_details", new JSONArray().put(table(best, null)), "table_status", seated(best) > 0 ? "Join" : "New");
            }
            case "get_player_table_details.php": {
                List<JSONObject> l = new ArrayList<>();
                for (JSONObject t : rows("tables", "game_type", p.get("gameType")))
                    if (t.optString("game").equals(p.get("game")) && is(p.get("playerCapacity"), t.optString("player_capacity")) && is(p.get("poolType"), t.optString("pool"))
                            && (s(p.get("fromPoints")).isEmpty() || num(t.optString("min_entry")) >= num(p.get("fromPoints")))
                            && (s(p.get("toPoints")).isEmpty() || num(t.optString("min_entry")) <= num(p.get("toPoints")))) l.add(table(t, p.get("user_id")));
                return list("table_details", l);
            }
            case "my_joined_table.php": {
                List<JSONObject> l = new ArrayList<>();
                for (JSONObject t : rows("tables", null, null)) if (has(t.getJSONArray("players"), p.get("user_id"))) l.add(table(t, p.get("user_id")));
                return list("table_details", l);
            }
            case "get_ip_address.php": case "get_papplu_ip_address.php": {
                JSONObject g = store.optJSONObject(name.startsWith("get_papplu") && store.has("papplu_game_server") ? "papplu_game_server" : "game_server");
                List<JSONObject> l = new ArrayList<>();
                if (g != null) l.add(pick(g, "ip", "port"));
                return list("ip_details", l);
            }
            case "get_user_theme.php":
                if ((u = user(p.get("user_id"))) == null) return o("status", "failed");
                return o("status", "success", "selected_theme", u.optString("selected_theme", "-1"), "user_avatar", u.optString("user_avatar"));
            case "update_user_theme.php": // the theme SelectThemeActivity saves (its request isn't in the code)
                if ((u = user(p.get("user_id"))) == null || num(p.get("selected_theme")) < 1) return o("status", "failed");
                u.put("selected_theme", p.get("selected_theme"));
                return o("status", "success");
            case "get_user_avatar.php":
                if ((u = find("users", "username", p.get("username"))) == null) return o("status", "failed");
                return o("status", "success", "user_avatar", u.optString("user_avatar"));

            // wallet, payments, coupons, redeem
            case "get_payment_list.php": {
                JSONArray data = new JSONArray();
                for (JSONObject g : gateways()) data.put(pick(g, "pgname"));
                return data.length() == 0 ? o("code", 404, "msg", "No payment gateway available", "data", data) : o("code", 200, "msg", "success", "data", data);
            }
            case "get_payment_gateway_details.php":
                return list("payment_gateway_details", rows("payment_gateways", null, null));
            case "pay.php": {
                if ((u = user(p.get("userId"))) == null) return o("code", 401, "msg", "User not found");
                if (num(p.get("amount")) <= 0) return o("code", 400, "msg", "Please enter a valid amount");
                JSONObject order = add("orders", o("user_id", u.optString("id"), "amount", p.get("amount"), "pay_type", p.get("payType"), "status", "PENDING", "created_date", now()));
                return o("code", 200, "msg", "success", "data", o("jumpUrl", "http://" + host + "/public/pay-mobile.php?orderId=" + order.getString("id")));
            }
            case "generateChecksum.php": {
                if (s(p.get("ORDER_ID")).isEmpty() || num(p.get("TXN_AMOUNT")) <= 0) return o("payt_STATUS", "2", "message", "Invalid order");
                JSONObject g = find("payment_gateways", "pgname", "paytm");
                StringBuilder b = new StringBuilder();
                for (Map.Entry<String, String> e : new TreeMap<>(p).entrySet()) b.append(e.getValue()).append('|');
                return o("CHECKSUMHASH", sha(b + (g == null ? "" : g.optString("gateway_key"))), "ORDER_ID", p.get("ORDER_ID"), "payt_STATUS", "1");
            }
            case "order": // Cashfree POST /api/v2/cftoken/order
                if (s(p.get("orderId")).isEmpty() || num(p.get("orderAmount")) <= 0) return o("status", "ERROR", "message", "orderId and orderAmount are required");
                // The token is a SHA-256 of the order id, amount and currency, and no x-client-id
                // or x-client-secret header is checked in this stub, unlike Cashfree, whose token
                // endpoint requires those credentials and issues its own token.
                String token = sha(p.get("orderId") + "|" + p.get("orderAmount") + "|" + p.get("orderCurrency"));
                add("cf_orders", o("orderId", p.get("orderId"), "orderAmount", p.get("orderAmount"), "orderCurrency", p.get("orderCurrency"), "cftoken", token));
                return o("status", "OK", "message", "Token generated", "cftoken", token);
            case "add_cash.php":
                if ((u = user(p.get("user_id"))) == null || num(p.get("amount")) <= 0) return o("status", "failed", "message", "Invalid user or amount");
                if (!s(p.get("transactionId")).isEmpty() && find("cash_transactions", "transaction_id", p.get("transactionId")) != null)
                    return o("status", "failed", "message", "Transaction already added");
                credit(u, "real_chips", num(p.get("amount")));
                credit(u, "bonus", num(p.get("couponAmount")));
                add("cash_transactions", o("user_id", u.optString("id"), "amount", money(num(p.get("amount"))), "created_date", s(p.get("transactionDate")).isEmpty() ? now() : p.get("transactionDate"),
                        "chip_type", "Real", "transaction_id", p.get("transactionId"), "payment_mode", p.get("paymentMode"), "order_id", p.get("orderId"),
                        "status", "Success", "coupon_code", s(p.get("couponCode"))));
                if (num(p.get("couponAmount")) > 0) // the coupon's bonus, listed by the bonus summary
                    add("cash_transactions", o("user_id", u.optString("id"), "amount", money(num(p.get("couponAmount"))), "created_date", now(), "chip_type", "Bonus",
                            "transaction_id", p.get("transactionId"), "payment_mode", "Coupon " + s(p.get("couponCode")), "order_id", p.get("orderId"), "status", "Success", "coupon_code", ""));
                return o("status", "success");
            case "get_coupon_code.php": {
                List<JSONObject> l = rows("coupons", null, null);
                return o("response", l.isEmpty() ? "false" : "true", "coupon_details", new JSONArray(l));
            }
            case "check_coupon_code.php": {
                JSONObject c = null;
                for (JSONObject r : rows("coupons", null, null)) if (r.optString("coupon").equalsIgnoreCase(s(p.get("couponCode")))) c = r;
                if (c == null) return o("response", "false", "message", "Invalid coupon code");
                for (JSONObject t : rows("cash_transactions", "user_id", p.get("userId")))
                    if (t.optString("coupon_code").equalsIgnoreCase(c.optString("coupon"))) return o("response", "false", "message", "You have already used this coupon code");
                return o("response", "true", "message", "Coupon code applied", "coupon_details", new JSONArray().put(c));
            }
            case "redeem_points.php":
                if ((u = user(p.get("user_id"))) == null) return o("status", "failed", "message", "User not found");
                if (num(p.get("amount")) <= 0 || num(p.get("amount")) > num(u.optString("rewardPoints")))
                    return o("status", "failed", "message", "You can redeem up to " + u.optString("rewardPoints") + " points");
                credit(u, "rewardPoints", -num(p.get("amount")));
                credit(u, "real_chips", num(p.get("amount")));
                return o("status", "success", "message", "Chips redeem successfully.");

            // withdrawals
            case "get_withdrawal_amount.php":
                return o("withdrawal_amount", (u = user(p.get("userId"))) == null ? "0" : u.optString("real_chips"));
            case "get_user_real_chips.php":
                return (u = user(p.get("user_id"))) == null ? o("success", "0") : o("success", "1", "points", u.optString("real_chips"));
            case "add_withdraw_details.php":
                if ((u = user(p.get("user_id"))) == null) return o("status", "failed", "message", "User not found");
                if (num(p.get("amount")) <= 0 || num(p.get("amount")) > num(u.optString("real_chips"))) return o("status", "failed", "message", "Insufficient balance");
                credit(u, "real_chips", -num(p.get("amount")));
                JSONObject w = add("withdrawals", o("user_id", u.optString("id"), "requested_amount", money(num(p.get("amount"))), "created_on", now(), "status", "Pending"));
                w.put("transaction_id", "WD" + w.getString("id"));
                return o("status", "success");
            case "get_withdrawal_details.php": // list for the withdrawal history screen (its request isn't in the code)
                return list("withdrawal_details", rows("withdrawals", "user_id", p.get("user_id")));
            case "flow_back_withdrawal_amount.php":
                for (JSONObject r : rows("withdrawals", "user_id", p.get("user_id")))
                    if (r.optString("transaction_id").equals(p.get("transactionId")) && r.optString("status").equalsIgnoreCase("Pending")) {
                        r.put("status", "Reversed");
                        credit(user(p.get("user_id")), "real_chips", num(r.optString("requested_amount")));
                        return o("status", "success");
                    }
                return o("status", "failed", "message", "No pending withdrawal");

            // KYC
            case "get_user_kyc_details.php": {
                if ((u = user(p.get("user_id"))) == null) return o("status", "failed", "kyc_details", new JSONArray());
                JSONObject k = new JSONObject(u.getJSONObject("kyc").toString()).put("email", u.optString("email")).put("mobile_no", u.optString("mobile"));
                return o("status", "success", "kyc_details", new JSONArray().put(k));
            }
            case "get_sms_gateway_details.php":
                return list("sms_gateway_details", rows("sms_gateway", null, null));
            case "update_kyc.php": {
                if ((u = find("users", "username", p.get("username"))) == null) return o("status", "User not found");
                JSONObject k = u.getJSONObject("kyc");
                if (!s(p.get("id_proof")).isEmpty() && !p.get("id_proof").equals(k.optString("id_proof"))) k.put("id_proof", p.get("id_proof")).put("id_proof_status", "Pending");
                if (!s(p.get("pan_no")).isEmpty() && !p.get("pan_no").equals(k.optString("pan_no"))) k.put("pan_no", p.get("pan_no")).put("pan_status", "Pending");
                if (!s(p.get("mobile")).isEmpty() && !p.get("mobile").equals(u.optString("mobile"))) {
                    u.put("mobile", p.get("mobile"));
                    k.put("mobile_status", "Not Verified");
                }
                return o("status", "KYC Documents Updated Successfully.");
            }
            case "update_id_proof_image.php": case "update_pan_card_image.php": {
                if ((u = find("users", "username", p.get("username"))) == null || s(p.get("base64")).isEmpty()) return o("status", "failed");
                String kind = name.startsWith("update_id") ? "id_proof" : "pan";
                String file = save("uploads/kyc/" + u.optString("id") + "_" + kind + "_" + p.get("file_name"), p.get("base64"));
                u.getJSONObject("kyc").put(kind.equals("pan") ? "pan_card_url" : "id_proof_url", file).put(kind + "_status", "Pending");
                return o("status", "success", "url", file);
            }
            case "send_email_verification_email.php":
                if ((u = user(p.get("user_id"))) == null || !s(p.get("email")).contains("@")) return o("status", "False");
                u.put("email", p.get("email"));
                u.getJSONObject("kyc").put("email_status", "Pending");
                return o("status", "True");
            case "add_otp.php":
                if ((u = user(p.get("user_id"))) == null || s(p.get("otp")).isEmpty()) return o("status", "failed");
                add("otps", o("user_id", u.optString("id"), "mobile_no", p.get("mobile_no"), "otp", p.get("otp"), "created_date", now()));
                return o("status", "success");
            case "verify_mobile_no.php":
                for (JSONObject r : rows("otps", "mobile_no", p.get("mobile_no")))
                    if (r.optString("otp").equals(p.get("otp")) && (u = user(r.optString("user_id"))) != null) {
                        u.put("mobile", p.get("mobile_no"));
                        u.getJSONObject("kyc").put("mobile_status", "Verified");
                        r.put("otp", "");
                        return o("status", "True");
                    }
                return o("status", "False");
            case "sendhttp.php": // msg91 SMS gateway
                if (find("sms_gateway", "userkey", p.get("authkey")) == null || s(p.get("mobiles")).isEmpty()) return "Authentication failure or no mobile number";
                JSONObject sms = add("sms_log", o("mobiles", p.get("mobiles"), "sender", p.get("sender"), "route", p.get("route"), "country", p.get("country"),
                        "message", p.get("message"), "date", now()));
                return sha(sms.toString()).substring(0, 24);

            // transactions, referral
            case "get_transaction_list.php":
                u = find("users", "username", p.get("name"));
                return paged(u == null ? new ArrayList<JSONObject>() : rows("transactions", "user_id", u.optString("id")), p, "game_transaction_details");
            case "get_cash_transaction.php": { // chip_type (bonus summary) keeps the rows of that chip type
                List<JSONObject> l = rows("cash_transactions", "user_id", p.get("user_id"));
                if (!s(p.get("chip_type")).isEmpty()) l.removeIf(t -> !t.optString("chip_type").equals(p.get("chip_type")));
                return paged(l, p, "cash_transaction_details");
            }
            case "get_my_referral.php":
                return list("referral_details", rows("referrals", "user_id", p.get("user_id")));

            // tournaments
            case "get_tournaments_details.php": {
                List<JSONObject> l = new ArrayList<>();
                String type = s(p.get("tournamentType"));
                for (JSONObject t : rows("tournaments", null, null))
                    if (type.isEmpty() || type.equals("All") || type.equals("Free") == (fee(t) == 0)) l.add(tournament(t, p.get("user_id")));
                return list("tournament_details", l);
            }
            case "get_tournament.php": {
                JSONObject t = find("tournaments", "tournament_id", p.get("tournamentId"));
                List<JSONObject> l = new ArrayList<>();
                if (t != null) l.add(tournament(t, p.get("user_id")));
                return list("tournament_details", l);
            }
            case "get_price_destribution.php": {
                JSONObject t = find("tournaments", "tournament_id", p.get("tournament_id"));
                if (t == null) return o("status", "failed", "price_destribution_details", new JSONArray(), "player_position", new JSONArray());
                JSONArray prizes = new JSONArray(), players = new JSONArray();
                for (int i = 0; i < t.getJSONArray("prizes").length(); i++) prizes.put(pick(t.getJSONArray("prizes").getJSONObject(i), "price_id", "position", "price", "no_players").put("tournament_id", t.optString("tournament_id")));
                for (int i = 0; i < t.getJSONArray("players").length(); i++) players.put(pick(t.getJSONArray("players").getJSONObject(i), "position", "score", "taken_date", "entry_date", "playername"));
                return o("status", "success", "price_destribution_details", prizes, "player_position", players);
            }
            case "get_tournament_transactions.php": {
                List<JSONObject> l = new ArrayList<>();
                for (JSONObject t : rows("tournaments", null, null)) {
                    JSONObject me = player(t, p.get("user_id"));
                    if (me != null) l.add(tournament(t, p.get("user_id")).put("position", me.optString("position")).put("score", me.optString("score")));
                }
                return list("tournament_details", l);
            }
            case "join_tournament.php": {
                JSONObject t = find("tournaments", "tournament_id", p.get("tournamentId"));
                if ((u = user(p.get("user_id"))) == null || t == null) return o("status", "failed", "message", "Unknown user or tournament");
                if (player(t, u.optString("id")) != null) return o("status", "failed", "message", "Already joined");
                if (t.getJSONArray("players").length() >= t.optInt("no_of_player")) return o("status", "failed", "message", "Tournament is full");
                if (fee(t) > num(u.optString("real_chips"))) return o("status", "failed", "message", "Insufficient balance");
                credit(u, "real_chips", -fee(t));
                t.getJSONArray("players").put(o("user_id", u.optString("id"), "playername", u.optString("username"), "position", "", "score", "", "entry_date", now(), "taken_date", ""));
                return o("status", "success");
            }
            case "withdraw_tournament_table.php": {
                JSONObject t = find("tournaments", "tournament_id", p.get("tournamentId"));
                JSONArray players = t == null ? new JSONArray() : t.getJSONArray("players");
                for (int i = 0; i < players.length(); i++)
                    if (players.getJSONObject(i).optString("user_id").equals(p.get("user_id"))) {
                        players.remove(i);
                        credit(user(p.get("user_id")), "real_chips", fee(t));
                        return o("status", "success");
                    }
                return o("status", "failed", "message", "Not joined");
            }

            // promotions, notifications
            case "get_promotions_details.php":
                return list("pramotions_details", rows("promotions", null, null));
            case "get_notification_details.php":
                return paged(rows("notifications", "user_id", p.get("user_id")), p, "notification_details");
            case "update_notification_read_status.php": {
                JSONObject n = find("notifications", "id", p.get("notificationId"));
                if (n == null) return o("response", "false");
                n.put("read_status", "1");
                return o("response", "true");
            }

            // help & support
            case "get_help_support.php": {
                List<JSONObject> l = new ArrayList<>();
                for (JSONObject t : rows("tickets", "user_id", p.get("user_id"))) {
                    List<JSONObject> r = rows("replies", "ticketid", t.optString("id"));
                    l.add(new JSONObject(t.toString()).put("unreadMessageCount", String.valueOf(unread(t.optString("id"))))
                            .put("lastreply", r.isEmpty() ? "" : r.get(r.size() - 1).optString("created_date")));
                }
                return list("help_support_details", l);
            }
            case "submit_help_support.php":
                if ((u = user(p.get("user_id"))) == null) return o("status", "User not found");
                if (s(p.get("subject")).isEmpty() || s(p.get("msg")).isEmpty()) return o("status", "Please fill the subject and the message");
                add("tickets", o("user_id", u.optString("id"), "name", u.optString("username"), "subject", p.get("subject"), "message", p.get("msg"),
                        "status", "1", "msg_status", "Open", "created_date", now()));
                return o("status", "Your Request has been submitted successfully , we will get back to you shortly.");
            case "get_help_support_reply_details.php":
                if (find("tickets", "id", p.get("supportId")) == null) return o("status", "failed", "help_support_details", new JSONArray());
                return o("status", "success", "help_support_details", new JSONArray(rows("replies", "ticketid", p.get("supportId"))));
            case "update_unread_message.php":
                for (JSONObject r : rows("replies", "ticketid", p.get("ticketId"))) r.put("read", "1");
                return o("response", find("tickets", "id", p.get("ticketId")) == null ? "false" : "true");
            case "insert_help_support_reply.php": case "upload_user_reply_imges.php": {
                boolean image = name.startsWith("upload");
                if (find("tickets", "id", p.get("supportId")) == null || (image ? s(p.get("base64")) : s(p.get("message"))).isEmpty()) return o("status", "False");
                String file = image ? save("uploads/support/" + p.get("supportId") + "_" + s(p.get("file_name")), p.get("base64")) : "";
                add("replies", o("ticketid", p.get("supportId"), "msg", s(p.get("message")), "msgby", "0", "created_date", now(), "type", image ? "1" : "0",
                        "imagePath", file, "fileType", image ? "image" : "", "read", "1"));
                return o("status", "True");
            }
            default:
                return null;
        }
    }

    /** The WebView pages (privacy policy, how to play, …, and the pay.php jump page) are plain HTML. */
    private String page(String name, Map<String, String> p) {
        String title = name.replace("-mobile.php", "").replace('-', ' ');
        JSONObject order = name.equals("pay-mobile.php") ? find("orders", "id", p.get("orderId")) : null;
        String text = order == null ? "Stand-in page." : "Order " + order.optString("id") + ": " + order.optString("amount") + " INR, " + order.optString("status") + ".";
        return "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + text + "</p></body></html>";
    }

    // ---- store helpers ----

    private JSONArray arr(String key) {
        JSONArray a = store.optJSONArray(key);
        if (a == null) {
            a = new JSONArray();
            try {
                store.put(key, a);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return a;
    }

    /** Rows of a store list whose field equals value (all rows when field is null). */
    private List<JSONObject> rows(String key, String field, String value) {
        List<JSONObject> l = new ArrayList<>();
        JSONArray a = arr(key);
        for (int i = 0; i < a.length(); i++) {
            JSONObject r = a.optJSONObject(i);
            if (r != null && (field == null || r.optString(field).equals(value))) l.add(r);
        }
        return l;
    }

    JSONObject find(String key, String field, String value) {
        List<JSONObject> l = rows(key, field, value);
        return value == null || l.isEmpty() ? null : l.get(0);
    }

    private JSONObject user(String id) {
        return find("users", "id", id);
    }

    /** Appends a row with the next free id. */
    private JSONObject add(String key, JSONObject row) throws JSONException {
        int id = 0;
        for (JSONObject r : rows(key, null, null)) id = Math.max(id, r.optInt("id"));
        arr(key).put(row.put("id", String.valueOf(id + 1)));
        return row;
    }

    private String save(String path, String base64) throws JSONException {
        if (store.optJSONObject("files") == null) store.put("files", new JSONObject());
        store.getJSONObject("files").put(path, base64);
        return path;
    }

    private void credit(JSONObject u, String field, double amount) throws JSONException {
        u.put(field, money(num(u.optString(field)) + amount)).put("updated_date", now());
    }

    private List<JSONObject> gateways() {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject g : rows("payment_gateways", "status", "active")) if (!g.optString("deleted").equals("1")) l.add(g);
        return l;
    }

    private int unread(String ticketId) {
        int n = 0;
        for (JSONObject r : rows("replies", "ticketid", ticketId)) if (r.optString("msgby").equals("1") && r.optString("read").equals("0")) n++;
        return n;
    }

    /** Tables of the requested game, game type, player count and (Pool Rummy) pool. */
    private List<JSONObject> tables(Map<String, String> p) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject t : rows("tables", "game_type", p.get("game_type")))
            if (t.optString("game").equals(p.get("game")) && t.optString("player_capacity").equals(p.get("no_of_player"))
                    && (!t.optString("game_type").equals("Pool Rummy") || is(p.get("pool"), t.optString("pool")))) l.add(t);
        return l;
    }

    /** The seek-bar value of a table: the point value for Point Rummy, else the entry. */
    private static String value(JSONObject t) {
        return t.optString(t.optString("game_type").equals("Point Rummy") ? "point_value" : "min_entry");
    }

    private static int seated(JSONObject t) {
        return t.optJSONArray("players") == null ? 0 : t.optJSONArray("players").length();
    }

    private JSONObject table(JSONObject t, String userId) throws JSONException {
        JSONObject r = new JSONObject(t.toString());
        r.remove("players");
        return r.put("join_player_count", String.valueOf(seated(t))).put("user_id", userId != null && has(t.optJSONArray("players"), userId) ? userId : "");
    }

    private JSONObject tournament(JSONObject t, String userId) throws JSONException {
        JSONObject r = new JSONObject(t.toString());
        r.remove("players");
        r.remove("prizes");
        return r.put("player_count", String.valueOf(t.getJSONArray("players").length())).put("user_id", player(t, userId) != null ? userId : "");
    }

    private static JSONObject player(JSONObject t, String userId) {
        JSONArray a = t.optJSONArray("players");
        for (int i = 0; a != null && i < a.length(); i++) if (a.optJSONObject(i).optString("user_id").equals(userId)) return a.optJSONObject(i);
        return null;
    }

    private static double fee(JSONObject t) {
        return num(t.optString("entry_fee"));
    }

    private JSONObject list(String key, List<JSONObject> l) throws JSONException {
        return o("status", l.isEmpty() ? "failed" : "success", key, new JSONArray(l));
    }

    private JSONObject paged(List<JSONObject> l, Map<String, String> p, String key) throws JSONException {
        int page = Math.max(1, (int) num(p.get("page")));
        List<JSONObject> slice = l.subList(Math.min(l.size(), (page - 1) * PAGE_SIZE), Math.min(l.size(), page * PAGE_SIZE));
        return list(key, slice).put("total_record", String.valueOf(l.size()));
    }

    // ---- small utilities ----

    /** A JSONObject of alternating keys and values. */
    static JSONObject o(Object... kv) {
        JSONObject j = new JSONObject();
        try {
            for (int i = 0; i < kv.length; i += 2) j.put((String) kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return j;
    }

    private static JSONObject pick(JSONObject src, String... keys) {
        JSONObject j = new JSONObject();
        for (String k : keys) try {
            j.put(k, src.optString(k));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return j;
    }

    private static boolean has(JSONArray a, String v) {
        for (int i = 0; a != null && i < a.length(); i++) if (a.optString(i).equals(v)) return true;
        return false;
    }

    /** An empty filter matches everything. */
    private static boolean is(String filter, String v) {
        return s(filter).isEmpty() || filter.equalsIgnoreCase(v);
    }

    private static String s(String v) {
        return v == null ? "" : v.trim();
    }

    private static double num(String v) {
        try {
            return Double.parseDouble(s(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String sha(String v) throws Exception {
        StringBuilder b = new StringBuilder();
        for (byte x : MessageDigest.getInstance("SHA-256").digest(v.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
        return b.toString();
    }

    private static void form(String s, Map<String, String> p) throws Exception {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) p.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
            else if (!kv.isEmpty()) p.put(URLDecoder.decode(kv, "UTF-8"), "");
        }
    }

    private static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
