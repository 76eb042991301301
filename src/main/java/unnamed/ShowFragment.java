/*
 * Hosts the pull-to-refresh feed of shows and the publish button. onCreateView builds the views
 * through initViews, and loads run through LoadShowListTask2: pull down and a result code of 2
 * restart at page 1, while pull up moves to the next page. Deleting goes through the row's delete
 * button, a confirm dialog, DeleteClickListener and DeleteShowTask2, which hands the id back
 * through pendingDeleteId and removeShowById. initListView needs pullRefreshList, so it must run
 * after onCreateView.
 */
package unnamed;

import com.cytavan.tastefashion.R;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.aiitec.app.ui.ImagePagerActivity;
import com.cytavan.tastefashion.model.Showinfo;
import com.cytavan.tastefashion.ui.activity.LoginActivity;
import com.cytavan.tastefashion.ui.activity.SendPictureActivity;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ShowFragment extends Fragment implements
		View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {
	
	/**
	 * Assigned in initViews after the adapter is attached; shows starts empty there, so no row
	 * reads it before it is set.
	 */
	ImageLoader imageLoader;
	SharedParams dataManager;
	
	/**
	 * Page number, reset to 1 on a reload and raised by one on pull up.
	 */
	int page = 1;
	PullToRefreshListView pullRefreshList;
	ListView listView;
	ShowAdapter showAdapter;
	List<Showinfo> shows;
	private ImageView sendButton;
	private SpringSystem animationManager;
	DisplayImageOptions imageOptions;
	DisplayImageOptions avatarOptions;
	/**
	 * Created in initListView and used only to post scrollToTopTask.
	 */
	private ShowHandler handler;
	private Runnable scrollToTopTask = new ScrollToTopRunnable3(this);
	int pendingDeleteId = -1; //待删除的晒图id

	/**
	 * A fresh Spring is created on every call, so the branch on getEndValue() depends only on
	 * what createSpring() returns. The toggle runnable is posted after 50 ms.
	 */
	private void toggleMenu(View v) {
		// Each call replaces animationManager with a new SpringSystem.
		animationManager = SpringSystem.create();
		Spring value = animationManager.createSpring();
		value.setSpringConfig(AppConfig.defaultSpringConfig);

		ScaleViewAnimatorListener listener = new ScaleViewAnimatorListener(this,v);
		value.addListener(listener);
		AnimationToggleRunnable2 runnableToggle = new AnimationToggleRunnable2(this, value);
		if(value.getEndValue() == 0) {
			value.setEndValue(1);
			Handler handler = new Handler();
			handler.postDelayed(runnableToggle, 50);
		} else {
			value.setEndValue(0);
			Handler handler = new Handler();
			handler.postDelayed(runnableToggle, 50);
		}
	}

	private void initViews(View rootView, LayoutInflater inflater) {
		dataManager = SharedParams.getInstance(getActivity());
		TextView title = (TextView) rootView.findViewById(R.id.tv_title);
		title.setText("晒图");
		View backView = rootView.findViewById(R.id.btn_back);
		backView.setVisibility(View.GONE);

		// The adapter built below holds this same list object, so removeShowById changes what it
		// shows.
		shows = new ArrayList<Showinfo>();
		sendButton = (ImageView) rootView.findViewById(R.id.btn_publish);

		// 初始化Imageloader的DisplayImageOpstions
		imageOptions = AppUtils.createImageOptions();
		avatarOptions = AppUtils.createAvatarOptions();
		sendButton.setOnClickListener(this);

		// 获取对象值
		pullRefreshList = (PullToRefreshListView) rootView.findViewById(R.id.pull_refresh_list);
		showAdapter = new ShowAdapter(this, shows, inflater);
		pullRefreshList.setAdapter(showAdapter);
		pullRefreshList.setOnRefreshListener(this);

		imageLoader = ImageLoader.getInstance();
		
		ShowScrollListener listener = new ShowScrollListener(ShowFragment.this);
		pullRefreshList.setOnScrollListener(listener);
	}
	
	/**
	 * imageUrls must be an ArrayList because it is cast for putStringArrayListExtra; the image
	 * listeners in this package pass ArrayLists.
	 */
	final void openImagePager(Context context,List<String> imageUrls, int position) {
		Intent imageGalleryIntent = new Intent(context, ImagePagerActivity.class);
		imageGalleryIntent.putExtra("position", position);
		imageGalleryIntent.putStringArrayListExtra("images", (ArrayList<String>) imageUrls);
		// NEW_TASK lets the start succeed even when context is not an Activity.
		imageGalleryIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(imageGalleryIntent);
	}
	
	/**
	 * These static bridges let other classes in the package reach the private showDeleteDialog and
	 * toggleMenu.
	 */
	static void callShowDeleteDialog(ShowFragment fragment, int id) {
		fragment.showDeleteDialog(id);
	}
	
	static void callToggleMenu(ShowFragment fragment, View v) {
		fragment.toggleMenu(v);
	}
	
	private void showDeleteDialog(final int id) {
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.confirm_dialog_layout, null);
		final Dialog dialog = new AlertDialog.Builder(getActivity()).create();
		// The custom layout is put on the window after show(), since AlertDialog sets up its own
		// content when first shown and would cover a layout set earlier.
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(layout);
		// Tapping outside cancels without deleting; only the confirm button starts the delete.
		dialog.setCanceledOnTouchOutside(true);
		TextView title = (TextView) layout.findViewById(R.id.tv_title);
		TextView cancel = (TextView) layout.findViewById(R.id.tv_cancel);
		TextView confirm = (TextView) layout.findViewById(R.id.tv_confirm);
		title.setText("确定删除晒图吗？");
		cancel.setText("取消");
		confirm.setText("确认");
		cancel.setOnClickListener(new DismissClickListener2(this, dialog));
		confirm.setOnClickListener(new DeleteClickListener(this, dialog, id));
	}
	
	/**
	 * Runs a load with page as it currently stands.
	 */
	public void loadShows() {
		LoadShowListTask2 task = new LoadShowListTask2(this);
		task.execute();
	}
	
	public void removeShowById(int id) {
		// Removes shows whose ID matches and notifies the adapter after a removal.
		for (int i=0; i<shows.size(); i++) {
			if (shows.get(i).getShowID() == id) {
				shows.remove(i);
				showAdapter.notifyDataSetChanged();
			}
		}
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Every reload resets to page 1; onPullUpToRefresh instead advances the page by one.
		page = 1;
		LoadShowListTask2 task = new LoadShowListTask2(this);
		task.execute();
	}
	

	public void initListView() {
		// pullRefreshList is set in initViews, so this must run after onCreateView.
		listView = pullRefreshList.getRefreshableView();
		handler = new ShowHandler(this);
		// Posting queues the scroll to the top on the handler's thread.
		handler.post(scrollToTopTask);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		page += 1;
		LoadShowListTask2 task = new LoadShowListTask2(this);
		task.execute();
	}

	// 接收返回值
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only resultCode 2 triggers a reload from page 1; requestCode is not checked.
		switch (resultCode) {
		case 2:
			page = 1;
			LoadShowListTask2 task = new LoadShowListTask2(this);
			task.execute();
			break;
		default:
			break;
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.btn_publish: // 发表晒图监听事件
			// The button is animated before the next screen starts.
			toggleMenu(sendButton);
			Intent intent;
			// With no user logged in, publishing opens the login screen instead; both screens use
			// request code 1.
			if (AppConfig.currentUser == null) {
				intent = new Intent(getActivity(), LoginActivity.class);
			} else {
				// 打开发表照片的页面
				intent = new Intent(getActivity(), SendPictureActivity.class);
			}
			startActivityForResult(intent, 1);
			getActivity().overridePendingTransition(R.anim.zfront_in, R.anim.zback_in);
			break;

		default:
			break;
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with no parent; initViews then wires everything on this root.
		View rootView = inflater.inflate(R.layout.show_fragment, null);
		initViews(rootView, inflater);
		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
		// The page name must match the one passed to onPageStart in onResume so the two calls pair
		// up.
		PageStatisticsHelper.onPageEnd("ShowFragment"); //统计页面
	}

	@Override
	public void onResume() {
		super.onResume();
		PageStatisticsHelper.onPageStart("ShowFragment");
	}
	
}
