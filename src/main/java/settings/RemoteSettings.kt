package settings

import javax.inject.Inject
import javax.inject.Singleton

/** App-wide settings object of the graph (id 0); RemoteApp holds it. */
@Singleton
class RemoteSettings @Inject constructor()
