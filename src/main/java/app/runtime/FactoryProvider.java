/*
 * A Producer whose invoke output is picked by a type code: 0 gives a new ContextHandler, 3 a
 * TestGenerator, and 6 and 7 fresh mutable states starting at false and empty text.
 */
package app.runtime;

import app.config.SettingsLoader;
import app.config.SettingsProxy;





import fn.Producer;

import handlers.ContextHandler;

import kotlin.Unit;

import quiz.TestGenerator;

import reactive.EqualityPolicy;
import reactive.StateFactory;

import text.StringChecks;

/**
 * A Producer whose result depends on type. Types 1, 2 and 5 return the unit
 * value.
 */
public final class FactoryProvider implements Producer {
   public final int type;

   public FactoryProvider(int type) {
      this.type = type;
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      switch (this.type) {
         case 0:
            return new ContextHandler();
         case 1: {
            return unit;
         }
         case 2: {
            return unit;
         }
         case 3:
            TestGenerator generator;
            // Compares the constant "de_boat_standard" with fixed names: a match with "de_auto"
            // gives 0, and "de_hunt" or "de_fish" gives 1. Otherwise the result is 3 when settings
            // report ready and 2 if not, and that check loads settings on first use.
            if (StringChecks.areEqual("de_boat_standard", "de_auto", false)) {
               generator = new TestGenerator(0);
            } else if (StringChecks.areEqual("de_boat_standard", "de_hunt", false)) {
               generator = new TestGenerator(1);
            } else if (StringChecks.areEqual("de_boat_standard", "de_fish", false)) {
               generator = new TestGenerator(1);
            } else if (SettingsProxy.INSTANCE.delegate.isReady()) {
               generator = new TestGenerator(3);
            } else {
               generator = new TestGenerator(2);
            }
            return generator;
         case 4:
            // Codes 4 and 5 break out of the switch and return the unit value below it.
            break;
         case 5: {
            break;
         }
         case 6:
            // Each call builds a new state, so no two callers share one.
            return StateFactory.mutableState(Boolean.FALSE, EqualityPolicy.DEFAULT);
         case 7:
            return StateFactory.mutableState("", EqualityPolicy.DEFAULT);
         // Default falls through into case 8, so unknown types also return the unit value.
         default: {
         }
         case 8:
            return unit;
      }

      return unit;
   }

   public FactoryProvider(SettingsLoader loader) {
      // The loader is ignored; this form fixes code 8, so invoke returns the unit value.
      this.type = 8;
   }
}
