package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/** One .asmx service: a switch over operation names. A null answer means "unknown operation" (SOAP fault). */
abstract class Service {
    final Store st;

    Service(Store st) {
        this.st = st;
    }

    abstract Object call(String op, Map<String, String> p);

    static String s(Map<String, String> p, String k) {
        String v = p.get(k);
        return v == null ? "" : v.trim();
    }

    static int i(Map<String, String> p, String k) {
        return i(p, k, 0);
    }

    static int i(Map<String, String> p, String k, int def) {
        String v = s(p, k);
        if (v.isEmpty()) return def;
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static boolean b(Map<String, String> p, String k) {
        String v = s(p, k);
        return v.equalsIgnoreCase("true") || v.equals("1");
    }

    /** A Status as the app reads it: errorCode 1 = success, -1 = failure with a message, -2/-3 = not logged in. */
    static JSONObject status(int code, Object status) {
        return Store.obj("errorCode", code, "status", String.valueOf(status));
    }

    static JSONObject obj(Object... kv) {
        return Store.obj(kv);
    }

    static JSONObject ok() {
        return status(1, "ok");
    }

    static JSONObject fail(String msg) {
        return status(-1, msg);
    }

    /** Parses a JSON parameter the app sends as text; null when it is not JSON. */
    static JSONObject json(String text) {
        try {
            Object o = JSON.parse(text);
            return o instanceof JSONObject ? (JSONObject) o : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    static JSONArray jsonArray(String text) {
        try {
            Object o = JSON.parse(text);
            return o instanceof JSONArray ? (JSONArray) o : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Page of a list; pageIndex counts from 1 (0 is taken as the first page too). */
    static <T> List<T> page(List<T> all, int size, int index) {
        if (size <= 0) return new ArrayList<>(all);
        int from = Math.max(0, (Math.max(index, 1) - 1) * size);
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** Whether every word of the query occurs in one of the texts (case-insensitive); a blank query matches all. */
    static boolean matches(String query, String... texts) {
        String q = query == null ? "" : query.trim().toLowerCase();
        if (q.isEmpty()) return true;
        StringBuilder all = new StringBuilder();
        for (String t : texts) if (t != null) all.append(t.toLowerCase()).append(' ');
        for (String w : q.split("[\\s,，;；|]+"))
            if (!w.isEmpty() && all.indexOf(w) < 0) return false;
        return true;
    }

    static JSONArray arr(Collection<?> c) {
        return new JSONArray(new ArrayList<>(c));
    }
}
