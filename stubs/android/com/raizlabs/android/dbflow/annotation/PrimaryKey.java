// Stand-in for DBFlow (com.raizlabs.android.dbflow), which no package registry here serves: a small
// replacement over android.database.sqlite with only what the app calls.
package com.raizlabs.android.dbflow.annotation;

/**
 * Marks the field that is the table's primary key. The model's adapter builds its primary condition
 * clause from it.
 */
public @interface PrimaryKey {
}
