/* Stand-in for kotlinx.coroutines' FlowCollector under this readable name: one type with it. */
package app.ui.events

import kotlinx.coroutines.flow.FlowCollector

interface SuspendAction : FlowCollector<Any?>
