/*
 * Passes each incoming value to a downstream collector after reshaping it by the mode fixed at
 * construction. Modes 3 and 4 split test lists by whether each test is finished. Modes 0 to 2
 * derive single fields from user data. Any other mode unwraps k0_2 values. Each emit forwards at
 * most one value, or throws.
 */
package app.checkout

import app.model.LocalTest
import app.model.UserData
import kotlinx.coroutines.flow.FlowCollector
import app.prefs.flow.a0_2
import app.prefs.flow.c0_2
import app.prefs.flow.d_2
import app.prefs.flow.k0_2
import app.prefs.flow.n0_2

class ProductFilterFlow(private val downstream: FlowCollector<Any?>, private val mode: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            4 -> {
                // The cast trusts the mode; a value that is not a List throws ClassCastException
                // here.
                val list = value as List<LocalTest>
                downstream.emit(/* value = */ list.filterNot { it.isFinished() })
            }
            3 -> {
                val list = value as List<LocalTest>
                downstream.emit(/* value = */ list.filter { it.isFinished() })
            }
            2 -> {
                val userData = value as UserData
                // Emits the negation, so true means the onboarding flag is not set.
                downstream.emit(/* value = */ !userData.shouldHideOnboarding)
            }
            1 -> {
                val userData = value as UserData
                // True only for ratings from 0 to 5 inclusive; for example, 5.0 gives true, while
                // 5.1 or -1 gives false.
                downstream.emit(/* value = */ userData.rating in 0.0f..5.0f)
            }
            0 -> {
                val userData = value as UserData
                val testDate = userData.testDate
                // Null, zero and negative dates all become null; for example, 0 gives null.
                val filteredDate: Number? = if (testDate != null && testDate > 0) testDate else null
                downstream.emit(/* value = */ filteredDate)
            }
            else -> {
                // A d_2 forwards its b, a c0_2 throws its b, and a0_2 or n0_2 end in
                // IllegalStateException.
                when (val hash = value as k0_2<*>) {
                    is d_2 -> downstream.emit(/* value = */ hash.b)
                    is c0_2 -> throw hash.b
                    is a0_2, is n0_2 -> {
                        throw IllegalStateException(
                            "This is a bug in DataStore. Please file a bug at: " +
                                    "https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                        )
                    }
                }
            }
        }
    }
}
