package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytavan.tastefashion.ui.activity.ProblemActivity;
import com.cytavan.tastefashion.widgets.CircleImageView;

/**
 * Views of one question row (problem_item) in ProblemActivity's list: the question with its
 * asker, date, agree and comment counts, and the latest answer (reviewer, text, date, tag),
 * looked up once per inflated row by QuestionListAdapter.
 */
public class QuestionViewHolder {
    /**
     * Plain holder with no logic. QuestionListAdapter fills these fields once per inflated row and
     * reads them again when the row is rebound.
     */
    public View divider;
    public TextView userName;
    public TextView pubDate;
    public TextView questionText;
    public TextView agreeText;
    public TextView commentText;
    public TextView reviewUserName;
    public TextView reviewContent;
    public TextView reviewPubDate;
    public TextView reviewTag;
    public CircleImageView userHead;
    public CircleImageView reviewUserHead;
    public ImageView hotIcon;
    public LinearLayout reviewLayout;
    /**
     * Kept as a reference only; the holder never uses the activity itself.
     */
    final ProblemActivity activity;

    /**
     * Package-private, so only classes in this package create holders.
     */
    QuestionViewHolder(ProblemActivity activity) {
        this.activity = activity;
    }
}
