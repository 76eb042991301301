/*
 * Item-click handler for the favourite-menus grid. It opens MenuDetailsActivity for the tapped
 * menu with its id under "MenuID", then plays a slide-in-from-right transition while the current
 * screen holds.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytavan.tastefashion.model.MenuIndex;
import com.cytavan.tastefashion.ui.activity.MenuDetailsActivity;
import com.cytavan.tastefashion.ui.activity.MyCollectActivity;

public class CollectMenuClickListener implements AdapterView.OnItemClickListener {
    final MyCollectActivity activity;

    public CollectMenuClickListener(MyCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 打开菜单详情界面
        Intent intent = new Intent(activity, MenuDetailsActivity.class);
        // The id comes from the activity's menu list at the clicked position, because the
        // adapter's getItem returns null.
        intent.putExtra("MenuID", MyCollectActivity.getMenus(activity).get(position).getId());
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.hold);
    }
}
