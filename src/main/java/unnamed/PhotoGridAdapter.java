/*
 * Binds one photo file name per grid cell for a single folder. It loads the image and shows
 * whether the file's full path is among the activity's selected paths. Clicks go to
 * PhotoSelectListener, which builds the same path key.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.ui.activity.ChoosePhotoActivity;

import java.util.List;

public class PhotoGridAdapter extends ItemListAdapter<String>{
    final ChoosePhotoActivity activity;
    /**
     * Directory that each file name is joined to with "/" to form the key used in selectedPaths.
     */
    String folderPath;

    public PhotoGridAdapter(ChoosePhotoActivity activity, Context context,
            List<String> list, int layoutId, String folderPath) {
        super(context,list,layoutId);
        this.activity = activity;
        this.folderPath = folderPath;
    }

    @Override
    public void bindView(ItemHolder holder, final String fileName) {
        // Each bind first resets the cell to the placeholder, the unselected mark and no color
        // filter, so only selected files end up tinted.
        holder.setImageResource2(R.id.ivPhoto, R.drawable.loadingavatar3);
        holder.setImageResource2(R.id.ivPhotoselect, R.drawable.unselected);
        holder.loadImage(R.id.ivPhoto, folderPath + "/" + fileName);
        final ImageView ivPhotoSelect = (ImageView)holder.findView(R.id.ivPhoto);
        final ImageView btnPhotoMask = (ImageView)holder.findView(R.id.ivPhotoselect);
        ivPhotoSelect.setColorFilter(null);
        // The views are passed crosswise. The listener's ivPhotoSelect field receives the mark
        // view and its btnPhotoMask field receives the photo view, which matches how onClick uses
        // them.
        ivPhotoSelect.setOnClickListener(new PhotoSelectListener(this, fileName, btnPhotoMask, ivPhotoSelect));
        // The key is folder plus "/" plus name; for example, "/a" and "b.jpg" give "/a/b.jpg".
        if (activity.selectedPaths.contains(folderPath + "/" + fileName)) {
            btnPhotoMask.setImageResource(R.drawable.selected);
            ivPhotoSelect.setColorFilter(Color.parseColor("#77000000"));
        }
    }
}
