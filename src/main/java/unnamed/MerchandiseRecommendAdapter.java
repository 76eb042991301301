/*
 * Adapter for the recommended menus list on the product details screen. Each row shows a menu
 * image loaded through ImageLoader, the author's nickname and the menu name. setMenus swaps the
 * backing list and notifies the list to redraw.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.MenuIndex;
import com.cytavan.tastefashion.ui.activity.MerchandiseDetailsActivity;
import com.cytavan.tastefashion.widgets.MyImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MerchandiseRecommendAdapter extends BaseAdapter {

	final MerchandiseDetailsActivity activity;
	
	private List<MenuIndex> menus;
	private LayoutInflater inflater;

	public MerchandiseRecommendAdapter(MerchandiseDetailsActivity activity, List menus, Context context) {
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
		// convertView is not reused, so every call inflates a fresh row and looks up its three
		// children again.
		View v = inflater.inflate(R.layout.product_menu_item2, null);
		MyImageView image = (MyImageView) v.findViewById(R.id.menu_image);
		TextView nickName = (TextView) v.findViewById(R.id.user_nickname);
		TextView menuName = (TextView) v.findViewById(R.id.menu_name);

		// Display options come from MerchandiseDetailsActivity, so these images follow that
		// screen's loading settings.
		ImageLoader.getInstance().displayImage(AppUtils.getImageUrl(menus.get(position).getFaceImage()), image, MerchandiseDetailsActivity.getImageOptions(activity));
		nickName.setText(menus.get(position).getUsernickName());
		menuName.setText(menus.get(position).getMenuName());
		return v;
	}

}
