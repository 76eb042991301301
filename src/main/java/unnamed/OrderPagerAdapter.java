package unnamed;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.cytavan.tastefashion.ui.activity.MyOrderActivity;

import java.util.ArrayList;

/**
 * Fragment pager adapter over the order tabs' fragments.
 */
public class OrderPagerAdapter extends r {
    final MyOrderActivity activity;

    private l fragmentManager;
    private ArrayList<Fragment> fragments;

    public OrderPagerAdapter(MyOrderActivity activity, l fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.activity = activity;
        this.fragmentManager = fm;
        this.fragments = fragments;
    }

    @Override
    public int a(Object object) {
        // Returning -2 marks every page as changed, so replacing the fragments rebuilds all pages.
        return -2;
    }

    @Override
    public Fragment a(int position) {
        return fragments.get(position);
    }

    @Override
    public Object a(ViewGroup container, int position) {
        return super.a(container, position);
    }

    @Override
    public int b() {
        return fragments.size();
    }

    /**
     * Old fragments are removed and the removal is run at once before the new list is set, so no
     * stale fragment comes back.
     */
    public void setFragments(ArrayList<Fragment> fragments) {
        if(this.fragments != null){
            // 移除旧的 Fragment
            w ft = fragmentManager.a();
            for(Fragment f:this.fragments){
                ft.a(f);
            }
            ft.a();
            fragmentManager.b();
        }
        this.fragments = fragments;
        // The pager is told about the new list only after it is stored.
        c();
    }
}
