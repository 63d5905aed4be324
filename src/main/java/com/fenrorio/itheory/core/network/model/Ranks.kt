/*
 * Simple XML binding for the ranks reply. strict = false lets unknown elements through. Each
 * person's id, rank and scope are required elements by the library's default, so a person missing
 * one fails the read.
 */
package com.fenrorio.itheory.core.network.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * The ranks server's XML reply, `<ranks><person><id/><rank/><scope/></person>…</ranks>`: one
 * person per scope (`country` or `world`) in which the player is ranked; none when it is not.
 */
@Root(name = "ranks", strict = false)
class Ranks {
    /**
     * Inline entries sit straight under ranks, and required = false leaves the list empty when
     * none are present.
     */
    @field:ElementList(entry = "person", inline = true, required = false)
    var persons: MutableList<Person> = mutableListOf()

    @Root(name = "person", strict = false)
    class Person {
        @field:Element(name = "id")
        var id: String = ""

        @field:Element(name = "rank")
        var rank: Int = 0

        @field:Element(name = "scope")
        var scope: String = ""
    }
}
