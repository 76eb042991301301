/*
 * Opens the description editor for one step row. It finds the clicked step_desc TextView among the
 * activity's step rows and stores its index. It then starts ProcedureDescActivity with request
 * code 6, passing the current text unless that text is still the placeholder prompt.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cytavan.tastefashion.ui.activity.ProcedureDescActivity;
import com.cytavan.tastefashion.ui.activity.PublishMenuActivity;

public class ProcedureDescClickListener implements View.OnClickListener {
    final PublishMenuActivity activity;

    private ProcedureDescClickListener(PublishMenuActivity activity) {
        this.activity = activity;
    }

    // the second argument is not used
    public ProcedureDescClickListener(PublishMenuActivity activity, ProcedureDescClickListener ignored) {
        this(activity);
    }

    @Override
    public void onClick(View v) {
        for (int i= 0; i<PublishMenuActivity.getStepContainer(activity).getChildCount(); i++) {
            TextView view = (TextView)PublishMenuActivity.getStepContainer(activity).getChildAt(i).findViewById(R.id.step_desc);
            // Rows are matched by identity, so only the exact TextView clicked selects a row.
            if(v == view){
                PublishMenuActivity.setDescIndex(activity, i);
                break;
            }
        }
        Intent intent = new Intent(activity, ProcedureDescActivity.class);
        // The text is read through the stored index, not from v; if no row matched, the earlier
        // stored index decides which row's text is sent.
        TextView text = (TextView)PublishMenuActivity.getStepContainer(activity).getChildAt(PublishMenuActivity.getDescIndex(activity)).findViewById(R.id.step_desc);
        // The placeholder comparison uses trimmed text, and no DESC extra is sent when it matches,
        // so the editor opens empty.
        if(!text.getText().toString().trim().equals("填写步骤描述")){
            intent.putExtra("DESC", text.getText().toString().trim());
        }
        activity.startActivityForResult(intent, 6);
        activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }
}
