/*
 * Supplies the picture cells for one show's image list. Cells are MyImageView instances created in
 * code rather than inflated, and a cell the grid hands back is reused.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cytavan.tastefashion.model.ShowImage;
import com.cytavan.tastefashion.widgets.MyImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Image grid of one show in ShowStatusActivity's show rows (ShowStatusAdapter) and, as
 * ShowImageAdapter, in OthersDynamicFragment's (ShowListAdapter): one square, center-cropped cell per picture, showing the
 * thumbnail when the show has one and the full image otherwise.
 */
public class ShowImageGridAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<ShowImage> images;
    /**
     * One options object per adapter, taken from AppUtils at creation and used for every cell.
     */
    private final DisplayImageOptions options = AppUtils.getImageOptions();

    public ShowImageGridAdapter(Object owner, LayoutInflater inflater, List<ShowImage> images) {
        this.inflater = inflater;
        // A null image list becomes an empty list, so the grid shows no cells instead of failing
        // in getCount.
        this.images = images == null ? new ArrayList<ShowImage>() : images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyImageView cell;
        // A reused MyImageView already has its scale type and 1.0 ratio, so only new cells are set
        // up.
        if (convertView instanceof MyImageView) {
            cell = (MyImageView) convertView;
        } else {
            cell = new MyImageView(inflater.getContext());
            cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.setRatio(1.0);
        }
        ShowImage image = images.get(position);
        // A null or zero-length thumbnail path falls back to getImgURL, and the chosen path is
        // then passed to getFullImageUrl.
        String path = image.getSImageUrl() != null && image.getSImageUrl().length() > 0
                ? image.getSImageUrl() : image.getImgURL();
        ImageLoader.getInstance().displayImage(AppUtils.getFullImageUrl(path), cell, options);
        return cell;
    }
}
