/*
 * Supplies a ViewPager with a fixed list of page views built in advance for the star-chef screen.
 * Each view is added to the container when the pager asks for its page and removed when the pager
 * drops it, and the view itself serves as the page key.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.cytavan.tastefashion.ui.activity.StarChefActivity;

import java.util.List;

public class ChefPagerAdapter extends android.support.v4.view.PagerAdapter
{
  final StarChefActivity activity;
  private List<View> views;

  public ChefPagerAdapter(StarChefActivity activity, List<View> views)
  {
    this.activity = activity;
    this.views = views;
  }

  @Override
  public int getItemPosition(Object object)
  {
    // Returning POSITION_NONE (-2) makes the pager treat every page as changed after
    // notifyDataSetChanged, so all pages are rebuilt.
    return -2;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position)
  {
    container.addView((View)this.views.get(position), 0);
    return this.views.get(position);
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object)
  {
    // Removes the view found again by position, the same instance that instantiateItem added.
    container.removeView(this.views.get(position));
  }

  @Override
  public boolean isViewFromObject(View view, Object object)
  {
    return view == object;
  }

  @Override
  public int getCount()
  {
    return this.views.size();
  }
  
}
