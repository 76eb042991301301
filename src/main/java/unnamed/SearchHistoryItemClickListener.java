/*
 * Reruns a past search when a history entry is tapped: the entry fills the search field and is
 * searched again.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.cytavan.tastefashion.ui.activity.ProductSearchActivity;

public class SearchHistoryItemClickListener implements
        AdapterView.OnItemClickListener {
    final ProductSearchActivity activity;

    public SearchHistoryItemClickListener(ProductSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // The clicked row index picks the entry from the activity's history list, so that list's
        // order must match the rows shown.
        String vKeyword = ProductSearchActivity.getHistory(activity).get(arg2);
        ProductSearchActivity.getSearchInput(activity).setText(AppUtils.formatText(vKeyword));
        // The raw keyword goes to the history, while the field and the search use its formatted
        // form.
        ProductSearchActivity.addSearchHistory(activity, vKeyword);
        ProductSearchActivity.searchFor(activity, AppUtils.formatText(vKeyword));
    }
}
