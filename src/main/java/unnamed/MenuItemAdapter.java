/*
 * Adapts a list of menu entries into rows, inflating each row once and caching its child views in
 * a holder kept as the row's tag. Images load through the shared image loader with the activity's
 * display options. The author avatar and nickname are hidden for every row when the adapter is
 * built to hide user info.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytavan.tastefashion.model.MenuIndex;
import com.cytavan.tastefashion.ui.activity.MenuCollectActivity;
import com.cytavan.tastefashion.widgets.CircleImageView;
import com.cytavan.tastefashion.widgets.MyImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MenuItemAdapter extends BaseAdapter {
    final MenuCollectActivity activity;
    private List<MenuIndex> menus;
    private LayoutInflater inflater;
    private boolean hideUserInfo;

    public MenuItemAdapter(MenuCollectActivity activity, List menus, Context context, boolean hide_userinfo) {
        super();
        this.activity = activity;
        this.menus = menus;
        this.inflater = LayoutInflater.from(context);
        this.hideUserInfo = hide_userinfo;
    }

    /**
     * Swaps the backing list without calling notifyDataSetChanged, so the view refreshes only when
     * that is called.
     */
    public void setMenus(List<MenuIndex> menus) {
        this.menus = menus;
    }

    @Override
    public int getCount() {
        return menus.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself as an Integer rather than the menu entry.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MenuItemViewHolder holder = null;
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // holder attached.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.adapter_menu_item, null);
            holder = new MenuItemViewHolder(activity);
            holder.faceImage = ((MyImageView) convertView.findViewById(R.id.adapter_menu_item_faceimage));
            holder.headImage = ((CircleImageView) convertView.findViewById(R.id.adapter_menu_item_headimage));
            holder.nickName = ((TextView) convertView.findViewById(R.id.adapter_menu_item_nickname));
            holder.menuName = ((TextView) convertView.findViewById(R.id.adapter_menu_item_menuname));
            holder.container = ((LinearLayout) convertView.findViewById(R.id.adapter_menu_item_container));
            convertView.setTag(holder);
        } else {
            holder = (MenuItemViewHolder) convertView.getTag();
        }

        // The setting is fixed at construction, so recycled rows never need their hidden views
        // made visible again.
        if (hideUserInfo) {
            holder.headImage.setVisibility(View.GONE);
            holder.nickName.setVisibility(View.GONE);
        } else {
            ImageLoader.getInstance().displayImage(AppUtils.getImageUrl(menus.get(position).getHeadImage()), holder.headImage,
                    MenuCollectActivity.getDisplayOptions(activity));
            holder.nickName.setText(menus.get(position).getUsernickName());
        }

        ImageLoader.getInstance().displayImage(AppUtils.getImageUrl(menus.get(position).getFaceImage()), holder.faceImage,
                MenuCollectActivity.getDisplayOptions(activity));
        holder.menuName.setText(menus.get(position).getMenuName());
        // Drawable alpha runs 0 to 255, so 140 leaves the container background about 55 percent
        // opaque.
        holder.container.getBackground().setAlpha(140);
        return convertView;
    }
}
