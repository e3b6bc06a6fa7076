/*
 * Adds nothing to RemoteViewModel and only passes the helper on.
 */
package androiddevices

import app.p2p.WifiP2pHelper
import app.ui2.RemoteViewModel

class SessionBase(hostContext: WifiP2pHelper) : RemoteViewModel(hostContext) {

}
