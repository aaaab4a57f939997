/*
 * Pairs a name with the work spec id it belongs to.
 */
package app.workdb;

public class WorkName {
    public String name;
    public String workSpecId;

    public WorkName(String name, String workSpecId) {
        this.name = name;
        this.workSpecId = workSpecId;
    }
}
