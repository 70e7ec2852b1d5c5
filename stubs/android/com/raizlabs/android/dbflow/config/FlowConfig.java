// Stand-in for DBFlow (com.raizlabs.android.dbflow), which no package registry here serves: a small
// replacement over android.database.sqlite with only what the app calls.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

/**
 * What FlowManager.init needs: the context the database files are opened in.
 */
public final class FlowConfig {

  final Context context;

  FlowConfig(Builder builder) {
    this.context = builder.context;
  }

  public static class Builder {

    final Context context;

    public Builder(Context context) {
      this.context = context;
    }

    public FlowConfig build() {
      return new FlowConfig(this);
    }
  }
}
