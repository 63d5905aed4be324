/*
 * Pins down NamedType's value rules: equality and hash code follow only the class, an empty name
 * counts as no name, and toString quotes a name but prints a missing one as a bare null.
 */
package app.json

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test

class NamedTypeTest {

    @Test
    fun equalityFollowsTheClassOnlyAndAnEmptyNameIsNone() {
        val empty = NamedType(String::class.java, "")
        assertFalse(empty.hasName())
        assertEquals(NamedType(String::class.java, "a"), NamedType(String::class.java, "b"))
        // The hash codes match even against the empty-named instance, consistent with equality
        // ignoring the name.
        assertEquals(NamedType(String::class.java, "a").hashCode(), empty.hashCode())
        assertNotEquals(NamedType(String::class.java, "a"), NamedType(Int::class.java, "a"))
    }

    @Test
    fun toStringQuotesANameAndPrintsAMissingOneBare() {
        assertEquals("[NamedType, class java.lang.String, name: 'id']", NamedType(String::class.java, "id").toString())
        assertEquals("[NamedType, class java.lang.String, name: null]", NamedType(String::class.java, null).toString())
    }
}
