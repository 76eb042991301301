/*
 * Loads ad items for FrontPageFragment and passes them, with the fragment's page value, to
 * dispatchData; when page is 2 the items become the banner. A non-empty "ok" result is cached
 * under "IndexAD". An empty result, or no result at all, falls back to that cache, and no result
 * also shows a fixed toast.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.WSFrontPageResult;

import java.io.Serializable;
import java.util.List;

class LoadFrontPageTask extends AsyncTask
{

    protected WSFrontPageResult loadFrontPage(Integer ainteger[])
    {
        // The first task argument is the page value the fragment passed in.
        return ServiceFactory.getInstance().getFrontPageService().loadFrontPage(ainteger[0].intValue(), AppConfig.address);
    }

    protected void onFrontPageLoaded(WSFrontPageResult wsfrontpageresult)
    {
        super.onPostExecute(wsfrontpageresult);
        if(wsfrontpageresult != null)
        {
            // Any status other than "ok" changes nothing on screen.
            if(wsfrontpageresult.getStatus().equals("ok") && wsfrontpageresult != null && !wsfrontpageresult.equals(""))
            {
                if(wsfrontpageresult.getData().size() > 0)
                {
                    FrontPageFragment.accessDispatchData(fragment, fragment.page, wsfrontpageresult.getData());
                    fragment.cache.put("IndexAD", (Serializable)wsfrontpageresult.getData());
                } else
                if(fragment.cache.getObject("IndexAD") != null)
                    FrontPageFragment.accessDispatchData(fragment, fragment.page, (List)fragment.cache.getObject("IndexAD"));
            }
        } else
        {
            // Fall back to the cached ads when the server cannot be reached
            if(fragment.cache.getObject("IndexAD") != null)
                FrontPageFragment.accessDispatchData(fragment, fragment.page, (List)fragment.cache.getObject("IndexAD"));
            ToastUtils.showToast(fragment.getActivity(), "\u65E0\u6CD5\u8FDE\u63A5\u5230\u670D\u52A1\u5668\uFF0C\u8BF7\u67E5\u770B\u7F51\u7EDC\u8FDE\u63A5...");
        }
    }

    @Override
    protected Object doInBackground(Object aobj[])
    {
        // The cast works because every execute call in FrontPageFragment passes an Integer[].
        return loadFrontPage((Integer[])aobj);
    }

    @Override
    protected void onPostExecute(Object obj)
    {
        onFrontPageLoaded((WSFrontPageResult)obj);
    }

    final FrontPageFragment fragment;

    LoadFrontPageTask(FrontPageFragment frontpagefragment)
    {
        fragment = frontpagefragment;
    }
}
