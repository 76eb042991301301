/*
 * Dispatches show operations by name against the store's "shows" collection, and any unknown
 * operation gives null. Each call first reads userID and looks up the show named by showID, and
 * the cases then list, view, like or unlike, create and delete shows and their comments. Lists go
 * through list, which pages the records in reverse stored order and turns each into a showInfo
 * view. The static addComment and deleteComment are shared: StarChefService also uses addComment,
 * which takes a comment id above every comment or answer id in shows, questions and articles and
 * then advances the "comment.id" counter. Likes and comments notify the show owner, or the user
 * whose comment was answered, through st.notify.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

/** http://service.example/Api/Show.asmx: photo posts ("晒图"), their likes and comments, image uploads. */
final class ShowService extends Service {
    static final int SHOW = 12;

    ShowService(Store st) {
        super(st);
    }

    @Override
    Object call(String op, Map<String, String> p) {
        int user = i(p, "userID", -1);
        JSONObject show = st.find("shows", "showID", i(p, "showID"));
        switch (op) {
            case "UploadShowImage":
                return Store.image(st.upload(s(p, "fileBytes"), s(p, "fileName")));
            case "getShowMain":
                return list(st.list("shows"), p, user);
            case "getMyShowMain":
                return list(st.where("shows", x -> x.getIntValue("userID") == user), p, user);
            case "getShowDetail":
                if (show == null) return fail("晒图不存在");
                return st.showInfo(show, user);
            case "agreeShow2":
                if (st.user(user) == null) return status(-3, "请先登录");
                if (show == null) return fail("晒图不存在");
                if (!Store.add(show, "agrees", user) && Store.remove(show, "agrees", user)) return fail("已取消赞");
                st.notify(show.getIntValue("userID"), user, MenuService.LIKE, SHOW, show.getIntValue("showID"), st.nick(user) + " 赞了你的晒图", firstImage(show));
                return status(1, "赞成功");
            case "UploadShowInfo": {
                JSONObject in = json(s(p, "showInfoJson"));
                if (in == null) return fail("数据格式错误");
                int uid = in.getIntValue("userID");
                if (st.user(uid) == null) return status(-3, "请先登录");
                JSONArray imgs = in.getJSONArray("imgList");
                if ((imgs == null || imgs.isEmpty()) && in.getString("comment") == null) return fail("请选择图片");
                int id = st.nextId("shows", "showID");
                st.a("shows").add(obj("showID", id, "userID", uid, "comment", in.getString("comment") == null ? "" : in.getString("comment"),
                        "createDate", Store.now(), "imgList", imgs == null ? new JSONArray() : imgs, "agrees", new JSONArray(), "comments", new JSONArray()));
                return status(1, String.valueOf(id));
            }
            case "UploadShowCommentInfo2": {
                if (st.user(user) == null) return status(-3, "请先登录");
                if (show == null) return fail("晒图不存在");
                String text = s(p, "commentContent");
                if (text.isEmpty()) return fail("评论内容不能为空");
                JSONObject c = addComment(st, show, "comments", user, text, i(p, "preShowID"));
                st.notify(c.getIntValue("beCommentedUserID") > 0 ? c.getIntValue("beCommentedUserID") : show.getIntValue("userID"), user,
                        MenuService.REPLY, SHOW, show.getIntValue("showID"), st.nick(user) + " 评论：" + text, firstImage(show));
                return status(1, String.valueOf(c.getIntValue("id")));
            }
            case "getShowCommentInfo": {
                return obj("commentList", show == null ? new JSONArray() : st.comments(show.getJSONArray("comments"), user));
            }
            case "DeleteShowReview": {
                JSONObject s = st.find("shows", "showID", i(p, "showId"));
                return deleteComment(s, "comments", i(p, "userId"), i(p, "reviewId"));
            }
            case "DeleteShow": {
                JSONObject s = st.find("shows", "showID", i(p, "showId"));
                if (s == null) return fail("晒图不存在");
                if (s.getIntValue("userID") != i(p, "userId")) return fail("只能删除自己的晒图");
                st.a("shows").remove(s);
                return status(1, "删除成功");
            }
            default:
                return null;
        }
    }

    JSONObject list(List<JSONObject> shows, Map<String, String> p, int viewer) {
        JSONArray l = new JSONArray();
        int size = i(p, "pageSize"), index = i(p, "pageIndex");
        for (JSONObject s : page(Store.newestFirst(shows), size, index)) l.add(st.showInfo(s, viewer));
        return obj("pageIndex", index, "pageSize", size, "showInfoList", l);
    }

    static String firstImage(JSONObject show) {
        JSONArray imgs = show.getJSONArray("imgList");
        return imgs == null || imgs.isEmpty() ? "" : imgs.getJSONObject(0).getString("imgURL");
    }

    /** Adds a ShowComment-like record (shows, answers, chef articles); parentID names the comment answered. */
    static JSONObject addComment(Store st, JSONObject owner, String key, int user, String text, int parentID) {
        int id = 0;
        for (String coll : new String[]{"shows", "questions", "articles"})
            for (JSONObject x : st.list(coll))
                for (String k : new String[]{"comments", "answers"})
                    for (JSONObject y : Store.objects(x.getJSONArray(k))) id = Math.max(id, y.getIntValue("id"));
        id = st.next("comment.id", id);
        JSONObject parent = null;
        for (JSONObject c : Store.objects(owner.getJSONArray(key))) if (parentID > 0 && c.getIntValue("id") == parentID) parent = c;
        JSONObject c = obj("id", id, "userID", user, "content", text, "parentID", parent == null ? 0 : parentID,
                "beCommentedUserID", parent == null ? 0 : parent.getIntValue("userID"), "pubDate", Store.now(), "agrees", new JSONArray());
        if (owner.getJSONArray(key) == null) owner.put(key, new JSONArray());
        owner.getJSONArray(key).add(c);
        return c;
    }

    static JSONObject deleteComment(JSONObject owner, String key, int user, int id) {
        if (owner == null) return fail("内容不存在");
        for (JSONObject c : Store.objects(owner.getJSONArray(key)))
            if (c.getIntValue("id") == id) {
                if (c.getIntValue("userID") != user) return fail("只能删除自己的评论");
                owner.getJSONArray(key).remove(c);
                return status(1, "删除成功");
            }
        return fail("评论不存在");
    }
}
