/*
 * Opens ProductSearchActivity when the question search box is tapped, tagging the intent with
 * search=ProblemFragment.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.content.Intent;
import android.view.View;

import com.cytavan.tastefashion.ui.activity.ProductSearchActivity;

class ProductSearchClickListener implements View.OnClickListener {
    final ProblemFragment owner;
    ProductSearchClickListener (ProblemFragment owner) {
      this.owner = owner;
    }
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(owner.getActivity(), ProductSearchActivity.class);
            intent.putExtra("search", "ProblemFragment");
            // Launched through the host activity without a request code, so no result comes back
            // to ProblemFragment.
            owner.getActivity().startActivity(intent);
            owner.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }
