/*
 * Writes and deletes WorkProgress rows, each made of a work spec id and a progress value stored as
 * bytes. insert replaces any conflicting row. Two reusable delete statements are built once in the
 * constructor. Each delete method takes its statement, runs it between the same db calls insert
 * uses, and hands the statement back in finally.
 */
package app.workdb;

public final class WorkProgressDaoImpl implements WorkProgressDao {
  private final androidx.room.h_2 db;

  private final d0.a_2<WorkProgress> __insertionAdapterOfWorkProgress;

  private final d0.d_2 __preparedStmtOfDeleteBySpecId;

  private final d0.d_2 __preparedStmtOfDeleteAll;

  public WorkProgressDaoImpl(androidx.room.h_2 db) {
    this.db = db;
    this.__insertionAdapterOfWorkProgress = new d0.a_2<WorkProgress>(db) {
      @Override
      public String d() {
        return "INSERT OR REPLACE INTO `WorkProgress` (`work_spec_id`,`progress`) VALUES (?,?)";
      }

      @Override
      public void g(h0.f_2 stmt, WorkProgress value) {
        if (value.workSpecId == null) {
          stmt.z(1);
        } else {
          stmt.h(1, value.workSpecId);
        }
        // The progress object goes through androidx.work.b_2.k. The resulting array is bound with
        // v, or z is used when it is null.
        final byte[] _tmp = androidx.work.b_2.k(value.progress);
        if (_tmp == null) {
          stmt.z(2);
        } else {
          stmt.v(2, _tmp);
        }
      }
    };
    // Each statement holder supplies its SQL through d. a obtains the statement, and f returns it
    // after use.
    this.__preparedStmtOfDeleteBySpecId = new d0.d_2(db) {
      @Override
      public String d() {
        final String _query = "DELETE from WorkProgress where work_spec_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new d0.d_2(db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM WorkProgress";
        return _query;
      }
    };
  }

  @Override
  public void insert(WorkProgress progress) {
    db.b();
    db.c();
    try {
      __insertionAdapterOfWorkProgress.h(progress);
      db.r();
    } finally {
      db.g();
    }
  }

  @Override
  public void deleteBySpecId(String workSpecId) {
    db.b();
    // The statement is taken and bound before c is called. Returning it through f in finally lets
    // a later call reuse it even if execution throws.
    final h0.f_2 _stmt = __preparedStmtOfDeleteBySpecId.a();
    if (workSpecId == null) {
      _stmt.z(1);
    } else {
      _stmt.h(1, workSpecId);
    }
    db.c();
    try {
      _stmt.k();
      db.r();
    } finally {
      db.g();
      __preparedStmtOfDeleteBySpecId.f(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    db.b();
    final h0.f_2 _stmt = __preparedStmtOfDeleteAll.a();
    db.c();
    try {
      // With no WHERE clause, this removes every WorkProgress row.
      _stmt.k();
      db.r();
    } finally {
      db.g();
      __preparedStmtOfDeleteAll.f(_stmt);
    }
  }
}
