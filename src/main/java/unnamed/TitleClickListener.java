/*
 * Handles a tap on the page title: it plays the toggle animation on the title, then sends a user
 * who is not logged in to the login screen, or shows the cover-source dialog that starts the
 * recipe upload.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.ui.activity.LoginActivity;

class TitleClickListener implements View.OnClickListener {
    final MenuFragment fragment;

    TitleClickListener(final MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.toggleAnimation(fragment.titleView);
        if (AppConfig.currentUser == null) {
            Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
            fragment.getActivity().startActivity(intent);
            fragment.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else {
            fragment.showCoverDialog();
        }
    }
}
