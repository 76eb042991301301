/*
 * Pages through a recipe's steps one per screen in a ViewPager, starting from a step list and a
 * page number taken from a bundle in the launching intent. The title shows the current position as
 * index plus one over the step count. It is set once at start and again whenever a page is
 * selected. Page statistics are recorded between onResume and onPause.
 */
package com.cytavan.tastefashion.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.Steplist;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

import unnamed.AppUtils;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import unnamed.PageStatisticsHelper;
import unnamed.StepPagerAdapter;

public class MenuMeasureActivity extends BaseActivity implements OnPageChangeListener
{
	private List<Steplist> steps;
	private ViewPager viewPager;
	private TextView pageIndicator;
	private StepPagerAdapter adapter;
	private DisplayImageOptions imageOptions;
	private int currentPage = 0;

	/**
	 * Lets code holding an instance read the image options, which are set in initViews.
	 */
	public static DisplayImageOptions getImageOptions(MenuMeasureActivity instance)
	{
		return instance.imageOptions;
	}

	@SuppressLint("ResourceAsColor")
	private void initViews()
	{
		// The step list and start page arrive under INTENT_BUNDLE. steps is assigned only here,
		// and the title and adapter below need it non-null.
		Bundle extras = getIntent().getBundleExtra("INTENT_BUNDLE");
		if (extras != null)
		{
			steps = (List<Steplist>) extras.getSerializable("Steplist");
			// getInt gives 0 when the key is missing, so the pager then opens on the first step.
			currentPage = extras.getInt("page");
		}
		// The zero-based page is shown one-based: start page 2 with 5 steps gives 3/5.
		setTitleText((currentPage + 1) + "/" + steps.size());
		imageOptions =AppUtils.getImageOptions();
		pageIndicator = (TextView) findViewById(R.id.pageIndicator);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		adapter = new StepPagerAdapter(this, steps,this);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(this);
		// The jump to the passed page comes after the adapter is attached, so the pager already
		// has that page.
		viewPager.setCurrentItem(currentPage);
		pageIndicator.setBackgroundColor(getResources().getColor(R.color.transparent_black));
	}

	@Override
	public void onClick_Event(View view)
	{
		super.onClick_Event(view);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu_measure);
		initViews();
	}

	@Override
	public void onPageScrollStateChanged(int arg0)
	{

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2)
	{

	}

	@Override
	public void onPageSelected(int position)
	{
		// Keeps the title in step with swipes: selecting position 0 of 4 steps shows 1/4.
		setTitleText((position + 1) + "/" + steps.size());
	}

	@Override
	public void onPause()
	{
		super.onPause();
		PageStatisticsHelper.onPageEnd("MenuMeasureActivity");
	}

	@Override
	public void onResume()
	{
		super.onResume();
		PageStatisticsHelper.onPageStart("MenuMeasureActivity");
	}
}
