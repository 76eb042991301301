/*
 * List adapter that fills each album row with the folder's name, its first image and its picture
 * count.
 */
package unnamed;

import android.content.Context;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.ImageFloder;

import java.util.List;

class FolderAdapter extends ItemListAdapter<ImageFloder> {
  final FolderPopupWindow owner;

  FolderAdapter(FolderPopupWindow owner, Context context, List list, int layout) {
    super(context, list, layout);
    this.owner = owner;
  }

  @Override
  public void bindView(ItemHolder holder, ImageFloder obj) {
    holder.setText2(R.id.tvDirectory, obj.getName());
    holder.loadImage(R.id.imgDirectory, obj.getFirstImagePath());
    // The count is shown with the 张 suffix, so 12 becomes 12张.
    holder.setText2(R.id.tvPicNum, obj.getCount() + "张");
  }
}
