/*
 * Holds a web advertisement activity together with a context; the constructor only stores both,
 * and no other behaviour is defined here.
 */
package unnamed;

import android.content.Context;

import com.cytavan.tastefashion.ui.activity.WebAdvertisementActivity;

public class AdvertisementHelper {
    final WebAdvertisementActivity activity;
    private Context context;

    public AdvertisementHelper(WebAdvertisementActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }
}
