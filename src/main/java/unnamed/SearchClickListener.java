/*
 * Opens ProductSearchActivity when FrontPageFragment's search box is clicked. It passes
 * "MarketFragment" under the "search" extra and uses the same slide-left transition as the
 * fragment's other navigation.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.ui.activity.ProductSearchActivity;

class SearchClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(fragment.getActivity(), ProductSearchActivity.class);
        intent.putExtra("search", "MarketFragment");
        fragment.getActivity().startActivity(intent);
        fragment.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    final FrontPageFragment fragment;

    SearchClickListener(FrontPageFragment frontpagefragment)
    {
        fragment = frontpagefragment;
    }
}
