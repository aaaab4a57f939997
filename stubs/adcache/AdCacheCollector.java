// Stands in for the SCAR signal collector over one cache.
package adcache;

public class AdCacheCollector {
    private final AdCache cache;

    public AdCacheCollector(AdCache cache) {
        this.cache = cache;
    }
}
