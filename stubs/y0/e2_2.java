/* Stand-in for Compose material3's OutlinedTextField under its obfuscated name: an EditText whose
 * edits call onValueChange; the label is its hint; the keyboard's action runs the keyboard
 * actions' onDone. */
package y0;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Unlike Compose's OutlinedTextField, this ignores textStyle, placeholder, singleLine, maxLines,
 * minLines and colors; isError only marks the view activated, and onDone is the only keyboard
 * action it runs.
 */
public final class e2_2 {
    private e2_2() {
    }

    public static void a(String value, kotlin.jvm.functions.Function1 onValueChange, o1.s_2 modifier, boolean readOnly, Object textStyle,
            j1.e_2 label, j1.e_2 placeholder, xd.e_2 trailingIcon, boolean isError, d3.h0_2 visualTransformation,
            i0.r0_2 keyboardOptions, i0.q0_2 keyboardActions, boolean singleLine, int maxLines, int minLines,
            Object interactionSource, Object colors, b1.r_2 composer, int changed, int changed1) {
        field(composer, value, onValueChange, modifier, readOnly, label, trailingIcon, isError,
                visualTransformation, keyboardOptions, keyboardActions);
    }

    static EditText field(b1.r_2 composer, String value, kotlin.jvm.functions.Function1 onValueChange, o1.s_2 modifier, boolean readOnly,
            j1.e_2 label, xd.e_2 trailingIcon, boolean isError, d3.h0_2 visualTransformation,
            i0.r0_2 keyboardOptions, i0.q0_2 keyboardActions) {
        LinearLayout row = composer.column();
        row.setOrientation(LinearLayout.HORIZONTAL);
        composer.addView(row);
        o1.Modifiers.apply(row, modifier);
        EditText edit = new EditText(composer.context);
        if (label != null) {
            edit.setHint(Views.text(Views.build(composer, () -> label.j(composer, 0))));
        }
        int type = keyboardOptions == null ? InputType.TYPE_CLASS_TEXT : keyboardOptions.inputType();
        // Other visual transformations are not applied here, unlike Compose, which applies any
        // given one to the shown text.
        if (visualTransformation instanceof d3.t_2) {
            type = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        }
        edit.setInputType(type);
        edit.setText(value);
        edit.setFocusable(!readOnly);
        edit.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        if (isError) {
            edit.setActivated(true);
        }
        if (keyboardOptions != null) {
            edit.setImeOptions(keyboardOptions.imeOptions());
        }
        edit.setOnEditorActionListener((v, actionId, event) -> {
            if (keyboardActions != null && actionId == EditorInfo.IME_ACTION_DONE && keyboardActions.onDone != null) {
                keyboardActions.onDone.k(i0.p0_2.a);
                return true;
            }
            return false;
        });
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!readOnly && !s.toString().equals(value)) {
                    onValueChange.invoke(s.toString());
                }
            }
        });
        row.addView(edit);
        if (trailingIcon != null) {
            composer.into(row, () -> trailingIcon.j(composer, 0));
        }
        return edit;
    }
}
