/*
 * Shows a list of menus for a category ID in a LinearListView and opens a menu's detail screen on
 * tap. MenuLoadTask2 fills menuList page by page and MenuListAdapter3 renders it. The caller
 * supplies the category ID and a Handler that receives message 0 after each load. setCategoryId
 * must be called before the view is created, because onCreateView starts the first load.
 * setHandler must be called before any load completes, because the task uses the handler without a
 * null check. loadNextPage is the paging entry point.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cytavan.tastefashion.model.MenuIndex;
import com.cytavan.tastefashion.ui.activity.MenuDetailsActivity;
import com.linearlistview.internal.LinearListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

public class OthersMenuFragment extends Fragment implements LinearListView.OnItemClickListener {
    private LinearListView listView = null;
    /**
     * Built by the field initializer before any view exists; it reads menuList and inflater only
     * when the list binds rows.
     */
    BaseAdapter adapter = new MenuListAdapter3(this);
    List<MenuIndex> menuList;
    /**
     * One-based page number shared with MenuLoadTask2; when it is 1, the task clears the list
     * before adding results.
     */
    int page = 1;

    DisplayImageOptions imageOptions;
    private int categoryId;

    LayoutInflater inflater;

    Handler handler;

    private void initViews(View v) {
        listView = (LinearListView) v.findViewById(R.id.listview);
        v.findViewById(R.id.actionbar).setVisibility(View.GONE);
        listView.setOnItemClickListener(this);

        // Starts loading before setupListView creates menuList; this works because onPostExecute
        // is posted to the main thread, which is busy in onCreateView until it returns.
        new MenuLoadTask2(this).execute(categoryId);
    }

    @SuppressLint("NewApi")
    private void setupListView() {
        imageOptions = AppUtils.getDisplayImageOptions();

        menuList = new ArrayList<MenuIndex>();

        listView.setDividerDrawable(new ColorDrawable(Color.CYAN));
        listView.setShowDividers(3);
        listView.setDividerThickness(getResources().getDimensionPixelSize(R.dimen.m10));
        listView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(LinearListView linearListView, View view, int pos, long id) {
        Intent intent = new Intent(getActivity(), MenuDetailsActivity.class);
        // pos indexes menuList directly; the menu's ID travels under the extra key MenuID.
        intent.putExtra("MenuID", menuList.get(pos).getId());
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public void loadNextPage() {
        page++;
        new MenuLoadTask2(this).execute(categoryId);
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_menu, null);
        this.inflater = inflater;
        initViews(v);
        setupListView();
        // Restarts paging whenever the view is recreated.
        page = 1;
        return v;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page tracking is paired: onResume starts and onPause ends the page named
        // OthersMenuFragment.
        PageStatisticsHelper.onPageEnd("OthersMenuFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        PageStatisticsHelper.onPageStart("OthersMenuFragment");
    }

}
