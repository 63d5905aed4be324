/*
 * Builds, once when the class loads, a constant map from 23 label strings to single-letter group
 * codes through MapUtils.mapOf.
 */
package app.config;

import lang.MapUtils;

import lang.LabelValuePair;

public abstract class TypeAliases {
   /**
    * Typed as Object, so readers must cast it to a map before any lookup.
    */
   public static final Object ALIASES;

   static {
      // Many labels share a code: "d1", "d1e", "de" and "p" all give "d", while "a1" and "a1+"
      // give "m" rather than "a". No label repeats, and a label not listed has no entry.
      ALIASES = MapUtils.mapOf(
            new LabelValuePair[]{
               new LabelValuePair("fg", "t"),
               new LabelValuePair("taxi", "x"),
               new LabelValuePair("d1", "d"),
               new LabelValuePair("d1e", "d"),
               new LabelValuePair("de", "d"),
               new LabelValuePair("p", "d"),
               new LabelValuePair("a+", "a"),
               new LabelValuePair("a1", "m"),
               new LabelValuePair("a1+", "m"),
               new LabelValuePair("a2", "a"),
               new LabelValuePair("a2+", "a"),
               new LabelValuePair("am", "a"),
               new LabelValuePair("am+", "a"),
               new LabelValuePair("ab", "a"),
               new LabelValuePair("b+", "b"),
               new LabelValuePair("l", "t"),
               new LabelValuePair("l+", "t"),
               new LabelValuePair("t+", "t"),
               new LabelValuePair("c1", "c"),
               new LabelValuePair("c1e", "c"),
               new LabelValuePair("cd", "c"),
               new LabelValuePair("ce", "c"),
               new LabelValuePair("g", "c")
            }
         );
   }
}
