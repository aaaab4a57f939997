/*
 * Holds a work spec id together with its b_2 progress value, for WorkProgressDao.
 */
package app.workdb;

public class WorkProgress {
    public String workSpecId;
    public androidx.work.b_2 progress;

    public WorkProgress(String workSpecId, androidx.work.b_2 progress) {
        this.workSpecId = workSpecId;
        this.progress = progress;
    }
}
