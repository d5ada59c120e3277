package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;
import backend.Store.User;

import java.util.LinkedHashMap;
import java.util.Map;

import static backend.BackendServer.map;

/**
 * Accounts: login by password or SMS code, visitor, WeChat/QQ login and register-and-bind,
 * register with an invite code, tokens, SMS codes, user info and its changes, password reset.
 * Tokens last 30 days; getToken hands out the current one (or a new one once expired).
 * New accounts need a valid invite code when the field is sent; the inviter becomes their team head.
 */
final class AccountRoutes {

    static final String PASSWORD = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$";

    static void register(BackendServer s) {
        Store st = s.store;
        s.route("login", r -> {
            User u = registered(st, r.need("phone", "手机号或者密码不能为空"));
            if (!u.password.equals(r.str("password"))) throw new Fail("密码错误");
            if (!r.str("registrationID").isEmpty()) u.register_id = r.str("registrationID");
            return st.account(token(s, u));
        });
        s.route("quickLogin", r -> {
            User u = registered(st, r.need("phone", "手机号不能为空"));
            s.checkCode(u.phone, "1", r.str("code"), true);
            return st.account(token(s, u));
        });
        s.route("sendSMS", r -> {
            String phone = phone(r.str("phone")), type = r.need("type", "缺少验证码类型");
            if (!type.matches("[1-4]")) throw new Fail("验证码类型错误");
            if (!"2".equals(type)) registered(st, phone);
            s.makeCode(phone, type);
            s.session(r, phone);
            return "验证码已发送";
        });
        s.route("inviteCode", r -> {
            User u = inviter(st, r.need("invite_code", "请输入邀请码"));
            return map("id", String.valueOf(u.id), "nickname", u.nickname, "head_img", u.head_img);
        });
        s.route("register", r -> {
            String phone = phone(r.str("phone"));
            if (st.byPhone(phone) != null) throw new Fail("该手机号已注册");
            s.checkCode(phone, "2", r.str("code"), false);
            User inviter = r.p.containsKey("invite_code") ? inviter(st, r.str("invite_code")) : null;
            User u = create(st, phone, password(r.str("password")), inviter, null, null);
            s.checkCode(phone, "2", r.str("code"), true);
            return map("id", String.valueOf(u.id), "phone", u.phone, "invite_code", u.invite_code);
        });
        s.route("getToken", r -> {
            User u = st.user(r.need("id", "缺少用户id"));
            if (u == null) throw new Fail("用户不存在");
            token(s, u);
            return map("id", String.valueOf(u.id), "token", u.token, "expire", String.valueOf(u.expire));
        });
        s.route("touristsMode", r -> {
            User u = new User();
            u.id = nextId(st);
            u.tourist = true;
            u.phone = "";
            u.nickname = "游客" + u.id;
            u.created = Store.now();
            st.users.add(u);
            return map("id", String.valueOf(u.id));
        });
        s.route("wxlogin", r -> social(s, r.need("openid", "缺少openid"), true));
        s.route("qqlogin", r -> social(s, r.need("qqid", "缺少qqid"), false));
        s.route("wxRegister", r -> bind(s, r, r.need("openid", "缺少openid"), true));
        s.route("qqRegister", r -> bind(s, r, r.need("qqid", "缺少qqid"), false));
        s.route("bindWx", r -> {
            User u = s.user(r);
            String openid = r.need("openid", "缺少openid");
            for (User o : st.users) if (o != u && openid.equals(o.weixin)) throw new Fail("该微信已绑定其他账号");
            u.weixin = openid;
            return "绑定成功";
        });
        s.route("setup/connectWX", r -> {
            s.user(r);
            return st.config.get("wechat");
        });
        s.route("userInfo", r -> {
            User u = s.user(r);
            Map<String, Object> all = map("id", String.valueOf(u.id), "phone", u.phone, "nickname", u.nickname,
                    "head_img", u.head_img, "invite_code", u.invite_code, "user_money", Store.fmt(st.balance(u)),
                    "paycode", u.paycode == null ? "" : u.paycode, "payname", u.payname == null ? "" : u.payname,
                    "weixin", u.weixin == null ? "" : u.weixin, "is_super", u.is_super);
            if (r.str("field").isEmpty()) return all;
            Map<String, Object> some = new LinkedHashMap<>();
            for (String f : r.str("field").split(",")) if (all.containsKey(f.trim())) some.put(f.trim(), all.get(f.trim()));
            return some;
        });
        s.route("saveUserInfo", r -> {
            User u = s.user(r);
            switch (r.str("type")) {
                case "1":
                    byte[] img = r.files.get("avatar");
                    if (img == null || img.length == 0) throw new Fail("请选择头像");
                    String path = "img/upload/" + u.id + "_" + s.uploads.size() + ".png";
                    s.uploads.put(path, img);
                    u.head_img = st.base + "/" + path;
                    return map("head_path", u.head_img);
                case "2":
                    u.paycode = r.need("account", "请输入支付宝账号");
                    u.payname = r.need("name", "请输入真实姓名");
                    return map("phone", u.phone, "paycode", u.paycode, "payname", u.payname);
                case "3":
                    if (!u.phone.equals(r.str("o_phone"))) throw new Fail("原手机号不正确");
                    String phone = phone(r.str("n_phone"));
                    if (st.byPhone(phone) != null) throw new Fail("该手机号已注册");
                    s.checkCode(phone, "2", r.str("code"), true);
                    u.phone = phone;
                    return map("phone", u.phone);
                case "4":
                    u.nickname = r.need("nickname", "昵称不能为空");
                    return map("phone", u.phone, "nickname", u.nickname);
                default:
                    throw new Fail("未知的修改类型");
            }
        });
        s.route("forgetPwd", r -> {
            User u = registered(st, phone(r.str("phone")));
            String password = password(r.str("password"));
            s.checkCode(u.phone, "3", r.str("code"), true);
            u.password = password;
            return "修改成功";
        });
        s.route("retrieve", r -> {
            User u = registered(st, phone(r.str("phone")));
            s.makeCode(u.phone, "3");
            s.session(r, u.phone);
            return "验证码已发送";
        });
        s.route("checkCode", r -> {
            String phone = phone(r.str("phone"));
            s.checkCode(phone, null, r.str("code"), false);
            return "验证通过";
        });
        s.route("retrieve_password", r -> {
            User u = registered(st, phone(r.str("phone")));
            if (r.sid == null || !u.phone.equals(s.sessions.get(r.sid))) throw new Fail("会话已过期，请重新获取验证码");
            String password = password(r.str("password"));
            s.checkCode(u.phone, "3", r.str("code"), true);
            u.password = password;
            s.sessions.remove(r.sid);
            return "修改成功";
        });
    }

