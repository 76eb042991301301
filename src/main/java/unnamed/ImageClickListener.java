/*
 * Shared click listener for the step images. It finds which step row owns the clicked image,
 * stores that row's index on the activity, then opens the image chooser so the chosen picture can
 * be tied to that step.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.PublishMenuActivity;
import com.cytavan.tastefashion.widgets.MyImageView;

public class ImageClickListener implements View.OnClickListener {
    final PublishMenuActivity activity;

    private ImageClickListener(PublishMenuActivity activity) {
        this.activity = activity;
    }

    // the second argument is not used
    public ImageClickListener(PublishMenuActivity activity, ImageClickListener ignored) {
        this(activity);
    }

    @Override
    public void onClick(View v) {
        // Rows are matched by identity against each row's step_image view; if none matches, the
        // earlier image index stays in place and the chooser still opens.
        for (int i = 0; i < PublishMenuActivity.getStepContainer(activity).getChildCount(); i++) {
            MyImageView image = (MyImageView)PublishMenuActivity.getStepContainer(activity).getChildAt(i).findViewById(R.id.step_image);
            if (v == image) {
                PublishMenuActivity.setImageIndex(activity, i);
                break;
            }
        }
        PublishMenuActivity.showImageChooser(activity, true);
    }
}
