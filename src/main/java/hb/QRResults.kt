/*
 * Short aliases for quickie's QRResult and its outcomes. d_2 holds the two singleton outcomes as
 * static fields, so Java can read them without Kotlin's object syntax.
 */
package hb

import io.github.g00fy2.quickie.QRResult

/** quickie's scan result (io.github.g00fy2.quickie.QRResult) and its kinds under their shrunk names. */
typealias f_2 = QRResult

/** A scanned code. */
typealias e_2 = QRResult.QRSuccess

/** The scanner failed. */
typealias c_2 = QRResult.QRError

/** The two results without a code: [a] the user cancelled the scan, [b] the camera permission was refused. */
object d_2 {
    @JvmField
    val a: QRResult = QRResult.QRUserCanceled

    @JvmField
    val b: QRResult = QRResult.QRMissingPermission
}
