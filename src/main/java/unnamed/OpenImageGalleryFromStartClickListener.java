/*
 * Click handler that turns one show's images into a URL list and calls openImagePager with it and
 * 0 as the last argument.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

class OpenImageGalleryFromStartClickListener implements android.view.View.OnClickListener {
    final ShowAdapter owner;

    private final int position;

    OpenImageGalleryFromStartClickListener(ShowAdapter showAdapter, int position) {
        owner = showAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        List<String> urlList = new ArrayList<String>();
        // The loop keeps the image order, so the URL at index 0 is the show's first image.
        for (int i = 0; i < owner.shows.get(position).getImgList().size(); i++) {
            urlList.add(AppUtils.getImageUrl(owner.shows.get(position).getImgList().get(i).getImgURL()));
        }
        owner.fragment.openImagePager(owner.fragment.getActivity(), urlList, 0);
    }
}
