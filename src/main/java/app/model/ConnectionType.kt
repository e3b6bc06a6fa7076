package app.model

/**
 * How a saved TV is reached: through the phone's IR blaster or over the network. Stored by name.
 */
enum class ConnectionType {
    IR,
    WIFI
}
