/*
 * Process-wide mutable port number, 9804 unless some caller reassigns it.
 */
package app.casting

object ServerConfig {
    public var PORT = 9804
}
