/* Stand-in for Compose's text field state under this readable name (no member is called). */
package text

class FieldState
