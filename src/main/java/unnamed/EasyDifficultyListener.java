/*
 * One of three difficulty choices in a dialog. A click checks the easy box and clears the medium
 * and hard boxes, writes the beginner-level label into the activity's difficulty text, and closes
 * the dialog. The medium and hard listeners follow the same steps with their own box and label.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import com.cytavan.tastefashion.ui.activity.PublishMenuActivity;

public class EasyDifficultyListener implements View.OnClickListener {

    final PublishMenuActivity activity;
    private final CheckBox easyBox;
    private final CheckBox mediumBox;
    private final CheckBox hardBox;
    private final Dialog dialog;

    public EasyDifficultyListener(PublishMenuActivity activity, CheckBox easyBox,
                                  CheckBox mediumBox, CheckBox hardBox, Dialog dialog) {
        this.activity = activity;
        this.easyBox = easyBox;
        this.mediumBox = mediumBox;
        this.hardBox = hardBox;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        easyBox.setChecked(true);
        mediumBox.setChecked(false);
        hardBox.setChecked(false);
        // The activity's label, not the checkboxes, is what stays visible once the dialog is
        // dismissed on the next line.
        PublishMenuActivity.getDifficultyText(activity).setText("初级难度");
        dialog.dismiss();
    }
}
