package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** http://service.example/Api/Menu.asmx: recipes, their comments, likes, favourites, drafts and image uploads. */
final class MenuService extends Service {
    /** Notification kinds (MessageActivity rows) and the recipe data type (MessageListActivity). */
    static final int LIKE = 0, REPLY = 1, SHARE = 2, MENU = 2;

    MenuService(Store st) {
        super(st);
    }

    @Override
    Object call(String op, Map<String, String> p) {
        int user = i(p, "userID", -1);
        int menuID = i(p, "menuID");
        JSONObject m = st.find("menus", "menuID", menuID);
        switch (op) {
            case "loadMenuCommentByMenuID": {
                JSONArray l = new JSONArray();
                if (m != null)
                    for (JSONObject c : page(Store.newestFirst(Store.objects(m.getJSONArray("comments"))), i(p, "pageSize"), i(p, "pageIndex")))
                        l.add(st.menuComment(c));
                return (m == null ? fail("菜谱不存在") : ok()).fluentPutAll(obj("commentList", l, "commentCount", m == null ? 0 : Store.count(m, "comments")));
            }
            case "UploadImage":
                return Store.image(st.upload(s(p, "fileBytes"), s(p, "fileName")));
            case "loadMenuInfoDetail":
                if (m == null || (!m.getBooleanValue("finished") && m.getIntValue("userID") != user)) return fail("菜谱不存在");
                return st.menuInfo(m, user);
            case "queryMenuUnFinishedDetail":
                if (m == null || m.getIntValue("userID") != user) return fail("草稿不存在");
                return st.menuInfo(m, user);
            case "searchRelatedMenu": {
                int pid = i(p, "productID");
                return menuList(x -> x.getBooleanValue("finished") && x.getJSONArray("productIDs") != null
                        && x.getJSONArray("productIDs").contains(pid), p);
            }
            case "loadMenuInfo": {
                String q = s(p, "keywords");
                return menuList(x -> x.getBooleanValue("finished") && matches(q, x.getString("menuName"), x.getString("menuDesc")), p);
            }
            case "loadMenuInfoByTag": {
                String q = s(p, "keywords");
                return menuList(x -> x.getBooleanValue("finished") && matches(q, tags(x)), p);
            }
            case "queryFavoriteMenuList":
                return menuList(x -> x.getBooleanValue("finished") && Store.has(x, "favorites", user), p);
            case "queryMenuFinished":
                return menuList(x -> x.getBooleanValue("finished") && x.getIntValue("userID") == user, p);
            case "queryMenuUnFinished":
                return menuList(x -> !x.getBooleanValue("finished") && x.getIntValue("userID") == user, p);
            case "queryToBeFavoriteMenuList":
                return menuList(x -> x.getIntValue("userID") == user && Store.count(x, "favorites") > 0, p);
            case "publishMenuInfo": {
                if (m == null || m.getIntValue("userID") != user) return fail("菜谱不存在");
                if (m.getString("menuName") == null || m.getString("menuName").trim().isEmpty()) return fail("请填写菜谱名称");
                if (m.getJSONArray("steplist") == null || m.getJSONArray("steplist").isEmpty()) return fail("请添加步骤");
                m.put("finished", true);
                m.put("createDate", Store.now());
                return status(1, "发布成功");
            }
            case "agreeMenu2": {
                if (st.user(user) == null) return status(-3, "请先登录");
                if (m == null) return fail("菜谱不存在");
                if (!Store.add(m, "agrees", user)) return fail("您已经赞过了");
                st.notify(m.getIntValue("userID"), user, LIKE, MENU, menuID, st.nick(user) + " 赞了你的菜谱《" + m.getString("menuName") + "》", m.getString("mainImage"));
                return status(1, "赞成功");
            }
            case "shareMenu2": {
                if (m == null) return fail("菜谱不存在");
                m.put("shareCount", m.getIntValue("shareCount") + 1);
                st.notify(m.getIntValue("userID"), user, SHARE, MENU, menuID, st.nick(user) + " 分享了你的菜谱《" + m.getString("menuName") + "》", m.getString("mainImage"));
                return ok();
            }
            case "UploadMenuCommentInfo": {
                if (st.user(user) == null) return status(-3, "请先登录");
                if (m == null) return fail("菜谱不存在");
                String text = s(p, "commentContent");
                if (text.isEmpty()) return fail("评论内容不能为空");
                int pre = i(p, "preCommentID");
                JSONObject preC = null;
                for (JSONObject c : Store.objects(m.getJSONArray("comments"))) if (c.getIntValue("commentID") == pre) preC = c;
                int id = 0;
                for (JSONObject x : st.list("menus"))
                    for (JSONObject y : Store.objects(x.getJSONArray("comments"))) id = Math.max(id, y.getIntValue("commentID"));
                id = st.next("menu.commentID", id);
                JSONObject c = obj("commentID", id, "userID", user, "comment", text, "preCommentID", preC == null ? 0 : pre,
                        "preUserID", preC == null ? 0 : preC.getIntValue("userID"), "commentTime", Store.now());
                if (m.getJSONArray("comments") == null) m.put("comments", new JSONArray());
                m.getJSONArray("comments").add(c);
                int to = preC == null ? m.getIntValue("userID") : preC.getIntValue("userID");
                st.notify(to, user, REPLY, MENU, menuID, st.nick(user) + " 评论：" + text, m.getString("mainImage"));
                return status(1, String.valueOf(id));
            }
            case "submitMenuInfo":
                return save(json(s(p, "MenuInfoStr")));
            case "favoriteMenu": {
                if (st.user(user) == null) return status(-3, "请先登录");
                if (m == null) return fail("菜谱不存在");
                if (Store.add(m, "favorites", user)) {
                    st.notify(m.getIntValue("userID"), user, LIKE, MENU, menuID, st.nick(user) + " 收藏了你的菜谱《" + m.getString("menuName") + "》", m.getString("mainImage"));
                    return status(1, "收藏成功");
                }
                Store.remove(m, "favorites", user);
                return status(1, "取消收藏成功");
            }
            case "deleteMenu":
                if (m == null || m.getIntValue("userID") != user) return fail("只能删除自己的菜谱");
                st.a("menus").remove(m);
                return status(1, "删除成功");
            case "DeleteMenuCommen": {
                JSONObject menu = st.find("menus", "menuID", i(p, "menuId"));
                int uid = i(p, "userId"), cid = i(p, "commentId");
                if (menu == null) return fail("菜谱不存在");
                for (JSONObject c : Store.objects(menu.getJSONArray("comments")))
                    if (c.getIntValue("commentID") == cid) {
                        if (c.getIntValue("userID") != uid) return fail("只能删除自己的评论");
                        menu.getJSONArray("comments").remove(c);
                        return status(1, "删除成功");
                    }
                return fail("评论不存在");
            }
            default:
                return null;
        }
    }

