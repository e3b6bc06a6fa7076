/*
 * An exception that carries a ConnectionState and includes the state's message in its own message.
 */
package ai.topedge.core.connection

import remote.connection.ConnectionState

class RemoteConnectionException(val connectionState: ConnectionState) :
    Exception("Exception ${connectionState.message}") {
    val error: ConnectionState get() = connectionState
}
