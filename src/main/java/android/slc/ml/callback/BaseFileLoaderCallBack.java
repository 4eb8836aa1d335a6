/*
 * Runs one media query per loader and turns its rows into a result off the main thread.
 * LoaderManager calls onCreateLoader, which builds a CursorLoader from the subclass's uri and
 * columns and the optional selection. It then calls onLoadFinished, which rewinds the cursor,
 * copies it and starts an io task that calls generateResultDoInBackground. setContext must run
 * before the loader is created, since onCreateLoader reads the context.
 */
package android.slc.ml.callback;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.slc.ml.bean.i.IBaseResult;
import android.slc.ml.bean.i.IFileProperty;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.blankj.utilcode.util.ThreadUtils;

/**
 * Queries a MediaStore collection through a CursorLoader, turns the cursor into a result on an io
 * thread and hands it to onResult on the main thread. The query is the files collection here;
 * photo, audio and video callbacks change the uri and the columns.
 */
public abstract class BaseFileLoaderCallBack<S extends IBaseResult<?, ?>> implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Optional; when null the query has no selection, arguments or sort order, so every row of the
     * collection comes back in the provider's default order.
     */
    private final IFileProperty sqlProperty;
    private Context context;

    public BaseFileLoaderCallBack() {
        this(null);
    }

    public BaseFileLoaderCallBack(IFileProperty sqlProperty) {
        this.sqlProperty = sqlProperty;
    }

    public void setContext(Context context) {
        // Keeps the application context, not the activity passed in, so the callback holds no
        // activity reference; a null argument throws NullPointerException here.
        this.context = context.getApplicationContext();
    }

    protected Uri getContentUri() {
        return MediaStore.Files.getContentUri("external");
    }

    protected String[] getProjection() {
        return new String[]{MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.MIME_TYPE, MediaStore.Files.FileColumns.DATE_MODIFIED};
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(context, getContentUri(), getProjection(),
                sqlProperty == null ? null : sqlProperty.createSelection(),
                sqlProperty == null ? null : sqlProperty.createSelectionArgs(),
                sqlProperty == null ? null : sqlProperty.createSortOrderSql());
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        // A redelivered cursor sits after its last row, so reading starts over from the top.
        if (data != null) {
            data.moveToPosition(-1);
        }
        // The loader owns the original cursor and may close or replace it while the io task runs,
        // so the task reads a MatrixCursor copy taken here on the calling thread; a null cursor is
        // passed on as null.
        final Cursor snapshot = data == null ? null : copyCursor(data);
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<S>() {
            @Override
            public S doInBackground() {
                return generateResultDoInBackground(loader, snapshot);
            }

            @Override
            public void onSuccess(S result) {
                onResult(result);
            }
        });
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
    }

    private static Cursor copyCursor(Cursor data) {
        String[] columns = data.getColumnNames();
        // Capacity is the row count, clamped to 0; for example, 120 rows give room for 120 before
        // the copy grows.
        MatrixCursor copy = new MatrixCursor(columns, Math.max(data.getCount(), 0));
        while (data.moveToNext()) {
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                // Each cell keeps its storage type: integers as Long, floats as Double, blobs as
                // byte arrays, and strings through the default branch.
                switch (data.getType(i)) {
                    case Cursor.FIELD_TYPE_INTEGER:
                        row[i] = data.getLong(i);
                        break;
                    case Cursor.FIELD_TYPE_FLOAT:
                        row[i] = data.getDouble(i);
                        break;
                    case Cursor.FIELD_TYPE_BLOB:
                        row[i] = data.getBlob(i);
                        break;
                    case Cursor.FIELD_TYPE_NULL:
                        row[i] = null;
                        break;
                    default:
                        row[i] = data.getString(i);
                        break;
                }
            }
            copy.addRow(row);
        }
        return copy;
    }

    protected abstract S generateResultDoInBackground(Loader<Cursor> loader, Cursor data);

    public abstract void onResult(S result);
}