    static String tags(JSONObject m) {
        StringBuilder b = new StringBuilder(String.valueOf(m.getString("menuName"))).append(' ');
        if (m.getJSONArray("tags") != null) b.append(String.join(" ", m.getJSONArray("tags").toJavaList(String.class))).append(' ');
        for (JSONObject x : Store.objects(m.getJSONArray("material"))) b.append(x.getString("materialName")).append(' ');
        return b.toString();
    }

    JSONObject menuList(Predicate<JSONObject> f, Map<String, String> p) {
        List<JSONObject> all = Store.newestFirst(st.where("menus", f));
        JSONArray l = new JSONArray();
        for (JSONObject m : page(all, i(p, "pageSize"), i(p, "pageIndex"))) l.add(st.menuIndex(m));
        return ok().fluentPutAll(obj("menuList", l, "total", all.size()));
    }

    /** Creates or updates a draft from the MenuInfo JSON; the answer's status is the recipe id. */
    JSONObject save(JSONObject in) {
        if (in == null) return fail("菜谱数据格式错误");
        int uid = in.getIntValue("userID");
        if (st.user(uid) == null) return status(-3, "请先登录");
        int id = in.getIntValue("menuID");
        JSONObject m = id > 0 ? st.find("menus", "menuID", id) : null;
        if (m != null && m.getIntValue("userID") != uid) return fail("只能修改自己的菜谱");
        if (m == null) st.a("menus").add(m = obj("menuID", st.nextId("menus", "menuID"), "userID", uid, "finished", false, "createDate", Store.now()));
        for (String k : new String[]{"menuName", "menuDesc", "feeling", "costTime", "diffculty", "mainImage"})
            if (in.containsKey(k)) m.put(k, in.getString(k));
        for (String k : new String[]{"material", "steplist", "features", "tags", "productIDs"})
            if (in.getJSONArray(k) != null) m.put(k, in.getJSONArray(k));
        return status(1, String.valueOf(m.getIntValue("menuID")));
    }
}
