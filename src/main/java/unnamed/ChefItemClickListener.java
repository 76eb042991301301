/*
 * Opens the chef detail screen when a row in a chef section of the combined search results is
 * tapped, reading the chef straight from the owning SearchResultAdapter's sections.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytavan.tastefashion.model.StarChefInfo;
import com.cytavan.tastefashion.ui.activity.ChefDetailActivity;

import java.util.List;

class ChefItemClickListener implements AdapterView.OnItemClickListener {
    private final int sectionIndex;
    final SearchResultAdapter adapter;
    ChefItemClickListener(SearchResultAdapter searchResultAdapter, int sectionIndex){
        this.adapter = searchResultAdapter;
        this.sectionIndex = sectionIndex;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Intent intent = new Intent(adapter.activity, ChefDetailActivity.class);
        // sectionIndex picks the nested list in adapter.sections and position picks the row inside
        // it. SearchResultAdapter builds this listener for section 2. The chef's user ID is sent
        // as the "ChefID" extra.
        intent.putExtra("ChefID", ((StarChefInfo) (((List) (adapter.sections.get(sectionIndex))).get(position))).getUserID());
        adapter.activity.startActivity(intent);
        // Must follow startActivity so the slide-in-from-right animation applies to the screen
        // just started.
        adapter.activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
    }
}
