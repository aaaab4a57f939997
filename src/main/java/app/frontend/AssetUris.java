package app.frontend;

import android.content.Context;
import android.net.Uri;

import p2.r_2;

public class AssetUris {

    /**
     * The path is relative to the assets root. A failure to open or close is only printed, and n()
     * as it was before the close is still returned.
     */
    public static Uri toAssetUri(String string,Context context){
        r_2 dataSpec = new r_2(Uri.parse("asset:///" + string));
        p2.c_2 assetDataSource = new p2.c_2(context);
        try {
            assetDataSource.h(dataSpec);
        } catch (p2.c_2.a_2 e) {
            e.printStackTrace();
        }
        Uri uri = assetDataSource.n();
        try {
            assetDataSource.close();
        } catch (p2.c_2.a_2 e) {
            e.printStackTrace();
        }
        return uri;
    }
}
