/*
 * Answers chef operations by name over the users, follows and articles collections, and any
 * unknown operation gives null. Chef lists filter users by chefType and flags, then sort either by
 * seqNo or, for getSortedSkillfulGuy, by fan count with the most first, before paging each user
 * into a chefView. favStarChef adds a follow record or removes an existing one, while
 * agreeStarChef can only add a like. Sharing raises shareCount. Article comments are stored
 * through ShowService.addComment and notify the answered user, or otherwise the article's author.
 * article includes the newest comments, and all of them when comments is -1.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * http://api.example/Api/StarChef.asmx: chefs (chefType 1) and "skillful guys" (food friends, chefType 2), their
 * articles and article comments, follows (also used for following any user), likes and shares.
 */
final class StarChefService extends Service {
    static final int CHEF = 13, NOTICE = 4;

    StarChefService(Store st) {
        super(st);
    }

    @Override
    Object call(String op, Map<String, String> p) {
        int user = i(p, "userID", -1);
        switch (op) {
            case "getRecommendedAuthorizedChef":
                return chefs(u -> type(u) == 1 && u.getBooleanValue("hasAuthentication") && u.getBooleanValue("recommend"), false, p, user);
            case "getUnAuthorizedChef":
                return chefs(u -> type(u) == 1 && !u.getBooleanValue("hasAuthentication"), false, p, user);
            case "getRecommendSkillfulGuy":
                return chefs(u -> type(u) == 2 && u.getBooleanValue("recommend"), false, p, user);
            case "getSortedSkillfulGuy":
                return chefs(u -> type(u) == 2, true, p, user);
            case "searchChefByName": {
                String q = s(p, "chefName");
                return chefs(u -> type(u) > 0 && matches(q, u.getString("nickName"), u.getString("userName")), false, p, user);
            }
            case "getStarChefDetail":
            case "getSkillfulGuyDetail": {
                JSONObject c = st.user(op.equals("getStarChefDetail") ? i(p, "chefUserID") : i(p, "skUserID"));
                if (c == null) return new JSONObject();
                return st.chefView(c, user);
            }
            case "favStarChef": {
                int other = i(p, "starChefUserID");
                if (st.user(user) == null) return status(-3, "请先登录");
                if (st.user(other) == null || other == user) return status(-2, "不能关注该用户");
                for (JSONObject f : st.list("follows"))
                    if (f.getIntValue("userID") == user && f.getIntValue("followUserID") == other) {
                        st.a("follows").remove(f);
                        return status(-1, "已取消关注");
                    }
                st.a("follows").add(obj("userID", user, "followUserID", other, "date", Store.now()));
                st.notify(other, user, NOTICE, 0, user, st.nick(user) + " 关注了你", "");
                return status(1, "关注成功");
            }
            case "agreeStarChef": {
                JSONObject c = st.user(i(p, "starChefUserID"));
                if (st.user(user) == null) return status(-3, "请先登录");
                if (c == null) return fail("用户不存在");
                if (!Store.add(c, "agrees", user)) return fail("您已经赞过了");
                st.notify(c.getIntValue("userID"), user, MenuService.LIKE, CHEF, c.getIntValue("userID"), st.nick(user) + " 赞了你", "");
                return status(1, "赞成功");
            }
            case "shareStarChef2": {
                JSONObject c = st.user(i(p, "starChefUserID"));
                if (c == null) return fail("用户不存在");
                c.put("shareCount", c.getIntValue("shareCount") + 1);
                st.notify(c.getIntValue("userID"), user, MenuService.SHARE, CHEF, c.getIntValue("userID"), st.nick(user) + " 分享了你的主页", "");
                return ok();
            }
            case "getActiivtyList": {
                int chef = i(p, "chefUserID");
                JSONArray l = new JSONArray();
                for (JSONObject a : Store.newestFirst(st.where("articles", x -> x.getIntValue("userID") == chef))) l.add(article(a, user, -1));
                return obj("activityList", l);
            }
            case "getStarChefFirstArticle": {
                int chef = i(p, "starChefUserID");
                List<JSONObject> arts = Store.newestFirst(st.where("articles", x -> x.getIntValue("userID") == chef));
                if (arts.isEmpty()) return obj("articleID", 0, "commentList", new JSONArray());
                return article(arts.get(0), user, 3);
            }
            case "getStarChefComment2": {
                JSONObject a = st.find("articles", "articleID", i(p, "articleID"));
                JSONArray l = new JSONArray();
                if (a != null)
                    for (JSONObject c : page(Store.newestFirst(Store.objects(a.getJSONArray("comments"))), i(p, "pageSize"), i(p, "pageIndex")))
                        l.add(st.comment(c, user));
                return obj("commentList", l);
            }
            case "submitChefNewsComment2": {
                if (st.user(user) == null) return status(-3, "请先登录");
                JSONObject a = st.find("articles", "articleID", i(p, "articleID"));
                if (a == null) return fail("文章不存在");
                String text = s(p, "comment");
                if (text.isEmpty()) return fail("评论内容不能为空");
                JSONObject c = ShowService.addComment(st, a, "comments", user, text, i(p, "parentID"));
                int to = c.getIntValue("beCommentedUserID") > 0 ? c.getIntValue("beCommentedUserID") : a.getIntValue("userID");
                st.notify(to, user, MenuService.REPLY, CHEF, a.getIntValue("userID"), st.nick(user) + " 评论：" + text, "");
                return status(1, "评论成功");
            }
            default:
                return null;
        }
    }

    static int type(JSONObject u) {
        return u.getIntValue("chefType");
    }

    JSONObject chefs(Predicate<JSONObject> f, boolean byFans, Map<String, String> p, int viewer) {
        List<JSONObject> l = st.where("users", f);
        if (byFans) l.sort(Comparator.comparingInt((JSONObject u) -> -st.fans(u.getIntValue("userID")).size()));
        else l.sort(Comparator.comparingInt(u -> u.getIntValue("seqNo")));
        JSONArray r = new JSONArray();
        for (JSONObject u : page(l, i(p, "pageSize"), i(p, "pageIndex"))) r.add(st.chefView(u, viewer));
        return obj("chefList", r);
    }

    /** StarChefActivityInfo; comments = how many newest comments to include (-1 = all). */
    JSONObject article(JSONObject a, int viewer, int comments) {
        List<JSONObject> cs = Store.newestFirst(Store.objects(a.getJSONArray("comments")));
        if (comments >= 0) cs = cs.subList(0, Math.min(comments, cs.size()));
        JSONArray l = new JSONArray();
        for (JSONObject c : cs) l.add(st.comment(c, viewer));
        return obj("articleID", a.getIntValue("articleID"), "articleTitle", a.getString("articleTitle"), "content", a.getString("content"),
                "createDate", a.getString("createDate"), "dataType", a.getIntValue("dataType"), "typeID", a.getIntValue("typeID"),
                "commentList", l, "commentCount", Store.count(a, "comments"));
    }
}
