package app.frontend;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

public class AssetUris {

    /**
     * The path is relative to the assets root. A failure to open or close is only printed, and the
     * uri as it was before the close is still returned.
     */
    public static Uri toAssetUri(String string,Context context){
        DataSpec dataSpec = new DataSpec(Uri.parse("asset:///" + string));
        AssetDataSource assetDataSource = new AssetDataSource(context);
        try {
            assetDataSource.open(dataSpec);
        } catch (AssetDataSource.AssetDataSourceException e) {
            e.printStackTrace();
        }
        Uri uri = assetDataSource.getUri();
        try {
            assetDataSource.close();
        } catch (AssetDataSource.AssetDataSourceException e) {
            e.printStackTrace();
        }
        return uri;
    }
}
