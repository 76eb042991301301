/*
 * Binds MenuIndex entries to recipe rows, with an image, a name and a description for each.
 * MenuSearchTask refills it through setMenus, and SearchResultAdapter builds one for each recipe
 * section. A null entry at index 0 while the activity reports menu mode is drawn as the not-found
 * row. MenuSearchTask sets up exactly that state by putting null first and turning menu mode on.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytavan.tastefashion.model.MenuIndex;
import com.cytavan.tastefashion.ui.activity.ProductSearchActivity;
import com.cytavan.tastefashion.widgets.MyImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MenuAdapter extends BaseAdapter {
    final ProductSearchActivity activity;
    private List<MenuIndex> menus;
    private LayoutInflater inflater;

    public MenuAdapter(ProductSearchActivity activityParam, List arguments, Context context)
    {
    	super();
        activity = activityParam;
        // The caller's list is stored by reference, so later changes to it show up once
        // notifyDataSetChanged runs.
        menus = arguments;
        inflater = LayoutInflater.from(context);
    }	
    
    public void setMenus(List<MenuIndex> list) {
        menus = list;
        // Replaces the backing list, which may be the same list object, and asks the attached list
        // view to rebind every row.
        notifyDataSetChanged();
    }

	@Override
	public int getCount() {
		return menus.size();
	}

	@Override
	public Object getItem(int position) {
		// No item object is exposed; click listeners read the backing lists directly.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        View view;
		// All three tests are needed: the placeholder only counts at index 0, only while menu mode
		// is set, and only if that slot really holds null. For example, [null, m1, m2] in menu
		// mode shows the warning row and its title row, then two recipes.
		if (position == 0 && ProductSearchActivity.isMenuMode(activity) && menus.get(position) == null) {
			view = inflater.inflate(R.layout.item_list_empty, null);
			TextView tvWarn = (TextView) view.findViewById(R.id.tv_list_empty_warn);
			TextView tvTitle = (TextView) view.findViewById(R.id.tv_list_empty_title);
			tvWarn.setText("找不到相关菜谱");
			tvTitle.setText("推荐热门菜谱：");
		} else {
            view = inflater.inflate(R.layout.product_search_menusearch_item, null);

            TextView name = (TextView) view.findViewById(R.id.TextView01);
            TextView sketch = (TextView) view.findViewById(R.id.TextView02);
            MyImageView icon = (MyImageView) view.findViewById(R.id.DishPic);

            // A null entry that is not the placeholder still gets the item layout, left unfilled.
            if (menus.get(position) != null) {
                name.setText(menus.get(position).getMenuName());
                sketch.setText(menus.get(position).getMenuDesc());
                // The image URL is built from the face image by AppUtils. Loading options are
                // shared through the activity.
                ImageLoader.getInstance().displayImage(AppUtils.getImageUrl(menus.get(position).getFaceImage()), icon, ProductSearchActivity.getImageOptions(activity));
                // draw the item with a software layer
                view.findViewById(R.id.llItem).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
        }
		return view;
	}

}
