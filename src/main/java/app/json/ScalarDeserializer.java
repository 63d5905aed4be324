/*
 * Declares an abstract deserializer contract plus a static helper. The helper turns the parser's
 * current scalar token into a boxed value when the target type can hold it, and returns null
 * otherwise.
 */
package app.json;

import app.settings.ValueProvider;

import binding.PropertyRef;
import binding.ReadContext;
import binding.ValueType;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public abstract class ScalarDeserializer {
   public abstract Object deserialize(JsonParser parser, ReadContext context);

   public static Object deserializeScalar(JsonParser parser, ValueType valueType) {
      Class rawClass = valueType.rawClass;
      // A null current token skips the switch and yields null.
      JsonToken token = parser.v();
      if (token != null) {
         // Token ordinals of the scalar values: string, int, float, true, false.
         switch (token.ordinal()) {
            case 7:
               // isAssignableFrom accepts the boxed type or any supertype. An Object or
               // CharSequence target gets the text, but a string token for an Integer target
               // returns null, with no coercion.
               if (rawClass.isAssignableFrom(String.class)) {
                  return parser.Z();
               }
               break;
            case 8:
               // Primitive targets never match, because int.class.isAssignableFrom(Integer.class)
               // is false. An int target, like a Long one, therefore gets null.
               if (rawClass.isAssignableFrom(Integer.class)) {
                  return parser.O();
               }
               break;
            case 9:
               if (rawClass.isAssignableFrom(Double.class)) {
                  return parser.E();
               }
               break;
            case 10:
               if (rawClass.isAssignableFrom(Boolean.class)) {
                  return Boolean.TRUE;
               }
               break;
            case 11:
               if (rawClass.isAssignableFrom(Boolean.class)) {
                  return Boolean.FALSE;
               }
               break;
            default:
               break;
         }
      }

      return null;
   }

   public abstract Object deserializeDefault(JsonParser parser, ReadContext context);

   public abstract Object deserializeInto(JsonParser parser, ReadContext context);

   public abstract Object deserializeWithType(JsonParser parser, ReadContext context);

   public abstract ValueProvider getNullValueProvider();

   public abstract ScalarDeserializer withValueHandler(PropertyRef property);
}
