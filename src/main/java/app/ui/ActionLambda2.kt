/*
 * A one-argument function object whose branch is chosen by kind. Each branch casts the captured
 * value and the argument to the types that branch needs. Kinds 0 to 8 are handled in the when, and
 * any other kind falls through to the achievement-date check at the end. Branches that only cause
 * a side effect return Unit.
 */
package app.ui

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.datastore.preferences.protobuf.c0_2
import app.achievements2.Statistic
import app.achievements2.AchievementGroup
import app.database.queries.QuestionDao
import app.model.FusedCategory
import app.model.StateItem
import com.fenrorio.itheory.MainActivity
import java.time.LocalDate
import java.time.ZoneId
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/**
 * Single-argument lambda whose behaviour is selected by [kind], using the [captured] value.
 */
class ActionLambda2(
    private val captured: Any?,
    private val kind: Int,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any {
        when(kind){
            0-> {
                val grid = obj as l0.k_2
                val shimmerColor = captured as a0.J_2
                c0_2.z(grid, 98, null, GridItemSpanLambda(2),
                    T0.b_2(ShimmerItemLambda(shimmerColor, 0), -1241095686, true), 6)
                return Unit
            }
            1-> return captured as String
            2-> {
                val group = captured as ArrayList<*>
                (obj as SemanticsPropertyReceiver).progressBarRangeInfo =
                    ProgressBarRangeInfo((group[0] as Number).toFloat(), 0.0F..1.0F)
                return Unit
            }
            // Applies delta va through input.b and measures how much actually took effect. If all
            // of it applied, va is returned; otherwise the difference goes to input.l.d and the
            // applied part is returned. For example, 10 plus 5 clamped to 12 passes -3 and returns
            // 2.
            3-> {
                val va = obj as Float
                val input = captured as Ka.J_2
                val vel = input.e.e()
                input.b(input.e.e() + va)
                val velUsed = input.e.e() - vel
                if(vel + va == input.e.e()) return va else input.l.d((velUsed - va))
                return velUsed
            }
            4-> {
                (captured as QuestionDao).fillTestQuestions(obj as X.q_2)
                return Unit
            }
            5->{
                val index = obj as Int
                return (captured as List<StateItem>)[index].item.run {
                    (this as FusedCategory).category.entity.id
                }
            }
            6-> {
                val activity = captured as MainActivity
                Bc.m_2.b(activity, I7.g_2())
                return Unit
            }
            7->{
                (captured as Function0<Unit>)()
                return Unit
            }
            // Days with no entry or a total of zero or below give -1f. Other days give the ratio
            // of correct plus multipleCorrect answers.
            8->{
                val date = obj as LocalDate
                val value = (captured as Statistic).dailyState.getOrDefault(date, null)
                return if(value==null || value.total<=0) -1f else  value.ratio((value.correct+value.multipleCorrect))
            }
        }
        // Compares epoch milliseconds at local midnight in the system zone, so a match needs
        // achievement dates stored as that exact instant.
        val date = obj as LocalDate
        val group = captured as AchievementGroup
        val millis = date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        return group.allAchievements.any { it.date == millis && it.unlocked }
    }
}
