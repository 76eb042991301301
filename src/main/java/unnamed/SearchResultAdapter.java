/*
 * Shows home-mode search results as up to three stacked sections, each a nested non-scrolling list
 * with its own adapter and click listener. The product, recipe and chef tasks append to sections
 * in that order. The index therefore decides the title, adapter and target screen: 0 products, 1
 * recipes, 2 chefs. A null section renders as a bare View. When home mode and all three not-found
 * flags are set, row 0 becomes a single not-found message.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.aiitec.app.widgets.NoScrollListView;
import com.cytavan.tastefashion.ui.activity.ProductSearchActivity;

import java.util.List;

public class SearchResultAdapter extends BaseAdapter {
    final ProductSearchActivity activity;
    /**
     * Package-visible so the three item click listeners can read the nested lists by section
     * index.
     */
    List<Object> sections;
    private LayoutInflater inflater;
    private Context context;

    public SearchResultAdapter(ProductSearchActivity activityParam, List sectionsParam, Context contextParam) {
    	super();
        activity = activityParam;
        sections = sectionsParam;
        inflater = LayoutInflater.from(contextParam);
        context = contextParam;
    }

    public void setSections(List<Object> newSections) {
        sections = newSections;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return sections.size();
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

	@Override
    public View getView(int position, View convertView, ViewGroup arg2) {
    	View view;
        // A null section comes from a task that found nothing; a bare View keeps the row count
        // without showing content.
        if (sections.get(position) == null) {
            view = new View(context);
        } else {

            view = inflater.inflate(R.layout.product_search_result_item, null);
            TextView textView = (TextView) view.findViewById(R.id.tvProc);
            TextView tvSectionTitle = (TextView) view.findViewById(R.id.tvSectionTitle);
            NoScrollListView listView = (NoScrollListView) view.findViewById(R.id.listView1);
            // The header echoes the raw search box text, not the trimmed, formatted keyword sent
            // to the services.
            textView.setText(ProductSearchActivity.getSearchInput(activity).getText().toString());

            // A position above 2 keeps the inflated layout with no title, adapter or listener.
            switch (position) {
                case 0:
                    tvSectionTitle.setText("商品");
                    // Each nested adapter gets the section's list itself, and the listener gets
                    // this adapter and the section index so it can find the tapped item again.
                    listView.setAdapter(new ProductAdapter2(activity, (List) (sections.get(position)), context));
                    listView.setOnItemClickListener(new ProductItemClickListener(this, position));
                    break;
                case 1:
                    tvSectionTitle.setText("菜谱");
                    listView.setAdapter(new MenuAdapter(activity, (List) (sections.get(position)), context));
                    listView.setOnItemClickListener(new MenuItemClickListener(this, position));
                    break;
                case 2:
                    tvSectionTitle.setText("厨师");
                    listView.setAdapter(new StarChefAdapter(activity, (List) (sections.get(position)), context));
                    listView.setOnItemClickListener(new ChefItemClickListener(this, position));
                    break;
            }
        }
        // Only when every search came back empty does row 0 become the shared not-found message;
        // rows 1 and 2 keep their blank views. If products and recipes are empty but chefs are
        // found, chef mode is false and section 2 shows the chefs.
        if (ProductSearchActivity.isHomeMode(activity) && ProductSearchActivity.isChefMode(activity) && ProductSearchActivity.isMarketMode(activity) && ProductSearchActivity.isMenuMode(activity)) {
            if (position == 0) {
            	view = inflater.inflate(R.layout.item_list_empty, null);
				TextView tvWarn = (TextView) view.findViewById(R.id.tv_list_empty_warn);
				tvWarn.setText("找不到相关信息");
            }
        }
        return view;
    }

}
