/* Stand-in for Compose's text input session under this readable name (no member is called). */
package input

class InputSession
