/*
 * Opens the details screen for a tapped entry of the activity's collected-by menu list, passing
 * that entry's id as the MenuID extra and using the app's own transition animations.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytavan.tastefashion.model.MenuIndex;
import com.cytavan.tastefashion.ui.activity.MenuCollectActivity;
import com.cytavan.tastefashion.ui.activity.MenuDetailsActivity;

public class MenuCollectFavoriteClickListener implements AdapterView.OnItemClickListener {
    final MenuCollectActivity activity;

    public MenuCollectFavoriteClickListener(MenuCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = new Intent(activity, MenuDetailsActivity.class);
        // Positions are offset by one: position 1 reads index 0, so position 0 must be a row with
        // no list entry.
        intent.putExtra("MenuID",
                ((MenuIndex) MenuCollectActivity.getCollectedByMenus(activity).get(position - 1)).getId());
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.down_to_up, R.anim.hold);
    }
}
