/* Stand-in for merged Kotlin/Compose helpers under an obfuscated name; K is kotlin.collections listOf(element), handed on to it;
 * X is activity-compose's rememberLauncherForActivityResult: it registers with the activity's ActivityResultRegistry under a
 * key kept by the composition, gives the result to the latest onResult, and unregisters when the composition forgets it;
 * c is the preference library's SwitchPreference (title, summary and a Switch whose change calls onValueChange). */
package ae;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.ActivityResultRegistryOwner;

import java.util.List;
import java.util.UUID;

import kotlin.collections.CollectionsKt;

public final class a_2 {
    private a_2() {
    }

    /** listOf(element) */
    public static <T> List<T> K(T element) {
        return CollectionsKt.listOf(element);
    }

    private static final class Remembered implements b1.Forget {
        e.m_2 launcher;
        xd.c_2 onResult;

        @Override
        public void forget() {
            launcher.Q();
        }
    }

    public static e.m_2 X(androidx.activity.result.contract.ActivityResultContract contract, xd.c_2 onResult,
            b1.r_2 composer, int changed) {
        Object slot = composer.K();
        Remembered remembered;
        if (slot instanceof Remembered) {
            remembered = (Remembered) slot;
        } else {
            remembered = new Remembered();
            Remembered holder = remembered;
            ActivityResultRegistry registry = registry(composer.context);
            holder.launcher = new e.m_2(registry.register(UUID.randomUUID().toString(), contract,
                    result -> holder.onResult.k(result)));
            composer.g0(holder);
        }
        remembered.onResult = onResult;
        return remembered.launcher;
    }

    private static ActivityResultRegistry registry(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof ActivityResultRegistryOwner)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof ActivityResultRegistryOwner)) {
            throw new IllegalStateException("No ActivityResultRegistryOwner was provided");
        }
        return ((ActivityResultRegistryOwner) context).getActivityResultRegistry();
    }

    /** SwitchPreference */
    public static void c(boolean value, kotlin.jvm.functions.Function1 onValueChange, j1.e_2 title, o1.s_2 modifier,
            boolean enabledDefault, j1.e_2 summary, b1.r_2 composer, int changed) {
        android.widget.LinearLayout row = composer.column();
        row.setOrientation(android.widget.LinearLayout.HORIZONTAL);
        composer.addView(row);
        android.widget.LinearLayout texts = composer.column();
        texts.setLayoutParams(new android.widget.LinearLayout.LayoutParams(0, -2, 1f));
        row.addView(texts);
        composer.into(texts, () -> {
            title.j(composer, 0);
            if (summary != null) {
                summary.j(composer, 0);
            }
        });
        android.widget.Switch toggle = new android.widget.Switch(composer.context);
        toggle.setChecked(value);
        toggle.setOnCheckedChangeListener((button, checked) -> onValueChange.invoke(checked));
        row.addView(toggle);
    }
}
