/*
 * Opens FoodActivity for one category cell in FrontPageFragment. showCategories creates one
 * listener per cell and binds it to the category list and that cell's index. A click sends that
 * item's article ID and title as extras and plays a slide-left transition.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.FrontData;
import com.cytavan.tastefashion.ui.activity.FoodActivity;

import java.util.List;

class FoodClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(fragment.getActivity(), FoodActivity.class);
        // The extra named "position" holds the item's article ID, not its index.
        intent.putExtra("position", ((FrontData)items.get(position)).getArticleID());
        intent.putExtra("title", ((FrontData)items.get(position)).getTitle());
        fragment.getActivity().startActivity(intent);
        fragment.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    final FrontPageFragment fragment;
    private final List items;
    private final int position;

    FoodClickListener(FrontPageFragment frontpagefragment, List list, int i)
    {
        fragment = frontpagefragment;
        items = list;
        position = i;
    }
}
