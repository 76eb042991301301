/*
 * Holds the three views of a draft row, so a recycled row can be rebound without looking them up
 * again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.cytavan.tastefashion.ui.activity.MenuDraftActivity;
import com.cytavan.tastefashion.widgets.MyImageView;

public class DraftViewHolder {
    public TextView name;
    public ImageView icon;
    public MyImageView image;

    final MenuDraftActivity activity;

    DraftViewHolder(MenuDraftActivity activity){
        this.activity = activity;
    }
}
