/*
 * On click, maps every ShowImage in the list to a full image URL, keeping list order, and passes
 * the URLs to openImagePagerFor with the fixed index 0.
 */
package unnamed;

import android.view.View;

import com.cytavan.tastefashion.model.ShowImage;
import com.cytavan.tastefashion.ui.activity.ShowDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class ImagePreviewZeroBListener implements View.OnClickListener {

    private final List images;
    final ShowDetailsActivity activity;

    public ImagePreviewZeroBListener(ShowDetailsActivity activity, List images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public void onClick(View v) {
        List<String> localImages = new ArrayList<>();
        for (int idx = 0; idx < images.size(); idx++) {
            // The raw List is cast element by element, so a non-ShowImage element throws
            // ClassCastException.
            ShowImage image = (ShowImage) images.get(idx);
            localImages.add(AppUtils.getFullImageUrl(image.getImgURL()));
        }
        ShowDetailsActivity.openImagePagerFor(activity, activity, localImages, 0);
    }
}
