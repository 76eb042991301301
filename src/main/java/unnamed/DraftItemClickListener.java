/*
 * Handles taps on a draft row's delete icon. It starts the activity's icon animation on the tapped
 * view, then shows the delete dialog for the draft id at the stored position.
 */
package unnamed;

import android.view.View;

import com.cytavan.tastefashion.ui.activity.MenuDraftActivity;

class DraftItemClickListener implements View.OnClickListener {

       final DraftAdapter adapter;
	   private final int position;

       DraftItemClickListener(DraftAdapter adapter, int position) {
            this.adapter = adapter;
		    this.position = position;
	}

	@Override
	public void onClick(View v) {
        // Uses the adapter's drafts list as it stands at tap time.
        MenuDraftActivity.animateView(adapter.activity, v);
        MenuDraftActivity.showDeleteDialog(adapter.activity, adapter.drafts
                .get(position).getId());
	}
}
