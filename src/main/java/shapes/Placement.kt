package shapes

typealias PlaceableItem = androidx.compose.ui.layout.Placeable
