/*
 * Opens the asker's profile from a question row's head image, using the user ID of the question at
 * the stored position; tapping the avatar on your own question does nothing.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.content.Intent;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.OtherPersonalActivity;

class UserProfileClickListener2 implements View.OnClickListener {
          private final int position;
          final QuestionListAdapter2 adapter;
          UserProfileClickListener2 (QuestionListAdapter2 adapter, int position) {
              this.adapter = adapter;
              this.position = position;
          }

          @Override
          public void onClick(View view) {
              // Logged-out users always go to the profile; the position is resolved against
              // adapter.questions at click time, so it must still be in range.
              if ((AppConfig.currentUser == null) || (AppConfig.currentUser.getUserID() != adapter.questions.get(position).getUserID())) {
                  Intent intent = new Intent(adapter.owner.getActivity(), OtherPersonalActivity.class);
                  intent.putExtra("UserID", adapter.questions.get(position).getUserID());
                  adapter.owner.startActivity(intent);
                  adapter.owner.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
              }
          }
      }
