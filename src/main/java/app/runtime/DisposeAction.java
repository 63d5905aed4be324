/*
 * One Disposable whose teardown is chosen by a type code, with target and argument cast to
 * whatever that code expects. The teardowns clear a view state, detach a navigation listener or
 * lifecycle observer, release back-stack entries, close a pending interaction, or remove a handler
 * from a registry. Pairing a code with the wrong objects fails only at dispose time, with a
 * ClassCastException.
 */
package app.runtime;

import android.view.View;

import androidx.navigation.NavController.OnDestinationChangedListener;

import fn.Handler;

import handlers.AdRepository;

import interaction.EndEvent;
import interaction.EventSink;
import interaction.StartEvent;

import java.util.Iterator;
import java.util.List;

import androidx.navigation.NavController;
import navigation.RouteEntry;

import navstate.BackStackState;
import navstate.EntryObserver;

import reactive.Disposable;
import androidx.compose.runtime.MutableState;
import reactive.StateDelegate;

import registry.CallbackRegistry;

public final class DisposeAction implements Disposable {
   public final Object argument;
   public final Object target;
   public final int type;

   public DisposeAction(Object target, int type, Object argument) {
      this.type = type;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void dispose() {
      switch (this.type) {
         case 0:
            MutableState viewState = (MutableState)this.target;
            if (((View)viewState.getValue()) != null) {
               ((AdRepository)this.argument).getClass();
            }

            // The view state is cleared whether or not it held a view.
            viewState.setValue(null);
            break;
         case 1:
         // Codes 1 and 2 share one teardown.
         case 2:
            OnDestinationChangedListener listener = (OnDestinationChangedListener)this.argument;
            ((NavController)this.target).removeOnDestinationChangedListener(listener);
            break;
         case 3:
            ((RouteEntry)this.target).lifecycle.removeObserver((EntryObserver)this.argument);
            break;
         case 4:
            // The list is read when dispose runs, so the entries present then are released, not
            // those present at construction.
            Iterator entries = ((List)((StateDelegate)this.target).getValue()).iterator();

            while (entries.hasNext()) {
               RouteEntry entry = (RouteEntry)entries.next();
               ((BackStackState)this.argument).getStore().release(entry);
            }
            break;
         case 5:
            MutableState eventState = (MutableState)this.target;
            StartEvent start = (StartEvent)eventState.getValue();
            if (start != null) {
               EndEvent end = new EndEvent(start);
               EventSink sink = (EventSink)this.argument;
               // A null sink skips the end event, yet the state is still cleared. With no pending
               // start, nothing happens.
               if (sink != null) {
                  sink.emit(end);
               }

               eventState.setValue(null);
            }
            break;
         default:
            ((CallbackRegistry)this.target).callbacks.remove((Handler)this.argument);
            break;
      }
   }
}