    static String phone(String phone) throws Fail {
        if (!phone.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
        return phone;
    }

    static String password(String password) throws Fail {
        if (!password.matches(PASSWORD)) throw new Fail("密码必须是8-16位数字和字母组合");
        return password;
    }

    static User registered(Store st, String phone) throws Fail {
        User u = st.byPhone(phone);
        if (u == null) throw new Fail("该手机号未注册");
        return u;
    }

    static User inviter(Store st, String code) throws Fail {
        for (User u : st.users) if (!u.tourist && code.equalsIgnoreCase(u.invite_code)) return u;
        throw new Fail("邀请码不存在");
    }

    static int nextId(Store st) {
        int id = 0;
        for (User u : st.users) id = Math.max(id, u.id);
        return id + 1;
    }

    static User create(Store st, String phone, String password, User inviter, String nickname, String head) {
        User u = new User();
        u.id = nextId(st);
        u.phone = phone;
        u.password = password;
        u.inviter = inviter == null ? 0 : inviter.id;
        u.nickname = nickname == null || nickname.isEmpty() || "null".equals(nickname)
                ? "飞鱼" + phone.substring(7) : nickname;
        u.head_img = head == null || !head.startsWith("http") ? st.img("head/" + u.id + ".png") : head;
        u.invite_code = String.format("FY%04d", u.id);
        u.created = Store.now();
        st.users.add(u);
        return u;
    }

    /** Keeps a valid token, else makes a new one for 30 days. */
    static User token(BackendServer s, User u) {
        if (u.token == null || u.expire < Store.now()) {
            u.token = s.token();
            u.expire = Store.now() + 30 * 86400;
        }
        return u;
    }

    static Object social(BackendServer s, String id, boolean wx) throws Fail {
        for (User u : s.store.users) {
            if (id.equals(wx ? u.weixin : u.qq)) return s.store.account(token(s, u));
        }
        throw new Fail(wx ? "该微信未绑定手机号" : "该QQ未绑定手机号");
    }

    /** Binds the WeChat/QQ id to the phone's account (its password must match) or to a new account. */
    static Object bind(BackendServer s, Req r, String id, boolean wx) throws Fail {
        Store st = s.store;
        String phone = phone(r.str("phone"));
        for (User o : st.users) {
            if (id.equals(wx ? o.weixin : o.qq) && !phone.equals(o.phone)) {
                throw new Fail(wx ? "该微信已绑定其他账号" : "该QQ已绑定其他账号");
            }
        }
        s.checkCode(phone, "2", r.str("code"), false);
        User u = st.byPhone(phone);
        if (u != null && !u.password.equals(r.str("password"))) throw new Fail("密码错误");
        if (u == null) {
            String invite = r.str("invite_code");
            u = create(st, phone, password(r.str("password")), invite.isEmpty() ? null : inviter(st, invite),
                    r.str("nickname"), r.str("head_img"));
        }
        s.checkCode(phone, "2", r.str("code"), true);
        if (wx) u.weixin = id;
        else u.qq = id;
        return st.account(token(s, u));
    }
}
