// Stand-in: the error the licence and voucher server client throws when the server refuses a
// request; [key] names the reason ("not_found", "quantity_exceeded", ...).
package io.lannotor.client.error

class LannotorError(val key: String, message: String) : RuntimeException(message)
