// Stands in for the SCAR signal cache: signals by request id.
package adcache;

public class AdCache extends java.util.HashMap<String, String> {
}
