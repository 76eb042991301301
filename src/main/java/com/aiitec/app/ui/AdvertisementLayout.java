package com.aiitec.app.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner carousel. setAdvertisements fills it with one page per image URL (loaded with
 * universal-image-loader), a row of indicator dots, and optionally turns the pages every few
 * seconds. Its height is its width times the given ratio. Tapping page i sends a message with
 * what = i to the click handler.
 */
public class AdvertisementLayout extends FrameLayout {

	private final ViewPager pager;
	private final LinearLayout indicator;
	private final List<String> urls = new ArrayList<String>();
	/**
	 * Bound to the main looper so turnPage runs on the UI thread, where the pager may be changed.
	 * startPlay and stopPlay only remove posts made on this handler.
	 */
	private final Handler playHandler = new Handler(Looper.getMainLooper());
	private double heightRatio;
	private int intervalMillis;
	private boolean autoPlay;
	private Handler clickHandler;
	private DisplayImageOptions options;

	/**
	 * Advances one page and schedules the next turn. With 3 banners, page 2 goes to (2 + 1) % 3 =
	 * 0, back to the first. With fewer than two banners it stops without posting again.
	 */
	private final Runnable turnPage = new Runnable() {
		@Override
		public void run() {
			int count = urls.size();
			if (count > 1) {
				pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
				// The IDLE state after this scroll reaches startPlay, which removes this post and
				// posts a fresh one, so only one turn stays pending.
				playHandler.postDelayed(this, intervalMillis);
			}
		}
	};

	public AdvertisementLayout(Context context) {
		this(context, null);
	}

	public AdvertisementLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		pager = new ViewPager(context);
		addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		indicator = new LinearLayout(context);
		indicator.setOrientation(LinearLayout.HORIZONTAL);
		indicator.setGravity(Gravity.CENTER);
		LayoutParams ip = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
		ip.bottomMargin = dp(6);
		addView(indicator, ip);
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				selectDot(position);
			}

			@Override
			public void onPageScrolled(int position, float offset, int offsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				// The user's own swipe restarts the countdown.
				if (state == ViewPager.SCROLL_STATE_DRAGGING) {
					stopPlay();
				} else if (state == ViewPager.SCROLL_STATE_IDLE) {
					startPlay();
				}
			}
		});
	}

	/**
	 * Shows the banners.
	 *
	 * @param count          number of banners to show (at most urls.size())
	 * @param intervalSec    seconds between automatic page turns
	 * @param autoPlay       whether the pages turn by themselves
	 * @param imageUrls      image URL of each banner
	 * @param ratio          height / width of the layout; 0 or less keeps the layout's own height
	 * @param handler        told of taps: msg.what is the tapped banner's index; may be null
	 * @param failDrawableRes image shown for an empty URL or a failed load
	 */
	public void setAdvertisements(int count, int intervalSec, boolean autoPlay, List<String> imageUrls,
			double ratio, Handler handler, int failDrawableRes) {
		// Stopped before the list changes so that a pending turn cannot run against a half-built
		// list.
		stopPlay();
		urls.clear();
		if (imageUrls != null) {
			// At most count banners. A count of 0 or less, or a null list, leaves the carousel
			// empty.
			for (int i = 0; i < imageUrls.size() && i < count; i++) {
				urls.add(imageUrls.get(i));
			}
		}
		// Clamped to at least one second: 3 gives 3000 ms, and 0 or -2 give 1000 ms.
		this.intervalMillis = Math.max(1, intervalSec) * 1000;
		this.autoPlay = autoPlay;
		this.clickHandler = handler;
		this.heightRatio = ratio;
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true);
		// 0 means no placeholder. Otherwise the same drawable shows while loading, for an empty
		// URL and on failure.
		if (failDrawableRes != 0) {
			builder.showImageOnLoading(failDrawableRes).showImageForEmptyUri(failDrawableRes)
					.showImageOnFail(failDrawableRes);
		}
		options = builder.build();

		indicator.removeAllViews();
		// Dots only appear for two or more banners. With one banner, selectDot finds no dots and
		// does nothing.
		if (urls.size() > 1) {
			for (int i = 0; i < urls.size(); i++) {
				View dot = new View(getContext());
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(7), dp(7));
				lp.leftMargin = dp(3);
				lp.rightMargin = dp(3);
				indicator.addView(dot, lp);
			}
		}
		// A fresh adapter makes the pager drop the pages built for the previous list.
		pager.setAdapter(new BannerAdapter());
		pager.setCurrentItem(0);
		selectDot(0);
		// The ratio may have changed, so the height is measured again.
		requestLayout();
		// Schedules a turn only when autoPlay is set and there are at least two banners.
		startPlay();
	}

	/** Number of banners shown. */
	public int getCount() {
		return urls.size();
	}

	/** Index of the banner on screen. */
	public int getCurrentIndex() {
		return pager.getCurrentItem();
	}

	private void startPlay() {
		playHandler.removeCallbacks(turnPage);
		if (autoPlay && urls.size() > 1) {
			playHandler.postDelayed(turnPage, intervalMillis);
		}
	}

	private void stopPlay() {
		playHandler.removeCallbacks(turnPage);
	}

	/**
	 * Gives every dot a new oval background: opaque white for the selected one, half-transparent
	 * white (alpha 0x80) for the rest. A position with no dot leaves them all dimmed.
	 */
	private void selectDot(int position) {
		for (int i = 0; i < indicator.getChildCount(); i++) {
			GradientDrawable shape = new GradientDrawable();
			shape.setShape(GradientDrawable.OVAL);
			shape.setColor(i == position ? 0xFFFFFFFF : 0x80FFFFFF);
			indicator.getChildAt(i).setBackgroundDrawable(shape);
		}
	}

	/**
	 * Converts dp to pixels, truncating: dp(7) is 14 px at density 2.0 and 10 px at density 1.5.
	 */
	private int dp(int value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				getResources().getDisplayMetrics());
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Replaces the height the parent offers: width 720 with ratio 0.4 gives exactly 288 px.
		if (heightRatio > 0) {
			int width = MeasureSpec.getSize(widthMeasureSpec);
			int height = (int) Math.round(width * heightRatio);
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Resumes the countdown when the view is shown again.
		startPlay();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Nothing stays posted on the main thread once the view is off screen, so a detached pager
		// is neither turned nor held by a pending turn.
		stopPlay();
		super.onDetachedFromWindow();
	}

	private class BannerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return urls.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			ImageView image = new ImageView(getContext());
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			image.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (clickHandler != null) {
						clickHandler.sendMessage(clickHandler.obtainMessage(position));
					}
				}
			});
			container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			ImageLoader loader = ImageLoader.getInstance();
			// If the loader has not been initialised, displayImage is not called and the page
			// stays empty.
			if (loader.isInited()) {
				loader.displayImage(urls.get(position), image, options);
			}
			return image;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
