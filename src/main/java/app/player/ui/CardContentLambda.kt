package app.player.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import app.designsystem.NiaButton
import app.learn.cards.Dimens

class CardContentLambda(
    private val body: String,
    private val copyright: String?,
    private val modifier: Modifier,
    private val showAction: Boolean,
    private val onAction: () -> Unit,
    private val actionLabel: String,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        Column(modifier = Modifier.fillMaxWidth().padding(Dimens.cardPadding)) {
            // Un "\n" literal separa líneas; *texto* va en negrita y «texto» subrayado.
            val lines = body.split("\\n")
            val text = buildAnnotatedString {
                for (lineIndex in lines.indices) {
                    // Splitting on "*" leaves bold text at odd indices: "a *b* c" gives ["a ",
                    // "b", " c"], so only "b" is bold. An unpaired asterisk, as in "a *b", leaves
                    // "b" bold to the end of the line.
                    val boldParts = lines[lineIndex].split("*").toMutableList()
                    for (boldIndex in boldParts.indices) {
                        if (boldIndex % 2 != 0) {
                            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                append(boldParts[boldIndex])
                            }
                        } else {
                            // Guillemets are only looked for outside bold pieces, and « and » both
                            // act as the same separator, so odd indices are underlined: "x «y» z"
                            // gives ["x ", "y", " z"].
                            val quotedParts = boldParts[boldIndex].split("«", "»").toMutableList()
                            for (quotedIndex in quotedParts.indices) {
                                if (quotedIndex % 2 != 0) {
                                    withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                                        append(quotedParts[quotedIndex])
                                    }
                                } else {
                                    append(quotedParts[quotedIndex])
                                }
                            }
                        }
                    }
                    // Newlines go only between lines, so the text never ends in one; an empty body
                    // yields a single empty line.
                    if (lineIndex != lines.lastIndex) {
                        append("\n")
                    }
                }
            }
            Text(
                text,
                Modifier,
                style = MaterialTheme.typography.bodyMedium,
            )
            if (!copyright.isNullOrEmpty()) {
                Text(
                    "© " + copyright,
                    modifier = modifier.padding(top = Dimens.copyrightTop).align(Alignment.Start),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            if (showAction) {
                NiaButton(
                    onClick = onAction,
                    modifier = Modifier.padding(top = Dimens.cardPadding).align(Alignment.Start),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.onPrimaryContainer,
                        contentColor = MaterialTheme.colorScheme.primaryContainer,
                    ),
                ) { Text(actionLabel) }
            }
        }
    }
}
