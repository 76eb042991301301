package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cytavan.tastefashion.model.Steplist;
import com.cytavan.tastefashion.ui.activity.MenuDetailsActivity;
import com.cytavan.tastefashion.ui.activity.MenuMeasureActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Tapping a step of MenuDetailsActivity's step list opens MenuMeasureActivity, the big-image
 * pager over all the recipe's steps, at the tapped step: the "INTENT_BUNDLE" bundle carries the
 * steps ("Steplist") and the start page ("page").
 */
public class StepItemClickListener implements AdapterView.OnItemClickListener {

    final MenuDetailsActivity activity;

    public StepItemClickListener(MenuDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<Steplist> steps = MenuDetailsActivity.getSteps(activity);
        // Taps before the steps are loaded, or at positions outside the step list, do nothing.
        if (steps == null || position < 0 || position >= steps.size()) {
            return;
        }
        Bundle bundle = new Bundle();
        // Copied into an ArrayList, which is Serializable as putSerializable requires. The pager
        // gets its own copy of the steps.
        bundle.putSerializable("Steplist", new ArrayList<Steplist>(steps));
        // The zero-based position of the tapped step.
        bundle.putInt("page", position);
        activity.launchActivityWithBundle(activity, MenuMeasureActivity.class, bundle);
    }
}
