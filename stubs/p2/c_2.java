// Stands in for the asset data source: hands on to ExoPlayer's AssetDataSource.
package p2;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.upstream.AssetDataSource;

import java.io.IOException;

public class c_2 {
    private final AssetDataSource source;

    public c_2(Context context) {
        source = new AssetDataSource(context);
    }

    public static class a_2 extends IOException {
        a_2(Throwable cause) {
            super(cause);
        }
    }

    public long h(r_2 dataSpec) throws a_2 {
        try {
            return source.open(dataSpec.spec);
        } catch (AssetDataSource.AssetDataSourceException e) {
            throw new a_2(e);
        }
    }

    public void close() throws a_2 {
        try {
            source.close();
        } catch (AssetDataSource.AssetDataSourceException e) {
            throw new a_2(e);
        }
    }

    public Uri n() {
        return source.getUri();
    }
}
