/*
 * Holds the arguments for ComposeLayoutHelper.wrap and passes them on, unchanged, each time it is
 * invoked as a composable lambda with a composer.
 */
package app.ui.actions;

import composables.ComposeLayoutHelper;

import composer.Composer;
import composer.ComposerUtils;

import core.Unit;

import functions.Callback;
import functions.Function2;

import modifier.ComposeModifier;

import state.ComposeState;

public final class WrappedComposable implements Function2 {
   public WrappedComposable(boolean enabled, Callback onClick, ComposeState state, ComposeModifier modifier, boolean dismissOnBackPress, Function2 content, int flags) {
      this.enabled = enabled;
      this.onClick = onClick;
      this.state = state;
      this.modifier = modifier;
      this.dismissOnBackPress = dismissOnBackPress;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer it = (Composer) composer;
      // The mask comes from a fixed constant run through updateChangedFlags, not from the incoming
      // changed argument, so every call passes the same mask.
      int changedFlags = ComposerUtils.updateChangedFlags(1573249);
      ComposeLayoutHelper.wrap(this.enabled, this.onClick, this.state, this.modifier, this.dismissOnBackPress, this.content, it, changedFlags);
      return Unit.INSTANCE;
   }

   public final boolean enabled;
   public final Callback onClick;
   public final ComposeState state;
   public final ComposeModifier modifier;
   public final boolean dismissOnBackPress;
   public final Function2 content;
}
