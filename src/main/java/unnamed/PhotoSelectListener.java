/*
 * Toggles one photo's selection in the activity's selectedPaths, capped at 4 paths. It updates the
 * cell's mark and tint and the done button's count.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.ui.activity.ChoosePhotoActivity;

class PhotoSelectListener implements View.OnClickListener {
    final PhotoGridAdapter adapter;
    private final String fileName;
    private final ImageView ivPhotoSelect;
    private final ImageView btnPhotoMask;

    PhotoSelectListener(PhotoGridAdapter photoGridAdapter, String fileName,
            ImageView ivPhotoSelect, ImageView btnPhotoMask) {
        this.adapter = photoGridAdapter;
        this.fileName = fileName;
        this.ivPhotoSelect = ivPhotoSelect;
        this.btnPhotoMask = btnPhotoMask;
    }

    @Override
    public void onClick(View v) {
        // Deselecting always works, even at the cap; only adding is limited.
        if (adapter.activity.selectedPaths.contains(adapter.folderPath + "/" + fileName)) {
            adapter.activity.selectedPaths.remove(adapter.folderPath + "/" + fileName);
            ivPhotoSelect.setImageResource(R.drawable.unselected);
            btnPhotoMask.setColorFilter(null);
        } else if (adapter.activity.selectedPaths.size() < 4) {
            adapter.activity.selectedPaths.add(adapter.folderPath + "/" + fileName);
            ivPhotoSelect.setImageResource(R.drawable.selected);
            btnPhotoMask.setColorFilter(Color.parseColor("#77000000"));
        } else {
            ToastUtils.showToast(adapter.activity,"最多只能上传4张图片~");
        }

        // This runs after every branch, so the count in the label, such as 2/4, always matches
        // selectedPaths after any click.
        ChoosePhotoActivity.getDoneButton(adapter.activity).setText("完成(" + adapter.activity.selectedPaths.size() + "/4)");
    }
}
