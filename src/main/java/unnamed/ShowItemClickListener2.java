/*
 * Handles taps inside a show's image grid: any image opens ShowDetailsActivity for the whole show,
 * chosen by the row position captured at bind time.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytavan.tastefashion.ui.activity.ShowDetailsActivity;

class ShowItemClickListener2 implements AdapterView.OnItemClickListener {
    final ShowListAdapter adapter;
    ShowItemClickListener2 (ShowListAdapter adapter, int innerI) {
       this.adapter = adapter;
        this.position = innerI;
    }

    private final int position;

    @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i2, long l) {
            // The tapped grid position i2 is ignored, so every image in a row leads to the same
            // show.
            Intent intent = new Intent(adapter.owner.getActivity(), ShowDetailsActivity.class);
            // Looked up at click time, so this assumes shows has not shrunk below position
            // since the row was bound.
            intent.putExtra("ShowID", adapter.owner.shows.get(position).getShowID());
            adapter.owner.startActivity(intent);
            adapter.owner.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }
