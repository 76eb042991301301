/*
 * Opens the details screen for a tapped entry of the activity's collected menu list, passing its
 * id as the MenuID extra, with the app's own transition animations.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytavan.tastefashion.model.MenuIndex;
import com.cytavan.tastefashion.ui.activity.MenuCollectActivity;
import com.cytavan.tastefashion.ui.activity.MenuDetailsActivity;

public class MenuCollectItemClickListener implements AdapterView.OnItemClickListener {
    final MenuCollectActivity activity;

    public MenuCollectItemClickListener(MenuCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = new Intent(activity, MenuDetailsActivity.class);
        // Index is position minus one, so the first list entry sits at position 1 and position 0
        // has no entry.
        intent.putExtra("MenuID",
                ((MenuIndex) MenuCollectActivity.getCollectedMenus(activity).get(position - 1)).getId());
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.down_to_up, R.anim.hold);
    }
}
