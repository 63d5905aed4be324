/*
 * Sends a message to Unity through reflection, caching the player class in unityPlayer; any
 * exception is logged rather than thrown.
 */
package app.ui2

import android.util.Log

var unityPlayer: Class<*>? = null

fun sendUnityMessage(method: String, targetName: String) {
    try {
        val playerClass = unityPlayer
            ?: Class.forName("com.unity3d.player.UnityPlayer").also { unityPlayer = it }
        // Only the class is cached, so the method is looked up again on each call.
        val sendMessage = playerClass.getMethod(
            "UnitySendMessage",
            String::class.java, String::class.java, String::class.java
        )
        sendMessage.invoke(playerClass, "UnityFacebookSDKPlugin", method, targetName)
    } catch (e: Exception) {
        Log.e("B9.d6", "Failed to send message to Unity", e)
    }
}
