/*
 * Base for popup windows that show a list of items over a given content view. It sets up dismissal
 * on outside touches, then drives subclass setup through fixed hooks. The constructor calls
 * setArgs (only when extra arguments are given), then initViews, bindEvents and loadData in that
 * order, so views found in initViews are ready for bindEvents.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.PopupWindow;

import java.util.List;

public abstract class BaseListPopup<T> extends PopupWindow {

  protected View contentView;
  protected Context context;
  protected List<T> items;

  public BaseListPopup(View contentView, int width, int height,
                            boolean focusable, List<T> items) {
    // Passes an empty argument array, so construction through this path never reaches setArgs.
    this(contentView, width, height, focusable, items, new Object[0]);
  }

  public BaseListPopup(View contentView, int width, int height,
                            boolean focusable, List<T> items,
                            Object... args) {
    super(contentView, width, height, focusable);
    this.contentView = contentView;
    context = contentView.getContext();
    if (items != null) {
      this.items = items;
    }
    if (args != null && args.length > 0) {
      setArgs(args);
    }
    // 单击空白处隐藏popup
    setBackgroundDrawable(new BitmapDrawable());
    setTouchable(true);
    setOutsideTouchable(true);
    setTouchInterceptor(new PopupTouchListener(this));
    // These hooks run inside the superclass constructor, before subclass field initializers. A
    // subclass field that has an initializer would therefore overwrite whatever a hook stored in
    // it.
    initViews();
    bindEvents();
    loadData();
  }

  public View findView(int id) {
    return contentView.findViewById(id);
  }

  /**
   * 初始化View
   */
  public abstract void initViews();

  /**
   * 设置构造器参数
   * @param args 参数数组
   */
  protected abstract void setArgs(Object... args);

  /**
   * 绑定View事件
   */
  public abstract void bindEvents();

  /**
   * 加载数据
   */
  public abstract void loadData();
}
