// Stand-in for DBFlow (com.raizlabs.android.dbflow), which no package registry here serves: a small
// replacement over android.database.sqlite with only what the app calls.
package com.raizlabs.android.dbflow.structure.database.transaction;

import java.util.List;

/**
 * A query run in the background by AsyncQuery.execute; it is handed to the result callback.
 */
public final class QueryTransaction {

  /**
   * Receives the rows of an async query, on the main thread, after execute has returned. The list
   * is never null: no rows give an empty list.
   */
  public interface QueryResultListCallback<TResult> {

    void onListQueryResult(QueryTransaction transaction, List<TResult> tResult);
  }
}
