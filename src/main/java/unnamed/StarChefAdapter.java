package unnamed;

import com.cytavan.tastefashion.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytavan.tastefashion.model.StarChefInfo;
import com.cytavan.tastefashion.ui.activity.ProductSearchActivity;
import com.cytavan.tastefashion.widgets.MyImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Binds StarChefInfo entries to rows with name, description and portrait, reusing the recipe item
 * layout. StarChefSearchTask refills it through setChefs, and SearchResultAdapter builds one for
 * section 2. A null at index 0 while chef mode is set is drawn as the not-found row, the state
 * StarChefSearchTask builds for an empty first page.
 */
public class StarChefAdapter extends BaseAdapter {
    final ProductSearchActivity activity;
    private List<StarChefInfo> chefs;
    private LayoutInflater inflater;
    
    public StarChefAdapter(ProductSearchActivity activityParam, List chefsParam, Context contextParam)
    {
    	super();
        activity = activityParam;
        // The list is stored by reference; the activity's later edits show once
        // notifyDataSetChanged runs.
        chefs = chefsParam;
        inflater = LayoutInflater.from(contextParam);
    }	
    
    public void setChefs(List<StarChefInfo> chefsParam) {
        chefs = chefsParam;
        notifyDataSetChanged();
    }

	@Override
	public int getCount() {
		return chefs.size();
	}

	@Override
	public Object getItem(int position) {
		// No item object is returned; ChefItemClickListener reads the chef from
		// SearchResultAdapter.sections.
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
		// The warning row needs index 0, chef mode and a null slot together. For example, [null]
		// in chef mode shows only the warning, while [null] with chef mode off shows an empty item
		// row.
		if (position == 0 && ProductSearchActivity.isChefMode(activity) && chefs.get(position) == null) {
			view = inflater.inflate(R.layout.item_list_empty, null);
			TextView tvWarn = (TextView) view.findViewById(R.id.tv_list_empty_warn);
			tvWarn.setText("找不到相关厨师");
		} else {
            // Shares the recipe row layout, so the same view IDs hold the chef's name, description
            // and image.
            view = inflater.inflate(R.layout.product_search_menusearch_item, null);            

            TextView name = (TextView) view.findViewById(R.id.TextView01);
            TextView sketch = (TextView) view.findViewById(R.id.TextView02);
            MyImageView icon = (MyImageView) view.findViewById(R.id.DishPic);              

            // A null entry that is not the placeholder keeps the layout unfilled.
            if (chefs.get(position) != null) {
                name.setText(chefs.get(position).getUserName());
                sketch.setText(chefs.get(position).getPdescription());
                // The portrait URL is built by AppUtils from the chef's face image path, with the
                // activity's shared loading options.
                ImageLoader.getInstance().displayImage(AppUtils.getImageUrl(chefs.get(position).getSfaceImg()), icon, ProductSearchActivity.getImageOptions(activity));
                
                // draw the item with a software layer
                view.findViewById(R.id.llItem).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
        }

		return view;
	}

}
