package app.listeners;

// Told whether an ad is there to show.
public interface VisibilityListener {
    /**
     * Only the flag is passed, no ad object.
     */
    void onVisibilityChanged(boolean visible);
}
