/*
 * List adapter for MyMenuActivity's menus. Rows reuse convertView through a MenuViewHolder2 kept
 * as the view's tag, so inflation and findViewById run only for newly created rows. Each bound row
 * hides the heart icon, shows the menu name, and loads the face image through the shared
 * ImageLoader with the activity's display options.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytavan.tastefashion.model.MenuIndex;
import com.cytavan.tastefashion.ui.activity.MyMenuActivity;
import com.cytavan.tastefashion.widgets.MyImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MenuListAdapter2 extends BaseAdapter {
    final MyMenuActivity activity;

    /**
     * getCount uses this field, but getView reads rows from the activity's menu list, so both must
     * hold the same items; MenuLoadTask passes the activity's list to updateList.
     */
    private List<MenuIndex> menuIndexes;
    private LayoutInflater inflater;

    public MenuListAdapter2(MyMenuActivity activity, List<MenuIndex> menuIndexes, Context context) {
        this.activity = activity;
        this.menuIndexes = menuIndexes;
        inflater = LayoutInflater.from(context);
    }

    public void updateList(List<MenuIndex> menuIndexes) {
        this.menuIndexes = menuIndexes;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return menuIndexes.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        MenuViewHolder2 holder;

        if (rowView == null) {
            holder = new MenuViewHolder2(activity);
            // Passing parent with attachToRoot false applies the layout params from the parent
            // without adding the row to it twice.
            rowView = inflater.inflate(R.layout.list_item_menu2, parent, false);
            holder.title = (TextView) rowView.findViewById(R.id.text_title);

            holder.icon = (ImageView) rowView.findViewById(R.id.image_heart);
            holder.image = (MyImageView) rowView.findViewById(R.id.image_menu);
            rowView.setTag(holder);
        }
        else {
            holder = (MenuViewHolder2) rowView.getTag();
        }

        // Done on every bind, not only at creation, so a recycled row never keeps state from its
        // previous position.
        holder.icon.setVisibility(View.GONE);
        holder.title.setText(MyMenuActivity.getMenuList(activity).get(position).getMenuName());

        ImageLoader.getInstance().displayImage(AppUtils.buildImageUrl(MyMenuActivity.getMenuList(activity).get(position).getFaceImage()),
                holder.image, MyMenuActivity.getImageOptions(activity));

        return rowView;
    }
}
