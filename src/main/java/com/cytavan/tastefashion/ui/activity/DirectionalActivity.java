/*
 * Three-page guide built from inflated layouts held in viewList. DirectionalPagerAdapter gets only
 * this activity and reaches the pages through getViewList. Selecting a page runs playAnimation,
 * which animates the image and button on the first two pages. The third page's button gets a
 * BackClickListener. The "is_first" intent flag is kept and exposed through isFirstLaunch.
 */
package com.cytavan.tastefashion.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.utils.ViewPager;

import java.util.ArrayList;
import java.util.List;

import unnamed.BackClickListener;
import unnamed.DirectionalPagerAdapter;
import android.support.v4.view.ViewPager.OnPageChangeListener;

public class DirectionalActivity extends FragmentActivity implements OnPageChangeListener
{
    private ViewPager viewPager;
    private DirectionalPagerAdapter adapter;
    private List<View> viewList = new ArrayList<View>();

    private boolean isFirst;

    private ImageView firstPageImage;
    private ImageView firstPageButton;

    private ImageView secondPageImage;
    private ImageView secondPageButton;

    private ImageView thirdPageButton;

    private Animation enterAnim;
    private Animation exitAnim;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_directional);

        // Defaults to false when the extra is missing.
        isFirst = getIntent().getBooleanExtra("is_first", false);

        viewPager = (ViewPager)findViewById(R.id.vp_direction);

        // The pages are inflated with no parent, so their child views are found on each inflated
        // view rather than through the activity.
        View firstView = LayoutInflater.from(this).inflate(R.layout.fragment_vp_first, null);

        firstPageImage = (ImageView)firstView.findViewById(R.id.iv_first);
        firstPageButton = (ImageView)firstView.findViewById(R.id.iv_first_button);

        viewList.add(firstView);

        View secondView = LayoutInflater.from(this).inflate(R.layout.fragment_vp_second, null);

        secondPageImage = (ImageView)secondView.findViewById(R.id.iv_second);
        secondPageButton = (ImageView)secondView.findViewById(R.id.iv_second_button);

        viewList.add(secondView);

        View thirdView = LayoutInflater.from(this).inflate(R.layout.fragment_vp_third, null);

        thirdPageButton = (ImageView)thirdView.findViewById(R.id.iv_third_button);

        thirdPageButton.setOnClickListener(new BackClickListener(this));

        viewList.add(thirdView);

        // The adapter gets no page list in its constructor. The pages are available to it through
        // getViewList.
        adapter = new DirectionalPagerAdapter(this, null);

        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(this);

        // Page 0 is never "selected" on creation, so its animation is started here. This also
        // loads enterAnim and exitAnim before page 1 can use them.
        playAnimation(0);
    }

    // Animations are loaded on the first page and reused on the second.
    private void playAnimation(int position)
    {
        switch(position)
        {
            // Each visit to page 0 loads fresh Animation objects, which page 1 then reuses.
            // Positions other than 0 and 1 play nothing.
            case 0:
                enterAnim = AnimationUtils.loadAnimation(this, R.anim.ani_left_slide_in);
                exitAnim = AnimationUtils.loadAnimation(this, R.anim.ani_rotate_zero_to_three_sixty);

                firstPageImage.startAnimation(enterAnim);
                firstPageButton.startAnimation(exitAnim);
                break;

            case 1:
                secondPageImage.startAnimation(enterAnim);
                secondPageButton.startAnimation(exitAnim);
                break;

        }
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {

    }

    @Override
    public void onPageSelected(int position)
    {
        playAnimation(position);
    }


    /**
     * Returns the live list, so changes by the caller affect the pager's pages.
     */
    public static List getViewList(DirectionalActivity directionalActivity)
    {
        return directionalActivity.viewList;
    }

    public static boolean isFirstLaunch(DirectionalActivity directionalActivity)
    {
        return directionalActivity.isFirst;
    }

}
