package backend;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The server's state, read from data.json by Gson (field names as in the file), with the times and
 * money (in cents) derived on load, and the rules computed from it: team levels and income.
 * "at": [month offset, day of month] (day 0 = today; a time not yet reached becomes earlier today).
 */
final class Store {

    static final class User {
        int id, inviter, is_super;
        String phone, password, nickname, head_img, invite_code, weixin, qq, paycode, payname;
        String token, relation_id, special_id, register_id;
        boolean tourist;
        int[] at;
        transient long created, expire;
    }

    static final class Goods {
        String id, title, sub, shop, brand, acts, seller, desc, price, coupon;
        int cid, sales, pics;
        double rate;
        transient long cPrice, cCoupon, cEnd, cShare;
    }

    static final class Order {
        String no, goods;
        int user, n, status;
        int[] at;
        transient long created, pay, income;
        transient String title;
    }

    static final class Post {
        String goods, admin, content;
        int pics, shares;
        int[] at;
    }

    static final class Cat {
        int cid;
        String name;
        List<String> sub;
    }

    static final class Guide {
        String title, text;
    }

    static final class Draw {
        int user, state;
        String money;
        int[] at;
        transient long time, cents;
    }

    Map<String, String> config;
    List<Cat> categories;
    List<Goods> goods;
    List<String> banners;
    List<Post> posts;
    int posters;
    List<Guide> guides;
    Map<String, Integer> hot;
    List<User> users;
    List<Order> orders;
    List<Draw> draws;
    /** Share of an order's income for: the buyer, his inviter, the inviter above, a super partner. */
    double[] rates;
    transient String base;

    static Store load(String file) throws IOException {
        Store s;
        try (Reader in = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            s = new Gson().fromJson(in, Store.class);
        }
        for (Goods g : s.goods) {
            g.cPrice = cents(g.price);
            g.cCoupon = cents(g.coupon);
            g.cEnd = g.cPrice - g.cCoupon;
            g.cShare = Math.round(g.cEnd * g.rate);
        }
        for (User u : s.users) u.created = at(u.at);
        for (Order o : s.orders) {
            Goods g = s.goods(o.goods);
            o.created = at(o.at);
            o.title = g.title;
            o.pay = g.cEnd * Math.max(1, o.n);
            o.income = Math.round(o.pay * g.rate);
        }
        for (Draw d : s.draws) {
            d.time = at(d.at);
            d.cents = cents(d.money);
        }
        return s;
    }

    // ---- time (seconds) and money (cents)

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static long day(LocalDate d) {
        return d.atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    static long at(int[] at) {
        if (at == null) return now();
        LocalDate today = LocalDate.now(), first = today.withDayOfMonth(1).plusMonths(at[0]);
        long t = at[1] == 0 ? Long.MAX_VALUE : day(first.withDayOfMonth(Math.min(at[1], first.lengthOfMonth()))) + 36000;
        return t < now() ? t : day(today) + (now() - day(today)) / 2;
    }

    /** [from, to) of: 1 today, 2 this month, 3 last month, 4 the last 7 days, else all time. */
    static long[] period(int type) {
        LocalDate today = LocalDate.now(), month = today.withDayOfMonth(1);
        switch (type) {
            case 1: return new long[]{day(today), Long.MAX_VALUE};
            case 2: return new long[]{day(month), Long.MAX_VALUE};
            case 3: return new long[]{day(month.minusMonths(1)), day(month)};
            case 4: return new long[]{now() - 7 * 86400, Long.MAX_VALUE};
            default: return new long[]{0, Long.MAX_VALUE};
        }
    }

    static long cents(String money) {
        return Math.round(Double.parseDouble(money) * 100);
    }

    static String fmt(long cents) {
        return String.format(Locale.US, "%.2f", cents / 100.0);
    }

    static String date(long seconds, String pattern) {
        return java.time.format.DateTimeFormatter.ofPattern(pattern)
                .format(java.time.Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()));
    }

    String img(String path) {
        return base + "/img/" + path;
    }

    // ---- look-ups

    User user(String id) {
        for (User u : users) if (String.valueOf(u.id).equals(id)) return u;
        return null;
    }

    User byPhone(String phone) {
        for (User u : users) if (!u.tourist && phone.equals(u.phone)) return u;
        return null;
    }

    Goods goods(String id) {
        for (Goods g : goods) if (g.id.equals(id)) return g;
        return null;
    }

