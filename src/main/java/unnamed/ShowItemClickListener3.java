/*
 * Item-click handler that opens ShowDetailsActivity for the show at the row captured when it was
 * created; the tapped item's own position argument is ignored.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytavan.tastefashion.ui.activity.ShowDetailsActivity;

class ShowItemClickListener3 implements AdapterView.OnItemClickListener {
    final ShowAdapter owner;
    private final int position;

    ShowItemClickListener3(ShowAdapter showAdapter, int position) {
        owner = showAdapter;
        this.position = position;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        Intent intent = new Intent(owner.fragment.getActivity(), ShowDetailsActivity.class);
        intent.putExtra("ShowID", owner.shows.get(position).getShowID());
        // Unlike ShowDetailsClickListener, the request is started on the host activity, so request
        // code 3 is answered in the activity's onActivityResult.
        owner.fragment.getActivity().startActivityForResult(intent, 3);
        owner.fragment.getActivity().overridePendingTransition(R.anim.slide_in_right,
                R.anim.slide_out_left);
    }
}
