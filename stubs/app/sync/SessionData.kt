/* Stand-in for Firebase Sessions' SessionData (the session, its background time and process data)
   under this name. */
package app.sync

class SessionData(val sessionDetails: Any?, val backgroundTime: Any?, val processDataMap: Any?)
