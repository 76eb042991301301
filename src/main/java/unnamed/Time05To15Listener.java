/*
 * One of four time-range options in a dialog. A click checks the 5 to 15 minute box and clears the
 * other three, so only this box shows as checked. It then writes the matching minutes label into
 * the activity's time text and closes the dialog. The sibling listeners differ only in which box
 * they check and which label they write.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import com.cytavan.tastefashion.ui.activity.PublishMenuActivity;

public class Time05To15Listener implements View.OnClickListener {

    final PublishMenuActivity activity;
    private final CheckBox box05to15;
    private final CheckBox box15to30;
    private final CheckBox box30to60;
    private final CheckBox box60plus;
    private final Dialog dialog;

    public Time05To15Listener(PublishMenuActivity activity, CheckBox box05to15,
                              CheckBox box15to30, CheckBox box30to60, CheckBox box60plus, Dialog dialog) {
        this.activity = activity;
        this.box05to15 = box05to15;
        this.box15to30 = box15to30;
        this.box30to60 = box30to60;
        this.box60plus = box60plus;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        box05to15.setChecked(true);
        box15to30.setChecked(false);
        box30to60.setChecked(false);
        box60plus.setChecked(false);
        PublishMenuActivity.getTimeText(activity).setText("05~15分钟");
        dialog.dismiss();
    }
}
