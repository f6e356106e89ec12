package com.fentefen.mall.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * In-memory state of the mall server stand-in (MallServer): the catalogue, users, carts, orders,
 * posts and money, loaded from mall-seed.json. Prices and money are held in fen (1/100 yuan).
 */
public class MallState {
    public static final long HOUR = 3600_000L;

    public static class Sku {
        public int skuId, stock;
        public List<String> spec = new ArrayList<>();
        public String price, originalPrice, flashPrice;
        public transient Goods goods;
    }

    public static class Goods {
        public int id, storeId, status, salesVolume, isGift, containTax, supplyType;
        public String categoryId, title, feature, brandName, brandCountry, imgUrl;
        public double rebateRate;
        public boolean flashSale;
        public long flashSeconds;
        public List<String> images = new ArrayList<>(), specKeys = new ArrayList<>();
        public List<Sku> skus = new ArrayList<>();
        public transient long flashEnd;
    }

    public static class Address {
        public int id, isDefault;
        public String realname, phone, province, city, area, address;
    }

    public static class CartLine {
        public int skuId, amount;
        public boolean selected = true;
    }

    public static class User {
        public int uid, inviterUid, hoursAgo;
        public String phone, nickName, avatarUrl, birthday, IDNumber, wechatId;
        public List<String> city = new ArrayList<>();
        public boolean isAgent, bindWechat;
        public List<Address> addresses = new ArrayList<>();
        public transient long joinTime;
        public transient LinkedHashMap<Integer, CartLine> cart = new LinkedHashMap<>();
        public transient List<Integer> follows = new ArrayList<>();
        public transient LinkedHashMap<Integer, Long> visits = new LinkedHashMap<>();
    }

    public static class OrderLine {
        public int skuId, amount;
        public long price, originalPrice, rebate;
    }

    public static class Shipment {
        public String expressName, expressOrderId;
        public int status;
        public List<OrderLine> lines = new ArrayList<>();
        public List<String[]> steps = new ArrayList<>();
    }

    public static class Order {
        public String orderId, remark;
        public int uid, status, deliveryType, storeId;
        public long createTime, payTime, finishTime, postage;
        public Address address;
        public List<OrderLine> lines = new ArrayList<>();
        public List<Shipment> shipments = new ArrayList<>();
        public int reminders;
        public boolean deleted;
        public String payMethod;

        public long goodsPrice() {
            long s = 0;
            for (OrderLine l : lines) s += l.price * l.amount;
            return s;
        }

        public long rebate() {
            long s = 0;
            for (OrderLine l : lines) s += l.rebate * l.amount;
            return s;
        }
    }

    public static class Post {
        public int id, uid, skuId, likeCount, shareCount, videoDuration, videoSize, hoursAgo;
        public String contentText, videoUrl, videoThumbnail;
        public List<String> contentImgs = new ArrayList<>();
        public transient long time;
        public transient List<Integer> likedBy = new ArrayList<>();
    }

    public static class Withdrawal {
        public int uid, walletType, status, hoursAgo;
        public long amount;
        public String account, userName, bankName, bankAddress;
        public transient long time;
    }

    final JsonObject config, h5;
    final JsonArray stores, categories, lists, pages, banks, couriers, cities;
    final JsonObject vipPage;
    public final List<Goods> goods = new ArrayList<>();
    public final Map<Integer, Sku> skus = new LinkedHashMap<>();
    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, Integer> tokens = new HashMap<>();
    public final Map<String, String> captchas = new HashMap<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Post> posts = new ArrayList<>();
    public final List<Withdrawal> withdrawals = new ArrayList<>();
    public final Map<String, byte[]> files = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    int nextUid = 1, nextAddressId = 1, nextPostId = 1, orderSeq = 1, expressSeq = 1;
    /** The version the server offers in getUpgradeInfo, or 0 for none. */
    int upgradeVerCode;
    String upgradeDescription;
    boolean upgradeEnforce;

