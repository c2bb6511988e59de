/* Stand-in for Firebase Sessions' session datastore under this name: its generator makes a new
   session with a fresh id. */
package app.sync

import java.util.UUID

class SyncManager(val generator: Generator = Generator()) {
    class Generator {
        fun createSession(previous: Session?) = Session(UUID.randomUUID().toString().replace("-", ""))
    }

    class Session(val id: String)
}
