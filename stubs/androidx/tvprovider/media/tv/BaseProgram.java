/*
 * Stand-in for the common part of androidx.tvprovider's PreviewProgram and WatchNextProgram
 * (library not served), written from this app's callers: the values a builder was given, kept
 * under the framework's TvContract column names.
 */
package androidx.tvprovider.media.tv;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.media.tv.TvContract;
import android.net.Uri;
import android.provider.BaseColumns;

public abstract class BaseProgram {
    final ContentValues values;

    BaseProgram(ContentValues values) {
        this.values = values;
    }

    /**
     * Copies every column of the cursor's current row, null ones included, storing blobs as byte
     * arrays and every other column as a string. The library's programs instead read each known
     * column by name into a builder and skip the absent and null ones.
     */
    static ContentValues readRow(Cursor cursor) {
        ContentValues values = new ContentValues();
        DatabaseUtils.cursorRowToContentValues(cursor, values);
        return values;
    }

    public long getId() {
        Long id = values.getAsLong(BaseColumns._ID);
        return id == null ? -1 : id;
    }

    public String getPackageName() {
        return values.getAsString(TvContract.PreviewPrograms.COLUMN_PACKAGE_NAME);
    }

    public String getTitle() {
        return values.getAsString(TvContract.PreviewPrograms.COLUMN_TITLE);
    }

    public String getContentId() {
        return values.getAsString(TvContract.PreviewPrograms.COLUMN_CONTENT_ID);
    }

    public byte[] getInternalProviderDataByteArray() {
        return values.getAsByteArray(TvContract.PreviewPrograms.COLUMN_INTERNAL_PROVIDER_DATA);
    }

    public ContentValues toContentValues() {
        return new ContentValues(values);
    }

    @SuppressWarnings("unchecked")
    public abstract static class Builder<T extends Builder<T>> {
        final ContentValues values = new ContentValues();

        public T setType(int type) {
            values.put(TvContract.PreviewPrograms.COLUMN_TYPE, type);
            return (T) this;
        }

        public T setTitle(String title) {
            values.put(TvContract.PreviewPrograms.COLUMN_TITLE, title);
            return (T) this;
        }

        public T setDescription(String description) {
            values.put(TvContract.PreviewPrograms.COLUMN_SHORT_DESCRIPTION, description);
            return (T) this;
        }

        public T setPosterArtUri(Uri uri) {
            values.put(TvContract.PreviewPrograms.COLUMN_POSTER_ART_URI, uri == null ? null : uri.toString());
            return (T) this;
        }

        public T setPosterArtAspectRatio(int ratio) {
            values.put(TvContract.PreviewPrograms.COLUMN_POSTER_ART_ASPECT_RATIO, ratio);
            return (T) this;
        }

        public T setIntentUri(Uri uri) {
            values.put(TvContract.PreviewPrograms.COLUMN_INTENT_URI, uri == null ? null : uri.toString());
            return (T) this;
        }

        public T setInternalProviderId(String internalProviderId) {
            values.put(TvContract.PreviewPrograms.COLUMN_INTERNAL_PROVIDER_ID, internalProviderId);
            return (T) this;
        }

        public T setInternalProviderData(byte[] data) {
            values.put(TvContract.PreviewPrograms.COLUMN_INTERNAL_PROVIDER_DATA, data);
            return (T) this;
        }

        public T setContentId(String contentId) {
            values.put(TvContract.PreviewPrograms.COLUMN_CONTENT_ID, contentId);
            return (T) this;
        }
    }
}
