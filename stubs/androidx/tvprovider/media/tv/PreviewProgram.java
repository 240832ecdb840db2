/*
 * Stand-in for androidx.tvprovider's PreviewProgram (library not served), written from this app's
 * callers: a row of the TV provider's preview programs, under the framework's column names.
 */
package androidx.tvprovider.media.tv;

import android.content.ContentValues;
import android.database.Cursor;
import android.media.tv.TvContract;

public final class PreviewProgram extends BaseProgram {
    private PreviewProgram(ContentValues values) {
        super(values);
    }

    public static PreviewProgram fromCursor(Cursor cursor) {
        return new PreviewProgram(readRow(cursor));
    }

    public long getChannelId() {
        Long channelId = values.getAsLong(TvContract.PreviewPrograms.COLUMN_CHANNEL_ID);
        return channelId == null ? -1 : channelId;
    }

    public static final class Builder extends BaseProgram.Builder<Builder> {
        public Builder setChannelId(long channelId) {
            values.put(TvContract.PreviewPrograms.COLUMN_CHANNEL_ID, channelId);
            return this;
        }

        public PreviewProgram build() {
            return new PreviewProgram(new ContentValues(values));
        }
    }
}
