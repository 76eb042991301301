package unnamed;

import android.view.LayoutInflater;

import com.cytavan.tastefashion.model.ShowImage;

import java.util.List;

/** The image grid of one show in OthersDynamicFragment's published shows (ShowListAdapter). */
class ShowImageAdapter extends ShowImageGridAdapter {

    /**
     * Adds nothing to ShowImageGridAdapter. Only the owner's type is narrowed to
     * OthersDynamicFragment.
     */
    ShowImageAdapter(OthersDynamicFragment owner, LayoutInflater inflater, List<ShowImage> images) {
        super(owner, inflater, images);
    }
}
