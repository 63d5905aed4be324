package app.content.query

import kotlinx.serialization.descriptors.SerialDescriptor

/** SerialDescriptor.getElementDescriptor, as the JSON kind lookup names it. */
internal fun SerialDescriptor.elementDescriptor(index: Int): SerialDescriptor = getElementDescriptor(index)
