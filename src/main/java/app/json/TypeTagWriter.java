/*
 * Base for type-id writers. _tag wraps a token and value in a TypeIdInfo and fills in its
 * inclusion code, plus its property name for some modes, from the subclass's include mode.
 */
package app.json;

import app.settings.ValueProvider;

import binding.PropertyRef;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;

import errors.Unreachable;

import tagging.TypeIdInfo;

public abstract class TypeTagWriter {
   public final TypeIdInfo _tag(JsonToken token, Object value) {
      TypeIdInfo tag = new TypeIdInfo(token, value);
      // Ordinal to inclusion: 0 gives 3, 1 gives 2, 2 gives 1, 3 gives 5 and 4 gives 4. Only 0, 3
      // and 4 also set propertyName; 1 and 2 leave it as constructed.
      int mode = getIncludeMode().ordinal();
      if (mode != 0) {
         if (mode != 1) {
            if (mode != 2) {
               if (mode != 3) {
                  if (mode != 4) {
                     Unreachable.fail();
                     // Reached for any ordinal past 4. If fail returns, throw null raises a
                     // NullPointerException.
                     throw null;
                  }

                  tag.inclusion = 4;
                  tag.propertyName = this.getTypePropertyName();
               } else {
                  tag.inclusion = 5;
                  tag.propertyName = this.getTypePropertyName();
               }
            } else {
               tag.inclusion = 1;
            }
         } else {
            tag.inclusion = 2;
         }
      } else {
         tag.inclusion = 3;
         tag.propertyName = this.getTypePropertyName();
      }

      return tag;
   }

   public abstract ValueProvider getIncludeMode();

   public abstract String getTypePropertyName();

   public abstract TypeIdInfo writePrefix(JsonGenerator generator, TypeIdInfo tag);

   public abstract TypeIdInfo writeSuffix(JsonGenerator generator, TypeIdInfo tag);

   public abstract TypeTagWriter withProperty(PropertyRef property);
}
