/*
 * Caches the views of one dish row so MenuAdapter2 looks them up once per inflated row and reuses
 * them through the row view's tag.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytavan.tastefashion.widgets.MyImageView;

class ItemViewHolder {
    public View firstItemMark;
    public MyImageView coverImage;
    public TextView titleView, descView;
    public ImageView likeIcon;
    final MenuFragment fragment;

    ItemViewHolder(final MenuFragment fragment) {
        this.fragment = fragment;
    }
}
