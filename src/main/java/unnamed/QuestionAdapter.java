/*
 * Backs the question list, inflating every row fresh from one of two layouts. When the activity is
 * in problem mode and the first entry is null, position 0 becomes a not-found row. Other rows show
 * the asker, date, question text, like and answer counts, a hot marker and an optional latest
 * answer. setQuestions swaps the whole list and redraws it; LoadQuestionsTask calls it after each
 * page arrives.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytavan.tastefashion.model.Question;
import com.cytavan.tastefashion.ui.activity.ProductSearchActivity;
import com.cytavan.tastefashion.widgets.CircleImageView;

import java.util.List;

public class QuestionAdapter extends BaseAdapter {
    final ProductSearchActivity activity;
    /**
     * The list is stored by reference, not copied, and may contain null entries.
     */
    private List<Question> questions;
    private LayoutInflater inflater;

    /**
     * The list parameter is a raw List; the inflater is built from the given context.
     */
    public QuestionAdapter(ProductSearchActivity activity, List questions, Context context) {
        this.activity = activity;
        this.questions = questions;
        this.inflater = LayoutInflater.from(context);
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Null entries are counted too, so the one-null not-found list gives a count of 1.
        return questions.size();
    }

    @Override
    public Object getItem(int i) {
        // Every position returns null here, so callers cannot fetch a Question through the
        // adapter.
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The row id is simply the position.
        return i;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused; each call inflates a new row.
        final View itemView;

        // All three conditions must hold; a null at position 0 outside problem mode falls through
        // to the normal layout.
        if (position == 0 && ProductSearchActivity.isProblemMode(activity) && questions.get(position) == null) {
            itemView = inflater.inflate(R.layout.activity_not_find, null);
            final TextView tv = (TextView) itemView.findViewById(R.id.text_not_find);
            tv.setText("找不到相关问题");
            final View headView = itemView.findViewById(R.id.box_problem);
            // The not-found layout also contains the problem header box, which is hidden here.
            headView.setVisibility(View.GONE);
        } else {
            itemView = inflater.inflate(R.layout.activity_problem, null);
            final View tv = itemView.findViewById(R.id.tv_spring);
            final TextView name = (TextView) itemView.findViewById(R.id.name_spring);
            final TextView time = (TextView) itemView.findViewById(R.id.time);
            final TextView text = (TextView) itemView.findViewById(R.id.text);
            final TextView agree = (TextView) itemView.findViewById(R.id.agree_count);
            final TextView answerCount = (TextView) itemView.findViewById(R.id.tv_answer);
            final TextView reviewName = (TextView) itemView.findViewById(R.id.reviewName);
            final TextView reviewText = (TextView) itemView.findViewById(R.id.text_answer);
            final TextView reviewTime = (TextView) itemView.findViewById(R.id.time_answer);
            final TextView genderAge = (TextView) itemView.findViewById(R.id.text_gender_age_answer);
            CircleImageView headImage = (CircleImageView) itemView.findViewById(R.id.user_head);
            CircleImageView reviewHead = (CircleImageView) itemView.findViewById(R.id.user_head_answer);
            ImageView hotTip = (ImageView) itemView.findViewById(R.id.hot_tip);
            LinearLayout answerBox = (LinearLayout) itemView.findViewById(R.id.box_answer);
            // A null entry reaching this branch keeps the normal layout with none of its fields
            // filled.
            if (questions.get(position) != null) {
                // The tv_spring view is shown only on the first row, so it appears once at the top
                // of the list.
                if (position != 0) {
                    tv.setVisibility(View.GONE);
                } else {
                    tv.setVisibility(View.VISIBLE);
                }
                name.setText(questions.get(position).getUserName());
                time.setText(AppUtils.formatDate(questions.get(position).getPubDate()));
                text.setText(questions.get(position).getQuestion());
                // Each label and its count are joined with CR LF, so the count is drawn on the
                // line under the label.
                agree.setText("赞\r\n" + questions.get(position).getAgreeCount());
                answerCount.setText("回答\r\n" + questions.get(position).getCommentCount());
                // Image paths from the server are expanded by AppUtils.getFullImageUrl before
                // loading.
                headImage.setImageUrl(AppUtils.getFullImageUrl(questions.get(position).getHeadUrl()));
                if (questions.get(position).isAreHot()) {
                    hotTip.setVisibility(View.VISIBLE);
                } else {
                    hotTip.setVisibility(View.GONE);
                }
                // The answer box is shown only when the question has a review; its name, text,
                // time and avatar are filled only in that case.
                if (questions.get(position).isHasReview()) {
                    answerBox.setVisibility(View.VISIBLE);
                    reviewName.setText(questions.get(position).getReviewUsername());
                    reviewText.setText(questions.get(position).getReviewContent());
                    reviewTime.setText(AppUtils.formatDate(questions.get(position).getReviewPubDate()));
                    reviewHead.setImageUrl(AppUtils.getFullImageUrl(questions.get(position).getReviewUserheadURL()));
                } else {
                    answerBox.setVisibility(View.GONE);
                }
            }
        }
        return itemView;
    }
}
