package app.ads;

// The ad ids and the privacy page address; the live ids are placeholders.
public class UnityAdIds {
    public static final String GAME_ID = "live-game-id-placeholder";
    public static final boolean TEST_MODE = true;
    public static final String PLACEMENT_ID = "live-placement-id-placeholder";
    /**
     * Points into the app's bundled assets. HomeTest expects the privacy page view to load exactly
     * this value.
     */
    public static final String PRIVACY_URL = "file:///android_asset/privacy.html";
    public static String interstitialAdId = "live-interstitial-id-placeholder";
    // AdMob's published test interstitial unit.
    public static String testInterstitialAdId = "ca-app-pub-3940256099942544/1033173712";
}
