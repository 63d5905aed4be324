/*
 * An activity result contract that starts quickie's QR scanner and returns the scanned text as a
 * String, or null.
 */
package scan

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import io.github.g00fy2.quickie.QRResult
import io.github.g00fy2.quickie.ScanQRCode

/**
 * Scans a voucher's QR code with the camera (quickie's scanner) and gives back the code it holds,
 * or null when the scan was cancelled, failed or the camera permission was refused.
 */
class ScanVoucherContract : ActivityResultContract<Unit, String?>() {
    /**
     * One scanner contract per instance makes both the intent and the result parsing.
     */
    private val scanner = ScanQRCode()

    /**
     * The scanner gets null as its input, so it runs with its own default setup.
     */
    override fun createIntent(context: Context, input: Unit): Intent = scanner.createIntent(context, null)

    /**
     * Only a success with a non-empty raw value yields text; an empty or null raw value, and every
     * non-success result, give null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): String? =
        when (val result = scanner.parseResult(resultCode, intent)) {
            is QRResult.QRSuccess -> result.content.rawValue?.takeIf { it.isNotEmpty() }
            else -> null
        }
}
