/*
 * Saves WorkName rows and lists the names recorded for one spec id.
 */
package app.workdb;

import java.util.List;

public interface WorkNameDao {
    void insert(WorkName workName);

    List<String> getNamesForSpec(String workSpecId);
}
