/*
 * Shows a paged list of one owner's shows in a LinearListView; tapping a row opens
 * ShowDetailsActivity for that show's ID. setOwnerId must be called before the view is created,
 * because setupList starts the first ShowLoadTask with ownerId straight away. Paging state is page
 * plus the shows list, and ShowLoadTask and ShowListAdapter are both given this fragment.
 * loadNextPage increments page and starts another load for the same owner.
 */
package unnamed;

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

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.Showinfo;
import com.cytavan.tastefashion.ui.activity.ShowDetailsActivity;
import com.linearlistview.internal.LinearListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

public class OthersDynamicFragment extends Fragment implements
		LinearListView.OnItemClickListener {
	
	private LinearListView listView = null;

	/**
	 * Built when the fragment is constructed and attached to the list in setupList.
	 */
	BaseAdapter adapter = new ShowListAdapter(this);
	LayoutInflater inflater;
	List<Showinfo> shows;
	int page = 1;
    DisplayImageOptions imageOptions;

	/**
	 * Stays 0 until setOwnerId is called; every ShowLoadTask receives it.
	 */
	private int ownerId;

	Handler handler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_dynamic, null);
		this.inflater = inflater;
		bindViews(view);
		setupList();
		// Resets paging to the first page whenever the view is recreated.
		page = 1;
		return view;
	}

	private void bindViews(View view) {
		listView = (LinearListView) view.findViewById(R.id.lvShowList);
	}

	@SuppressLint("NewApi")
	private void setupList() {

	    imageOptions=AppUtils.getDisplayImageOptions();
		// Each setupList call creates a new empty list, so items from an earlier view are dropped.
		shows = new ArrayList<Showinfo>();
		listView.setDividerDrawable(new ColorDrawable(Color.CYAN));
		listView.setShowDividers(3);
		listView.setDividerThickness(getResources().getDimensionPixelSize(
				R.dimen.spacing_normal));
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

		ShowLoadTask loadTask = new ShowLoadTask(this);
		loadTask.execute(ownerId);
	}

	public void loadNextPage() {
		// page moves on before the new task is started, so each call requests the page after the
		// last one.
		page++;
		ShowLoadTask loadTask = new ShowLoadTask(this);
		loadTask.execute(ownerId);
	}

	public void setOwnerId(int id) {
		this.ownerId = id;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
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
	public void onItemClick(LinearListView parent, View view, int position,
			long id) {

		Intent intent = new Intent(getActivity(), ShowDetailsActivity.class);
		// position indexes shows directly, so shows must hold the same items in the same order as
		// the adapter.
		intent.putExtra("ShowID", shows.get(position).getShowID());
		getActivity().startActivity(intent);
		getActivity().overridePendingTransition(R.anim.slide_in_right,
				R.anim.slide_out_left);


	}

	@Override
	public void onPause() {
		super.onPause();
		PageTracker.onPageEnd("OthersDynamicFragment");
	}

	@Override
	public void onResume() {
		super.onResume();
		PageTracker.onPageStart("OthersDynamicFragment");
	}

}
