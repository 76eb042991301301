/*
 * Holds the seed data from the file named by ShopServer.dataFile, or from the bundled data.json,
 * as one ordered JSONObject whose named arrays serve as the collections; a() adds a missing array
 * on first use. find scans a collection and compares values as strings, so 5 and "5" match. nextId
 * and next combine the highest stored id with a per-counter memory, so ids freed by deletion are
 * not handed out again. reset reloads the seed and clears the counters and uploaded files. The
 * view methods build new objects from stored records, looking up nicknames and head images through
 * user().
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The in-memory store, seeded from data.json. Collections are JSON arrays of records whose keys are the field
 * names of the app's model classes; the view methods build the objects the app parses (fresh objects each time).
 * All access happens under the store's monitor (ShopServer synchronizes on it).
 */
final class Store {
    /** Host the app puts before stored image paths (AppUtils.IMAGE_HOST); any host works, the path decides. */
    static final String IMG = "http://service.example";
    final JSONObject root;
    final Map<String, byte[]> files = new HashMap<>();
    private int seq = 1000;
    private final Map<String, Integer> counters = new HashMap<>();

    Store(JSONObject root) {
        this.root = root;
    }

    static Store load() throws IOException {
        Path p = ShopServer.dataFile();
        String text;
        if (p != null) text = Files.readString(p, StandardCharsets.UTF_8);
        else try (InputStream in = Store.class.getResourceAsStream("/data.json")) {
            if (in == null) throw new IOException("data.json not found (set -Dshop.data=...)");
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        return new Store(JSON.parseObject(text, Feature.OrderedField));
    }

    /** Puts the store back to the seed data (test support: POST /__shop/reset). */
    void reset() throws IOException {
        Store fresh = load();
        root.clear();
        root.putAll(fresh.root);
        files.clear();
        counters.clear();
    }

    // ---- generic access -------------------------------------------------------------------------------------

    JSONArray a(String name) {
        JSONArray x = root.getJSONArray(name);
        if (x == null) root.put(name, x = new JSONArray());
        return x;
    }

    List<JSONObject> list(String name) {
        List<JSONObject> l = new ArrayList<>();
        for (int k = 0; k < a(name).size(); k++) l.add(a(name).getJSONObject(k));
        return l;
    }

    List<JSONObject> where(String name, Predicate<JSONObject> f) {
        return list(name).stream().filter(f).collect(Collectors.toList());
    }

    JSONObject find(String name, String key, Object value) {
        for (JSONObject o : list(name))
            if (String.valueOf(o.get(key)).equals(String.valueOf(value))) return o;
        return null;
    }

    /** A new id: above every stored one and above every id handed out before (ids of deleted records are not reused). */
    int nextId(String name, String key) {
        int max = 0;
        for (JSONObject o : list(name)) max = Math.max(max, o.getIntValue(key));
        return next(name + "." + key, max);
    }

    int next(String counter, int storedMax) {
        int n = Math.max(storedMax, counters.getOrDefault(counter, 0)) + 1;
        counters.put(counter, n);
        return n;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Integer sets kept in a record (likes, favourites): membership, add, remove. */
    static boolean has(JSONObject o, String key, int id) {
        JSONArray x = o.getJSONArray(key);
        return x != null && x.contains(id);
    }

    static boolean add(JSONObject o, String key, int id) {
        JSONArray x = o.getJSONArray(key);
        if (x == null) o.put(key, x = new JSONArray());
        if (x.contains(id)) return false;
        x.add(id);
        return true;
    }

    static boolean remove(JSONObject o, String key, int id) {
        JSONArray x = o.getJSONArray(key);
        return x != null && x.remove(Integer.valueOf(id));
    }

    static int count(JSONObject o, String key) {
        JSONArray x = o.getJSONArray(key);
        return x == null ? 0 : x.size();
    }

    static <T> List<T> newestFirst(List<T> l) {
        List<T> r = new ArrayList<>(l);
        Collections.reverse(r);
        return r;
    }

    static String money(double v) {
        return new BigDecimal(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    // ---- users and sessions ---------------------------------------------------------------------------------

    JSONObject user(int id) {
        return find("users", "userID", id);
    }

    String nick(int id) {
        JSONObject u = user(id);
        return u == null ? "" : u.getString("nickName");
    }

    String head(int id) {
        JSONObject u = user(id);
        return u == null ? "" : u.getString("headImg");
    }

    /** The session token of a user, made at first login. */
    String token(JSONObject u) {
        String t = u.getString("token");
        if (t == null || t.isEmpty()) u.put("token", t = UUID.randomUUID().toString().replace("-", ""));
        return t;
    }

    JSONObject userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        return find("users", "token", token);
    }

    boolean follows(int user, int other) {
        for (JSONObject f : list("follows"))
            if (f.getIntValue("userID") == user && f.getIntValue("followUserID") == other) return true;
        return false;
    }

    List<Integer> fans(int user) {
        return list("follows").stream().filter(f -> f.getIntValue("followUserID") == user)
                .map(f -> f.getIntValue("userID")).collect(Collectors.toList());
    }

    List<Integer> following(int user) {
        return list("follows").stream().filter(f -> f.getIntValue("userID") == user)
                .map(f -> f.getIntValue("followUserID")).collect(Collectors.toList());
    }

    void notify(int owner, int from, int msgType, int dataType, int dataID, String content, String img) {
        if (owner <= 0 || owner == from) return;
        a("notifications").add(obj("iD", nextId("notifications", "iD"), "ownerUserID", owner, "userID", from, "msgType", msgType,
                "dataType", dataType, "dataID", dataID, "notifyContent", content, "imgUrl", img == null ? "" : img, "jumpUrl", "",
                "createDate", now(), "hasRead", false));
    }

    // ---- uploaded files -------------------------------------------------------------------------------------

    /** Stores a base64 image; returns its URL. */
    String upload(String base64, String fileName) {
        byte[] data;
        try {
            data = Base64.getMimeDecoder().decode(base64 == null ? "" : base64.trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (data.length == 0) return null;
        String name = (fileName == null || fileName.isEmpty()) ? "image.jpg" : fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "/Uploads/" + (++seq) + "_" + name;
        files.put(path, data);
        a("uploads").add(obj("path", path, "size", data.length, "date", now()));
        return IMG + path;
    }

    /** An uploaded file, or a placeholder picture for the seed data's image paths; null for anything else. */
    byte[] file(String path) {
        for (Map.Entry<String, byte[]> e : files.entrySet()) if (e.getKey().equalsIgnoreCase(path)) return e.getValue();
        String l = path.toLowerCase();
        if ((l.startsWith("/img/") || l.startsWith("/uploads/")) && (l.endsWith(".jpg") || l.endsWith(".png") || l.endsWith(".jpeg"))) return PLACEHOLDER;
        return null;
    }

    static boolean isPng(byte[] b) {
        return b.length > 3 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G';
    }

    /** The placeholder picture: one solid 120 x 120 square, drawn here. */
    static final byte[] PLACEHOLDER = placeholder();

    private static byte[] placeholder() {
        BufferedImage square = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = square.createGraphics();
        g.setColor(new Color(0xF2B872));
        g.fillRect(0, 0, 120, 120);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(square, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return png.toByteArray();
    }

    /** MenuImage: the URLs of an uploaded image. */
    static JSONObject image(String url) {
        return obj("errorCode", url == null ? -1 : 1, "status", url == null ? "图片上传失败" : "ok", "fineImgUrl", url == null ? "" : url,
                "thumailImgUrl", url == null ? "" : url);
    }

    // ---- views ----------------------------------------------------------------------------------------------

    /** A JSON object from key/value pairs, in order. */
    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int k = 0; k + 1 < kv.length; k += 2) o.put((String) kv[k], kv[k + 1]);
        return o;
    }

    /** Copies the named fields (missing text fields become ""). */
    static JSONObject pick(JSONObject o, JSONObject src, String... keys) {
        for (String k : keys) o.put(k, src.get(k) == null ? "" : src.get(k));
        return o;
    }

    static JSONArray arr(JSONObject o, String key) {
        return o.getJSONArray(key) == null ? new JSONArray() : o.getJSONArray(key);
    }

    JSONObject userView(JSONObject u, int viewer) {
        int id = u.getIntValue("userID");
        JSONObject o = pick(obj("userID", id), u, "userName", "nickName");
        o.put("userNickName", u.getString("nickName"));
        pick(o, u, "userTrueName", "headImg", "sFaceImg", "sex", "description", "mobilePhone", "eMail", "restaurant", "specialSkill");
        return o.fluentPutAll(obj("hasAuthentication", u.getBooleanValue("hasAuthentication"), "thirdType", u.getIntValue("thirdType"),
                "beThirdLogin", u.getIntValue("beThirdLogin"), "chefOrSkillfulGuy", u.getIntValue("chefType") > 0,
                "fansCount", fans(id).size(), "favCount", following(id).size(), "beMyFavorite", viewer > 0 && follows(viewer, id)));
    }

    JSONObject chefView(JSONObject u, int viewer) {
        int id = u.getIntValue("userID");
        int comments = 0;
        for (JSONObject art : where("articles", x -> x.getIntValue("userID") == id)) comments += count(art, "comments");
        JSONObject o = pick(obj("userID", id), u, "userName", "nickName", "title", "restaurant", "specialSkill");
        return o.fluentPutAll(obj("headImgUrl", u.getString("headImg"), "sfaceImg", u.getString("sFaceImg"), "pdescription", u.getString("description"),
                "hasAuthentication", u.getBooleanValue("hasAuthentication"), "hasFavorite", viewer > 0 && follows(viewer, id),
                "agreeCount", count(u, "agrees"), "commentCount", comments, "favCount", fans(id).size(), "shareCount", u.getIntValue("shareCount"),
                "menuCount", where("menus", m -> m.getIntValue("userID") == id && m.getBooleanValue("finished")).size(),
                "recommendType", u.getBooleanValue("recommend") ? 1 : 0, "seqNo", u.getIntValue("seqNo"), "createDate", u.getString("createDate"), "active", true));
    }

    JSONObject productView(JSONObject p) {
        int id = p.getIntValue("productId");
        JSONArray imgs = new JSONArray();
        for (Object im : arr(p, "images")) imgs.add(obj("imageUrl", im));
        List<JSONObject> ev = where("evaluations", e -> e.getIntValue("productId") == id);
        long good = ev.stream().filter(e -> e.getIntValue("level") >= 4).count();
        JSONObject o = pick(obj("productId", id, "productUID", id), p, "productName");
        o.fluentPutAll(obj("price", money(p.getDoubleValue("price")), "refPrice", p.getIntValue("refPrice"), "imageURL", p.getString("imageURL"),
                "imageList", imgs, "salesCount", p.getIntValue("salesCount"), "goodrate", ev.isEmpty() ? 100 : (int) (good * 100 / ev.size()),
                "biasCount", ev.size()));
        pick(o, p, "expressCharge", "appdescription", "pdescription", "titleAbstract");
        return o.fluentPutAll(obj("canDelivery", p.getBooleanValue("canDelivery"), "canPayOnline", p.getBooleanValue("canPayOnline"),
                "count", p.getIntValue("stock"), "manufacture", p.getIntValue("manufacture"), "salesClient", ""));
    }

    /** FrontData of the home page and the recipe feed. */
    static JSONObject frontData(int articleID, String title, String desc, String image, String url) {
        return obj("articleID", articleID, "title", title, "titleEnable", "1", "description", desc == null ? "" : desc,
                "descriptionEnable", desc == null || desc.isEmpty() ? "0" : "1", "topicImage", image == null ? "" : image,
                "articleURL", url == null ? "" : url, "showPrice", false, "price", "", "uid", 0);
    }

    JSONObject menuIndex(JSONObject m) {
        int uid = m.getIntValue("userID");
        JSONObject u = user(uid);
        JSONArray cs = arr(m, "comments");
        return obj("id", m.getIntValue("menuID"), "menuID", m.getIntValue("menuID"), "menuName", m.getString("menuName"),
                "menuDesc", m.getString("menuDesc"), "createDate", m.getString("createDate"), "commentCount", cs.size(),
                "shareCount", m.getIntValue("shareCount"), "favoriteCount", count(m, "favorites"), "agreeCount", count(m, "agrees"),
                "UserReview", cs.isEmpty() ? "" : cs.getJSONObject(cs.size() - 1).getString("comment"), "faceImage", m.getString("mainImage"),
                "mainImage", m.getString("mainImage"), "userID", uid, "usernickName", nick(uid), "headImage", head(uid),
                "userType", u == null ? "0" : String.valueOf(u.getIntValue("chefType")), "authorized", u != null && u.getBooleanValue("hasAuthentication"),
                "active", m.getBooleanValue("finished"));
    }

    JSONObject menuComment(JSONObject c) {
        int uid = c.getIntValue("userID"), pre = c.getIntValue("preUserID");
        return obj("commmentID", c.getIntValue("commentID"), "commentID", c.getIntValue("commentID"), "userID", uid, "userName", nick(uid),
                "headImg", head(uid), "comment", c.getString("comment"), "preCommentID", c.getIntValue("preCommentID"), "preUserID", pre,
                "preUserName", pre > 0 ? nick(pre) : "", "commentTime", c.getString("commentTime"));
    }

    JSONObject menuInfo(JSONObject m, int viewer) {
        int uid = m.getIntValue("userID");
        JSONObject o = pick(obj("menuID", m.getIntValue("menuID"), "userID", uid), m, "menuName", "menuDesc", "feeling", "costTime", "diffculty", "mainImage");
        JSONArray cl = new JSONArray();
        List<JSONObject> cs = newestFirst(objects(m.getJSONArray("comments")));
        for (JSONObject c : cs.subList(0, Math.min(3, cs.size()))) cl.add(menuComment(c));
        return o.fluentPutAll(obj("agreeCount", count(m, "agrees"), "favCount", count(m, "favorites"), "commentCount", cs.size(),
                "shareCount", m.getIntValue("shareCount"), "features", arr(m, "features"), "material", arr(m, "material"),
                "steplist", arr(m, "steplist"), "commentlist", cl, "userName", nick(uid), "headImg", head(uid),
                "hasAgree", has(m, "agrees", viewer), "hasFavorite", has(m, "favorites", viewer), "finished", m.getBooleanValue("finished")));
    }

    /** ShowComment: a comment on a show or chef article, or an answer to a question. */
    JSONObject comment(JSONObject c, int viewer) {
        int uid = c.getIntValue("userID"), to = c.getIntValue("beCommentedUserID");
        return obj("id", c.getIntValue("id"), "userID", uid, "userName", nick(uid), "headImg", head(uid), "content", c.getString("content"),
                "parentID", c.getIntValue("parentID"), "beCommentedUserID", to, "beCommentUserName", to > 0 ? nick(to) : "",
                "pubDate", c.getString("pubDate"), "agreeCount", count(c, "agrees"), "hasAgree", has(c, "agrees", viewer), "active", true);
    }

    JSONArray comments(JSONArray stored, int viewer) {
        JSONArray r = new JSONArray();
        for (JSONObject c : objects(stored)) r.add(comment(c, viewer));
        return r;
    }

    static List<JSONObject> objects(JSONArray x) {
        List<JSONObject> l = new ArrayList<>();
        if (x != null) for (int k = 0; k < x.size(); k++) l.add(x.getJSONObject(k));
        return l;
    }

    JSONObject showInfo(JSONObject s, int viewer) {
        int uid = s.getIntValue("userID");
        return obj("showID", s.getIntValue("showID"), "userID", uid, "nickName", nick(uid), "headImage", head(uid), "comment", s.getString("comment"),
                "createDate", s.getString("createDate"), "agreeCount", count(s, "agrees"), "commentCount", count(s, "comments"),
                "hasAgree", has(s, "agrees", viewer), "imgList", arr(s, "imgList"), "commentList", comments(s.getJSONArray("comments"), viewer));
    }

    JSONObject question(JSONObject q, int viewer) {
        int uid = q.getIntValue("userID");
        List<JSONObject> ans = objects(q.getJSONArray("answers"));
        JSONObject o = obj("questionID", q.getIntValue("questionID"), "userID", uid, "userName", nick(uid), "headUrl", head(uid),
                "question", q.getString("question"), "pubDate", q.getString("pubDate"), "agreeCount", count(q, "agrees"), "commentCount", ans.size(),
                "areClosed", q.getBooleanValue("areClosed"), "areHot", isHot(q), "hasAgree", has(q, "agrees", viewer), "hasReview", !ans.isEmpty());
        if (ans.isEmpty()) return o;
        JSONObject last = ans.get(ans.size() - 1);
        int ru = last.getIntValue("userID");
        return o.fluentPutAll(obj("reviewContent", last.getString("content"), "reviewPubDate", last.getString("pubDate"), "reviewUserID", ru,
                "reviewUsername", nick(ru), "reviewUserheadURL", head(ru)));
    }

    static boolean isHot(JSONObject q) {
        return q.getBooleanValue("areHot") || count(q, "agrees") >= 3;
    }

    JSONObject orderView(JSONObject o) {
        JSONObject v = JSON.parseObject(o.toJSONString(), Feature.OrderedField);
        v.remove("logistics");
        v.put("orderList", arr(o, "orderList"));
        return v;
    }

    JSONObject notification(JSONObject n) {
        int from = n.getIntValue("userID");
        JSONObject o = JSON.parseObject(n.toJSONString(), Feature.OrderedField);
        return o.fluentPutAll(obj("id", n.getIntValue("iD"), "userName", nick(from), "headImgUrl", head(from),
                "showImg", n.getString("imgUrl") != null && !n.getString("imgUrl").isEmpty()));
    }
}
