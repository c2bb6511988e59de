/*
 * Composable body that reads the current PreferenceStyle and builds padding from its padding and
 * start size. It then passes the enabled flag and a modifier carrying that padding to a material3
 * call.
 */
package app.ui.actions;

import composer.Composer;

import core.Unit;

import dimensions.DimensionDefaults;

import functions.Function2;

import modifier.ComposeModifier;
import modifier.ModifierCompanion;

public final class ButtonContent implements Function2 {
   public ButtonContent(boolean enabled) {
      this.enabled = enabled;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer it = (Composer) composer;
      // When the low two bits of changed equal 2 and the composer is skipping, no inputs changed,
      // so the whole body is skipped and nothing is read.
      if ((((Number) changed).intValue() & 3) != 2 || !it.getSkipping()) {
         PreferenceStyle style = (PreferenceStyle) it.consume(PreferenceLocalProvider.localValue);
         ContentPadding padding = DimensionDefaults.createPadding(style.padding, style.startSize, 0.0F, it, 14);
         ComposeModifier paddedModifier = androidx.compose.foundation.layout.b.d(ModifierCompanion.INSTANCE, padding);
         androidx.compose.material3.a_2.a(this.enabled, paddedModifier, null, it, 48);
      } else {
         it.skippedToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   public final boolean enabled;
}
