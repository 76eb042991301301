package unnamed;

import android.view.View;

import com.cytavan.tastefashion.utils.ViewPager.LayoutParams;

import java.util.Comparator;

/**
 * This comparator is used to sort View pages by their Layout position
 * parameters.
 */
public class PageLayoutComparator implements Comparator {
  
  public int compareLayoutParams(View v1, View v2) {
    LayoutParams lp1 = (LayoutParams) v1.getLayoutParams();
    LayoutParams lp2 = (LayoutParams) v2.getLayoutParams();
    // Decor views sort after every page, and pages sort by ascending position. For example,
    // positions 3 and 1 give 2, so 1 comes first.
    if (lp1.isDecor != lp2.isDecor)
      return lp1.isDecor ? 1 : -1;
    return lp1.position - lp2.position;
  }
  
  @Override
  public int compare(Object object, Object object2) {
    return compareLayoutParams((View) object, (View) object2);
  }
}
