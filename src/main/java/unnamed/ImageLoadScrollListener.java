/*
 * Keeps FrontPageFragment's image loader from starting loads while the product list is dragged,
 * and resumes it when the list comes to rest.
 */
package unnamed;

import android.widget.AbsListView;

class ImageLoadScrollListener
    implements android.widget.AbsListView.OnScrollListener
{

    @Override
    public void onScroll(AbsListView abslistview, int i, int j, int k)
    {
    }

    // Pauses image loading while the list is being scrolled
    @Override
    public void onScrollStateChanged(AbsListView abslistview, int i)
    {
        switch(i)
        {
        // 0 is SCROLL_STATE_IDLE and 1 is SCROLL_STATE_TOUCH_SCROLL; a fling (2) leaves the loader
        // as it is.
        case 0:
            fragment.imageLoader.resume();
            break;

        case 1:
            fragment.imageLoader.pause();
            break;

        default:
            break;
        }
    }

    final FrontPageFragment fragment;

    ImageLoadScrollListener(FrontPageFragment frontpagefragment)
    {
        fragment = frontpagefragment;
    }
}
