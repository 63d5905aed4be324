/*
 * Builds one shared Factory at class load, backed by FactoryProvider type 0, which yields
 * ContextHandler instances.
 */
package app.runtime;

import reactive.Factory;

public abstract class FactoryHolder {
   public static final Factory sharedFactory;

   static {
      FactoryProvider provider = new FactoryProvider(0);
      sharedFactory = new Factory(provider);
   }

   public static final Factory getSharedFactory() {
      return sharedFactory;
   }
}
