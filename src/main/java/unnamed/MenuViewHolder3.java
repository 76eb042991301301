/*
 * Holds a menu row's views; MenuListAdapter3 stores it as the row's tag so recycled rows skip view
 * lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.cytavan.tastefashion.widgets.MyImageView;

class MenuViewHolder3 {
        final OthersMenuFragment owner;
        MenuViewHolder3(OthersMenuFragment owner) {
           this.owner = owner;
        }
        public TextView nameView;
        public ImageView coverView;
        public MyImageView faceView;
    }
