/*
 * Handles a tap on a dish row's heart icon. Without a logged-in user it opens the login screen;
 * otherwise it flips the dish's Uid between 1 and -1, animates the tapped view, hands the list
 * back to the fragment's adapter so rows redraw, and starts FavoriteTask3 with the dish's article
 * id. A dish whose Uid is 0 is left unchanged and no request is sent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.FrontData;
import com.cytavan.tastefashion.ui.activity.LoginActivity;

class LikeClickListener implements View.OnClickListener {
    final MenuAdapter2 adapter;

    /**
     * Row index into adapter.dishes, fixed when getView builds the listener.
     */
    private final int position;

    LikeClickListener(final MenuAdapter2 adapter, final int _position) {
        this.adapter = adapter;
        position = _position;
    }

    @Override
    public void onClick(View v) {
        if (AppConfig.currentUser == null) {
            Intent intent = new Intent(adapter.fragment.getActivity(), LoginActivity.class);
            adapter.fragment.startActivity(intent);
            adapter.fragment.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else {
            // Uid holds the favourite state: 1 favourited, -1 not favourited, 0 unknown
            if (adapter.dishes.get(position).getUid() != 0) {
                if (adapter.dishes.get(position).getUid() == -1)
                    adapter.dishes.get(position).setUid(1);
                else if (adapter.dishes.get(position).getUid() == 1)
                    adapter.dishes.get(position).setUid(-1);
                adapter.fragment.toggleAnimation(v);
                // setDishes calls notifyDataSetChanged, so this row's icon is redrawn from the new
                // Uid.
                adapter.fragment.adapter.setDishes(adapter.dishes);
                new FavoriteTask3(adapter.fragment).execute(adapter.dishes.get(position).getArticleID());
            }
        }
    }
}
