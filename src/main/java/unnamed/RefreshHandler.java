/*
 * FrontPageFragment.scrollTo uses this Handler only to post its scroll runnables. It is built with
 * the no-argument constructor, so it posts to the looper of the thread that creates it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler
{

    @Override
    public void handleMessage(Message message)
    {
        super.handleMessage(message);
    }

    final FrontPageFragment fragment;

    RefreshHandler(FrontPageFragment frontpagefragment)
    {
        fragment = frontpagefragment;
    }
}
