// Stands in for AdMob's initialization listener.
package initialization;

public interface InitializationListener {
    void onInitialized(InitializationState state);
}
