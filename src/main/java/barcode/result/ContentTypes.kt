/*
 * Gives quickie's nested QR content part types shorter names, and each alias is the very same type
 * rather than a copy.
 */
package barcode.result

import io.github.g00fy2.quickie.content.QRContent

// quickie's types of a scanned content's parts.
typealias AddressType = QRContent.ContactInfo.Address.AddressType
typealias EmailType = QRContent.Email.EmailType
typealias CalendarDateTime = QRContent.CalendarEvent.CalendarDateTime
