/*
 * Serves three jobs picked by kind. Kinds 0 and 1 both place the placeable in source at start and
 * end through l2.u0.g. Any other kind treats arg as a text layout result and appends the selection
 * outline between start and end to the path held by source, shifted by the text's vertical
 * offsets.
 */
package app.ui.layout;

import android.graphics.Matrix;
import android.graphics.Path;
import kotlin.Unit;

public final class SelectionPathBlock implements xd.c_2 {
    public final int kind;
    public final Object source;
    public final int start;
    public final int end;

    public SelectionPathBlock(Object source, int start, int end, int i) {
        this.kind = i;
        this.source = source;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object k(Object arg) {
        switch (this.kind) {
            case 0: {
                l2.u0 placementScope = (l2.u0) arg;
                l2.u0.g(placementScope, (l2.v0) this.source, this.start, this.end);
                break;
            }
            case 1: {
                l2.u0 placementScope = (l2.u0) arg;
                l2.u0.g(placementScope, (l2.v0) this.source, this.start, this.end);
                break;
            }
            default: {
                v1.i_2 targetPath = (v1.i_2) this.source;
                y2.p_2 layoutResult = (y2.p_2) arg;
                y2.a_2 paragraph = layoutResult.a;
                // start and end are mapped through layoutResult.d first, so the range check and
                // the selection both use the mapped offsets, not the fields.
                int startOffset = layoutResult.d(this.start);
                int endOffset = layoutResult.d(this.end);
                CharSequence text = paragraph.e;
                if (startOffset < 0 || startOffset > endOffset || endOffset > text.length()) {
                    // Reports negative starts, reversed ranges and ends past the text length; for
                    // example, start 5 and end 3 on a 10-character text is reported.
                    e3.a_2.a("start(" + startOffset + ") or end(" + endOffset + ") is out of range [0.." + text.length() + "], or start > end!");
                }
                Path path = new Path();
                z2.r_2 layout = paragraph.d;
                layout.f.getSelectionPath(startOffset, endOffset, path);
                int topOffset = layout.h;
                // The path is shifted by layout.h here and by layoutResult.f below, so the two
                // vertical shifts add up.
                if (topOffset != 0 && !path.isEmpty()) {
                    path.offset(0.0f, topOffset);
                }
                float yOffset = layoutResult.f;
                // x and y packed into one long
                long offset = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(yOffset) & 0xffffffffL;
                // Unpacking gives a dx of 0 and a dy equal to yOffset; for example, a yOffset of
                // 12.5 gives a translation of (0, 12.5).
                float dx = Float.intBitsToFloat((int) (offset >> 32));
                float dy = Float.intBitsToFloat((int) (offset & 4294967295L));
                Matrix matrix = new Matrix();
                matrix.setTranslate(dx, dy);
                path.transform(matrix);
                Path destination = targetPath.a;
                int originBits = (int) 0L;
                // Float.intBitsToFloat(0) is 0.0f, so the shifted path is added to the destination
                // at its own coordinates.
                destination.addPath(path, Float.intBitsToFloat(originBits), Float.intBitsToFloat(originBits));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
