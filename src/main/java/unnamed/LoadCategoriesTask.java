/*
 * Loads the category list for FrontPageFragment in the background and draws it with
 * showCategories. New data replaces categoryList and is cached under "IndexCategotrys". When the
 * result has no data, or there is no result at all, the cached list is drawn instead if one
 * exists. A missing result also shows a fixed toast.
 */
package unnamed;

import android.os.AsyncTask;

import com.cytavan.tastefashion.model.WSFrontPageResult;

import java.io.Serializable;
import java.util.List;

class LoadCategoriesTask extends AsyncTask
{

    protected WSFrontPageResult loadCategories(Integer ainteger[])
    {
        int i;
        // A guest is sent as user ID 0.
        if(AppConfig.currentUser != null)
            i = AppConfig.currentUser.getUserID();
        else
            i = 0;
        return ServiceFactory.getInstance().getFrontPageService().loadFrontPageFiltered(i, AppConfig.guid, AppConfig.address);
    }

    protected void onCategoriesLoaded(WSFrontPageResult wsfrontpageresult)
    {
        super.onPostExecute(wsfrontpageresult);
        if(wsfrontpageresult != null)
        {
            if(wsfrontpageresult.getData() != null)
            {
                // The list is cleared before filling, so a reload replaces the categories instead
                // of appending them.
                fragment.categoryList.clear();
                fragment.categoryList.addAll(wsfrontpageresult.getData());
                fragment.showCategories(fragment.categoryList);
                // The cast to Serializable throws ClassCastException if the returned list type is
                // not Serializable.
                fragment.cache.put("IndexCategotrys", (Serializable)wsfrontpageresult.getData());
            } else
            if(fragment.cache.getObject("IndexCategotrys") != null)
            {
                fragment.categoryList.clear();
                fragment.categoryList.addAll((List)fragment.cache.getObject("IndexCategotrys"));
                fragment.showCategories(fragment.categoryList);
            }
        } else
        {
            if(fragment.cache.getObject("IndexCategotrys") != null)
            {
                fragment.categoryList.clear();
                fragment.categoryList.addAll((List)fragment.cache.getObject("IndexCategotrys"));
                fragment.showCategories(fragment.categoryList);
            }
            ToastUtils.showToast(fragment.getActivity(), "\u65E0\u6CD5\u8FDE\u63A5\u5230\u670D\u52A1\u5668\uFF0C\u8BF7\u67E5\u770B\u7F51\u7EDC\u8FDE\u63A5...");
        }
    }

    @Override
    protected Object doInBackground(Object aobj[])
    {
        // The cast works because the fragment starts this task with an Integer[] array.
        return loadCategories((Integer[])aobj);
    }

    @Override
    protected void onPostExecute(Object obj)
    {
        onCategoriesLoaded((WSFrontPageResult)obj);
    }

    final FrontPageFragment fragment;

    LoadCategoriesTask(FrontPageFragment frontpagefragment)
    {
        fragment = frontpagefragment;
    }
}
