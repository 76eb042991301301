/*
 * Shows the search history as text rows, each with a delete icon, reusing row views through a view
 * holder kept in the view's tag. Tapping the icon hands the row's index to
 * SearchHistoryClickListener. That listener removes the entry from the activity's history and
 * calls setItems to redraw.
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

import com.cytavan.tastefashion.ui.activity.ProductSearchActivity;

import java.util.List;

public class SearchHistoryAdapter extends BaseAdapter {
    final ProductSearchActivity activity;
    private List<String> items;
    private LayoutInflater inflater;

    public SearchHistoryAdapter(ProductSearchActivity activityParam, List itemsParam, Context contextParam) {
    	super();
        activity = activityParam;
        items = itemsParam;
        inflater = LayoutInflater.from(contextParam);
    }

    public void setItems(List<String> newItems) {
        // Stored by reference; SearchHistoryClickListener passes back the same history list after
        // removing an entry.
        items = newItems;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int arg0) {
        // No item object is exposed; text is read from items by index.
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        QuestionViewHolder2 holder;
        // A fresh row inflates the layout once and caches its two views in the tag. A recycled row
        // takes them from the tag, so no lookups repeat.
        if (convertView == null) {
            holder = new QuestionViewHolder2(activity);
            convertView = inflater.inflate(R.layout.product_search_activity_question_item, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.ivQuestionDelete);
            holder.textView = (TextView) convertView.findViewById(R.id.TextView01);
            convertView.setTag(holder);
        } else {
            holder = (QuestionViewHolder2) convertView.getTag();
        }
        holder.textView.setText(items.get(position));
        // A new listener is attached on every bind so a recycled row deletes its current index
        // rather than the one it was first built for.
        holder.imageView.setOnClickListener(new SearchHistoryClickListener(this, position));
        return convertView;
    }

}
