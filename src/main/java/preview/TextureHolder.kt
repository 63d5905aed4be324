/*
 * Pairs a texture holder with its surface, whose pending completer stays null until set.
 */
package preview

/** A preview's texture view and the surface implementation behind it. */
class TextureHolder(@JvmField val surfaceImpl: SurfaceImpl)

/** A preview surface: the completer of a surface request still waiting. */
class SurfaceImpl {
    @JvmField var pendingCompleter: Any? = null
}
