package i1

import androidx.compose.ui.graphics.layer.GraphicsLayer

/** A graphics layer (what rememberGraphicsLayer keeps) under its shrunk name. */
typealias d_2 = GraphicsLayer
