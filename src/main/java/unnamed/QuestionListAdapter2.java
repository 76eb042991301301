/*
 * Renders ProblemFragment's questions as rows showing the asker, date, text, agree and answer
 * counts, a hot marker, a delete icon shown only to the owner, and an optional latest review. The
 * questions field holds the list object the fragment edits, unless setQuestions swaps in another.
 * Each bind attaches new click listeners that keep this adapter and the row position. When
 * clicked, they look the question up again to open the asker's profile, open the reviewer's
 * profile or start a delete.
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
import com.cytavan.tastefashion.widgets.CircleImageView;

import java.util.List;

class QuestionListAdapter2 extends BaseAdapter {
      /**
       * Package-visible so the row click listeners read the current list through the adapter.
       */
      List<Question> questions;
      private Context context;
      final ProblemFragment owner;

      /**
       * Takes a raw List; ProblemFragment passes its own questions list, so both share one object.
       */
      public  QuestionListAdapter2(ProblemFragment owner, List questions, Context context) {
          super();
          this.owner = owner;
          this.questions = questions;
          this.context = context;
      }

      public void setQuestions(List<Question> questions) {
          // Stores the given list by reference and redraws; the fragment's questions field is not
          // updated.
          this.questions = questions;
          this.notifyDataSetChanged();
      }

      @Override
      public int getCount() {
          return questions.size();
      }

      @Override
      public Object getItem(int i) {
          return null;
      }

      @Override
      public long getItemId(int i) {
          return i;
      }

      @Override
      public View getView(int i, View view, ViewGroup viewGroup) {
          QuestionRowHolder  holder;

          if (view == null) {
              holder = new QuestionRowHolder(owner);
              // Inflated with a null parent, so the row root's layout parameters from XML are not
              // applied.
              view = LayoutInflater.from(context).inflate(R.layout.question_item, null);
              holder.dividerView = view.findViewById(R.id.top_divider);
              holder.nameView = (TextView) view.findViewById(R.id.name);
              holder.dateView = (TextView) view.findViewById(R.id.dateView);
              holder.questionView = (TextView) view.findViewById(R.id.questioncontent);
              holder.agreeView = (TextView) view.findViewById(R.id.btn_agree);
              holder.commentView = (TextView) view.findViewById(R.id.btn_comment);
              holder.reviewNameView = (TextView) view.findViewById(R.id.name_view);
              holder.reviewContentView = (TextView) view.findViewById(R.id.content);
              holder.reviewDateView = (TextView) view.findViewById(R.id.date_view);
              holder.tagView = (TextView) view.findViewById(R.id.product_tag);
              holder.headImage = (CircleImageView) view.findViewById(R.id.head_image);
              holder.reviewHeadImage = (CircleImageView) view.findViewById(R.id.author_head_image);
              holder.hotIcon = (ImageView) view.findViewById(R.id.hot_symbol);
              holder.mineIcon = (ImageView) view.findViewById(R.id.cover);
              holder.reviewLayout = (LinearLayout) view.findViewById(R.id.question_layout);

             view.setTag(holder);
          } else {
              holder = (QuestionRowHolder) view.getTag();
          }

          // Only the first row shows the top divider; both states are set because rows are
          // recycled.
          if (i != 0) {
              holder.dividerView.setVisibility(View.GONE);
          } else {
              holder.dividerView.setVisibility(View.VISIBLE);
          }

          holder.nameView.setText(questions.get(i).getUserName());
          holder.dateView.setText(AppUtils.formatDate(questions.get(i).getPubDate()));
          holder.questionView.setText(questions.get(i).getQuestion());
          // Puts the count on a second line after the label using \r\n, so 12 agrees shows the
          // label above 12.
          holder.agreeView.setText("赞\r\n" + questions.get(i).getAgreeCount());
          holder.commentView.setText("回答\r\n" + questions.get(i).getCommentCount());
          holder.headImage.setImageUrl(AppUtils.getImageUrl(questions.get(i).getHeadUrl()));

          if (questions.get(i).isAreHot()) {
              holder.hotIcon.setVisibility(View.VISIBLE);
          } else {
              holder.hotIcon.setVisibility(View.GONE);
          }

          // The delete icon shows only for a logged-in user who owns the question.
          if ((AppConfig.currentUser == null) || (AppConfig.currentUser.getUserID() != questions.get(i).getUserID())) {
              holder.mineIcon.setVisibility(View.GONE);
          } else {
              holder.mineIcon.setVisibility(View.VISIBLE);
          }

          // Hiding the review block when there is no review keeps a recycled row's old review text
          // out of view.
          if (questions.get(i).isHasReview()) {
              holder.reviewLayout.setVisibility(View.VISIBLE);
              holder.reviewNameView.setText(questions.get(i).getReviewUsername());
              holder.reviewContentView.setText(questions.get(i).getReviewContent());
              holder.reviewDateView.setText(AppUtils.formatDate(questions.get(i).getReviewPubDate()));
              holder.reviewHeadImage.setImageUrl(AppUtils.getImageUrl(questions.get(i).getReviewUserheadURL()));
          } else {
              holder.reviewLayout.setVisibility(View.GONE);
          }

          // New listeners on every bind carry the current row position, not the position the
          // recycled view first had.
          holder.headImage.setClickable(true);
          holder.headImage.setOnClickListener(new UserProfileClickListener2(this, i));
          holder.reviewHeadImage.setClickable(true);
          holder.reviewHeadImage.setOnClickListener(new ReviewUserClickListener(this, i));
          // Attached even while the icon is GONE, which cannot receive taps.
          holder.mineIcon.setOnClickListener(new DeleteQuestionClickListener(this, i));

          return view;
      }
  }
