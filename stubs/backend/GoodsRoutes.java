package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;
import backend.Store.Goods;
import backend.Store.User;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.BackendServer.map;

/**
 * Goods and the home/search/circle/earn pages. Lists paged by min_id answer {data, min_id}: min_id
 * is the 1-based position to start from, the reply's min_id the next one. Sort codes of
 * tk/simpleSearch, tk/superSearch and tk/search: 0 as listed, 1 coupon down, 2/3 sales down/up,
 * 4/5 price up/down, 6 commission rate. Of tk/activity: 0 the type's own order, 1/2 price up/down,
 * 3/6 coupon down/up, 4/7 sales down/up, 5 share earning.
 * simpleSearch finds goods with a coupon by title, category, sub-category (also joined to its
 * category) or brand; superSearch all goods, also by seller. Searches (first pages) count towards
 * hotSearch.
 */
final class GoodsRoutes {

    static void register(BackendServer s) {
        Store st = s.store;
        s.route("getCategory", r -> {
            s.user(r);
            List<Object> list = new ArrayList<>();
            list.add(map("cid", 0, "name", "推荐", "icon", st.img("cat/0.png"), "sub", new ArrayList<>())); // the app's tab 0
            for (Store.Cat c : st.categories) {
                List<Object> sub = new ArrayList<>();
                for (int i = 0; i < c.sub.size(); i++) {
                    sub.add(map("name", c.sub.get(i), "icon", st.img("cat/" + c.cid + "_" + (i + 1) + ".png")));
                }
                list.add(map("cid", c.cid, "name", c.name, "icon", st.img("cat/" + c.cid + ".png"), "sub", sub));
            }
            return list;
        });
        s.route("getBanner", r -> {
            s.user(r);
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < st.banners.size(); i++) {
                list.add(map("pic", st.img("banner/" + (i + 1) + ".png"), "goods_id", st.banners.get(i)));
            }
            return list;
        });
        s.route("tk/recommend", r -> {
            s.user(r);
            List<Goods> list = new ArrayList<>(st.goods);
            list.sort(Comparator.comparingInt((Goods g) -> g.sales).reversed());
            return page(st, list, r.num("min_id", 1), 10);
        });
        s.route("tk/simpleSearch", r -> {
            s.user(r);
            return page(st, search(st, r, r.str("keyword"), r.str("sort"), false), r.num("min_id", 1), r.num("page_size", 10));
        });
        s.route("tk/superSearch", r -> {
            s.user(r);
            int size = r.num("page_size", 10), no = Math.max(1, r.num("page_no", 1));
            return page(st, search(st, r, r.str("param"), r.str("sort"), true), (no - 1) * size + 1, size);
        });
        s.route("tk/search", r -> {
            s.user(r);
            int size = r.num("page_size", 10), no = Math.max(1, r.num("page_no", 1));
            boolean all = !"fy".equals(r.str("type"));
            return page(st, search(st, r, r.str("param"), r.str("sort"), all), (no - 1) * size + 1, size);
        });
        s.route("tk/activity", r -> {
            s.user(r);
            String type = r.str("type");
            int cid = r.num("cid", 0);
            List<Goods> list = new ArrayList<>();
            for (Goods g : st.goods) {
                boolean in = "9k9".equals(type) ? g.cEnd <= 990
                        : "hic".equals(type) ? g.rate >= 0.3
                        : "brand".equals(type) ? g.brand != null
                        : "ju".equals(type) || "optimal".equals(type) ? acts(g).contains(type)
                        : "sales".equals(type);
                if (in && (cid == 0 || g.cid == cid)) list.add(g);
            }
            if ("sales".equals(type)) list.sort(Comparator.comparingInt((Goods g) -> -g.sales));
            if ("hic".equals(type)) list.sort(Comparator.comparingDouble((Goods g) -> -g.rate));
            Comparator<Goods> c = activitySort(r.num("sort", 0));
            if (c != null) list.sort(c);
            return page(st, list, r.num("min_id", 1), 10);
        });
        s.route("tk/goodsInfoTest", r -> {
            User u = s.user(r);
            Goods g = goods(st, r.str("goods_id"));
            List<String> pics = new ArrayList<>();
            for (int i = 1; i <= Math.max(1, g.pics); i++) pics.add(st.img("goods/" + g.id + "_" + i + ".png"));
            String pid = u.special_id != null ? u.special_id : u.relation_id != null ? u.relation_id : "0";
            return map("goods_id", g.id, "itemtitle", g.title, "itempic", st.img("goods/" + g.id + ".png"),
                    "pic_list", pics, "shoptype", g.shop, "itemprice", Store.fmt(g.cPrice),
                    "itemendprice", Store.fmt(g.cEnd), "couponmoney", Store.fmt(g.cCoupon),
                    "share_price", Store.fmt(g.cShare), "itemsale", String.valueOf(g.sales),
                    "itemdesc", g.desc != null ? g.desc : g.title + "，领券立减" + Store.fmt(g.cCoupon) + "元",
                    "sellernick", g.seller,
                    "couponstarttime", Store.date(Store.period(2)[0], "yyyy.MM.dd"),
                    "couponendtime", Store.date(Store.period(2)[0] + 40 * 86400L, "yyyy.MM.dd"),
                    "coupon_click_url", st.base + "/coupon.html?goods_id=" + g.id + "&pid=" + pid,
                    "tbk_pwd", "￥" + Integer.toString(Math.abs((g.id + "/" + u.relation_id).hashCode()), 36).toUpperCase(Locale.US) + "￥");
        });
        s.route("tk/getGoodsDesc", r -> {
            s.user(r);
            Goods g = goods(st, r.str("gid"));
            List<String> list = new ArrayList<>();
            for (int i = 1; i <= Math.max(1, g.pics); i++) list.add(st.img("desc/" + g.id + "_" + i + ".png"));
            return map("img_list", list);
        });
        s.route("tk/createShareImg", r -> {
            User u = s.user(r);
            Goods g = goods(st, r.str("goods_id"));
            String key = r.str("title") + r.str("price") + r.str("o_price") + r.str("c_price") + r.str("pic") + r.str("type");
            return map("url", st.img("share/" + g.id + "_" + u.id + "_" + Integer.toHexString(key.hashCode()) + ".png"));
        });
        s.route("hotSearch", r -> {
            s.user(r);
            List<Map.Entry<String, Integer>> list = new ArrayList<>(st.hot.entrySet());
            list.sort((a, b) -> b.getValue() - a.getValue());
            List<Object> out = new ArrayList<>();
            for (Map.Entry<String, Integer> e : list) out.add(map("keyword", e.getKey(), "count", e.getValue()));
            return out;
        });
        s.route("recommend", r -> {
            s.user(r);
            List<Store.Post> posts = new ArrayList<>(st.posts);
            posts.sort(Comparator.comparingLong((Store.Post p) -> -Store.at(p.at)));
            List<Object> out = new ArrayList<>();
            for (Store.Post p : r.page(posts)) {
                Goods g = st.goods(p.goods);
                List<String> links = new ArrayList<>();
                for (int k = 1; k <= p.pics; k++) links.add(st.img("post/" + st.posts.indexOf(p) + "_" + k + ".png"));
                out.add(map("goods_id", p.goods, "admin_name", p.admin, "avatar", st.img("avatar/" + p.admin.hashCode() + ".png"),
                        "content", p.content, "link", links, "share_num", p.shares, "create_time", Store.at(p.at),
                        "share_goods", st.img("share/" + g.id + ".png")));
            }
            return out;
        });
        s.route("poster", r -> {
            s.user(r);
            List<String> list = new ArrayList<>();
            for (int i = 1; i <= st.posters; i++) list.add(st.img("poster/" + r.num("type", 1) + "_" + i + ".png"));
            return list;
        });
        s.route("guide", r -> {
            s.user(r);
            List<Object> list = new ArrayList<>();
            for (int i = 1; i <= st.guides.size(); i++) {
                list.add(map("title", st.guides.get(i - 1).title, "icon", st.img("guide/" + i + ".png"),
                        "url", st.base + "/guide/" + i + ".html"));
            }
            return list;
        });
        s.route("makeMoney", r -> {
            s.user(r);
            return map("url", st.base + "/make.php");
        });
        s.route("searchCoupon", r -> {
            s.user(r);
            return map("url", st.base + "/coupon.html");
        });
        s.route("applySPartner", r -> {
            User u = s.user(r);
            if (u.tourist) throw new Fail("请先登录");
            if (u.is_super == 1) throw new Fail("您已经是超级合伙人");
            return map("url", st.base + "/apply.html?id=" + u.id);
        });
        s.route("bindRelationId", r -> {
            User u = s.user(r);
            String token = r.need("access_token", "淘宝授权失败");
            String id = String.valueOf(Math.abs(token.hashCode()) % 100000000L + 100000000L * u.id);
            switch (r.str("relation_type")) {
                case "s":
                    return u.special_id = id;
                case "r":
                case "c":
                    return u.relation_id = id;
                default:
                    throw new Fail("未知的授权类型");
            }
        });
    }

    static Goods goods(Store st, String id) throws Fail {
        Goods g = st.goods(id);
        if (g == null) throw new Fail("商品已下架");
        return g;
    }

    static String acts(Goods g) {
        return g.acts == null ? "" : g.acts;
    }

    static List<Goods> search(Store st, Req r, String keyword, String sort, boolean all) {
        boolean first = r.num("min_id", 1) <= 1 && r.num("page_no", 1) <= 1;
        if (first && !keyword.isEmpty()) st.hot.merge(keyword, 1, Integer::sum);
        List<Goods> list = new ArrayList<>();
        for (Goods g : st.goods) {
            Store.Cat c = st.cat(g.cid);
            String cat = c == null ? "" : c.name; // the category grid sends e.g. 女装T恤
            String text = (g.title + " " + cat + " " + g.sub + " " + cat + g.sub + " " + g.brand
                    + (all ? " " + g.seller : "")).toLowerCase(Locale.ROOT);
            boolean hit = all || g.cCoupon > 0;
            for (String word : keyword.toLowerCase(Locale.ROOT).split("\\s+")) hit &= text.contains(word);
            if (hit) list.add(g);
        }
        Comparator<Goods> c = null;
        switch (sort) {
            case "1": c = Comparator.comparingLong((Goods g) -> -g.cCoupon); break;
            case "2": c = Comparator.comparingInt((Goods g) -> -g.sales); break;
            case "3": c = Comparator.comparingInt((Goods g) -> g.sales); break;
            case "4": c = Comparator.comparingLong((Goods g) -> g.cEnd); break;
            case "5": c = Comparator.comparingLong((Goods g) -> -g.cEnd); break;
            case "6": c = Comparator.comparingDouble((Goods g) -> -g.rate); break;
            default:
        }
        if (c != null) list.sort(c);
        return list;
    }

    static Comparator<Goods> activitySort(int sort) {
        switch (sort) {
            case 1: return Comparator.comparingLong(g -> g.cEnd);
            case 2: return Comparator.comparingLong(g -> -g.cEnd);
            case 3: return Comparator.comparingLong(g -> -g.cCoupon);
            case 4: return Comparator.comparingInt(g -> -g.sales);
            case 5: return Comparator.comparingLong(g -> -g.cShare);
            case 6: return Comparator.comparingLong(g -> g.cCoupon);
            case 7: return Comparator.comparingInt(g -> g.sales);
            default: return null;
        }
    }

    static Object page(Store st, List<Goods> list, int minId, int size) {
        int from = Math.max(1, minId) - 1, to = Math.min(list.size(), from + Math.max(1, size));
        List<Object> data = new ArrayList<>();
        for (int i = from; i < to; i++) data.add(st.goodsItem(list.get(i)));
        return map("min_id", Math.max(from, to) + 1, "data", data);
    }
}
