/*
 * Holds the child views of one menu row so the adapter can reuse them from the row's tag instead
 * of searching the layout again.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytavan.tastefashion.ui.activity.MenuCollectActivity;
import com.cytavan.tastefashion.widgets.CircleImageView;
import com.cytavan.tastefashion.widgets.MyImageView;

public class MenuItemViewHolder {
    final MenuCollectActivity activity;

    MenuItemViewHolder(MenuCollectActivity activity) {
        this.activity = activity;
    }

    public MyImageView faceImage;
    public CircleImageView headImage;
    public TextView nickName, menuName;
    public LinearLayout container;
}
