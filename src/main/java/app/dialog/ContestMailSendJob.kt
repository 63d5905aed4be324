package app.dialog

import android.content.Context
import android.widget.Toast
import app.strings.AppStrings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Shows a confirmation toast, stores [mail] as the contest mail and then passes it to [onMailSet].
 */
fun CoroutineScope.launchContestMailSet(
    context: Context,
    viewModel: TopicViewModel,
    mail: String,
    onMailSet: (String) -> Unit,
): Job = launch {
    // The toast appears before the mail is stored, so it is already visible if setContestMail
    // throws.
    Toast.makeText(
        context,
        context.getString(AppStrings.core_data_contest_mail_set),
        Toast.LENGTH_SHORT,
    ).show()
    viewModel.mailSender.setContestMail(mail)
    // This is only reached after setContestMail returns; a throw there skips it.
    onMailSet(mail)
}
