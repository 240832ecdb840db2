/*
 * Stand-in for androidx.tvprovider's Channel (library not served), written from this app's
 * callers: a row of the TV provider's channels table, kept under the framework's column names.
 */
package androidx.tvprovider.media.tv;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.media.tv.TvContract;
import android.net.Uri;
import android.provider.BaseColumns;

public final class Channel {
    private final ContentValues values;

    private Channel(ContentValues values) {
        this.values = values;
    }

    /**
     * Takes every column of the cursor's current row, nulls included, with non-blob values stored
     * as strings. The library's Channel instead reads each known column by name into a builder and
     * leaves out the absent and null ones.
     */
    public static Channel fromCursor(Cursor cursor) {
        ContentValues values = new ContentValues();
        DatabaseUtils.cursorRowToContentValues(cursor, values);
        return new Channel(values);
    }

    public long getId() {
        Long id = values.getAsLong(BaseColumns._ID);
        return id == null ? -1 : id;
    }

    public String getPackageName() {
        return values.getAsString(TvContract.Channels.COLUMN_PACKAGE_NAME);
    }

    public String getType() {
        return values.getAsString(TvContract.Channels.COLUMN_TYPE);
    }

    public String getDisplayName() {
        return values.getAsString(TvContract.Channels.COLUMN_DISPLAY_NAME);
    }

    public String getDescription() {
        return values.getAsString(TvContract.Channels.COLUMN_DESCRIPTION);
    }

    public String getInternalProviderId() {
        return values.getAsString(TvContract.Channels.COLUMN_INTERNAL_PROVIDER_ID);
    }

    public byte[] getInternalProviderDataByteArray() {
        return values.getAsByteArray(TvContract.Channels.COLUMN_INTERNAL_PROVIDER_DATA);
    }

    public ContentValues toContentValues() {
        return new ContentValues(values);
    }

    public static final class Builder {
        private final ContentValues values = new ContentValues();

        public Builder setType(String type) {
            values.put(TvContract.Channels.COLUMN_TYPE, type);
            return this;
        }

        public Builder setDisplayName(String displayName) {
            values.put(TvContract.Channels.COLUMN_DISPLAY_NAME, displayName);
            return this;
        }

        public Builder setDescription(String description) {
            values.put(TvContract.Channels.COLUMN_DESCRIPTION, description);
            return this;
        }

        public Builder setAppLinkIntentUri(Uri uri) {
            values.put(TvContract.Channels.COLUMN_APP_LINK_INTENT_URI, uri == null ? null : uri.toString());
            return this;
        }

        public Builder setInternalProviderId(String internalProviderId) {
            values.put(TvContract.Channels.COLUMN_INTERNAL_PROVIDER_ID, internalProviderId);
            return this;
        }

        public Builder setInternalProviderData(byte[] data) {
            values.put(TvContract.Channels.COLUMN_INTERNAL_PROVIDER_DATA, data);
            return this;
        }

        public Channel build() {
            return new Channel(new ContentValues(values));
        }
    }
}