    Cat cat(int cid) {
        for (Cat c : categories) if (c.cid == cid) return c;
        return null;
    }

    /** 0 self, 1 direct invitee of u, 2 invitee of a direct invitee, -1 otherwise. */
    int level(User u, int memberId) {
        if (u.id == memberId) return 0;
        User m = user(String.valueOf(memberId));
        if (m == null || m.inviter == 0) return -1;
        if (m.inviter == u.id) return 1;
        User up = user(String.valueOf(m.inviter));
        return up != null && up.inviter == u.id ? 2 : -1;
    }

    List<User> team(User u, int level) {
        List<User> list = new ArrayList<>();
        for (User m : users) {
            int l = level(u, m.id);
            if (l > 0 && (level == 3 || l == level)) list.add(m);
        }
        return list;
    }

    /** u's reward from an order: by the buyer's level, plus the super partner share for team orders. */
    long reward(User u, Order o) {
        int l = level(u, o.user);
        if (l < 0) return 0;
        long r = Math.round(o.income * rates[l]);
        return l > 0 && u.is_super == 1 ? r + Math.round(o.income * rates[3]) : r;
    }

    /**
     * u's income from the orders created in [from, to), not counting lost orders: rows 1 own,
     * 2 direct team, 3 second level, 4 super partner share, 5 subsidy (none are paid); columns
     * estimated count, estimated cents, settled count, settled cents.
     */
    long[][] income(User u, long from, long to) {
        long[][] r = new long[6][4];
        for (Order o : orders) {
            int l = level(u, o.user);
            if (l < 0 || o.status == 3 || o.created < from || o.created >= to) continue;
            add(r[l + 1], o, Math.round(o.income * rates[l]));
            if (l > 0 && u.is_super == 1) add(r[4], o, Math.round(o.income * rates[3]));
        }
        return r;
    }

    private static void add(long[] row, Order o, long reward) {
        row[0]++;
        row[1] += reward;
        if (o.status == 2) {
            row[2]++;
            row[3] += reward;
        }
    }

    static long total(long[][] income, int column) {
        long sum = 0;
        for (long[] row : income) sum += row[column];
        return sum;
    }

    /** Withdrawals of u in the given states. */
    long drawn(User u, int... states) {
        long sum = 0;
        for (Draw d : draws) for (int s : states) if (d.user == u.id && d.state == s) sum += d.cents;
        return sum;
    }

    /** Balance: settled income of all time less withdrawals under review or paid. */
    long balance(User u) {
        return total(income(u, 0, Long.MAX_VALUE), 3) - drawn(u, 0, 1);
    }

    // ---- views

    Object goodsItem(Goods g) {
        return BackendServer.map("goods_id", g.id, "pic", img("goods/" + g.id + ".png"), "title", g.title,
                "shoptype", g.shop, "itemprice", fmt(g.cPrice), "couponmoney", fmt(g.cCoupon),
                "share_price", fmt(g.cShare), "itemendprice", fmt(g.cEnd), "sales_num", String.valueOf(g.sales));
    }

    Object account(User u) {
        return BackendServer.map("id", String.valueOf(u.id), "phone", u.phone, "nickname", u.nickname,
                "token", u.token, "weixin", u.weixin, "qq", u.qq, "expire", String.valueOf(u.expire),
                "head_img", u.head_img, "invite_code", u.invite_code);
    }

    /** HTML pages the app opens in a WebView, or null. */
    String page(String path) {
        String title = null, body = "";
        if ("make.php".equals(path)) {
            title = "星选联盟 · 赚钱";
            body = "<p>分享商品，好友下单后按订单收入的 " + Math.round(rates[0] * 100) + "% 返给你，"
                    + "一级好友订单 " + Math.round(rates[1] * 100) + "%，二级好友订单 " + Math.round(rates[2] * 100) + "%。</p>";
        } else if ("apply.html".equals(path)) {
            title = "申请超级合伙人";
            body = "<p>超级合伙人另得团队订单收入的 " + Math.round(rates[3] * 100) + "%。</p>";
        } else if ("coupon.html".equals(path)) {
            title = "领券";
            body = "<p>优惠券已领取，请在淘宝下单。</p>";
        } else if (path.matches("guide/\\d+\\.html")) {
            int i = Integer.parseInt(path.replaceAll("\\D", "")) - 1;
            if (i < 0 || i >= guides.size()) return null;
            title = guides.get(i).title;
            body = "<p>" + guides.get(i).text + "</p>";
        }
        return title == null ? null : "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }
}
