package unnamed;

/**
 * 滚动位置变化的回调接口
 */
public interface ScrollChangeCallback {
  /**
   * 滚动后的回调方法
   *
   * @param scrollY Y坐标
   */
  void onScrolled(int scrollY);
}
