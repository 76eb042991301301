/*
 * Opens the image gallery for a show at index 2, its third picture. The URL list holds every image
 * of the show, each built with AppUtils.resolveUrl from getImgURL, and the show is read from
 * adapter.shows when clicked.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 晒图第三张图片点击监听
 */
class ShowImageListener2 implements View.OnClickListener {
	final ShowAdapter adapter;
	private final int position;
	ShowImageListener2(ShowAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		List<String> urlList = new ArrayList<String>(); //图片datas
		for(int i = 0; i < adapter.shows.get(position).getImgList().size(); i++){
        	urlList.add(AppUtils.resolveUrl(adapter.shows.get(position).getImgList().get(i).getImgURL()));
        }
		adapter.fragment.openImagePager(adapter.fragment.getActivity(), urlList, 2);
	}
}
