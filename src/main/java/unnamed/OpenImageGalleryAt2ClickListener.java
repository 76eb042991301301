/*
 * Opens the fragment's image pager for the show at a fixed row, with 2 as the last argument;
 * otherwise it matches the other OpenImageGallery listeners.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

class OpenImageGalleryAt2ClickListener implements android.view.View.OnClickListener {
    final ShowAdapter owner;

    private final int position;

    OpenImageGalleryAt2ClickListener(ShowAdapter showAdapter, int position) {
        owner = showAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        List<String> urlList = new ArrayList<String>();
        // Each image URL passes through AppUtils.getImageUrl before use; a show with no images
        // yields an empty list.
        for (int i = 0; i < owner.shows.get(position).getImgList().size(); i++) {
            urlList.add(AppUtils.getImageUrl(owner.shows.get(position).getImgList().get(i).getImgURL()));
        }
        owner.fragment.openImagePager(owner.fragment.getActivity(), urlList, 2);
    }
}
