package app.lesson.bottom

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.HelpOutline
import androidx.compose.material.icons.rounded.Mail
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.strings.AppStrings

/** The icons of the practice screen's bottom bar buttons: back, report by mail, help. */
object BottomBarIcons {
    val back: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Rounded.ArrowBack, stringResource(AppStrings.core_data_ui_back))
    }

    val mail: @Composable () -> Unit = {
        Icon(Icons.Rounded.Mail, stringResource(AppStrings.core_data_practice_title_mail))
    }

    val info: @Composable () -> Unit = {
        Icon(Icons.Rounded.HelpOutline, stringResource(AppStrings.core_data_dialog_practice_help_title))
    }
}
