/*
 * Fetches one page of 8 products for FrontPageFragment, chosen by its pageNumber, and passes it to
 * onProductsLoaded through accessProductsLoaded. Page 1 of an "ok" result is cached under
 * "IndexProduct". With no result, the cached page is shown instead and a fixed toast appears.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.WSFrontPageResult;

import java.io.Serializable;
import java.util.List;

class LoadProductsTask extends AsyncTask
{

    protected WSFrontPageResult loadProducts(Integer ainteger[])
    {
        int i;
        // A guest is sent as user ID 0.
        if(AppConfig.currentUser != null)
            i = AppConfig.currentUser.getUserID();
        else
            i = 0;
        return ServiceFactory.getInstance().getFrontPageService().getFrontPage(i, AppConfig.guid, AppConfig.address, 8, fragment.pageNumber);
    }

    protected void onProductsResult(WSFrontPageResult wsfrontpageresult)
    {
        super.onPostExecute(wsfrontpageresult);
        if(wsfrontpageresult != null)
        {
            // Other statuses skip onProductsLoaded, which is where the refresh indicator is
            // closed.
            if(wsfrontpageresult.getStatus().equals("ok"))
            {
                FrontPageFragment.accessProductsLoaded(fragment, wsfrontpageresult.getData());
                // Only the first page is cached
                if(fragment.pageNumber == 1)
                    fragment.cache.put("IndexProduct", (Serializable)wsfrontpageresult.getData());
            }
        } else
        {
            if(fragment.cache.getObject("IndexProduct") != null)
            {
                // Clearing here matters after a pull-up: pageNumber is then above 1, and
                // onProductsLoaded would otherwise append the cached first page instead of
                // replacing the list.
                fragment.categories.clear();
                FrontPageFragment.accessProductsLoaded(fragment, (List)fragment.cache.getObject("IndexProduct"));
            }
            ToastUtils.showToast(fragment.getActivity(), "\u65E0\u6CD5\u8FDE\u63A5\u5230\u670D\u52A1\u5668\uFF0C\u8BF7\u67E5\u770B\u7F51\u7EDC\u8FDE\u63A5...");
        }
    }

    @Override
    protected Object doInBackground(Object aobj[])
    {
        return loadProducts((Integer[])aobj);
    }

    @Override
    protected void onPostExecute(Object obj)
    {
        onProductsResult((WSFrontPageResult)obj);
    }

    final FrontPageFragment fragment;

    LoadProductsTask(FrontPageFragment frontpagefragment)
    {
        fragment = frontpagefragment;
    }
}
