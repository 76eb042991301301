/*
 * Turns a message whose what field is an index into the host fragment's adItems list into a screen
 * change. The map at that index is checked first for a nonzero ArticleID, which opens the
 * merchandise detail screen with that value as ProductID. Failing that, a non-empty JumpEnable
 * string is passed as WebUrl to the web advertisement screen. Both paths use the same push-left
 * transition, and an index at or past the list end does nothing.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.ui.activity.MerchandiseDetailsActivity;
import com.cytavan.tastefashion.ui.activity.WebAdvertisementActivity;

import java.util.Map;

/**
 * Every jump reads this fragment's adItems and its activity, so the fragment must be attached and
 * the list filled before a message arrives.
 */
class ArticleJumpHandler extends Handler {
    final FrontPageFragment host;

    ArticleJumpHandler(final FrontPageFragment frontPageFragment) {
        host = frontPageFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // A what value at or beyond the list size is dropped before any lookup.
        if (msg.what < host.adItems.size()) {
            // With a single item the map at index 0 is read directly instead of through msg.what.
            if (host.adItems.size() == 1) {
                // ArticleID must be non-null, not the empty string, and nonzero once cast to int,
                // which assumes it is stored as an Integer.
                if (host.adItems.get(0).get("ArticleID") != null && !host.adItems.get(0).get("ArticleID").equals("")&&(int)host.adItems.get(0).get("ArticleID")!=0){
                    Intent intent = new Intent(host.getActivity(), MerchandiseDetailsActivity.class);
                    intent.putExtra("ProductID",(int) host.adItems.get(0).get("ArticleID"));
                    host.getActivity().startActivity(intent);
                    host.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } else if (host.adItems.get(0).get("JumpEnable") != null && !host.adItems.get(0).get("JumpEnable").equals("")){
                    Intent intent = new Intent(host.getActivity(), WebAdvertisementActivity.class);
                    intent.putExtra("WebUrl", (String) host.adItems.get(0).get("JumpEnable"));
                    host.startActivity(intent);
                    host.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            } else {
                if(host.adItems.get(msg.what).get("ArticleID") != null && !host.adItems.get(msg.what).get("ArticleID").equals("")&&(int)host.adItems.get(msg.what).get("ArticleID")!=0){
                    Intent intent = new Intent(host.getActivity(), MerchandiseDetailsActivity.class);
                    intent.putExtra("ProductID",(int) host.adItems.get(msg.what).get("ArticleID"));
                    host.getActivity().startActivity(intent);
                    host.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } else if(host.adItems.get(msg.what).get("JumpEnable")!= null&& !host.adItems.get(msg.what).get("JumpEnable").equals("")) {
                    Intent intent = new Intent(host.getActivity(), WebAdvertisementActivity.class);
                    intent.putExtra("WebUrl", (String) host.adItems.get(msg.what).get("JumpEnable"));
                    host.startActivity(intent);
                    host.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            }
        }
    }
}
