/*
 * Opens ShowDetailsActivity with the ShowID of the show at a fixed adapter row, using a slide-in
 * transition.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.content.Intent;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.ShowDetailsActivity;

class ShowDetailsClickListener implements View.OnClickListener {
    final ShowAdapter owner;

    private final int position;

    ShowDetailsClickListener(ShowAdapter showAdapter, int position) {
        owner = showAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.fragment.getActivity(), ShowDetailsActivity.class);
        intent.putExtra("ShowID", owner.shows.get(position).getShowID());
        // Started through the fragment with request code 3, so the result comes back to the
        // fragment's onActivityResult.
        owner.fragment.startActivityForResult(intent, 3);
        owner.fragment.getActivity().overridePendingTransition(R.anim.slide_in_right,
                R.anim.slide_out_left);
    }
}
