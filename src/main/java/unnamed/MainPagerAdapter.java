package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cytavan.tastefashion.ui.activity.MainActivity;

import java.util.ArrayList;

/**
 * Pages of MainActivity's tab pager: one fragment per tab (home, category, discover, ask,
 * mine), in tab order.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    final MainActivity activity;
    /**
     * Kept by reference. The caller's list is the pager's page list.
     */
    private ArrayList<Fragment> fragments;

    public MainPagerAdapter(MainActivity activity, FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.activity = activity;
        // null becomes an empty list, so getCount returns 0 rather than failing.
        this.fragments = fragments == null ? new ArrayList<Fragment>() : fragments;
    }

    /** Replaces the pages and redraws the pager. */
    public void setFragments(ArrayList<Fragment> fragments) {
        this.fragments = fragments == null ? new ArrayList<Fragment>() : fragments;
        // The pager is told the pages changed after the list is swapped.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // position must be less than the list's size.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
