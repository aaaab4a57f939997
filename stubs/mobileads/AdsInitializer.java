// Stands in for AdMob's initializer: nothing to set up offline, so it reports at once.
package mobileads;

import android.content.Context;

import initialization.InitializationListener;
import initialization.InitializationState;

public class AdsInitializer {
    public static void initialize(Context ctx, InitializationListener listener) {
        listener.onInitialized(new InitializationState());
    }
}
