/*
 * Reads float attributes from a typed array, using the default when the check on parser and
 * attribute name fails, and merges the array's changing-configuration flags into config.
 */
package app.vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import room.PreferencesHolder
import util.PurchaseCheck

data class AndroidVectorParser(
  val xmlParser: XmlResourceParser,
  var config: Int = 0
) {
  val cache: PreferencesHolder = PreferencesHolder(6)

  fun getNamedFloat(typedArray: TypedArray, attrName: String, resId: Int, defaultValue: Float): Float {
    val v = (if (PurchaseCheck.hasAttribute(xmlParser, attrName)) typedArray.getFloat(resId, defaultValue) else defaultValue)
    // Flags are merged even when the default is returned.
    addConfig(typedArray.changingConfigurations)
    return v
  }

  fun addConfig(flags: Int) {
    // Bitwise OR keeps earlier flags, so config only grows; for example 0b01 then 0b10 gives 0b11.
    config = flags or config
  }
}
