/*
 * Caches a row's title, icon and image views; MenuListAdapter2 fills them once at inflation and
 * keeps the holder in the row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.cytavan.tastefashion.ui.activity.MyMenuActivity;
import com.cytavan.tastefashion.widgets.MyImageView;

public class MenuViewHolder2 {
    final MyMenuActivity activity;

    MenuViewHolder2(MyMenuActivity activity) {
        this.activity = activity;
    }

    public TextView title;

    public ImageView icon;
    public MyImageView image;
}
