// Stand-in for the Facebook SDK's SessionInfo: one app-events session.
package app.appevents.tracking

import java.util.UUID

class SessionInfo(val sessionId: UUID)
