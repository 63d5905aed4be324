/*
 * Pairs a class with an optional name. Equality and the hash depend on the class alone, so two
 * instances with different names compare equal.
 */
package app.json;

import androidx.datastore.preferences.protobuf.c0_2;

import java.io.Serializable;

public final class NamedType implements Serializable {
   private static final long serialVersionUID = 1;
   public final Class<?> type;
   public final int typeHash;
   public final String name;

   public NamedType(Class<?> type, String name) {
      this.type = type;
      // The cached class-name hash keeps hashCode consistent with equals, since equal instances
      // share one Class. A null type throws here.
      this.typeHash = type.getName().hashCode();
      // An empty name becomes null, so new NamedType(X, "").hasName() is false.
      this.name = (String)(name != null && name.length() != 0 ? name : null);
   }

   public boolean hasName() {
      return this.name != null;
   }

   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (o == null) {
         return false;
      } else if (o.getClass() != NamedType.class) {
         return false;
      } else {
         NamedType other = (NamedType)o;
         return this.type != other.type ? false : true;
      }
   }

   public int hashCode() {
      return this.typeHash;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder = builder.append("[NamedType, class ").append(this.type.getName()).append(", name: ");
      String quotedName;
      // A missing name prints as a bare null, and a present name is wrapped in single quotes.
      if (this.name == null) {
         quotedName = "null";
      } else {
         quotedName = c0_2.J(new StringBuilder("'"), this.name, "'");
      }

      return c0_2.J(builder, quotedName, "]");
   }
}
