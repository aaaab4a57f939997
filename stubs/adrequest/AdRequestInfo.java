// Stands in for the SCAR ad request info.
package adrequest;

public class AdRequestInfo {
    private final String id;

    public AdRequestInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
