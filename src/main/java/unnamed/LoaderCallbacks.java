/*
 * Callback contract for creating a loader by id, receiving its data and handling its reset.
 */
package unnamed;

import android.os.Bundle;

public interface LoaderCallbacks<D> {

    public void onLoadFinished(Loader<D> loader,D data);

    public Loader<D> onCreateLoader(int id,Bundle args);
    
    public void onLoaderReset(Loader<D> loader);
    
}
