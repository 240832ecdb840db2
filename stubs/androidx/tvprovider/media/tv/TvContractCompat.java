/*
 * Stand-in for androidx.tvprovider's TvContractCompat (library not served), written from this
 * app's callers: the URIs and constants they use, handed on to the framework's TvContract.
 */
package androidx.tvprovider.media.tv;

import android.content.Context;
import android.media.tv.TvContract;
import android.net.Uri;

public final class TvContractCompat {
    private TvContractCompat() {
    }

    /**
     * The library builds this URI itself; the stub relies on the framework's method, added in API
     * 26.
     */
    public static Uri buildPreviewProgramUri(long previewProgramId) {
        return TvContract.buildPreviewProgramUri(previewProgramId);
    }

    public static void requestChannelBrowsable(Context context, long channelId) {
        // The library skips this call below API 26; the stub always makes it.
        TvContract.requestChannelBrowsable(context, channelId);
    }

    public static final class Channels {
        public static final Uri CONTENT_URI = TvContract.Channels.CONTENT_URI;
        public static final String TYPE_PREVIEW = TvContract.Channels.TYPE_PREVIEW;

        private Channels() {
        }
    }

    public static final class PreviewPrograms {
        public static final Uri CONTENT_URI = TvContract.PreviewPrograms.CONTENT_URI;

        private PreviewPrograms() {
        }
    }

    public static final class WatchNextPrograms {
        public static final Uri CONTENT_URI = TvContract.WatchNextPrograms.CONTENT_URI;
        public static final int WATCH_NEXT_TYPE_CONTINUE = TvContract.WatchNextPrograms.WATCH_NEXT_TYPE_CONTINUE;
        public static final int WATCH_NEXT_TYPE_NEXT = TvContract.WatchNextPrograms.WATCH_NEXT_TYPE_NEXT;
        public static final int WATCH_NEXT_TYPE_NEW = TvContract.WatchNextPrograms.WATCH_NEXT_TYPE_NEW;
        public static final int WATCH_NEXT_TYPE_WATCHLIST = TvContract.WatchNextPrograms.WATCH_NEXT_TYPE_WATCHLIST;

        private WatchNextPrograms() {
        }
    }

    /** The framework keeps these values in a non-public interface, so they are given here. */
    public interface PreviewProgramColumns {
        int TYPE_MOVIE = 0;
        int TYPE_TV_SERIES = 1;
        int TYPE_TV_EPISODE = 3;
        int TYPE_CLIP = 4;
        int TYPE_CHANNEL = 6;

        int ASPECT_RATIO_16_9 = 0;
        int ASPECT_RATIO_3_2 = 1;
        int ASPECT_RATIO_4_3 = 2;
        int ASPECT_RATIO_1_1 = 3;
        int ASPECT_RATIO_2_3 = 4;
        int ASPECT_RATIO_MOVIE_POSTER = 5;
    }
}
