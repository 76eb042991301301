/*
 * Declares question and answer calls: reading one question, paged question and answer lists,
 * keyword search, liking questions and answers, posting and deleting both, and a page result built
 * around questions. ServiceFactory backs this interface with QuestionServiceImpl.
 */
package unnamed;

import com.cytavan.tastefashion.model.Question;
import com.cytavan.tastefashion.model.QuestionList;
import com.cytavan.tastefashion.model.ShowCommentList;
import com.cytavan.tastefashion.model.Status;
import com.cytavan.tastefashion.model.WSFrontPageResult;

/**
 * These are question and answer calls.
 */
public abstract interface QuestionService
{
  public abstract Question getQuestion(int userID, int questionID);

  public abstract QuestionList searchQuestion(int userID, String guid, String location, String keywords, int pageSize, int pageIndex);

  public abstract QuestionList getQuestionList(int userID, boolean isHot, int pageSize, int pageIndex);

  public abstract ShowCommentList getAnswerList(int userID, int questionID, int pageSize, int pageIndex);

  public abstract Status deleteAnswerQuestion(int userId, int questionId, int reviewId);

  public abstract Status agreeAnswer(int userID, int questionID, int reviewID, int questionOwnerID, String location);

  public abstract Status agreeQuestion(int userID, int questionID, int questionOwnerID, String location);

  public abstract Status answerQuestion(int userID, int questionID, int parentCommentID, String answer, int ownerID, String location);

  public abstract Status submitQuestion(int userID, String question);

  /**
   * Returns WSFrontPageResult, the same type that FrontPageService returns.
   */
  public abstract WSFrontPageResult getQuestionPage(int userID, String keywords, String location);

  /**
   * The argument order is questionId then userId, the reverse of deleteAnswerQuestion's
   * userId-first order, so callers must match each signature.
   */
  public abstract Status deleteQuestion(int questionId, int userId);
}
