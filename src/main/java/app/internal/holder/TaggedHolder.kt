package app.internal.holder

import actionmode.SupportActionMode
import android.animation.Animator
import android.content.Context
import android.database.Cursor
import android.util.Log
import android.view.ActionMode
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import app.internal.holder.ClientBuilder
import appcompat.CompatDelegate
import appcompat.FadeOutListener
import arrays.ArrayConstants
import arrays.ItemList
import arrays.LongArrayMap
import arrays.ScatterMap
import arrays.SimpleMap
import barcode.PointNotFoundException
import barcode.ScanPoint
import checks.NullChecks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import creators.DefaultCreator
import ctors.ReflectiveCreator
import detect.WhiteRectDetector
import emoji.EmojiFactory
import emoji.EmojiWatcher
import fragment.EffectOperation
import fragment.FragmentDebug
import graphics.InsetValues
import http.CallCallback
import http.CallResponse
import http.CallUtils
import http.HttpCall
import `j$`.util.concurrent.ConcurrentHashMap
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.ArrayDeque
import java.util.EnumMap
import java.util.EnumSet
import java.util.Formatter
import java.util.TreeMap
import java.util.TreeSet
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentSkipListMap
import keys.ClientKey
import layout.DelegatingNode
import layout.LayoutState
import layout.NodeUtils
import layout.PositionAwareNode
import layout.TreeNode
import matrix.BitGrid
import menu.MenuWrapper
import menu.SupportMenuBuilder
import modifier.ModifierNode
import net.RawResponse
import padding.InitialPadding
import records.RecordSupport
import recycler.CodewordEntry
import recycler.ItemInfo
import recycler.ItemViewHolder
import recycler.ViewRecord
import reflect.ReflectionSupport
import region.CodewordBounds
import runtime.ValueKey
import sheet.SheetInsetsCallback
import signal.CancelListener
import solver.PriorityRow
import solver.SolverVar
import sql.BoundQuery
import strings.Builders
import text.SkippingFinder
import text.WordBoundaries
import tokens.TypeRef
import vector.NodeVector
import viewcompat.InsetsListener
import viewcompat.InsetsRequester
import viewcompat.ViewAnimator
import viewcompat.ViewSupport
import viewcompat.WindowInsetsHolder

/**
 * Multi-purpose holder: [kind] selects the role, [primary] and [secondary]
 * hold the objects that role works on.
 */
open class TaggedHolder : SkippingFinder, CancelListener, InsetsListener {

    @JvmField
    val kind: Int
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null

    constructor(kind: Int, secondaryValue: Any?, primaryValue: Any?, marker: Boolean) {
        this.kind = kind
        secondary = secondaryValue
        primary = primaryValue
    }

