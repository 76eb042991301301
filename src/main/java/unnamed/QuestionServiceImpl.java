/*
 * Sends question-and-answer requests to a remote SOAP service and parses each reply. Each method
 * fills a String-keyed map with its arguments, calls one named operation at the question.asmx
 * endpoint through the SoapClient singleton, and maps the reply text with fastjson onto Question,
 * QuestionList, ShowCommentList, WSFrontPageResult or Status. Nothing is shared between calls, and
 * a blank or anyType{} reply yields null. None of these requests carries a token. The user key is
 * spelled userID, userId or userid depending on the operation.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.cytavan.tastefashion.model.Question;
import com.cytavan.tastefashion.model.QuestionList;
import com.cytavan.tastefashion.model.ShowCommentList;
import com.cytavan.tastefashion.model.Status;
import com.cytavan.tastefashion.model.WSFrontPageResult;

import java.util.HashMap;
import java.util.Map;

public class QuestionServiceImpl implements QuestionService {

    /**
     * Fetches one question's detail for questionID, with userID sent beside it. fastjson throws on
     * a malformed reply rather than returning null, so a null result here means the reply was
     * empty.
     */
    @Override
    public Question getQuestion(int userID, int questionID) {

        final Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("userID", userID);
        paramMap.put("questionID", questionID);

        Question question = null;
        final String soapMethod = "getQuestionDetail";
        final String soapNamespace = "http://soap.example/";
        final String soapUrl = "http://service.example/Api/question.asmx";

        // The reply comes back as plain text. Every method in this class uses the same namespace
        // and endpoint, so only the operation name set just above differs between them.
        final String ret = SoapClient.getInstance().callSoapWithProperties(soapMethod, soapNamespace, soapUrl, paramMap);
        // Both conditions must hold before parsing. The anyType{} comparison is an exact,
        // case-sensitive String.equals, so only that precise text is treated as empty.
        if (!StringUtils2.isBlank(ret) && !ret.equals("anyType{}")) {
            System.out.println("问题详情=" + ret);
            question = JSON.parseObject(ret, Question.class);
        }
        return question;

    }

    /**
     * Searches questions by keywords one page at a time. guid and location are passed through
     * untouched. A null keywords is stored in the map as a null entry, not dropped, so the request
     * still names the keywords key.
     */
    @Override
    public QuestionList searchQuestion(int userID, String guid, String location, String keywords, int pageSize, int pageIndex) {

        final Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("userID", userID);
        paramMap.put("guid", guid);
        paramMap.put("pageSize", pageSize);
        paramMap.put("pageIndex", pageIndex);
        paramMap.put("keywords", keywords);
        paramMap.put("location", location);

        QuestionList questionlist = null;
        final String soapMethod = "searchQuestion";
        final String soapNamespace = "http://soap.example/";
        final String soapUrl = "http://service.example/Api/question.asmx";

        final String ret = SoapClient.getInstance().callSoapWithProperties(soapMethod, soapNamespace, soapUrl, paramMap);
        if (!StringUtils2.isBlank(ret) && !ret.equals("anyType{}")) {
            System.out.println("问题搜索=" + ret);
            questionlist = JSON.parseObject(ret, QuestionList.class);
        }
        return questionlist;
    }

    /**
     * isHot is boxed to a Boolean in the map. It is the only value sent by this class that is
     * neither an int nor a String. Paging works as in searchQuestion, with pageSize and pageIndex
     * sent unchanged.
     */
    @Override
    public QuestionList getQuestionList(int userID, boolean isHot, int pageSize, int pageIndex) {

        final Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("userID", userID);
        paramMap.put("isHot", isHot);
        paramMap.put("pageSize", pageSize);
        paramMap.put("pageIndex", pageIndex);


        QuestionList questionlist = null;
        final String soapMethod = "getQuestionList";
        final String soapNamespace = "http://soap.example/";
        final String soapUrl = "http://service.example/Api/question.asmx";

        final String ret = SoapClient.getInstance().callSoapWithProperties(soapMethod, soapNamespace, soapUrl, paramMap);
        if (!StringUtils2.isBlank(ret) && !ret.equals("anyType{}")) {
            System.out.println("问题列表=" + ret);
            questionlist = JSON.parseObject(ret, QuestionList.class);
        }
        return questionlist;

    }

    /**
     * Answers come back as a ShowCommentList, the same model type that
     * ShowServiceImpl.getShowComments returns. One page is selected by pageSize and pageIndex for
     * questionID.
     */
    @Override
    public ShowCommentList getAnswerList(int userID, int questionID, int pageSize, int pageIndex) {

        final Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("userID", userID);
        paramMap.put("questionID", questionID);
        paramMap.put("pageSize", pageSize);
        paramMap.put("pageIndex", pageIndex);


        ShowCommentList showcommentlist = null;
        final String soapMethod = "getAnswerList";
        final String soapNamespace = "http://soap.example/";
        final String soapUrl = "http://service.example/Api/question.asmx";

        final String ret = SoapClient.getInstance().callSoapWithProperties(soapMethod, soapNamespace, soapUrl, paramMap);
        if (!StringUtils2.isBlank(ret) && !ret.equals("anyType{}")) {
            System.out.println("问题的回答=" + ret);
            showcommentlist = JSON.parseObject(ret, ShowCommentList.class);
        }
        return showcommentlist;

    }

    /**
     * Sends the keys questionId, userId and reviewId with a lowercase d, unlike the ID spelling
     * used by the neighbouring methods. The three ids together select the answer to delete.
     */
    @Override
    public Status deleteAnswerQuestion(int userId, int questionId, int reviewId) {  //删除问题的评论

        final Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("questionId", questionId);
        paramMap.put("userId", userId);
        paramMap.put("reviewId",reviewId);


        Status status = null;
        final String soapMethod = "DeleteAnswerQuestion";
        final String soapNamespace = "http://soap.example/";
        final String soapUrl = "http://service.example/Api/question.asmx";

        final String ret = SoapClient.getInstance().callSoapWithProperties(soapMethod, soapNamespace, soapUrl, paramMap);
        if (!StringUtils2.isBlank(ret) && !ret.equals("anyType{}")) {
            System.out.println("问题评论删除=" + ret);
            status = JSON.parseObject(ret, Status.class);
        }
        return status;

    }

    /**
     * Likes an answer. reviewID names the answer, questionID its question and questionOwnerID the
     * question's owner, and all are sent with the liking user's userID and location.
     */
    @Override
    public Status agreeAnswer(int userID, int questionID, int reviewID, int questionOwnerID, String location) { //点赞回答

        final Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("userID", userID);
        paramMap.put("questionID", questionID);
        paramMap.put("reviewID", reviewID);
        paramMap.put("questionOwnerID", questionOwnerID);
        paramMap.put("location", location);

        Status status = null;
        final String soapMethod = "agreeAnswer2";
        final String soapNamespace = "http://soap.example/";
        final String soapUrl = "http://service.example/Api/question.asmx";

        final String ret = SoapClient.getInstance().callSoapWithProperties(soapMethod, soapNamespace, soapUrl, paramMap);
        if (!StringUtils2.isBlank(ret) && !ret.equals("anyType{}")) {
            System.out.println("赞回答=" + ret);
            status = JSON.parseObject(ret, Status.class);
        }
        return status;

    }

    /**
     * Same request as agreeAnswer without reviewID. questionOwnerID is supplied by the caller, not
     * looked up here, so a wrong owner id is sent as is.
     */
    @Override
    public Status agreeQuestion(int userID, int questionID, int questionOwnerID, String location) {  //点赞问题

        final Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("userID", userID);
        paramMap.put("questionID", questionID);
        paramMap.put("questionOwnerID",questionOwnerID);
        paramMap.put("location",location);


        Status status = null;
        final String soapMethod = "agreeQuestion2";
        final String soapNamespace = "http://soap.example/";
        final String soapUrl = "http://service.example/Api/question.asmx";

        final String ret = SoapClient.getInstance().callSoapWithProperties(soapMethod, soapNamespace, soapUrl, paramMap);
        if (!StringUtils2.isBlank(ret) && !ret.equals("anyType{}")) {
            System.out.println("赞问题=" + ret);
            status = JSON.parseObject(ret, Status.class);
        }
        return status;

    }

    /**
     * parentCommentID is sent as given, so the caller decides which comment, if any, the answer
     * replies to. The answer text and ownerID are not checked here, so empty text goes to the
     * service.
     */
    @Override
    public Status answerQuestion(int userID, int questionID, int parentCommentID, String answer, int ownerID, String location) { //回答问题

        final Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("userID", userID);
        paramMap.put("questionID", questionID);
        paramMap.put("parentCommentID", parentCommentID);
        paramMap.put("ownerID",ownerID);
        paramMap.put("location",location);
        paramMap.put("answer", answer);

        Status status = null;
        final String soapMethod = "answerQuestion2";
        final String soapNamespace = "http://soap.example/";
        final String soapUrl = "http://service.example/Api/question.asmx";

        final String ret = SoapClient.getInstance().callSoapWithProperties(soapMethod, soapNamespace, soapUrl, paramMap);
        if (!StringUtils2.isBlank(ret) && !ret.equals("anyType{}")) {
            System.out.println("回答问题=" + ret);
            status = JSON.parseObject(ret, Status.class);
        }
        return status;

    }

    /**
     * Sends the smallest request in this class, just userID and the question text, and returns the
     * service's Status.
     */
    @Override
    public Status submitQuestion(int userID, String question) {

        final Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("userID", userID);
        paramMap.put("question", question);

        Status status = null;
        final String soapMethod = "submitQuestion";
        final String soapNamespace = "http://soap.example/";
        final String soapUrl = "http://service.example/Api/question.asmx";

        final String ret = SoapClient.getInstance().callSoapWithProperties(soapMethod, soapNamespace, soapUrl, paramMap);
        if (!StringUtils2.isBlank(ret) && !ret.equals("anyType{}")) {
            System.out.println("发问题=" + ret);
            status = JSON.parseObject(ret, Status.class);
        }
        return status;

    }

    /**
     * Asks the QARecommandData operation for recommendations and maps them onto a
     * WSFrontPageResult. The user goes under the all-lowercase key userid, not the userID key used
     * by most methods here.
     */
    @Override
    public WSFrontPageResult getQuestionPage(int userID, String keywords, String location) {//问题推荐

        final Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("userid", userID);
        paramMap.put("keywords", keywords);
        paramMap.put("location", location);

        WSFrontPageResult qfd = null;
        final String soapMethod = "QARecommandData";
        final String soapNamespace = "http://soap.example/";
        final String soapUrl = "http://service.example/Api/question.asmx";

        final String ret = SoapClient.getInstance().callSoapWithProperties(soapMethod, soapNamespace, soapUrl, paramMap);
        if (!StringUtils2.isBlank(ret) && !ret.equals("anyType{}")) {
            System.out.println("问题详情里面的推荐=" + ret);
            qfd = JSON.parseObject(ret, WSFrontPageResult.class);
        }
        return qfd;

    }

    /**
     * Takes (questionId, userId), the reverse of the user-first order used by most methods in this
     * class. Both are ints, so swapped arguments still compile and send the wrong ids.
     */
    @Override
    public Status deleteQuestion(int questionId, int userId) {

        final Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("questionId", questionId);
        paramMap.put("userId", userId);

        Status status = null;
        final String soapMethod = "DeleteQuestion";
        final String soapNamespace = "http://soap.example/";
        final String soapUrl = "http://service.example/Api/question.asmx";

        final String ret = SoapClient.getInstance().callSoapWithProperties(soapMethod, soapNamespace, soapUrl, paramMap);
        if (!StringUtils2.isBlank(ret) && !ret.equals("anyType{}")) {
            System.out.println("问题删除="+ ret);
            status = JSON.parseObject(ret, Status.class);
        }
        return status;

    }
}
