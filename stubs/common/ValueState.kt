/* Stand-in for Compose's State under this readable name: holds a value. */
package common

class ValueState(var value: Any?)
