/*
 * One of three difficulty choices in a dialog. A click checks the medium box and clears the easy
 * and hard boxes, writes the intermediate-level label into the activity's difficulty text, and
 * closes the dialog. The easy and hard listeners follow the same steps with their own box and
 * label.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import com.cytavan.tastefashion.ui.activity.PublishMenuActivity;

public class MediumDifficultyListener implements View.OnClickListener {

    final PublishMenuActivity activity;
    private final CheckBox easyBox;
    private final CheckBox mediumBox;
    private final CheckBox hardBox;
    private final Dialog dialog;

    public MediumDifficultyListener(PublishMenuActivity activity, CheckBox easyBox,
                                    CheckBox mediumBox, CheckBox hardBox,Dialog dialog) {
        this.activity = activity;
        this.easyBox = easyBox;
        this.mediumBox = mediumBox;
        this.hardBox = hardBox;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        easyBox.setChecked(false);
        mediumBox.setChecked(true);
        hardBox.setChecked(false);
        // The activity's label, not the checkboxes, is what stays visible once the dialog is
        // dismissed on the next line.
        PublishMenuActivity.getDifficultyText(activity).setText("中级难度");
        dialog.dismiss();
    }
}