    MallState(String seedText, String base) {
        Gson gson = new Gson();
        long now = System.currentTimeMillis();
        JsonObject seed = new JsonParser().parse(seedText.replace("{base}", base)).getAsJsonObject();
        config = seed.getAsJsonObject("config");
        h5 = seed.getAsJsonObject("h5");
        stores = seed.getAsJsonArray("stores");
        categories = seed.getAsJsonArray("categories");
        lists = seed.getAsJsonArray("lists");
        pages = seed.getAsJsonArray("pages");
        banks = seed.getAsJsonArray("banks");
        couriers = seed.getAsJsonArray("couriers");
        cities = seed.getAsJsonArray("cities");
        vipPage = seed.getAsJsonObject("vipPage");
        for (JsonElement e : seed.getAsJsonArray("goods")) {
            Goods g = gson.fromJson(e, Goods.class);
            g.flashEnd = now + g.flashSeconds * 1000;
            for (Sku s : g.skus) {
                s.goods = g;
                skus.put(s.skuId, s);
            }
            goods.add(g);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            User u = gson.fromJson(e, User.class);
            u.joinTime = now - u.hoursAgo * HOUR;
            for (Address a : u.addresses) a.id = nextAddressId++;
            users.put(u.uid, u);
            nextUid = Math.max(nextUid, u.uid + 1);
        }
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            User u = users.get(o.get("uid").getAsInt());
            long t = now - o.get("hoursAgo").getAsLong() * HOUR;
            List<OrderLine> lines = new ArrayList<>();
            for (JsonElement l : o.getAsJsonArray("goods")) {
                lines.add(line(l.getAsJsonObject().get("skuId").getAsInt(), l.getAsJsonObject().get("amount").getAsInt(), t));
            }
            Order order = makeOrder(u, lines, defaultAddress(u), 1, o.has("remark") ? o.get("remark").getAsString() : "", t);
            int status = o.get("status").getAsInt();
            if (status >= 1) pay(order, t + HOUR / 6);
            if (status >= 2) ship(order, Math.min(now, t + HOUR * 20));
            if (status == 3) receive(order, Math.min(now, t + HOUR * 60));
        }
        for (JsonElement e : seed.getAsJsonArray("withdrawals")) {
            Withdrawal w = gson.fromJson(e, Withdrawal.class);
            w.time = now - w.hoursAgo * HOUR;
            withdrawals.add(w);
        }
        for (JsonElement e : seed.getAsJsonArray("posts")) {
            Post p = gson.fromJson(e, Post.class);
            p.time = now - p.hoursAgo * HOUR;
            posts.add(p);
            nextPostId = Math.max(nextPostId, p.id + 1);
        }
    }

    // ---- money ----

    static long fen(String yuan) {
        return yuan == null || yuan.isEmpty() ? 0 : new BigDecimal(yuan).movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValue();
    }

    static String yuan(long fen) {
        return BigDecimal.valueOf(fen).movePointLeft(2).setScale(2, RoundingMode.UNNECESSARY).toPlainString();
    }

    boolean flashActive(Sku s, long now) {
        return s.goods.flashSale && s.flashPrice != null && now < s.goods.flashEnd;
    }

    long price(Sku s, long now) {
        return fen(flashActive(s, now) ? s.flashPrice : s.price);
    }

    long rebate(Sku s, long now) {
        return BigDecimal.valueOf(price(s, now)).multiply(BigDecimal.valueOf(s.goods.rebateRate)).setScale(0, RoundingMode.HALF_UP).longValue();
    }

    long cfgFen(String key) {
        return fen(config.get(key).getAsString());
    }

    long postage(long goodsPrice) {
        return goodsPrice == 0 || goodsPrice >= cfgFen("freePostage") ? 0 : cfgFen("postageFee");
    }

    // ---- catalogue ----

    Goods goodsById(int id) {
        for (Goods g : goods) if (g.id == id) return g;
        return null;
    }

    /** The sku a goods row stands for: the first one in stock, else the first. */
    Sku defaultSku(Goods g) {
        for (Sku s : g.skus) if (s.stock > 0) return s;
        return g.skus.get(0);
    }

    /** 1 not on sale, 2 selling, 3 sold out. */
    int status(Sku s) {
        return s.goods.status != 2 ? s.goods.status : s.stock <= 0 ? 3 : 2;
    }

    static String statusText(int status) {
        return status == 1 ? "Not on sale" : status == 3 ? "Sold out" : "On sale";
    }

    JsonObject store(int id) {
        for (JsonElement e : stores) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    JsonObject page(int id) {
        for (JsonElement e : pages) if (e.getAsJsonObject().get("pageId").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    JsonObject list(String id) {
        for (JsonElement e : lists) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    // ---- users ----

    User userByToken(String token) {
        Integer uid = tokens.get(token);
        return uid == null ? null : users.get(uid);
    }

    User userByPhone(String phone) {
        for (User u : users.values()) if (phone.equals(u.phone)) return u;
        return null;
    }

    User newUser(String phone, long now) {
        User u = new User();
        u.uid = nextUid++;
        u.phone = phone;
        u.nickName = "User" + phone.substring(phone.length() - 4);
        u.joinTime = now;
        users.put(u.uid, u);
        return u;
    }

    String newToken(User u) {
        String token = hex(16);
        tokens.put(token, u.uid);
        return token;
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    Address defaultAddress(User u) {
        for (Address a : u.addresses) if (a.isDefault == 1) return a;
        return u.addresses.isEmpty() ? null : u.addresses.get(0);
    }

    Address address(User u, int id) {
        for (Address a : u.addresses) if (a.id == id) return a;
        return null;
    }

    List<User> team(User u) {
        List<User> list = new ArrayList<>();
        for (User m : users.values()) if (m.inviterUid == u.uid && m.uid != u.uid) list.add(m);
        return list;
    }

    // ---- orders ----

    OrderLine line(int skuId, int amount, long now) {
        Sku s = skus.get(skuId);
        OrderLine l = new OrderLine();
        l.skuId = skuId;
        l.amount = amount;
        l.price = price(s, now);
        l.originalPrice = fen(s.originalPrice);
        l.rebate = rebate(s, now);
        return l;
    }

    Order order(String orderId) {
        for (Order o : orders) if (o.orderId.equals(orderId)) return o;
        return null;
    }

    static boolean paid(Order o) {
        return o.status >= 1;
    }

    Order makeOrder(User u, List<OrderLine> lines, Address address, int deliveryType, String remark, long now) {
        Order o = new Order();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(now);
        o.orderId = String.format("%1$tY%1$tm%1$td%2$06d", c, orderSeq++);
        o.uid = u.uid;
        o.createTime = now;
        o.lines = lines;
        o.deliveryType = deliveryType;
        o.remark = remark == null ? "" : remark;
        o.storeId = skus.get(lines.get(0).skuId).goods.storeId;
        o.postage = deliveryType == 2 ? 0 : postage(o.goodsPrice());
        if (address != null) {
            o.address = new Gson().fromJson(new Gson().toJson(address), Address.class);
        }
        for (OrderLine l : lines) skus.get(l.skuId).stock -= l.amount;
        orders.add(o);
        return o;
    }

    void restock(Order o) {
        for (OrderLine l : o.lines) skus.get(l.skuId).stock += l.amount;
    }

    /** Unpaid orders past the pay time limit time out (status -2) and give their stock back. */
    void expireOrders(long now) {
        long limit = config.get("payTimeoutSeconds").getAsLong() * 1000;
        for (Order o : orders) {
            if (o.status == 0 && now >= o.createTime + limit) {
                o.status = -2;
                restock(o);
            }
        }
    }

    long outTimeSeconds(Order o, long now) {
        return o.status != 0 ? 0 : Math.max(0, (o.createTime + config.get("payTimeoutSeconds").getAsLong() * 1000 - now) / 1000);
    }

    void pay(Order o, long now) {
        if (o.status != 0) throw new IllegalStateException("Order " + o.orderId + " is not unpaid (status " + o.status + ")");
        o.status = o.deliveryType == 2 ? 5 : 1;
        o.payTime = now;
        for (OrderLine l : o.lines) skus.get(l.skuId).goods.salesVolume += l.amount;
    }

    void ship(Order o, long now) {
        if (o.status != 1) throw new IllegalStateException("Order " + o.orderId + " is not waiting to ship (status " + o.status + ")");
        String when = MallServer.time(now);
        for (OrderLine l : o.lines) {
            Shipment s = new Shipment();
            s.expressName = couriers.get((Math.abs(o.orderId.hashCode()) + o.shipments.size()) % couriers.size()).getAsString();
            s.expressOrderId = String.format("%s%010d", s.expressName.substring(0, 2).toUpperCase(), expressSeq++);
            s.status = 1;
            s.lines.add(l);
            s.steps.add(new String[]{when, "Packed at " + store(o.storeId).get("name").getAsString()});
            s.steps.add(new String[]{when, "Picked up by " + s.expressName + ", tracking number " + s.expressOrderId});
            o.shipments.add(s);
        }
        o.status = 2;
    }

    void receive(Order o, long now) {
        if (o.status != 2 && o.status != 4 && o.status != 5) {
            throw new IllegalStateException("Order " + o.orderId + " is not waiting for receipt (status " + o.status + ")");
        }
        for (Shipment s : o.shipments) {
            s.status = 3;
            s.steps.add(new String[]{MallServer.time(now), "Delivered, signed for by " + (o.address == null ? "the buyer" : o.address.realname)});
        }
        o.status = 3;
        o.finishTime = now;
    }

    // ---- income ----

    /** An agent's income from one paid order: its own order (first level) or a team member's (second level). */
    static class Income {
        Order order;
        boolean secondary;
    }

    List<Income> incomes(User a) {
        List<Income> list = new ArrayList<>();
        if (!a.isAgent) return list;
        for (Order o : orders) {
            if (!paid(o)) continue;
            User buyer = users.get(o.uid);
            if (o.uid != a.uid && buyer.inviterUid != a.uid) continue;
            Income in = new Income();
            in.order = o;
            in.secondary = o.uid != a.uid;
            list.add(in);
        }
        list.sort((x, y) -> Long.compare(y.order.createTime, x.order.createTime));
        return list;
    }

    /** Rebates of finished orders, less the withdrawals that were not refused (status 2). */
    long balance(User a) {
        long sum = 0;
        for (Income in : incomes(a)) if (in.order.status == 3) sum += in.order.rebate();
        for (Withdrawal w : withdrawals) if (w.uid == a.uid && w.status != 2) sum -= w.amount;
        return sum;
    }
}
