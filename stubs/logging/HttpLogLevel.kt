// Stand-in: the HTTP logging level of the licence and voucher server client (io.lannotor.client),
// which no registry serves. The stand-in client makes no HTTP calls, so nothing is logged.
package logging

enum class HttpLogLevel {
    NONE,
    BASIC,
    HEADERS,
    BODY,
}
