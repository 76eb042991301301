/*
 * Plain holder of public view fields, filled by the adapter after a row is inflated, plus the
 * owning fragment. It has no behaviour of its own.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytavan.tastefashion.widgets.CircleImageView;

/**
 * Views of one question row (question_item) in ProblemFragment's list, looked up once per
 * inflated row by QuestionListAdapter2.
 */
public class QuestionRowHolder {
    public View dividerView;
    public TextView nameView;
    public TextView dateView;
    public TextView questionView;
    public TextView agreeView;
    public TextView commentView;
    public TextView reviewNameView;
    public TextView reviewContentView;
    public TextView reviewDateView;
    public TextView tagView;
    public CircleImageView headImage;
    public CircleImageView reviewHeadImage;
    public ImageView hotIcon;
    public ImageView mineIcon;
    public LinearLayout reviewLayout;
    final ProblemFragment owner;

    /**
     * The constructor is package-private, so holders are created only by code in this package.
     */
    QuestionRowHolder(ProblemFragment owner) {
        this.owner = owner;
    }
}
