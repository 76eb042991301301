/*
 * Smoothly scrolls FrontPageFragment's scrollView 40 pixels below its current position and prints
 * the scroll offset. scrollTo must set scrollView before this runs.
 */
package unnamed;

import android.annotation.SuppressLint;

class ScrollDownRunnable
    implements Runnable
{

    @Override
    @SuppressLint("NewApi")
    public void run()
    {
        fragment.scrollView.smoothScrollTo(0, 40 + fragment.scrollView.getScrollY());
        System.out.println((new StringBuilder()).append("sy:").append(fragment.scrollView.getScrollY()).toString());
    }

    final FrontPageFragment fragment;

    ScrollDownRunnable(FrontPageFragment frontpagefragment)
    {
        fragment = frontpagefragment;
    }
}
