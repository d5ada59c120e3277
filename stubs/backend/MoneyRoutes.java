package backend;

import backend.BackendServer.Fail;
import backend.Store.Draw;
import backend.Store.Order;
import backend.Store.User;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.map;

/**
 * Orders, income, team and withdrawals, computed from the orders and invite relations (see
 * Store.income: estimated = paid + settled orders, settled = settled ones; periods by order time).
 * Order type: 0 own, 1 direct team, 2 second level, 3 both; status: 0 all, 1 paid, 2 settled,
 * 3 lost; time "yyyy-MM"; order_num a part of the number. The amount shown is the user's reward.
 * Team type: 1 direct, 2 second level, 3 both. Withdrawal: needs an Alipay account, 0 < money <=
 * balance; it is recorded "under review" (state 0) and lowers the balance at once.
 */
final class MoneyRoutes {

    static final String[] STATUS = {"", "订单付款", "订单结算", "订单失效"};

    static void register(BackendServer s) {
        Store st = s.store;
        s.route("newOrderList", r -> {
            User u = s.user(r);
            int type = r.num("type", 0), status = r.num("status", 0);
            List<Order> list = new ArrayList<>();
            for (Order o : st.orders) {
                int l = st.level(u, o.user);
                boolean in = type == 3 ? l > 0 : l == type;
                if (in && (status == 0 || o.status == status)
                        && Store.date(o.created, "yyyy-MM").startsWith(r.str("time"))
                        && o.no.contains(r.str("order_num"))) {
                    list.add(o);
                }
            }
            list.sort(Comparator.comparingLong((Order o) -> -o.created));
            List<Object> out = new ArrayList<>();
            for (Order o : r.page(list)) {
                out.add(map("order_number", o.no, "order_status", STATUS[o.status], "commodity_information", o.title,
                        "amount_of_payment", Store.fmt(o.pay), "forecast_income", Store.fmt(st.reward(u, o)),
                        "creation_time", Store.date(o.created, "yyyy-MM-dd HH:mm:ss"),
                        "settlement_time", o.status == 2 ? Store.date(Math.min(Store.now(), o.created + 3 * 86400), "yyyy-MM-dd HH:mm:ss") : ""));
            }
            return out;
        });
        s.route("newEstimate", r -> {
            User u = s.user(r);
            return map("today", estimate(st, u, 1), "month", estimate(st, u, 2), "l_month", estimate(st, u, 3));
        });
        s.route("newIncomeInfo", r -> {
            User u = s.user(r);
            long[] p = Store.period(r.num("type", 1));
            long[][] in = st.income(u, p[0], p[1]);
            List<Object> data = new ArrayList<>();
            for (int l = 1; l <= 5; l++) {
                data.add(map("level", l, "F_count", in[l][0], "F_income", Store.fmt(in[l][1]),
                        "S_count", in[l][2], "S_income", Store.fmt(in[l][3])));
            }
            return map("F_total", Store.fmt(Store.total(in, 1)), "S_total", Store.fmt(Store.total(in, 3)), "data", data);
        });
        s.route("incomeList", r -> {
            s.user(r);
            long[] p = Store.period("2".equals(r.str("type")) ? 4 : 1);
            List<Object[]> rows = new ArrayList<>();
            for (User u : st.users) {
                long cents = Store.total(st.income(u, p[0], p[1]), 1);
                if (!u.tourist && cents > 0) rows.add(new Object[]{u, cents});
            }
            rows.sort((a, b) -> Long.compare((Long) b[1], (Long) a[1]));
            List<Object> out = new ArrayList<>();
            for (Object[] row : rows.subList(0, Math.min(20, rows.size()))) {
                User u = (User) row[0];
                out.add(map("phone", u.phone, "nickname", u.nickname, "money", (Long) row[1] / 100.0));
            }
            return out;
        });
        s.route("newTeamList", r -> {
            User u = s.user(r);
            List<User> team = st.team(u, Math.max(1, Math.min(3, r.num("type", 1))));
            team.sort(Comparator.comparingLong((User m) -> -m.created));
            List<Object> list = new ArrayList<>();
            for (User m : r.page(team)) {
                list.add(map("id", m.id, "nickname", m.nickname, "head_img", m.head_img, "phone", m.phone,
                        "money", Store.fmt(Store.total(st.income(m, 0, Long.MAX_VALUE), 1)),
                        "partner_1", st.team(m, 1).size(), "partner_2", st.team(m, 2).size(),
                        "s_partner_1", supers(st.team(m, 1)), "s_partner_2", supers(st.team(m, 2))));
            }
            User inviter = st.user(String.valueOf(u.inviter));
            return map("invite", inviter == null ? "无" : inviter.nickname, "count_f", st.team(u, 1).size(),
                    "count_s", st.team(u, 2).size(), "count_a", st.team(u, 3).size(), "list", list);
        });
        s.route("newMemberInfo", r -> {
            User u = s.user(r);
            User m = st.user(r.str("m_id"));
            if (m == null || st.level(u, m.id) <= 0) throw new Fail("该用户不是您的团队成员");
            Map<String, Object> out = map("time", m.created, "recommend", st.team(m, 1).size());
            String[] keys = {"today", "month", "l_month"};
            for (int k = 0; k < 3; k++) {
                long[] p = Store.period(k + 1);
                long count = 0, reward = 0;
                for (Order o : st.orders) {
                    if (o.user == m.id && o.status != 3 && o.created >= p[0] && o.created < p[1]) {
                        count++;
                        reward += st.reward(u, o);
                    }
                }
                out.put(keys[k], map("order_count", count, "total_reward", Store.fmt(reward)));
            }
            return out;
        });
        s.route("enchashmentPage", r -> {
            User u = s.user(r);
            long[][] all = st.income(u, 0, Long.MAX_VALUE);
            return map("user_money", Store.fmt(st.balance(u)), "y_settlement", Store.fmt(Store.total(all, 3)),
                    "n_settlement", Store.fmt(Store.total(all, 1) - Store.total(all, 3)),
                    "total_enchashment", Store.fmt(st.drawn(u, 1)));
        });
        s.route("enchashment", r -> {
            User u = s.user(r);
            long cents;
            try {
                cents = Store.cents(r.need("money", "请输入提现金额"));
            } catch (NumberFormatException e) {
                throw new Fail("提现金额不正确");
            }
            if (u.paycode == null || u.paycode.isEmpty()) throw new Fail("请先绑定支付宝账号");
            if (cents <= 0) throw new Fail("提现金额不正确");
            if (cents > st.balance(u)) throw new Fail("余额不足");
            Draw d = new Draw();
            d.user = u.id;
            d.cents = cents;
            d.time = Store.now();
            st.draws.add(d);
            return "提现申请已提交";
        });
        s.route("enchashmentRecord", r -> {
            User u = s.user(r);
            List<Draw> mine = new ArrayList<>();
            for (Draw d : st.draws) if (d.user == u.id) mine.add(d);
            mine.sort(Comparator.comparingLong((Draw d) -> -d.time));
            List<Object> record = new ArrayList<>();
            for (Draw d : mine) record.add(map("create_time", d.time, "money", Store.fmt(d.cents), "state", d.state));
            return map("total_money", Store.fmt(st.drawn(u, 0, 1)), "record", record);
        });
    }

    static String estimate(Store st, User u, int period) {
        long[] p = Store.period(period);
        return Store.fmt(Store.total(st.income(u, p[0], p[1]), 1));
    }

    static int supers(List<User> users) {
        int n = 0;
        for (User u : users) n += u.is_super;
        return n;
    }
}
