/*
 * Fragment pager for MyOrderActivity backed by a replaceable fragment list. setFragments removes
 * the old fragments that are currently added in one committed transaction, runs it at once, then
 * installs the new list and notifies the pager. getItemPosition returns POSITION_NONE (-2), so
 * that notification makes the pager re-create every page instead of keeping the old ones.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.cytavan.tastefashion.ui.activity.MyOrderActivity;

import java.util.ArrayList;

public class OrderPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    final MyOrderActivity activity;

    private android.support.v4.app.FragmentManager fragmentManager;
    private ArrayList<Fragment> fragments;

    public OrderPagerAdapter(MyOrderActivity activity, android.support.v4.app.FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.activity = activity;
        this.fragmentManager = fm;
        this.fragments = fragments;
    }

    @Override
    public int getItemPosition(Object object) {
        return -2;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public void setFragments(ArrayList<Fragment> fragments) {
        if(this.fragments != null){
            // 移除旧的 Fragment
            android.support.v4.app.FragmentTransaction ft = fragmentManager.beginTransaction();
            for(Fragment f:this.fragments){
                // support-v4 r7 throws on removing a fragment that was never added (later versions skip it)
                if (f.isAdded()) ft.remove(f);
            }
            ft.commit();
            // Running the transaction now makes the removals finish before notifyDataSetChanged
            // asks for the new fragments.
            fragmentManager.executePendingTransactions();
        }
        this.fragments = fragments;
        notifyDataSetChanged();
    }
}
