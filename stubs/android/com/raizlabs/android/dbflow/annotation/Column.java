// Stand-in for DBFlow (com.raizlabs.android.dbflow), which no package registry here serves: a small
// replacement over android.database.sqlite with only what the app calls.
package com.raizlabs.android.dbflow.annotation;

/**
 * Marks a field stored as a column. The model's adapter reads and writes it.
 */
public @interface Column {
}
