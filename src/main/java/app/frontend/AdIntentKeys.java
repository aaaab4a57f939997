/*
 * Shared string constants used as local-broadcast actions, extra keys and extra values between the
 * screens and the main activity. The upper-case fields are aliases that are given the value of one
 * of the first fourteen fields, so a sender using one name and a receiver using another still
 * match. For example, TutorialView sends the action fragmentChangeAction, and a receiver that
 * filters on ACTION_NAVIGATION sees the same "IFragmentChange" string.
 */
package app.frontend;

public class AdIntentKeys {
    /**
     * None of these fields is final. Each alias copies its base value once, when the class
     * initializes, so reassigning a base field later does not change aliases that were already
     * set.
     */
    public static String methodKey = "method";
    public static String endKey = "end";
    public static String changeKey = "change";
    public static String fragmentIdKey = "fragmentId";
    public static String fragmentNameKey = "fragmentName";
    public static String shouldReplaceKey = "shouldReplace";
    /**
     * The three fields ending in "Action" are used as intent actions. The others are extra keys,
     * or values stored under those keys.
     */
    public static String fragmentChangeAction = "IFragmentChange";
    public static String showAddsAction = "IShowAdds";
    public static String toggleBannerAction = "IToggleBanner";
    public static String whichAdKey = "whichAdToShow";
    public static String unityOnlyKey = "unityOnly";
    public static String unityAndAdmobKey = "unityAndAdmob";
    public static String startUpKey = "isItStartUp";
    public static String toggleBannerKey = "shouldToggleBanner";

    // The names that MainActivity (first), the screens (second) and the calls (third, and first where
    // none is theirs) use.
    public static String ACTION_NAVIGATION = fragmentChangeAction, ACTION_NAVIGATE = fragmentChangeAction, ACTION = fragmentChangeAction;
    /**
     * The value sent under methodKey selects the kind of navigation. TutorialView sends changeKey
     * together with a fragment class name under fragmentNameKey.
     */
    public static String NAVIGATION_TYPE = methodKey, KEY_ACTION_TYPE = methodKey, EXTRA_EVENT = methodKey;
    public static String TYPE_FRAGMENT_ID = endKey, TYPE_BACK = endKey, EVENT_FINISHED = endKey;
    public static String EXTRA_FRAGMENT_ID = fragmentIdKey, KEY_FRAGMENT_ID = fragmentIdKey;
    public static String TYPE_FRAGMENT_CLASS = changeKey, TYPE_OPEN_FRAGMENT = changeKey, EVENT_ANSWERED = changeKey;
    public static String EXTRA_FRAGMENT_CLASS = fragmentNameKey, KEY_FRAGMENT_CLASS = fragmentNameKey, EXTRA_TARGET_CLASS = fragmentNameKey;
    public static String EXTRA_ADD_TO_BACK_STACK = shouldReplaceKey, KEY_ADD_TO_BACK_STACK = shouldReplaceKey;
    public static String ACTION_AD = showAddsAction, ACTION_SHOW_AD = showAddsAction;
    public static String AD_TYPE = whichAdKey, KEY_AD_PLACEMENT = whichAdKey;
    /**
     * TutorialView sends startUpKey as the whichAdKey extra, so a receiver comparing it against
     * AD_TYPE_INTERSTITIAL or PLACEMENT_INTRO gets a match.
     */
    public static String AD_TYPE_INTERSTITIAL = startUpKey, PLACEMENT_INTRO = startUpKey;
    public static String AD_TYPE_OVERLAY_FIRST = unityOnlyKey, PLACEMENT_CHAT = unityOnlyKey;
    public static String AD_TYPE_OVERLAY_SECOND = unityAndAdmobKey;
    public static String ACTION_BANNER = toggleBannerAction, ACTION_HOME_STATE = toggleBannerAction;
    public static String EXTRA_HIDE_BANNER = toggleBannerKey, KEY_HOME_PAUSED = toggleBannerKey;
}
