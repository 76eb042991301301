/*
 * Focusable popup that lists photo albums. The list is supplied up front, so setArgs and loadData
 * do nothing. Clicking a row passes that album to the listener set with setFolderListener.
 */
package unnamed;

import android.view.View;
import android.widget.ListView;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.ImageFloder;

import java.util.List;

/**
 * 相册选择的弹窗
 */
public class FolderPopupWindow extends BaseListPopup<ImageFloder> {

  private ListView listView;
  /**
   * Package-private so FolderItemClickListener can read it. It stays null until setFolderListener
   * is called, and clicks are ignored while it is null.
   */
  FolderSelectionListener folderListener;
  
  
  public FolderPopupWindow(int width, int height,
                           List<ImageFloder> data, View contentView) {
    super(contentView, width, height, true, data);
  }

  /**
   * 初始化View
   */
  @Override
  public void initViews() {
    // Runs during the base constructor, after items has been assigned. It sets listView before
    // bindEvents uses it.
    listView = (ListView) findView(R.id.photoSet);
    listView.setAdapter(new FolderAdapter(this, context, 
            items, R.layout.album_set_item));
    
  }

  public void setFolderListener(FolderSelectionListener listener) {
    this.folderListener = listener;
  }

  @Override
  protected void setArgs(Object... args) {
  }

  /**
   * 绑定View事件
   */
  @Override
  public void bindEvents() {
    listView.setOnItemClickListener(new FolderItemClickListener(this));
  }

  /**
   * 加载数据
   */
  @Override
  public void loadData() {

  }
}
