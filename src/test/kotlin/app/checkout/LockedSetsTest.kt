/*
 * Calls LocaleGroupingJob directly, with no Android runtime, on hand-built sets, user data and
 * licences. It maps the result to codes per ButtonGroup. Called with 1 and user data, the job
 * groups content sets. Called with 0 and a language code, it groups locales. invoke's result needs
 * a cast to the map type expected in each case.
 */
package app.checkout

import app.model.ButtonGroup
import app.model.ContentSetName
import app.model.License
import app.model.PurchaseSource
import app.model.SelectedConfig
import app.model.SetConfig
import app.model.SetConfigHl
import app.model.SetTestConfig
import app.model.UserData
import app.theme.DarkThemeConfig
import app.theme.ThemeBrand
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

/** Content sets that are sold show as locked until a licence or purchase of their group unlocks them. */
class LockedSetsTest {

    /**
     * Only the code and group vary between sets. The test config and the other fields are the same
     * for every set.
     */
    private fun set(code: String, group: String) = SetConfigHl(
        SetConfig(code, SetTestConfig(30, 60, 45, 90, 10), 1, null, true, group),
        arrayListOf(ContentSetName(code, "en", code)),
    )

    /**
     * Every field but the selected set code is a fixed value shared by all tests.
     */
    private fun user(selected: String) = UserData(
        ThemeBrand.DEFAULT, DarkThemeConfig.FOLLOW_SYSTEM, false, true, selected, null, "de", null,
        false, false, 0f, 0, 0, 0, "", "",
    )

    /**
     * Each entry's obj is a SetConfigHl, which is reduced to its code so groups compare as plain
     * lists.
     */
    @Suppress("UNCHECKED_CAST")
    private fun grouped(selected: String, sets: List<SetConfigHl>, licenses: List<License>) =
        (LocaleGroupingJob(1, user(selected), sets, licenses).invoke() as Map<ButtonGroup, List<SelectedConfig>>)
            .mapValues { (_, entries) -> entries.map { (it.obj as SetConfigHl).contentSet.code } }

    @Test
    fun soldSetsAreLockedUntilALicenceOfTheirGroup() {
        // A is in group gratis and is selected. B and C each belong to their own group.
        val sets = listOf(set("A", "gratis"), set("B", "B"), set("C", "C"))
        // While the app sells sets, every set outside the free group needs a licence of its group.
        assertEquals(
            mapOf(ButtonGroup.SELECTED to listOf("A"), ButtonGroup.LOCKED to listOf("B", "C")),
            grouped("A", sets, emptyList()),
        )
        // A licence (from a voucher or a purchase) of group B unlocks B.
        val licence = License(PurchaseSource.PURCHASE, System.currentTimeMillis() + 60_000, "B")
        // A licence of group B, valid for another minute, moves B to AVAILABLE while C stays
        // LOCKED.
        assertEquals(
            mapOf(ButtonGroup.SELECTED to listOf("A"), ButtonGroup.AVAILABLE to listOf("B"), ButtonGroup.LOCKED to listOf("C")),
            grouped("A", sets, listOf(licence)),
        )
        // The selected set shows as selected even while it is locked.
        assertEquals(listOf("B"), grouped("B", sets, emptyList())[ButtonGroup.SELECTED])
    }

    @Test
    fun everyLanguageIsAvailable() {
        @Suppress("UNCHECKED_CAST")
        val grouped = LocaleGroupingJob(0, "de", listOf(Locale.GERMAN, Locale.ENGLISH), listOf(Locale.ENGLISH)).invoke()
            as Map<ButtonGroup, List<Locale>>
        // German, the language passed in, is selected and English is available. No locale is
        // locked.
        assertEquals(mapOf(ButtonGroup.SELECTED to listOf(Locale.GERMAN), ButtonGroup.AVAILABLE to listOf(Locale.ENGLISH)), grouped)
    }
}
