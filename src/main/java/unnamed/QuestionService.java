package unnamed;

import com.cytavan.tastefashion.model.Question;
import com.cytavan.tastefashion.model.QuestionList;
import com.cytavan.tastefashion.model.ShowCommentList;
import com.cytavan.tastefashion.model.Status;
import com.cytavan.tastefashion.model.WSFrontPageResult;

/**
 * These are question and answer calls. The parameters are positional.
 */
public abstract interface QuestionService
{
  public abstract Question getQuestion(int first, int second);

  /**
   * The first argument is an int, followed by three strings and then two ints.
   */
  public abstract QuestionList getQuestionList(int first, String second, String third, String fourth, int fifth, int sixth);

  /**
   * The boolean is the second argument.
   */
  public abstract QuestionList getQuestionListByStatus(int first, boolean second, int third, int fourth);

  public abstract ShowCommentList getQuestionComments(int first, int second, int third, int fourth);

  public abstract Status unlikeQuestion(int first, int second, int third);

  public abstract Status answerQuestion(int first, int second, int third, int fourth, String fifth);

  public abstract Status likeQuestion(int first, int second, int third, String fourth);

  public abstract Status replyQuestion(int first, int second, int third, String fourth, int fifth, String sixth);

  public abstract Status deleteQuestion(int first, String second);

  public abstract WSFrontPageResult getQuestionPage(int first, String second, String third);

  public abstract Status submitQuestion(int first, int second);
}
