package app.frontend;

/**
 * Intent actions and extra keys shared by the sender and the receiver. Both sides must read the
 * same field, and since none is final, reassigning one changes it everywhere.
 */
public class AdIntentKeys {
    public static String methodKey = "method";
    public static String endKey = "end";
    public static String changeKey = "change";
    public static String fragmentIdKey = "fragmentId";
    public static String fragmentNameKey = "fragmentName";
    public static String shouldReplaceKey = "shouldReplace";
    public static String fragmentChangeAction = "IFragmentChange";
    public static String showAddsAction = "IShowAdds";
    public static String toggleBannerAction = "IToggleBanner";
    public static String whichAdKey = "whichAdToShow";
    public static String unityOnlyKey = "unityOnly";
    public static String unityAndAdmobKey = "unityAndAdmob";
    public static String startUpKey = "isItStartUp";
    public static String toggleBannerKey = "shouldToggleBanner";
}
