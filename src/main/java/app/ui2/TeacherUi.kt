/*
 * Builds question and teacher cards on the shared AppUtils.ColoredQrCard, choosing labels, icon
 * and colours from the model's fields. It also maps protocol names to OkHttp Protocol values.
 */
package app.ui2

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.content.query.AppUtils
import app.icons.PaddingDrawable
import app.images.imageUrl
import app.model.QuestionHl
import app.model.Teacher
import app.theme.AppTheme
import okhttp3.Protocol
import java.io.IOException
import kotlin.math.roundToInt

object TeacherUi {
    @Composable
    fun BoatCard(
        q: QuestionHl,
        modifier: Modifier = Modifier,
        onClick: (String) -> Unit,
        onSecondaryClick: (String) -> Unit = {},
        isSelected:Boolean=false
    ) {
        val qu = q.question
        // A blank or missing question image yields an empty URL. The third label falls back from
        // the name to the text and then to the question code.
        AppUtils.ColoredQrCard(qu.code, if (!qu.image.isNullOrBlank()) q.imageUrl() else "", modifier,
            filler1 = qu.code.uppercase(),
            filler3 = q.getNameFor(null).ifEmpty { q.getTextFor(null).ifEmpty { qu.code } },
            dis = null,
            isSelected = isSelected,
            isLoading = false,
            backgroundColor = MaterialTheme.colorScheme.surfaceContainer,
            contentColor = MaterialTheme.colorScheme.onSurface,
            onSecondaryClick = onSecondaryClick,
            onClick =onClick,
            )
    }
    @Composable
    fun TeacherCard(
        teacher:Teacher,
        modifier: Modifier = Modifier,
        onClick: (String) -> Unit,
        onSecondaryClick: (String) -> Unit = {}

    ) {
        // True when either a distance or a rank is present, and it is passed as the card's
        // selected state.
        val lowRank = teacher.distance != null || teacher.rank != null

        // Premium (value 1) wins over distance, so a premium teacher always gets the crown.
        // Otherwise a missing distance picks cross_rank and a present one picks review_teacher.
        val dis=
            if(teacher.premium==1)
                PaddingDrawable.crown
                else if(teacher.distance==null)
                    PaddingDrawable.cross_rank
                    else PaddingDrawable.review_teacher

        // In filler1 the else branch takes the whole sum, so 12499 m becomes 12.499, rounds to 12
        // and shows "12 km". A teacher with no distance and rank 3 shows "3." with no unit.
        // filler2 uses the city, or an empty string, when the last name is null or empty.
        AppUtils.ColoredQrCard(
            teacher.id, "https://images.example/de_boat_standard/" + teacher.image,
            modifier,
            // distance is stored in meters and shown in km; without a distance the rank is shown
            filler1 = if(teacher.distance==null)"${teacher.rank}." else "${teacher.distance?.let { (it / 1000.0).roundToInt() } ?: "-"}"
            +" km" ,
            filler2 = if(teacher.nameLast.isNullOrEmpty()) teacher.city ?: "" else
                teacher.nameFirst+" "+teacher.nameLast,
            filler3 = teacher.company ?: teacher.city ?: "",
            dis=dis,
            isSelected = lowRank,
            isLoading = false,
            backgroundColor = if (teacher.premium == 1) MaterialTheme.colorScheme.secondaryContainer
            else MaterialTheme.colorScheme.primaryContainer,
            qrBackgroundColor = if (teacher.premium == 1) MaterialTheme.colorScheme.secondaryContainer
            else MaterialTheme.colorScheme.surface,
            labelColor = if (teacher.premium == 1) MaterialTheme.colorScheme.secondaryContainer
            else AppTheme.extendedColors.labelBackground,
            onLongClick = null,
            onSecondaryClick = onSecondaryClick,

            onClick = onClick,
        )

    }

    /**
     * Matches exact lowercase names only, so any other string, including one with different case,
     * throws IOException.
     */
    @Throws(IOException::class)
    fun parseProtocol(protocol: String): Protocol = when (protocol) {
        "http/1.0" -> Protocol.HTTP_1_0
        "http/1.1" -> Protocol.HTTP_1_1
        "h2_prior_knowledge" -> Protocol.H2_PRIOR_KNOWLEDGE
        "h2" -> Protocol.HTTP_2
        "spdy/3.1" -> Protocol.SPDY_3
        "quic" -> Protocol.QUIC
        else -> throw IOException("Unexpected protocol: $protocol")
    }

}
