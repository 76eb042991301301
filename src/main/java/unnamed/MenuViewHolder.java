/*
 * Holds the child views of one MenuListAdapter row, so they are found once per inflated row and
 * reused through the row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytavan.tastefashion.ui.activity.MenuListActivity;
import com.cytavan.tastefashion.widgets.CircleImageView;
import com.cytavan.tastefashion.widgets.MyImageView;

public class MenuViewHolder {
	public MyImageView faceImage;
	public CircleImageView headImage;
	public TextView nickName;
	public TextView menuName;
	public LinearLayout container;
	public ImageView authorizedIcon;
	final MenuListActivity activity;
	
	MenuViewHolder(MenuListActivity activity) {
		this.activity = activity;
	} 
}
