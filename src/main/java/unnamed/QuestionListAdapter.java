/*
 * Binds a list of Question objects to problem_item rows. getView inflates a row once, caches its
 * child views in a QuestionViewHolder stored as the row's tag, and on reuse refills those views
 * from the question at that position. setQuestions swaps the backing list and makes the list view
 * redraw.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytavan.tastefashion.model.Question;
import com.cytavan.tastefashion.ui.activity.ProblemActivity;
import com.cytavan.tastefashion.widgets.CircleImageView;

import java.util.List;

public class QuestionListAdapter extends BaseAdapter {

    final ProblemActivity activity;
    /**
     * getCount reads the size of this list, so it must not be null when the list view asks.
     */
    private List<Question> questions;
    private Context context;

    /**
     * The list is stored as given, not copied. Changes made to it appear after
     * notifyDataSetChanged.
     */
    public QuestionListAdapter(ProblemActivity activity, List questions, Context context) {
        this.activity = activity;
        this.questions = questions;
        this.context = context;
    }

    /**
     * Replacing the reference and notifying makes the list view call getCount and getView again.
     */
    public void setQuestions(List<Question> questions) {
        this.questions = questions;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // A row's ID is just its position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QuestionViewHolder holder;
        // A null convertView means no recycled row is available, so a new one is built.
        if (convertView == null) {
            holder = new QuestionViewHolder(activity);
            // The row is inflated with no parent view.
            convertView = LayoutInflater.from(context).inflate(R.layout.problem_item, null);
            holder.divider = (View) convertView.findViewById(R.id.view_problem_divider);
            holder.userName = (TextView) convertView.findViewById(R.id.personal_item_bottom_content);
            holder.pubDate = (TextView) convertView.findViewById(R.id.pubDate);
            holder.questionText = (TextView) convertView.findViewById(R.id.problem_question);
            holder.agreeText = (TextView) convertView.findViewById(R.id.agree_count);
            holder.commentText = (TextView) convertView.findViewById(R.id.problem_comment);
            holder.reviewUserName = (TextView) convertView.findViewById(R.id.re_username);
            holder.reviewContent = (TextView) convertView.findViewById(R.id.problem_review_content);
            holder.reviewPubDate = (TextView) convertView.findViewById(R.id.pubDate_re);
            holder.reviewTag = (TextView) convertView.findViewById(R.id.problem_review_tag);
            holder.userHead = (CircleImageView) convertView.findViewById(R.id.problem_user_head);
            holder.reviewUserHead = (CircleImageView) convertView.findViewById(R.id.problem_review_user_head);
            holder.hotIcon = (ImageView) convertView.findViewById(R.id.problem_iv_fire);
            holder.reviewLayout = (LinearLayout) convertView.findViewById(R.id.layout_review);
            // The stored holder lets reused rows skip every findViewById lookup.
            convertView.setTag(holder);
        } else {
            holder = (QuestionViewHolder) convertView.getTag();
        }
        // Only the first row shows the divider. Both branches are needed because rows are
        // recycled: without the else, a view first used at position 0 would keep its divider
        // later.
        if (position != 0) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        holder.userName.setText(questions.get(position).getUserName());
        holder.pubDate.setText(AppUtils.formatTime(questions.get(position).getPubDate()));
        holder.questionText.setText(questions.get(position).getQuestion());
        // Each label and its count are separated by CRLF, so an agree count of 12 shows the label
        // on one line and 12 below it.
        holder.agreeText.setText("赞\r\n" + questions.get(position).getAgreeCount());
        holder.commentText.setText("回答" + "\r\n" + questions.get(position).getCommentCount());
        // Head-image paths from the model are turned into full URLs before loading.
        holder.userHead.setImageUrl(AppUtils.toFullUrl(questions.get(position).getHeadUrl()));
        // A reused row may still show a previous row's fire icon, so it is hidden explicitly when
        // the question is not hot.
        if (questions.get(position).isAreHot()) {
            holder.hotIcon.setVisibility(View.VISIBLE);
        } else {
            holder.hotIcon.setVisibility(View.GONE);
        }
        // The review block shows only for questions that have a review. Otherwise the layout is
        // hidden, and its text views keep stale values but stay invisible.
        if (questions.get(position).isHasReview()) {
            holder.reviewLayout.setVisibility(View.VISIBLE);
            holder.reviewUserName.setText(questions.get(position).getReviewUsername());
            holder.reviewContent.setText(questions.get(position).getReviewContent());
            holder.reviewPubDate.setText(AppUtils.formatTime
                (questions.get(position).getReviewPubDate()));
            holder.reviewUserHead.setImageUrl(AppUtils.toFullUrl(questions.get(position).getReviewUserheadURL()));
        } else {
            // Hiding the whole layout covers every review field at once.
            holder.reviewLayout.setVisibility(View.GONE);
        }
        return convertView;
    }
}
