package dialogs

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.content.query.AppUtils
import com.fenrorio.itheory.core.ui.util.DialogsType

/** Opens the dialog route for [type] with its argument (AppUtils.navigateToDialog). */
fun navigateToDialog(navigator: NavController, type: DialogsType, any: String?, options: NavOptions?) =
    AppUtils.navigateToDialog(navigator, type, any, options)
