/*
 * Scans the device's JPEG and PNG images, newest first, and adds one ImageFloder per parent
 * directory to ChoosePhotoActivity's folder list. The activity's selected set serves as the record
 * of directories already seen and is set to null once the scan ends. Along the way the scan adds
 * up the image counts and makes the directory with the most images the current one. It then
 * signals the activity's handler so the UI can show the result.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.cytavan.tastefashion.model.ImageFloder;
import com.cytavan.tastefashion.ui.activity.ChoosePhotoActivity;

import java.io.File;

public class ImageFolderScanner implements Runnable{
    final ChoosePhotoActivity activity;
    
    public ImageFolderScanner(ChoosePhotoActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
            // 扫描图片
            Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            // A null projection returns every column; rows are sorted by DATE_MODIFIED.
            ContentResolver mContentResolver = activity.getContentResolver();

            // 只查询jpeg和png的图片
            Cursor mCursor = mContentResolver.query(mImageUri, null,
                    MediaStore.Images.Media.MIME_TYPE + "=? or "
                            + MediaStore.Images.Media.MIME_TYPE + "=?",
                    new String[] { "image/jpeg", "image/png" },
                    MediaStore.Images.Media.DATE_MODIFIED);
            Log.e("TAG", mCursor.getCount() + "");
            // Rows are sorted by DATE_MODIFIED ascending, so walking backwards visits the newest
            // files first. The walk starts after the last row so that moveToPrevious lands on it
            // (starting on it skipped the newest picture).
            mCursor.moveToPosition(mCursor.getCount());
            String firstImage = null;
            while (mCursor.moveToPrevious()) {
                // 获取图片的路径
                String path = mCursor.getString(mCursor
                        .getColumnIndex(MediaStore.Images.Media.DATA));
                if (firstImage == null)
                    firstImage = path;
                // 获取该图片的父路径名
                File parentFile = new File(path).getParentFile();
                // A path with no parent directory is skipped.
                if (parentFile == null)
                    continue;
                String dirPath = parentFile.getAbsolutePath();
                // ImageFloder 为文件夹的信息封装类。
                if (ChoosePhotoActivity.getSelectedSet(activity).contains(dirPath))
                    continue;
                else
                    ChoosePhotoActivity.getSelectedSet(activity).add(dirPath);
                // Only the first image seen in each directory reaches this point. Because rows are
                // walked newest first, that is the folder's newest image, and it becomes the
                // folder's first image path. The directory is marked seen before it is listed, so
                // one whose list() returns null is not tried again.
                ImageFloder imageFloder = new ImageFloder();
                imageFloder.setDir(dirPath);
                imageFloder.setFirstImagePath(path);
                // Counts files accepted by ImageFileFilter in that directory. list() returns null
                // for an unreadable directory, which is then skipped.
                String[] imageNames = parentFile.list(new ImageFileFilter(this));
                if (imageNames == null)
                    continue;
                int picSize = imageNames.length;
                // pickedCount adds up the file counts of every directory that lists successfully.
                activity.pickedCount += picSize;
                imageFloder.setCount(picSize);
                ChoosePhotoActivity.getFolders(activity).add(imageFloder);
                // The comparison is strict, so on a tie the folder met first, the one holding the
                // newer image, stays current. For example, counts 5, 12 and 12 give selectLimit 12
                // and the first 12-image folder, if the limit started below 5.
                if (picSize > ChoosePhotoActivity.getSelectLimit(activity)) {
                    ChoosePhotoActivity.setSelectLimit(activity, picSize);
                    ChoosePhotoActivity.setCurrentDir(activity, parentFile);
                }
            }
            // The cursor is closed before the set is dropped and the handler is signalled.
            mCursor.close();
            ChoosePhotoActivity.setSelectedSet(activity, null);
            // 通知Handler扫描图片完成
            ChoosePhotoActivity.getHandler(activity).sendEmptyMessage(0x110);
    }
}
