/*
 * Saves WorkProgress rows and deletes them by spec id or all together.
 */
package app.workdb;

public interface WorkProgressDao {
    void insert(WorkProgress progress);

    void deleteBySpecId(String workSpecId);

    void deleteAll();
}