    constructor(primaryValue: Any?, kind: Int, secondaryValue: Any?) {
        this.kind = kind
        primary = primaryValue
        secondary = secondaryValue
    }


    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            3 -> {
                primary = SimpleMap(0)
                secondary = LongArrayMap(null)
            }
            13 -> primary = NodeVector<TreeNode>(arrayOfNulls<TreeNode>(16))
            17 -> {
            }
            else -> {
                primary = ScatterMap()
                secondary = ScatterMap()
            }
        }
    }

    constructor(builder: ClientBuilder, key: ClientKey) {
        kind = 18
        secondary = "ClientTelemetry.API"
        primary = builder
    }

    constructor(target: Any?) : super() {
        kind = 19
        secondary = target
        primary = ArrayList<String>()
    }

    constructor(database: WorkDatabase_Impl) {
        kind = 0

        primary = database

        secondary = DependencyInsertAdapter(database, 0)
    }

    constructor(bounds: CodewordBounds) {

        kind = 12

        this.primary = CodewordBounds(bounds)
        this.secondary = arrayOfNulls<CodewordEntry>((bounds.maxY - bounds.minY + 1))

    }

    @Throws(PointNotFoundException::class)
    constructor(image: BitGrid) {
        kind = 7
        primary = image
        secondary = WhiteRectDetector(image)
    }


    constructor(row: PriorityRow) {
        kind = 16;
        secondary = row

    }

    constructor(editText: EditText) {
        kind = 4

        primary = editText
        val watcher = EmojiWatcher(editText)
        secondary = watcher
        editText.addTextChangedListener(watcher)

        if (EmojiFactory.instance == null) {
            synchronized(EmojiFactory.lock) {
                if (EmojiFactory.instance == null) {
                    val factory = EmojiFactory();
                    try {
                        EmojiFactory.watcherClass = Class.forName("android.text.DynamicLayout\$ChangeWatcher", false, EmojiFactory::class.java.classLoader);

                    } catch (ignored: Throwable) {
                        // a failed lookup is ignored
                    }
                    EmojiFactory.instance = factory;
                }
            }
        }

        editText.setEditableFactory(EmojiFactory.instance);
    }


    fun getConstructor(typeRef: TypeRef, allowUnsafe: Boolean): com.google.gson.internal.m_2 {
        val type: Type = typeRef.type
        val rawType: Class<*> = typeRef.rawType
        val instanceCreators = primary as Map<Any?, Any?>
        if (instanceCreators[type] != null) {
            throw ClassCastException()
        }
        if (instanceCreators[rawType] != null) {
            throw ClassCastException()
        }
        var defaultCreator: DefaultCreator? = null
        val enumCreator: com.google.gson.internal.b? =
            if (EnumSet::class.java.isAssignableFrom(rawType)) {
                com.google.gson.internal.b(0, type)
            } else if (rawType === EnumMap::class.java) {
                com.google.gson.internal.b(1, type)
            } else {
                null
            }
        if (enumCreator != null) {
            return enumCreator
        }
        com.google.gson.internal.f_2.f(secondary as List<*>)
        var created: com.google.gson.internal.m_2? = null
        if (!Modifier.isAbstract(rawType.modifiers)) {
            val declaredConstructor: Constructor<*>? = try {
                rawType.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                null
            }
            if (declaredConstructor != null) {
                val recordSupport: RecordSupport = ReflectionSupport.recordSupport
                val message: String? = try {
                    declaredConstructor.isAccessible = true
                    null
                } catch (e: Exception) {
                    ("Failed making constructor '" + ReflectionSupport.describe(declaredConstructor)
                            + "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: "
                            + e.message + ReflectionSupport.troubleshootingNote(e))
                }
                created = if (message != null) {
                    com.google.gson.internal.a_2(message, 1)
                } else {
                    ReflectiveCreator(2, declaredConstructor)
                }
            }
        }
        if (created != null) {
            return created
        }
        if (Collection::class.java.isAssignableFrom(rawType)) {
            if (rawType.isAssignableFrom(ArrayList::class.java)) {
                defaultCreator = DefaultCreator(7)
            } else if (rawType.isAssignableFrom(LinkedHashSet::class.java)) {
                defaultCreator = DefaultCreator(8)
            } else if (rawType.isAssignableFrom(TreeSet::class.java)) {
                defaultCreator = DefaultCreator(9)
            } else if (rawType.isAssignableFrom(ArrayDeque::class.java)) {
                defaultCreator = DefaultCreator(10)
            }
        } else if (Map::class.java.isAssignableFrom(rawType)) {
            // the tree map is only used when the key type is String or unknown
            var stringKeyed = false
            if (rawType.isAssignableFrom(com.google.gson.internal.l_2::class.java)) {
                stringKeyed = true
                if (type is ParameterizedType) {
                    val actualTypeArguments = type.actualTypeArguments
                    if (actualTypeArguments.isEmpty()
                        || com.google.gson.internal.f_2.h(actualTypeArguments[0]) !== String::class.java
                    ) {
                        stringKeyed = false
                    }
                }
            }
            if (stringKeyed) {
                defaultCreator = DefaultCreator(11)
            } else if (rawType.isAssignableFrom(LinkedHashMap::class.java)) {
                defaultCreator = DefaultCreator(3)
            } else if (rawType.isAssignableFrom(TreeMap::class.java)) {
                defaultCreator = DefaultCreator(4)
            } else if (rawType.isAssignableFrom(ConcurrentHashMap::class.java)) {
                defaultCreator = DefaultCreator(5)
            } else if (rawType.isAssignableFrom(ConcurrentSkipListMap::class.java)) {
                defaultCreator = DefaultCreator(6)
            }
        }
        if (defaultCreator != null) {
            return defaultCreator
        }
        val error = getInstantiationError(rawType)
        if (error != null) {
            return com.google.gson.internal.a_2(error, 0)
        }
        if (!allowUnsafe) {
            val message = ("Unable to create instance of " + rawType
                    + "; Register an InstanceCreator or a TypeAdapter for this type.")
            return com.google.gson.internal.a_2(message, 2)
        }
        return ReflectiveCreator(3, rawType)
    }

    override fun previousStartBoundary(i: Int): Int {
        var i: Int = i
        do {
            val j: Int = (secondary as WordBoundaries).preceding(i)
            if (j == -1) {
                return -1
            }
            i = j
        } while (Character.isWhitespace(((primary as CharSequence) [i].code).toChar()))
        return i
    }

    override fun nextEndBoundary(i: Int): Int {
        var i: Int = i
        do {
            val j: Int = (secondary as WordBoundaries).following(i)
            if (j == -1) {
                return -1
            }
            i = j
        } while (Character.isWhitespace((primary as CharSequence) [i - 1].code.toChar()))
        return i
    }

    override fun nextStartBoundary(i: Int): Int {
        var i: Int = i
        val charSequence: CharSequence = primary as CharSequence
        do {
            val j: Int = (secondary as WordBoundaries).following(i)
            if (j != -1) {
                i = j
                if (j != charSequence.length) {
                } else {
                    return -1
                }
            } else {
                return -1
            }
        } while (Character.isWhitespace(charSequence [i].code.toChar()))
        return i
    }

    override fun previousEndBoundary(i: Int): Int {
        var i: Int = i
        do {
            val j: Int = (secondary as WordBoundaries).preceding(i)
            if (j != -1) {
                i = j
                if (j != 0) {
                } else {
                    return -1
                }
            } else {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence) [i - 1].code.toChar()))
        return i
    }

    fun addNamedField(value: Any?, name: String?) {
        val sb: String = "$name=$value"
        (primary as ArrayList<String>).add(sb);
    }

    fun clearFlag(holder: ItemViewHolder) {
        val map: SimpleMap = primary as SimpleMap

        val record: ViewRecord? = map.get(holder) as ViewRecord?

        if (record != null) {
            record.flags = record.flags and 1.inv();
        }
    }

    fun findNearestEntry(imageRow: Int): CodewordEntry? {
        val entries = secondary as Array<CodewordEntry?>
        val entry = entries[toIndex(imageRow)]
        if (entry != null) {
            return entry;
        }

        for (delta in 1..4) {
            val down = toIndex(imageRow) - delta;
            if (down >= 0) {
                val nearest: CodewordEntry? = entries[down];
                if (nearest != null) {
                    return nearest;
                }

            }
            val up = toIndex(imageRow) + delta;
            if (up < entries.size) {
                val nearest: CodewordEntry? = entries[up];
                if (nearest != null) {
                    return nearest;
                }

            }
        }
        return null;

    }

    fun toIndex(imageRow: Int): Int {
        return (imageRow - (primary as CodewordBounds).minY);
    }


    fun getDependentWorkIds(id: String?): ArrayList<String> {
        val query: BoundQuery = BoundQuery.acquire(1,
            "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")
        query.bindString(1, id)
        val database: WorkDatabase = primary as WorkDatabase_Impl
        database.b();
        val cursor: Cursor = database.m(query)

        try {
            val list: ArrayList<String> = ArrayList<String>(cursor.count)
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
            return list;

        } finally {
            cursor.close()
            query.release()
        }
    }

    fun removeInfo(holder: ItemViewHolder, flag: Int): ItemInfo? {
        val map: SimpleMap = primary as SimpleMap

        val index: Int = map.indexOfKey(holder)
        if (index >= 0) {

            val valueAt: ViewRecord? = map.valueAt(index) as ViewRecord?
            if (valueAt != null) {
                val flags: Int = valueAt.flags

                if ((flags and flag) != 0) {
                    val newFlags: Int = flags and flag.inv()
                    valueAt.flags = newFlags;

                    val result =
                        if (flag == 4) {
                            valueAt.preInfo;
                        } else if (flag == 8) {
                            valueAt.postInfo;
                        } else {
                            throw IllegalArgumentException("Must provide flag PRE or POST");
                        }
                    if ((newFlags and 0xc) == 0) {
                        // There is no longer any information stored in this record, so remove it
                        // from the list and recycle it
                        map.removeAt(index);

                        valueAt.flags = 0;
                        valueAt.preInfo = null;
                        valueAt.postInfo = null;
                        ViewRecord.pool.release(valueAt);

                    }
                    return result;
                } else return null;

            } else return null;

        } else return null;
    }


    fun putInfo(holder: ItemViewHolder, info: ItemInfo
    ) {
        val map: SimpleMap = primary as SimpleMap

        var record: ViewRecord? = map.get(holder) as ViewRecord?
        if (record == null) {
            record = ViewRecord.obtain()
            map.put(holder, record)

        }

        record.postInfo = info
        record.flags = record.flags or 8
    }

    override fun onApplyWindowInsets(view: View?, insets: WindowInsetsHolder): WindowInsetsHolder {

        val callback = primary as SheetInsetsCallback
        val padding: InitialPadding = secondary as InitialPadding
        val start: Int = (padding).start
        val end: Int = (padding).end
        val bottom: Int = (padding).bottom
        val systemInsets: InsetValues = insets.impl.getInsets(519)
        val gestureInsets: InsetValues = insets.impl.getInsets(32)

        val behavior: BottomSheetBehavior<*> = callback.behavior as BottomSheetBehavior<*>

        val top: Int = systemInsets.top
        val right: Int = systemInsets.right
        val left: Int = systemInsets.left
        behavior.w = top;

        val z = view!!.layoutDirection == View.LAYOUT_DIRECTION_RTL;
        var paddingBottom = view.paddingBottom;
        val paddingLeft = view.paddingLeft;
        val paddingRight = view.paddingRight;

        if (behavior.o) {
            behavior.v = insets.systemWindowBottom();
            paddingBottom = behavior.v + bottom;
        }
        val leftInset: Int =
            (if (z) end else start) + left
        val leftPadding: Int =
            if (behavior.p) {
                leftInset
            } else paddingLeft
        val d = if (z) start else end
        val rightInset: Int =
            d + right
        val rightPadding: Int =
            if (behavior.q) {
                rightInset
            } else paddingRight
        val lp =
            view.layoutParams as ViewGroup.MarginLayoutParams
        var marginLayoutParamsChanged = false
        if (behavior.s && lp.leftMargin != left) {
            lp.leftMargin = left
            marginLayoutParamsChanged = true
        }
        if (behavior.t && lp.rightMargin != right) {
            lp.rightMargin = right
            marginLayoutParamsChanged = true
        }
        if (behavior.u && lp.topMargin != top) {
            lp.topMargin = top
            marginLayoutParamsChanged = true
        }
        if (marginLayoutParamsChanged) {
            view.setLayoutParams(lp);
        }
        view.setPadding(
            leftPadding,
            view.paddingTop,
            rightPadding,
            paddingBottom
        )
        if (callback.handleGestureInsets) {
            behavior.m =
                gestureInsets.bottom
        }
        if (behavior.o || callback.handleGestureInsets) {
            behavior.I();
        }
        return insets;
    }


    override fun onCancel() {
        val animator: Animator = primary as Animator
        animator.end()
        if (FragmentDebug.isLoggable(2)) {

            val operation: EffectOperation = secondary as EffectOperation
            Log.v("FragmentManager",
                "Animator from operation $operation has been canceled.")
        }
    }

    fun checkMultiValue(key: ValueKey) {
        val frame: Any? = (secondary as ScatterMap).get(key);

        if (frame != null) {
            if (frame !is ItemList) {
                throw ClassCastException()
            }
            if (frame.size > 0) {
                NullChecks.checkNotNull(frame.content[0],
                    "null cannot be cast to non-null type V of androidx.compose.runtime.collection.MultiValueMap")
                throw ClassCastException()
            }
        }

    }

    fun countLineCrossings(
        from: ScanPoint,
        to: ScanPoint
    ): Int {
        val s = primary as BitGrid
        var n2 = from.x.toInt();
        var n3 = from.y.toInt();
        var n4 = to.x.toInt();
        var n5 = to.y.toInt();
        val steep = Math.abs(n5 - n3) > Math.abs(n4 - n2);
        if (steep) {
            var n6 = n2
            n2 = n3
            n3 = n6
            n6 = n4
            n4 = n5
            n5 = n6
        }
        val dx = Math.abs(n4 - n2);
        val dy = Math.abs(n5 - n3);
        var error = -dx / 2;
        val yStep = if (n3 < n5) 1 else -1;
        val xStep = if (n2 < n4) 1 else -1;
        var crossings = 0;
        var toggled = s.get(if (steep) n3 else n2, if (steep) n2 else n3);
        var n7 = n2
        while (n7 != n4) {
            val t = s.get(if (steep) n3 else n7, if (steep) n7 else n3);
            if (t != toggled) {
                toggled = t
                ++crossings
            }
            error += dy;
            if (error > 0) {
                if (n3 == n5) {
                    break;
                } else {
                    n3 += yStep;
                    error -= dx;
                }
            }
            n7 += xStep;
        }
        return crossings;
    }

    fun onDestroyActionMode(mode: SupportActionMode) {
        val wrapper = primary as ActionModeCallbackWrapper
        (wrapper.wrappedCallback as ActionMode.Callback).onDestroyActionMode(wrapper.wrapActionMode(mode));

        val delegate: CompatDelegate = secondary as CompatDelegate
        if (delegate.actionModePopup != null) {
            delegate.window.decorView
                .removeCallbacks(delegate.showActionModePopup);

        }
        if (delegate.actionModeView != null) {
            val previous: ViewAnimator? = delegate.fadeAnimator
            if (previous != null) {
                previous.cancel()
            }
            val alpha: ViewAnimator = ViewSupport.animate(delegate.actionModeView);
            alpha.alpha(0f);
            delegate.fadeAnimator = alpha;
            alpha.setListener(FadeOutListener(2, this));
        }
        delegate.actionMode = null;
        val subDecor = delegate.subDecor;
        val animators: WeakHashMap<*, *> = ViewSupport.animatorMap
        InsetsRequester.requestApplyInsets(subDecor);
        delegate.updateBackCallbackState();
    }

    fun prepareActionMode(mode: SupportActionMode, menu: Menu?): kotlin.Boolean {
        val inval = (secondary as CompatDelegate).subDecor
        val animators: WeakHashMap<*, *> = ViewSupport.animatorMap
        InsetsRequester.requestApplyInsets(inval);
        val wrapper = primary as ActionModeCallbackWrapper
        val callback = wrapper.wrappedCallback as ActionMode.Callback
        val wrappedMode = wrapper.wrapActionMode(mode)
        val menus = wrapper.menus as SimpleMap
        var wrappedMenu = menus.get(menu) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = MenuWrapper(wrapper.context as Context, menu as SupportMenuBuilder?)
            menus.put(menu, wrappedMenu)
        }
        return callback.onPrepareActionMode(wrappedMode, wrappedMenu)
    }

    fun reportFailure(e1: Throwable) {
        try {
            (primary as CallCallback).onFailure(secondary as HttpCall, e1);

        } catch (t: Throwable) {
            CallUtils.throwIfFatal(t);
            t.printStackTrace();
        }
    }

    fun processRequest(raw: RawResponse) {
        val call = secondary as HttpCall
        val response: CallResponse = try {
            call.parseResponse(raw)
        } catch (e: Throwable) {
            CallUtils.throwIfFatal(e);
            reportFailure(e);

            return;
        }
        try {
            (primary as CallCallback).onResponse(call, response);

        } catch (e: Throwable) {
            CallUtils.throwIfFatal(e);
            e.printStackTrace();
        }
    }

    fun isInside(
        point: ScanPoint
    ): kotlin.Boolean {
        return if (point.x >= 0f && point.x < (primary as BitGrid).width
            && point.y > 0f && point.y < (primary as BitGrid).height
        ) {
            true;
        } else false;
    }

    fun removeEntry(holder: ItemViewHolder) {
        val p = secondary as LongArrayMap

        for (index in p.size() - 1 downTo 0) {
            if (holder === p.valueAt(index)) {
                val oldValue = p.values[index];
                if (oldValue !== ArrayConstants.DELETED) {
                    p.values[index] = ArrayConstants.DELETED

                    p.garbage = true;
                }
                break;

            }
        }

        val map: SimpleMap = primary as SimpleMap

        val record: ViewRecord? = map.remove(holder) as ViewRecord?
        if (record != null) {
            record.flags = 0;
            record.preInfo = null;
            record.postInfo = null;
            ViewRecord.pool.release(record);
        }
    }

    override fun toString(): String {
        return when (kind) {
            5 -> (primary as Map<*, *>).toString()
            12 -> Formatter().use { formatter ->
                val entries = secondary as Array<CodewordEntry?>
                var row = 0
                for (entry in entries) {
                    if (entry == null) {
                        formatter.format("%3d:    |   %n", row)
                        row++
                    } else {
                        formatter.format("%3d: %3d|%3d%n", row, entry.rowNumber, entry.value)
                        row++
                    }
                }
                formatter.toString()
            }
            16 -> {
                val variable = primary as SolverVar?
                var text = "[ "
                if (variable != null) {
                    for (i in 0 until 9) {
                        text = Builders.of(text).append((primary as SolverVar).goalStrength[i]).append(" ").toString()
                    }
                }
                text + "] " + (primary as SolverVar?)
            }
            19 -> {
                val sb: StringBuilder = StringBuilder(100)
                sb.append(secondary!!.javaClass.simpleName);
                sb.append('{')
                val fields = primary as ArrayList<String>
                val size: Int = fields.size
                var i: Int = 0
                while (i < size) {
                    sb.append(fields[i])
                    if (i < size - 1) {
                        sb.append(", ")
                    }
                    i++
                }
                sb.append('}').toString()
            }
            else -> super.toString()
        }
    }


    companion object {
        @JvmStatic
        fun getInstantiationError(type: Class<*>): String? {
            val modifiers: Int = type.modifiers
            return if (Modifier.isInterface(modifiers)) {
                ("Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: "
                        + type.getName())
            } else if (Modifier.isAbstract(modifiers)) {
                ("Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: " + type.getName() + "\n" + "See " + "https://github.com/google/gson/blob/main/Troubleshooting.md#" + "r8-abstract-class")
            } else {
                null
            }
        }

        @JvmStatic
        fun dispatchStartRecursive(node: TreeNode) {
            if (node.depth > 0) {
                if (node.layoutDelegate.state == LayoutState.Idle && !node.isLayoutPending() && !node.isMeasurePending()
                    && !node.deactivated && node.isPlaced()) {
                    var current: ModifierNode? = node.nodes.head as ModifierNode

                    if ((current!!.childKinds and 0x100) != 0) {
                        while (current != null) {
                            if ((current.kinds and 0x100) != 0) {
                                var item: ModifierNode? = current
                                var stack: NodeVector<ModifierNode>? = null
                                while (item != null) {
                                    if (item is PositionAwareNode) {
                                        item.onPositioned(NodeUtils.requireCoordinator(item, 256))
                                    } else if ((item.kinds and 0x100) != 0 && item is DelegatingNode) {
                                        var delegate: ModifierNode? = item.delegate
                                        var count = 0
                                        while (delegate != null) {
                                            if ((delegate.kinds and 0x100) != 0) {
                                                count++
                                                if (count == 1) {
                                                    item = delegate
                                                } else {
                                                    if (stack == null) {
                                                        stack = NodeVector<ModifierNode>(arrayOfNulls<ModifierNode>(16))
                                                    }
                                                    if (item != null) {
                                                        stack.add(item)
                                                        item = null
                                                    }
                                                    stack.add(delegate)
                                                }
                                            }
                                            delegate = delegate.child
                                        }
                                        // a single matching delegate is visited directly
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    item = NodeUtils.pop(stack)
                                }
                            }
                            if ((current.childKinds and 0x100) == 0) {
                                break
                            }
                            current = current.child
                        }
                    }
                }
                node.needsPositionDispatch = false
                val children = node.children()
                val content = children.content
                val size = children.size
                var i = 0
                while (i < size) {
                    dispatchStartRecursive(content[i] as TreeNode)
                    i++
                }
            }
        }

        @JvmStatic
        fun offsetPoint(point: ScanPoint, px: Float, py: Float): ScanPoint {
            val x2 = if (point.x < px) {
                point.x - 1f
            } else {
                point.x + 1f
            }
            val y2 = if (point.y < py) {
                point.y - 1f
            } else {
                point.y + 1f
            }
            return ScanPoint(x2, y2)
        }


        @JvmStatic
        fun interpolatePoint(p1: ScanPoint, p2: ScanPoint, scale: Int): ScanPoint {
            val x2 = p2.x - p1.x;

            val n = scale + 1;
            val y2 = p2.y - p1.y;

            return ScanPoint(p1.x + x2 / n, p1.y + y2 / n)
        }
    }
}
