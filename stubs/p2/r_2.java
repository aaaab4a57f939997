// Stands in for a data spec on a uri: hands on to ExoPlayer's DataSpec.
package p2;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSpec;

public class r_2 {
    final DataSpec spec;

    public r_2(Uri uri) {
        spec = new DataSpec(uri);
    }
}
