// Stand-in for the camera scan: there is no camera here, so quickie's scanner activity can't run.
// It hands back a given code as the result that the scanner gives for a scanned text QR code, for
// ScanVoucherContract to read (a test feeds it to the activity that launched the scan).
package scan

import android.app.Activity
import android.content.Intent
import com.google.mlkit.vision.barcode.common.Barcode
import io.github.g00fy2.quickie.QRScannerActivity

object ScannerStandIn {
    const val RESULT_CODE = Activity.RESULT_OK

    fun resultFor(code: String): Intent =
        Intent()
            .putExtra(QRScannerActivity.EXTRA_RESULT_VALUE, code)
            .putExtra(QRScannerActivity.EXTRA_RESULT_TYPE, Barcode.TYPE_TEXT)
}
