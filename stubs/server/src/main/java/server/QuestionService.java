package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** http://service.example/Api/question.asmx: questions, answers, likes, search and recommended articles. */
final class QuestionService extends Service {
    static final int QUESTION = 16;

    QuestionService(Store st) {
        super(st);
    }

    @Override
    Object call(String op, Map<String, String> p) {
        int user = i(p, "userID", i(p, "userId", -1));
        JSONObject q = st.find("questions", "questionID", i(p, "questionID", i(p, "questionId")));
        switch (op) {
            case "getQuestionDetail":
                if (q == null) return fail("问题不存在");
                return st.question(q, user);
            case "getQuestionList": {
                // isHot true: the hot questions; false: the others (the list shows the hot ones first, then these).
                boolean hot = b(p, "isHot");
                List<JSONObject> l = Store.newestFirst(st.where("questions", x -> hot == Store.isHot(x)));
                return list(l, p, user);
            }
            case "searchQuestion": {
                String k = s(p, "keywords");
                return list(Store.newestFirst(st.where("questions", x -> matches(k, x.getString("question")))), p, user);
            }
            case "getAnswerList": {
                JSONArray l = new JSONArray();
                if (q != null)
                    for (JSONObject a : page(Store.objects(q.getJSONArray("answers")), i(p, "pageSize"), i(p, "pageIndex")))
                        l.add(st.comment(a, user));
                return obj("commentList", l);
            }
            case "DeleteAnswerQuestion":
                return ShowService.deleteComment(q, "answers", user, i(p, "reviewId"));
            case "agreeAnswer2": {
                if (st.user(user) == null) return status(-3, "请先登录");
                if (q == null) return fail("问题不存在");
                for (JSONObject a : Store.objects(q.getJSONArray("answers")))
                    if (a.getIntValue("id") == i(p, "reviewID")) {
                        // A second like takes the like back (the app counts any answer but 1 as a removal).
                        if (!Store.add(a, "agrees", user) && Store.remove(a, "agrees", user)) return fail("已取消赞");
                        st.notify(a.getIntValue("userID"), user, MenuService.LIKE, QUESTION, q.getIntValue("questionID"), st.nick(user) + " 赞了你的回答", "");
                        return status(1, "赞成功");
                    }
                return fail("回答不存在");
            }
            case "agreeQuestion2":
                if (st.user(user) == null) return status(-3, "请先登录");
                if (q == null) return fail("问题不存在");
                if (!Store.add(q, "agrees", user) && Store.remove(q, "agrees", user)) return fail("已取消赞");
                st.notify(q.getIntValue("userID"), user, MenuService.LIKE, QUESTION, q.getIntValue("questionID"), st.nick(user) + " 赞了你的问题", "");
                return status(1, "赞成功");
            case "answerQuestion2": {
                if (st.user(user) == null) return status(-3, "请先登录");
                if (q == null) return fail("问题不存在");
                if (q.getBooleanValue("areClosed")) return fail("问题已关闭");
                String text = s(p, "answer");
                if (text.isEmpty()) return fail("回答内容不能为空");
                JSONObject a = ShowService.addComment(st, q, "answers", user, text, i(p, "parentCommentID"));
                int to = a.getIntValue("beCommentedUserID") > 0 ? a.getIntValue("beCommentedUserID") : q.getIntValue("userID");
                st.notify(to, user, MenuService.REPLY, QUESTION, q.getIntValue("questionID"), st.nick(user) + " 回答：" + text, "");
                return status(1, String.valueOf(a.getIntValue("id")));
            }
            case "submitQuestion": {
                if (st.user(user) == null) return status(-3, "请先登录");
                String text = s(p, "question");
                if (text.isEmpty()) return fail("问题内容不能为空");
                st.a("questions").add(obj("questionID", st.nextId("questions", "questionID"), "userID", user, "question", text,
                        "pubDate", Store.now(), "areHot", false, "areClosed", false, "agrees", new JSONArray(), "answers", new JSONArray()));
                return ok();
            }
            case "QARecommandData": {
                String k = s(p, "keywords");
                List<JSONObject> hits = new ArrayList<>(), rest = new ArrayList<>();
                for (JSONObject a : st.list("qaArticles")) {
                    boolean hit = false;
                    for (Object w : a.getJSONArray("keywords") == null ? new JSONArray() : a.getJSONArray("keywords"))
                        hit |= k.contains(String.valueOf(w));
                    (hit ? hits : rest).add(a);
                }
                hits.addAll(rest);
                JSONArray data = new JSONArray();
                for (JSONObject a : hits)
                    data.add(Store.frontData(0, a.getString("title"), a.getString("description"), a.getString("image"), a.getString("url")));
                return FrontPageService.result(data);
            }
            case "DeleteQuestion":
                if (q == null) return fail("问题不存在");
                if (q.getIntValue("userID") != user) return fail("只能删除自己的问题");
                st.a("questions").remove(q);
                return status(1, "删除成功");
            default:
                return null;
        }
    }

    JSONObject list(List<JSONObject> all, Map<String, String> p, int viewer) {
        JSONArray l = new JSONArray();
        for (JSONObject q : page(all, i(p, "pageSize"), i(p, "pageIndex"))) l.add(st.question(q, viewer));
        return obj("globalSwitch", true, "qlist", l);
    }
}
