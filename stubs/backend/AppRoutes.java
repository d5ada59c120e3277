package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

import java.util.Map;

import static backend.BackendServer.map;

/**
 * The app itself: the JPush registration id of a user, and the update check. appUpdate/appVersion
 * compare the field "version" with the latest version configured (data.json config.version,
 * BackendServer.setLatestVersion): content {update "true"/"false", new_version, apk_url, update_log,
 * constraint "1" = mandatory, target_size}.
 */
final class AppRoutes {

    static void register(BackendServer s) {
        s.route("bindJid", r -> {
            s.user(r).register_id = r.need("register_id", "缺少register_id");
            return "绑定成功";
        });
        s.route("appUpdate", r -> update(s, r));
        s.route("appVersion", r -> update(s, r));
    }

    static Object update(BackendServer s, Req r) throws Fail {
        Map<String, String> c = s.store.config;
        String version = r.str("version");
        boolean newer = !version.isEmpty() && compare(c.get("version"), version) > 0;
        return map("update", String.valueOf(newer), "new_version", c.get("version"),
                "apk_url", s.url() + c.get("apk_url"), "update_log", c.get("update_log"),
                "constraint", c.get("constraint"), "target_size", c.get("target_size"));
    }

    /** Compares dotted versions number by number: "1.10" > "1.9". */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    private static int part(String[] v, int i) {
        try {
            return i < v.length ? Integer.parseInt(v[i].replaceAll("\\D.*", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
