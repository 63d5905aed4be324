/*
 * Lays out a button label from a string resource, with an optional trailing icon, vertically
 * centred in one row.
 */
package com.google.android.gms.internal.play_billing

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** A main button's content: the [text] label, followed by the [icon] when [showIcon]. */
@Composable
fun NavigationButtonContent(icon: Int, text: Int, showIcon: Boolean, iconModifier: Modifier) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(text))
        // When showIcon is false, neither the 8 dp gap nor the icon is composed, so the row holds
        // only the text.
        if (showIcon) {
            Spacer(Modifier.width(8.dp))
            // icon must be a drawable resource id that painterResource can load.
            Icon(painterResource(icon), contentDescription = null, modifier = iconModifier)
        }
    }
}
