/*
 * Deletes one search-history entry when its delete icon is tapped, redraws the list and then calls
 * the activity's flushHistory.
 */
package unnamed;

import android.view.View;

import com.cytavan.tastefashion.ui.activity.ProductSearchActivity;

class SearchHistoryClickListener implements View.OnClickListener {
    private final int position;
    final SearchHistoryAdapter adapter;
    SearchHistoryClickListener(SearchHistoryAdapter searchHistoryAdapter, int position){
      this.adapter = searchHistoryAdapter;
      this.position = position;
    }

    @Override
    public void onClick(View v) {
      // position is an int, so List.remove(int) drops the entry at that index, not an equal
      // string. Later rows shift up and get their new indexes when setItems rebinds them.
      ProductSearchActivity.getHistory(adapter.activity).remove(position);
      adapter.setItems(ProductSearchActivity.getHistory(adapter.activity));
      ProductSearchActivity.flushHistory(adapter.activity);
    }
}
