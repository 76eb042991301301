/*
 * Opens the recipe detail screen when a row in a recipe section of the combined search results is
 * tapped, looking the recipe up in the owning adapter's sections.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytavan.tastefashion.model.MenuIndex;
import com.cytavan.tastefashion.ui.activity.MenuDetailsActivity;

import java.util.List;

class MenuItemClickListener implements AdapterView.OnItemClickListener {
    private final int sectionIndex;
    final SearchResultAdapter adapter;
    MenuItemClickListener(SearchResultAdapter searchResultAdapter, int sectionIndex){
        this.adapter = searchResultAdapter;
        this.sectionIndex = sectionIndex;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Intent intent = new Intent(adapter.activity, MenuDetailsActivity.class);
        // sectionIndex selects the nested list (section 1 as SearchResultAdapter wires it) and
        // position selects the row; the recipe's id goes out as the "MenuID" extra.
        intent.putExtra("MenuID", ((MenuIndex) (((List) (adapter.sections.get(sectionIndex))).get(position))).getId());
        adapter.activity.startActivity(intent);
        // Must follow startActivity so the slide animation applies to the new screen.
        adapter.activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
    }
}
