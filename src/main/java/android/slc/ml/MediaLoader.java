package android.slc.ml;

import android.slc.ml.callback.BaseFileLoaderCallBack;
import android.slc.ml.callback.OnVideoLoaderBaseCallBack;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Starts media store queries on an activity's LoaderManager. Every call gets its own loader id, so
 * several pages can load at the same time.
 */
public class MediaLoader {
    private static final MediaLoader LOADER = new MediaLoader();
    private final AtomicInteger loaderId = new AtomicInteger();

    public static MediaLoader getLoader() {
        return LOADER;
    }

    /**
     * Also takes photo and audio callbacks: the callback decides which collection is queried.
     */
    public void loadFiles(FragmentActivity activity, BaseFileLoaderCallBack<?> callBack) {
        callBack.setContext(activity);
        LoaderManager.getInstance(activity).initLoader(loaderId.incrementAndGet(), null, callBack);
    }

    public void loadVideos(FragmentActivity activity, OnVideoLoaderBaseCallBack<?> callBack) {
        loadFiles(activity, callBack);
    }
}
