/*
 * Stand-in for androidx.tvprovider's WatchNextProgram (library not served), written from this
 * app's callers: a row of the TV provider's Watch Next programs, under the framework's column names.
 */
package androidx.tvprovider.media.tv;

import android.content.ContentValues;
import android.media.tv.TvContract;

public final class WatchNextProgram extends BaseProgram {
    private WatchNextProgram(ContentValues values) {
        super(values);
    }

    public static final class Builder extends BaseProgram.Builder<Builder> {
        public Builder setWatchNextType(int watchNextType) {
            values.put(TvContract.WatchNextPrograms.COLUMN_WATCH_NEXT_TYPE, watchNextType);
            return this;
        }

        public Builder setLastEngagementTimeUtcMillis(long millis) {
            values.put(TvContract.WatchNextPrograms.COLUMN_LAST_ENGAGEMENT_TIME_UTC_MILLIS, millis);
            return this;
        }

        public WatchNextProgram build() {
            return new WatchNextProgram(new ContentValues(values));
        }
    }
}
