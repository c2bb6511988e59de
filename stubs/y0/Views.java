/* Part of the Compose stand-in (material3): the plain views the material composables build. */
package y0;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

final class Views {
    private Views() {
    }

    /** Runs content into a fresh vertical group and returns the group. */
    static LinearLayout build(b1.r_2 composer, Runnable content) {
        LinearLayout group = composer.column();
        composer.into(group, content);
        return group;
    }

    /** The joined text of the text views under view. */
    static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String t = text(group.getChildAt(i));
                if (!t.isEmpty()) {
                    sb.append(sb.length() == 0 ? "" : " ").append(t);
                }
            }
        }
        return sb.toString();
    }

    static boolean onlyText(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (!(child instanceof TextView) || child instanceof android.widget.EditText) {
                return false;
            }
        }
        return group.getChildCount() > 0;
    }

    /** A button: a plain Button when the content is text, else a clickable group holding it. */
    static View button(b1.r_2 composer, kotlin.jvm.functions.Function0 onClick, o1.s_2 modifier, boolean enabled, Runnable content) {
        LinearLayout group = build(composer, content);
        View view;
        if (onlyText(group)) {
            Button button = new Button(composer.context);
            button.setText(text(group));
            button.setAllCaps(false);
            view = button;
        } else {
            group.setOrientation(LinearLayout.HORIZONTAL);
            group.setClickable(true);
            view = group;
        }
        view.setEnabled(enabled);
        // a disabled control ignores clicks, as Compose's does
        view.setOnClickListener(v -> {
            if (v.isEnabled()) {
                onClick.invoke();
            }
        });
        composer.addView(view);
        o1.Modifiers.apply(view, modifier);
        return view;
    }

    static TextView text(b1.r_2 composer, String text) {
        TextView view = new TextView(composer.context);
        view.setText(text);
        composer.addView(view);
        return view;
    }

    /** A dialog window holding what content builds; the next pass dismisses it. */
    static Dialog dialog(b1.r_2 composer, kotlin.jvm.functions.Function0 onDismissRequest, Runnable content) {
        Dialog dialog = new Dialog(composer.context);
        LinearLayout body = composer.column();
        int pad = o1.Modifiers.px(body, 24);
        body.setPadding(pad, pad, pad, pad);
        composer.into(body, content);
        dialog.setContentView(body);
        dialog.setOnCancelListener(d -> {
            if (onDismissRequest != null) {
                onDismissRequest.invoke();
            }
        });
        composer.dialogs.add(dialog);
        dialog.show();
        return dialog;
    }
}
