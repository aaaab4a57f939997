// Stands in for the progressive media source: hands on to ExoPlayer's ProgressiveMediaSource.
package w1;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

public class f0_2 {
    public static class b_2 {
        private final DataSource.Factory factory;

        public b_2(DataSource.Factory factory) {
            this.factory = factory;
        }

        public MediaSource b(Uri uri) {
            return new ProgressiveMediaSource.Factory(factory).createMediaSource(MediaItem.fromUri(uri));
        }
    }
}
