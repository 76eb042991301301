/*
 * Smoothly scrolls FrontPageFragment's scrollView back to the top; scrollTo must have set that
 * field first.
 */
package unnamed;

class ScrollToTopRunnable2
    implements Runnable
{

    @Override
    public void run()
    {
        fragment.scrollView.smoothScrollTo(0, 0);
    }

    final FrontPageFragment fragment;

    ScrollToTopRunnable2(FrontPageFragment frontpagefragment)
    {
        fragment = frontpagefragment;
    }
}
