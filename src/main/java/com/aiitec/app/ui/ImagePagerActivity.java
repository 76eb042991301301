/*
 * Full-screen gallery that pages through a list of image URLs passed in the starting intent and
 * shows an "n/N" counter. onCreate reads the list and the start index, lets a saved index from a
 * recreated screen win over the intent's, and clamps it into range. It then builds one set of
 * loader options, wires the adapter and page listener, and jumps to the start page. Each page the
 * adapter inflates loads its own image through the shared ImageLoader and toggles its own spinner
 * from the load callbacks.
 */
package com.aiitec.app.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.ui.activity.BaseActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 【看大图】左右滑动查看一组图片
 * Extras: "images" (ArrayList of full image URLs) and "position" (the index shown first). Opened
 * from ShowFragment and ShowDetailsActivity. Tapping an image closes the gallery.
 */
public class ImagePagerActivity extends BaseActivity {

	/**
	 * Bundle key under which the current page survives recreation; onSaveInstanceState writes it
	 * and onCreate reads it back.
	 */
	private static final String STATE_POSITION = "STATE_POSITION";

	private ViewPager pager;
	private TextView indicator;
	private List<String> images;
	private DisplayImageOptions options;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_pager);

		images = getIntent().getStringArrayListExtra("images");
		// A missing extra becomes an empty list, so getCount and showIndicator need no null
		// checks; the pager then has no pages and the counter stays blank.
		if (images == null) {
			images = new ArrayList<String>();
		}
		int position = getIntent().getIntExtra("position", 0);
		// The saved page overrides the intent's index, so a recreated screen reopens on the page
		// the user was viewing, not the one first tapped.
		if (savedInstanceState != null) {
			position = savedInstanceState.getInt(STATE_POSITION, position);
		}
		// An index outside the list, e.g. 5 with 3 images, falls back to 0; with an empty list
		// every index becomes 0.
		if (position < 0 || position >= images.size()) {
			position = 0;
		}

		// One options object serves every page: EXACTLY scales the decoded image down to the
		// view's size, RGB_565 uses 2 bytes per pixel instead of 4, and considerExifParams applies
		// the photo's EXIF rotation.
		options = new DisplayImageOptions.Builder()
				.resetViewBeforeLoading(true)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.considerExifParams(true)
				.build();

		indicator = (TextView) findViewById(R.id.indicator);
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new ImagePagerAdapter());
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int page) {
				showIndicator(page);
			}
		});
		// The counter is also set directly below, because selecting page 0 on a fresh pager does
		// not fire onPageSelected, since page 0 is already current.
		pager.setCurrentItem(position);
		showIndicator(position);
	}

	/** Shows "n/N", e.g. "2/4" on the second of four images. */
	private void showIndicator(int page) {
		// Pages count from 0, hence page + 1: page 1 of 4 shows "2/4".
		indicator.setText(images.isEmpty() ? "" : (page + 1) + "/" + images.size());
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(STATE_POSITION, pager.getCurrentItem());
	}

	/**
	 * One page per URL: the image and a spinner shown while it loads.
	 */
	private class ImagePagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return images.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Inflated with attachToRoot false so the parent's layout params apply; the page is
			// added to the container explicitly further down.
			View page = LayoutInflater.from(ImagePagerActivity.this).inflate(R.layout.item_pager_image, container, false);
			ImageView imageView = (ImageView) page.findViewById(R.id.image);
			final ProgressBar spinner = (ProgressBar) page.findViewById(R.id.loading);
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
			// The spinner shows from onLoadingStarted until the load completes or fails.
			ImageLoader.getInstance().displayImage(images.get(position), imageView, options, new SimpleImageLoadingListener() {
				@Override
				public void onLoadingStarted(String imageUri, View view) {
					spinner.setVisibility(View.VISIBLE);
				}

				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
					spinner.setVisibility(View.GONE);
				}

				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
					spinner.setVisibility(View.GONE);
				}
			});
			// Index 0 is fine because ViewPager places pages by their adapter position, not by
			// child order.
			container.addView(page, 0);
			return page;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The object instantiateItem returned is the page view itself, which is also why
			// isViewFromObject compares by identity.
			container.removeView((View) object);
		}
	}
}
