/*
 * Pairs an activity with a callback and keeps the last value published to it; getValue is null
 * until the first publish, and each publish replaces it.
 */
package app.activity;

import android.app.Activity;

import app.shim.UnitResult;

import callbacks.ValueConsumer;

import model.Holder;

import setup.ActivityConfig;

public final class ActivityHolder {
   public final Activity activity;
   public final UnitResult callback;
   public Holder value;

   // The config argument is accepted but not kept.
   public ActivityHolder(Activity activity, ActivityConfig config, UnitResult callback) {
      this.activity = activity;
      this.callback = callback;
   }

   public final void publish(Holder value) {
      // Stored before the callback runs, so a callback that reads getValue sees the new value.
      this.value = value;
      this.callback.accept(value);
   }

   public final Activity getActivity() {
      return this.activity;
   }

   public final ValueConsumer getCallback() {
      return this.callback;
   }

   public final Holder getValue() {
      return this.value;
   }
}
