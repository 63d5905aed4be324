/*
 * Wraps NotificationCompat.Builder with property-style setters that push each value into the
 * builder at once. Set u.icon, e and j, then call a() to build. The companion's b trims long text.
 */
package Y1

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat

/**
 * androidx.core's NotificationCompat.Builder: u the notification's fields (its icon), e the content
 * title, j the priority, a() builds; b limits a text to the builder's maximum length.
 */
class A_2(context: Context, channelId: String) : NotificationCompat.Builder(context, channelId) {

    /** The notification's fields that are set through the builder: its small icon. */
    inner class Fields {
        /**
         * The setter stores the value, then calls setSmallIcon, so reading icon gives the last
         * value set.
         */
        var icon: Int = 0
            set(value) { field = value; setSmallIcon(value) }
    }

    /**
     * One Fields instance per builder. It is inner, so it reaches this builder's setters.
     */
    val u = Fields()

    /**
     * Stored here and handed to setContentTitle. The getter returns this copy, not what the
     * builder kept.
     */
    var e: CharSequence? = null
        set(value) { field = value; setContentTitle(value) }

    /**
     * The getter reads the builder's priority, so it always matches the last setPriority.
     */
    var j: Int
        get() = priority
        set(value) { setPriority(value) }

    /**
     * Each call builds a new Notification from the current builder state.
     */
    fun a(): Notification = build()

    /**
     * For example, a 6000-character text comes back as its first 5120 characters. Null and shorter
     * text pass through unchanged.
     */
    companion object {
        /** The builder's limit for any text it holds (5 * 1024 characters). */
        fun b(text: CharSequence?): CharSequence? =
            if (text != null && text.length > 5 * 1024) text.subSequence(0, 5 * 1024) else text
    }
}
