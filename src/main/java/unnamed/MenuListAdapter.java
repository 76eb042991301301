/*
 * Binds a list of MenuIndex items to rows showing a menu image, author avatar, nickname, menu name
 * and an authorization badge. Images load asynchronously through ImageLoader with display options
 * taken from MenuListActivity. Rows are recycled through a MenuViewHolder stored in each view's
 * tag. setMenus swaps the backing list and notifies the list to redraw.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.MenuIndex;
import com.cytavan.tastefashion.ui.activity.MenuListActivity;
import com.cytavan.tastefashion.widgets.CircleImageView;
import com.cytavan.tastefashion.widgets.MyImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MenuListAdapter extends BaseAdapter {

	final MenuListActivity activity;

	/**
	 * The load tasks pass in the list the activity itself holds, so this field and the activity
	 * refer to the same list.
	 */
	private List<MenuIndex> menus;
	private LayoutInflater inflater;

	public MenuListAdapter(MenuListActivity activity, List menus,
			Context context) {
		this.activity = activity;

		this.menus = menus;
		this.inflater = LayoutInflater.from(context);
	}

	public void setMenus(List<MenuIndex> menus) {
		this.menus = menus;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// The list must be non-null, or this throws NullPointerException.
		return menus.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MenuViewHolder holder;
		// A new row is inflated and its children looked up once, then stored in the tag; a
		// recycled row gets its holder back from the tag, skipping findViewById.
		if (convertView == null) {
			// Inflating with a null parent means layout parameters on the XML root are not
			// applied.
			convertView = inflater.inflate(R.layout.product_menu_item, null);
			holder = new MenuViewHolder(activity);
			holder.faceImage = (MyImageView) convertView
					.findViewById(R.id.menu_image);
			holder.headImage = (CircleImageView) convertView
					.findViewById(R.id.head_image);
			holder.nickName = (TextView) convertView
					.findViewById(R.id.user_nickname);
			holder.menuName = (TextView) convertView
					.findViewById(R.id.menu_name);
			holder.container = (LinearLayout) convertView
					.findViewById(R.id.image_container);
			holder.authorizedIcon = (ImageView) convertView
					.findViewById(R.id.authorized_icon);
			convertView.setTag(holder);
		} else 
			holder = (MenuViewHolder) convertView.getTag();
		
		ImageLoader.getInstance().displayImage(AppUtils.getImageUrl(menus.get(position).getFaceImage()), holder.faceImage, MenuListActivity.getImageOptions(activity));
		ImageLoader.getInstance().displayImage(AppUtils.getImageUrl(menus.get(position).getHeadImage()), holder.headImage, MenuListActivity.getThumbOptions(activity));
		holder.nickName.setText(menus.get(position).getUsernickName());
		holder.menuName.setText(menus.get(position).getMenuName());
		// An alpha of 140 out of 255 leaves the container background about 55% opaque.
		holder.container.getBackground().setAlpha(140);
		// The badge is set both ways so a recycled row never keeps the previous item's visibility.
		if (menus.get(position).isAuthorized())
			holder.authorizedIcon.setVisibility(View.VISIBLE);
		else
			holder.authorizedIcon.setVisibility(View.GONE);
		
		return convertView;
	}

}
