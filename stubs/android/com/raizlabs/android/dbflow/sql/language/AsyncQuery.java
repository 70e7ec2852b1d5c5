// Stand-in for DBFlow (com.raizlabs.android.dbflow), which no package registry here serves: a small
// replacement over android.database.sqlite with only what the app calls.
package com.raizlabs.android.dbflow.sql.language;

import android.os.Handler;
import android.os.Looper;

import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * A statement run off the main thread. All async statements share one background thread, so they
 * run one after another in the order execute was called.
 */
public class AsyncQuery<T> {

  private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

  private final Where<T> where;
  private QueryTransaction.QueryResultListCallback<T> queryResultListCallback;

  AsyncQuery(Where<T> where) {
    this.where = where;
  }

  /** Reads the SELECT's rows and hands them to the callback. */
  public AsyncQuery<T> queryListResultCallback(
      QueryTransaction.QueryResultListCallback<T> queryResultListCallback) {
    this.queryResultListCallback = queryResultListCallback;
    return this;
  }

  /**
   * Returns at once. In the background, a SELECT with a list callback reads its rows, which then
   * reach the callback on the main thread (as a list, empty when no row matches); any other
   * statement (a DELETE) is just run.
   */
  public void execute() {
    // This transaction holds nothing, unlike DBFlow's QueryTransaction, which carries its query.
    final QueryTransaction transaction = new QueryTransaction();
    EXECUTOR.execute(new Runnable() {
      @Override public void run() {
        if (queryResultListCallback == null) {
          where.execute();
          return;
        }
        final List<T> result = where.queryList();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
          @Override public void run() {
            queryResultListCallback.onListQueryResult(transaction, result);
          }
        });
      }
    });
  }
}
