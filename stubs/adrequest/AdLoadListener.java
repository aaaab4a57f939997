// Stands in for the SCAR load listener.
package adrequest;

public interface AdLoadListener {
    void onAdLoaded();
}
