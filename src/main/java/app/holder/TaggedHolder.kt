/*
 * Wraps a kind number and two untyped slots, primary and secondary, whose contents are fixed by
 * whichever constructor built the instance. Each method casts the slots to the types it expects,
 * so a method only works on an instance built for it; a mismatched pair fails with
 * ClassCastException. The behaviours include a WebVTT parser that reads bytes and CSS style blocks
 * and emits cues, a codec adapter factory, registries and caches guarded by locks, a batch applier
 * for edit commands, and a search for child views within bounds. onSuccess and onFailure choose
 * their branch from kind, while the other methods ignore it.
 */
package app.holder

import app.adapter.AsyncQueueing
import app.adapter.CodecConfig
import app.adapter.CodecFactory
import app.adapter.CodecWrapper
import app.adapter.QueueingStrategy
import app.adapter.ThreadSupplier
import app.box.ValueBox
import app.cache.KeyFormat
import app.camera.RequestCancelledException
import app.camera.SurfaceOutput
import app.camera.SurfaceResult
import app.charsets.TextCharsets
import app.codec.CodecCallbackAdapter
import app.common.CollectionText
import androidx.ui.material.DispatchLambda
import app.defaults.DefaultMethods
import app.device.CameraFactory
import app.domain.NamedList
import app.functional.ResultListener
import app.futures.ResultCallback
import app.layout.EdgeHelper
import app.layout.bounds.BoundsCheck
import app.lazy.LazyFactory
import app.lazyvalue.LazyValue
import app.lazyvalue.ThreadMode
import app.lookup.LookupKey
import app.media.format.MimeTypes
import app.media.track.Pipeline
import app.media.track.TrackDisplayName
import app.media.track.TrackFormat
import app.media.track.TrackSource
import app.media.track.TrackType
import app.media.util.ByteReader
import app.media.util.Checks
import app.media.util.ColorParser
import app.media.util.CueConsumer
import app.media.util.Platform
import app.messaging.CallbackExecutor
import app.messaging.MessagingClient
import app.messaging.ResultUnwrapper
import app.producer.ValueProducer
import app.registry.EntryType
import app.registry.RegistryEntry
import app.script.ScriptScope
import app.shim.CueEmitter
import app.shim.QuirkLogger
import app.shim.ShimRegistry
import app.subtitle.LegacySubtitle
import app.subtitle.OutputOptions
import app.subtitle.SubtitleDecoder
import app.subtitle.webvtt.CssParser
import app.subtitle.webvtt.CssStyle
import app.subtitle.webvtt.CueInfo
import app.subtitle.webvtt.CueParser
import app.subtitle.webvtt.WebvttHeader
import app.support.RuntimeSetup
import app.support.TextNormalizer
import app.task.ActionCallback
import app.task.Task
import app.text.buffer.EditBuffer
import app.text.describe.CommandDescriber
import app.text.edit.EditCommand
import app.text.edit.EditorValue
import app.text.gap.GapBuffer
import app.text.input.StyledText
import app.text.input.TextRange
import app.text.range.TextRanges
import app.textwatch.EditTextWatcher
import app.textwatch.EditableFactory
import app.ui2.RangeEvent
import app.ui2.RangeLayout
import app.ui2.SessionState
import com.google.android.gms.internal.measurement.O1_2
import com.google.android.gms.internal.measurement.c_2
import com.google.android.gms.internal.measurement.f3_2
import com.google.android.gms.internal.measurement.g_2
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.play_billing.q1_2
import androidx.camera.core.CameraUnavailableException
import androidx.camera.core.InitializationException
import androidx.cardview.widget.CardView
import androidx.media3.common.ParserException
import android.animation.Animator
import android.hardware.camera2.CaptureResult
import android.media.MediaCodec
import android.os.Bundle
import android.os.HandlerThread
import android.os.Trace
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.Surface
import android.view.View
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import java.io.IOException
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern

/**
 * One class serves many callers by reinterpreting the same two slots; check which constructor
 * matches a method before calling that method.
 */
class TaggedHolder : ResultCallback, TrackSource, SubtitleDecoder, CodecFactory, ActionCallback {

    /**
     * Set once per constructor; onSuccess and onFailure treat 4 specially and send every other
     * value to the generic branch.
     */
    val kind: Int
    /**
     * Holds whatever the constructor or a setter stored, or null; each method casts it to the type
     * it needs.
     */
    var primary: Any? = null
    var secondary: Any? = null


    /**
     * Only secondary is filled; primary stays null.
     */
    constructor(value: Any?, kind: Int) {
        this.kind = kind
        secondary = value

    }

    constructor(first: Any?, kind: Int, second: Any?) {
        this.kind = kind
        primary = first
        secondary = second

    }

    /**
     * The char parameter only selects this overload; both slots stay null.
     */
    constructor(marker: Char, kind: Int) {
        this.kind = kind

    }

    /**
     * The slots are assigned before RuntimeSetup.ensureReady runs, so anything that call reaches
     * already sees the registry and box in place.
     */
    constructor(box: ValueBox) {
        kind = 3
        secondary = ShimRegistry()
        primary = box
        RuntimeSetup.ensureReady()
    }

    /**
     * Stores a parent link in primary, so holders of kind 10 can form a chain toward a root whose
     * primary is null.
     */
    constructor(value: Any?, parent: TaggedHolder?) {
        kind = 10

        secondary = value
        primary = parent
    }



    /**
     * The byte parameter only selects this overload, and kind picks what the slots hold.
     */
    constructor(marker: Byte, kind: Int) {
        this.kind = kind
        when (kind) {
            7 -> {
                primary = androidx.lifecycle.G_2()
                secondary = HashMap<Any?, Any?>()
            }
            // Kind 8 is the layout that putEntryByClass, putEntryByKey and the find methods
            // expect: a map of entries plus a reference that inserts reset.
            8 -> {
                primary = HashMap<Any?, Any?>(64)
                secondary = AtomicReference<Any?>()

            }
            // Kind 16 backs parse, which resets and reuses this reader and CSS parser on every
            // call.
            16 -> {
                primary = ByteReader()
                secondary = CssParser()
            }
            // Kind 18 backs createTagSet, starting with an empty name and an empty list.
            18 -> {
                primary = ""
                secondary = ArrayList<Any?>()
            }
            // Kind 20 leaves secondary null, which is the empty state snapshotMap fills on first
            // use.
            20 -> {
                primary = HashMap<Any?, Any?>()

            }
            // Kind 25 backs runEvaluations; TreeMap makes evaluation run in ascending key order.
            25 -> {


                primary = TreeMap<Int, Any?>()
                secondary = TreeMap<Int, Any?>()
            }
            // Kind 27 backs clearSparseArray.
            27 -> {
                primary = SparseIntArray()
                secondary = SparseIntArray()


            }
            else -> {
                // In the fallback layout secondary is a plain lock object, and registerCameras and
                // copyValues synchronize on it while they touch the map in primary.
                secondary = Any()
                primary = LinkedHashMap<Any?, Any?>()

                HashSet<Any?>()
            }
        }


    }

    constructor(view: View) {
        kind = 0


        primary = view
        // The lazy value is not computed here; getInputMethodManager reads it later and casts the
        // result.
        secondary = LazyFactory.create(ThreadMode.NONE, DispatchLambda(this, 26))
    }

    constructor(value: Int) {
        kind = 26


        // Both suppliers share the same value and differ only in index 0 or 1; createAdapter gives
        // the first to the wrapper and the second to AsyncQueueing.
        val primaryThreads = ThreadSupplier(value, 0)

        val secondaryThreads = ThreadSupplier(value, 1)

        this.primary = primaryThreads

        this.secondary = secondaryThreads
    }

    /**
     * The BoundsCheck created here is reused by findFocusableChild and isFullyVisible, which
     * overwrite all of its fields on each call, so calls on one instance must not overlap.
     */
    constructor(helper: EdgeHelper) {
        kind = 28
        primary = helper
        val check = BoundsCheck()
        check.flags = 0
        secondary = check
    }

    /**
     * Kind 5 has two forms: an animation is stored in primary here, and an animator is stored in
     * secondary by the next constructor.
     */
    constructor(animation: Animation) {
        kind = 5
        primary = animation
        secondary = null
    }

    constructor(animator: Animator) {
        kind = 5
        primary = null
        secondary = animator
    }

    /**
     * The colour and position lists are copied into parallel arrays whose size comes from colors.
     * positions needs at least that many entries, otherwise IndexOutOfBoundsException; a null
     * element throws NullPointerException at the non-null assertion.
     */
    constructor(colors: ArrayList<*>, positions: ArrayList<*>) {
        kind = 24
        val size = colors.size
        primary = IntArray(size)
        secondary = FloatArray(size)

        for (index in 0..<size) {
            (primary as IntArray)[index] = (colors[index] as Int?)!!
            (secondary as FloatArray)[index] = (positions[index] as Float?)!!
        }
    }

    /**
     * Two colour stops are placed at positions 0 and 1.
     */
    constructor(start: Int, end: Int) {
        kind = 24

        primary = intArrayOf(start, end)
        secondary = floatArrayOf(0.0f, 1.0f)

    }

    /**
     * Three colour stops are placed at 0, 0.5 and 1, so the centre colour sits exactly midway.
     */
    constructor(start: Int, center: Int, end: Int) {
        kind = 24

        primary = intArrayOf(start, center, end)
        secondary = floatArrayOf(0.0f, 0.5f, 1.0f)

    }

    constructor(editText: EditText) {
        kind = 1

        primary = editText
        // The watcher is registered before the editable factory is swapped in.
        val watcher = EditTextWatcher(editText)
        secondary = watcher
        editText.addTextChangedListener(watcher)
        // Double-checked locking on EditableFactory.LOCK creates the shared factory only once per
        // process, even when several EditText holders are built at the same time.
        if (EditableFactory.instance == null) {
            synchronized(EditableFactory.LOCK) {
                if (EditableFactory.instance == null) {
                    val factory = EditableFactory()
                    try {
                        // initialize=false loads the class without running its static initialiser.
                        // If the lookup fails, the error is swallowed and the factory is still
                        // published, with watcherClass left as it was.
                        val clazz = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            EditableFactory::class.java.classLoader
                        )
                        EditableFactory.watcherClass = clazz

                    } catch (ignored: Throwable) {
                    }
                    EditableFactory.instance = factory
                }
            }
        }
        editText.setEditableFactory(EditableFactory.instance)
    }

    /**
     * Together with setEventOverride, this sets what createSessionState packages.
     */
    fun setPrimary(layout: RangeLayout?) {
        primary = layout
    }

    fun setEventOverride() {
        secondary = RangeEvent.EVENT_OVERRIDE
    }

    /**
     * Stores the four values in card.f, then passes each one plus the matching side of card.d to
     * CardView.a; for example, left 4 with d.left 2 passes 6.
     */
    fun applyCardPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val card = secondary as CardView

        card.f.set(left, top, right, bottom)
        val rect = card.d
        CardView.a(
            card,
            left + rect.left,
            top + rect.top,
            right + rect.right,
            bottom + rect.bottom
        )
    }


    /**
     * Locks on this, the same monitor as the put methods, so a lookup never sees a half-finished
     * insert. Lookups build LookupKey with false, while inserts build it with true.
     */
    fun findEntryByClass(type: Class<*>): RegistryEntry? {
        synchronized(this) {
            return (primary as HashMap<Any?, Any?>)[LookupKey(type, false)] as RegistryEntry?
        }
    }
    fun findEntryByKey(key: EntryType): RegistryEntry? {
        synchronized(this) {
            return (primary as HashMap<Any?, Any?>)[LookupKey(key, false)] as RegistryEntry?
        }
    }

    /**
     * Runs every evaluator from primary in key order against one shared wrapper around box, then
     * every evaluator from secondary. Only the first group can undo its changes.
     */
    fun runEvaluations(scope: ScriptScope, box: ValueBox) {
        val wrapper = f3_2(box)
        val first = primary as TreeMap<Int, Any?>
        for (key in first.keys) {
            // The value is cloned before each evaluation so that this evaluation's changes can be
            // discarded. This relies on box.value being a c_2.
            val snapshot = (box.value as c_2).clone() as c_2
            val result = (first[key] as o_2).a(scope, Collections.singletonList(wrapper))
            val status: Int
            // Any result that is not a g_2 counts as status -1.
            if (result is g_2) {
                status = O1_2.q(result.b)
            } else {
                status = -1
            }
            // Status 2 or -1 falls through to the restore; any other status keeps the evaluator's
            // changes to box.value for the evaluations that follow.
            if (status != 2 && status != -1) {
                continue
            }
            // Put back the value as it was before this evaluation.
            box.value = snapshot
        }
        val second = secondary as TreeMap<Int, Any?>
        for (key in second.keys) {
            // Evaluators in secondary always keep their changes, and their computed status is not
            // used.
            val result = (second[key] as o_2).a(scope, Collections.singletonList(wrapper))
            if (result is g_2) {
                O1_2.q(result.b)
            }
        }
    }

    override val firstPipeline: Pipeline?
        get() = secondary as Pipeline?

    override fun getTimestampUs(): Long {
        // Delegates to the source in primary; without one, the call throws rather than returning a
        // placeholder time.
        val source = primary as TrackSource?
            ?: throw IllegalStateException("No timestamp is available.")
        return source.getTimestampUs()
    }

    override fun parseToSubtitle(offset: Int, data: ByteArray?, length: Int): LegacySubtitle {
        // Delegates to the shared default implementation, passing this as the decoder.
        return DefaultMethods.toLegacySubtitle(this, data, length)
    }

    override val trackType: TrackType?
        get() {
            // A null source in primary falls back to TrackType.UNKNOWN rather than throwing.
            val source = primary as TrackSource?
            return if (source != null) source.trackType else TrackType.UNKNOWN
        }

    /**
     * Parses WebVTT from data[offset, offset+length): it validates the header, skips notes,
     * collects style rules that appear before the first cue, collects cues that use those rules,
     * and emits every cue once the data runs out.
     */
    override fun parse(
        data: ByteArray,
        offset: Int,
        length: Int,
        options: OutputOptions,
        output: CueConsumer
    ) {
        val reader = primary as ByteReader
        // Setting the limit to offset+length and then the position to offset confines every read
        // to the given slice, so bytes after it are never read.
        reader.reset(offset + length, data)
        reader.setPosition(offset)
        val styles = ArrayList<CssStyle>()
        try {
            WebvttHeader.validate(reader)
        } catch (e: ParserException) {
            // A bad header is reported as IllegalArgumentException, wrapping the ParserException.
            throw IllegalArgumentException(e)
        }
        // Skips the rest of the header up to a blank line. readLine returns null at the end, which
        // isEmpty also treats as empty, so the loop ends.
        while (!TextUtils.isEmpty(reader.readLine(TextCharsets.LINE))) {
        }
        val cues = ArrayList<CueInfo>()
        while (true) {
            var blockType = -1
            var blockStart = 0
            // Classification: null (end of data) is 0, an exact "STYLE" line is 2, a line starting
            // with "NOTE" is 1, and any other line, including a blank one, is 3.
            while (blockType == -1) {
                blockStart = reader.position
                val line = reader.readLine(TextCharsets.LINE)
                blockType = if (line == null) 0 else if ("STYLE" == line) 2 else if (line.startsWith(
                        "NOTE"
                    )
                ) 1 else 3
            }
            // Rewinds to the start of the block, so each handler reads the classifying line again.
            reader.setPosition(blockStart)
            // Reaching the end of the data is the only normal exit; all cues gathered so far are
            // emitted together.
            if (blockType == 0) {
                CueEmitter.emit(ValueBox(cues), options, output)
                return
            } else if (blockType == 1) {
                while (!TextUtils.isEmpty(reader.readLine(TextCharsets.LINE))) {
                }
            } else if (blockType == 2) {
                // Style blocks are accepted only before the first cue; a later one throws.
                if (cues.isEmpty()) {
                    // Consumes the "STYLE" line itself.
                    reader.readLine(TextCharsets.LINE)
                    val cssParser = secondary as CssParser
                    val builder = cssParser.builder
                    builder.setLength(0)
                    val blockBegin = reader.position
                    // Finds where the block ends. The CSS reader then reads the same byte array
                    // limited to [blockBegin, blockEnd), so the CSS scan cannot run into later
                    // cues.
                    while (!TextUtils.isEmpty(reader.readLine(TextCharsets.LINE))) {
                    }
                    val blockData = reader.data
                    val blockEnd = reader.position
                    val cssReader = cssParser.reader
                    cssReader.reset(blockEnd, blockData)
                    cssReader.setPosition(blockBegin)
                    val parsedStyles = ArrayList<CssStyle>()
                    // Each pass parses one "::cue" rule. A bad selector or a missing "{" ends the
                    // whole block, but rules already completed are kept.
                    while (true) {
                        CssParser.skipWhitespaceAndComments(cssReader)
                        var selector: String?
                        if (cssReader.bytesLeft() < 5 || "::cue" != cssReader.readString(
                                5,
                                TextCharsets.LINE
                            )
                        ) {
                            // Fewer than 5 bytes left, or a prefix other than "::cue", means there
                            // is no further rule.
                            selector = null
                        } else {
                            val selectorStart = cssReader.position


                            val token = CssParser.nextToken(cssReader, builder)
                            if (token != null) {
                                // "::cue {" gives an empty selector. The reader rewinds so that
                                // "{" is read again by the check below.
                                if ("{" == token) {
                                    cssReader.setPosition(selectorStart)
                                    selector = ""
                                } else {
                                    if ("(" == token) {
                                        // Scans to just past the first ')'. For "::cue(c.red)" the
                                        // position starts at 'c', scan stops one past ')', and the
                                        // length read is 5, giving "c.red".
                                        var scan = cssReader.position
                                        val limit = cssReader.limit
                                        var closed = 0
                                        while (scan < limit && closed == 0) {
                                            val bytes = cssReader.data
                                            val next = scan + 1
                                            closed = if (bytes[scan].toInt().toChar() == ')') 1 else 0
                                            scan = next
                                        }
                                        selector = cssReader.readString(
                                            scan - 1 - cssReader.position,
                                            TextCharsets.LINE
                                        ).trim { it <= ' ' }
                                    } else {
                                        selector = null
                                    }
                                    // A selector is only valid if a ")" token follows it.
                                    if (")" != CssParser.nextToken(cssReader, builder)) {
                                        selector = null
                                    }
                                }
                            } else {
                                selector = null
                            }
                        }
                        if (selector == null || "{" != CssParser.nextToken(cssReader, builder)) {
                            break
                        }
                        // Every field is reset for the new rule; -1 marks a tri-state attribute
                        // the rule has not set.
                        val style = CssStyle()
                        style.targetId = ""
                        style.targetTag = ""
                        style.targetClasses = Collections.emptySet()
                        style.targetVoice = ""
                        style.fontFamily = null
                        style.hasFontColor = false
                        style.hasBackgroundColor = false
                        style.lineThrough = -1
                        style.underline = -1
                        style.bold = -1
                        style.italic = -1
                        style.fontSizeUnit = -1
                        style.rubyPosition = -1
                        style.combineUpright = false
                        if ("" != selector) {
                            val bracket = selector.indexOf('[')
                            // A trailing "[...]" part is checked against ATTRIBUTE_PATTERN. On a
                            // match, group 1 becomes the voice, and the bracket part is removed
                            // before the rest is parsed.
                            if (bracket != -1) {


                                val matcher =
                                    CssParser.ATTRIBUTE_PATTERN.matcher(selector.substring(bracket))
                                if (matcher.matches()) {
                                    style.targetVoice = matcher.group(1)
                                }
                                selector = selector.substring(0, bracket)
                            }
                            val sdkInt = Platform.sdkInt
                            // Splitting with limit -1 keeps empty pieces, so "v#s.loud.big" gives
                            // tag "v", id "s" and classes {loud, big}, and "a." gives the class
                            // "".
                            val parts: Array<String> = Pattern.compile("\\.").split(selector, -1)
                            val tag = parts[0]
                            val hash = tag.indexOf('#')
                            if (hash != -1) {
                                style.targetTag = tag.substring(0, hash)
                                style.targetId = tag.substring(hash + 1)
                            } else {
                                style.targetTag = tag
                            }
                            if (parts.size > 1) {
                                val length = parts.size
                                Checks.checkArgument(length <= parts.size)
                                val classes =
                                    Arrays.copyOfRange(parts, 1, length)
                                style.targetClasses = HashSet(Arrays.asList(*classes))
                            }
                        }
                        var token: String? = null
                        var blockDone = 0
                        // Peeks one token per declaration. A "}" or the end of data stops the
                        // loop; otherwise the reader rewinds and reads a property followed by ":".
                        while (blockDone == 0) {
                            val tokenStart = cssReader.position
                            token = CssParser.nextToken(cssReader, builder)
                            blockDone = if (token != null && "}" != token) 0 else 1
                            if (blockDone == 0) {
                                cssReader.setPosition(tokenStart)
                                CssParser.skipWhitespaceAndComments(cssReader)
                                val property = CssParser.readIdentifier(cssReader, builder)
                                if ("" != property && ":" == CssParser.nextToken(cssReader, builder)) {
                                    CssParser.skipWhitespaceAndComments(cssReader)
                                    val valueBuilder = StringBuilder()
                                    var value: String? = null
                                    // Collects value tokens up to a ";" or "}", which is left
                                    // unread for the terminator check. Reaching the end of the
                                    // data discards the declaration.
                                    while (true) {
                                        val partStart = cssReader.position
                                        val part = CssParser.nextToken(cssReader, builder)
                                        if (part == null) {
                                            value = null
                                            break
                                        }
                                        if ("}" != part && ";" != part) {
                                            valueBuilder.append(part)
                                            continue
                                        }
                                        cssReader.setPosition(partStart)
                                        value = valueBuilder.toString()
                                        break
                                    }
                                    // An empty value is ignored. ";" is consumed, while "}" is
                                    // pushed back so that it closes the rule on the next peek.
                                    if (value != null && "" != value) {
                                        val valueEnd = cssReader.position
                                        val terminator = CssParser.nextToken(cssReader, builder)
                                        var terminated = true
                                        if (";" != terminator) {
                                            if ("}" == terminator) {
                                                cssReader.setPosition(valueEnd)
                                            } else {
                                                terminated = false
                                            }
                                        }
                                        if (terminated) {
                                            // Only the listed properties change the style. Keyword
                                            // properties set a flag only for their single accepted
                                            // value, such as "bold" or "italic", and leave -1
                                            // otherwise.
                                            if ("color" == property) {
                                                style.fontColor = ColorParser.parseCssColor(value, true)
                                                style.hasFontColor = true
                                            } else {


                                                if ("background-color" == property) {
                                                    style.backgroundColor = ColorParser.parseCssColor(value, true)
                                                    style.hasBackgroundColor = true
                                                } else {


                                                    if ("ruby-position" == property) {
                                                        if ("over" == value) {
                                                            style.rubyPosition = 1
                                                        } else if ("under" == value) {
                                                            style.rubyPosition = 2
                                                        }
                                                    } else if ("text-combine-upright" == property) {
                                                        // "all", or any value starting with "digits", turns
                                                        // combination on; every other value turns it off.
                                                        style.combineUpright =
                                                            "all" == value || value.startsWith("digits")
                                                    } else if ("text-decoration" == property) {
                                                        if ("underline" == value) {
                                                            style.underline = 1
                                                        }
                                                    } else if ("font-family" == property) {
                                                        style.fontFamily = TextNormalizer.normalize(value)
                                                    } else if ("font-weight" == property) {
                                                        if ("bold" == value) {
                                                            style.bold = 1
                                                        }
                                                    } else if ("font-style" == property) {
                                                        if ("italic" == value) {
                                                            style.italic = 1
                                                        }
                                                    } else if ("font-size" == property) {
                                                        // Groups 2 and 1 of FONT_SIZE_PATTERN give the unit
                                                        // and the number. For a value whose groups are "1.5"
                                                        // and "em", the unit becomes 2 and the size 1.5.
                                                        val normalized = TextNormalizer.normalize(value)
                                                        val sizeMatcher =
                                                            CssParser.FONT_SIZE_PATTERN.matcher(normalized)
                                                        if (sizeMatcher.matches()) {
                                                            val unit = sizeMatcher.group(2)
                                                            when (unit) {
                                                                "%" -> {
                                                                    style.fontSizeUnit = 3
                                                                }

                                                                "em" -> {
                                                                    style.fontSizeUnit = 2
                                                                }

                                                                "px" -> {
                                                                    style.fontSizeUnit = 1
                                                                }

                                                                else -> {
                                                                    // Reached only if the pattern captures a unit other
                                                                    // than these three.
                                                                    throw IllegalStateException()
                                                                }
                                                            }
                                                            style.fontSize = sizeMatcher.group(1).toFloat()
                                                        } else {
                                                            // An unparsable size is only logged, and the rule is
                                                            // still kept.
                                                            Checks.warn(
                                                                "WebvttCssParser",
                                                                "Invalid font-size: '$value'."
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // A rule is stored only if its block closed with "}". A rule cut off by
                        // the end of data is dropped.
                        if ("}" == token) {
                            parsedStyles.add(style)
                        }
                    }
                    styles.addAll(parsedStyles)
                } else {
                    throw IllegalArgumentException("A style block was found after the first cue.")
                }
            } else if (blockType == 3) {
                // A cue header either starts the block or follows one identifier line. In the
                // second case the trimmed first line becomes the cue id; if neither line matches,
                // both lines are consumed and no cue is added.
                val cuePattern = CueParser.CUE_HEADER_PATTERN
                val charset = TextCharsets.LINE
                val firstLine = reader.readLine(charset)
                val cue: CueInfo?
                if (firstLine == null) {
                    cue = null
                } else {
                    val matcher = cuePattern.matcher(firstLine)
                    cue = if (matcher.matches()) {
                        // The full style list is passed in, so every cue can match against all
                        // rules collected so far.
                        CueParser.parseCue(
                            null,
                            matcher,
                            reader,
                            styles
                        )
                    } else {
                        val secondLine = reader.readLine(charset)
                        if (secondLine == null) {
                            null
                        } else {
                            val secondMatcher = cuePattern.matcher(secondLine)
                            if (secondMatcher.matches()) {
                                CueParser.parseCue(
                                    firstLine.trim { it <= ' ' },
                                    secondMatcher,
                                    reader,
                                    styles
                                )
                            } else {
                                null
                            }
                        }
                    }
                }
                if (cue != null) {
                    cues.add(cue)
                }
            }
        }
    }

    /**
     * Returns the original task unless it succeeded with a Bundle containing the
     * "google.messenger" key. In that case it sends the bundle from secondary through the client
     * and returns the unwrapped continuation.
     */
    override fun then(task: Task): Any? {
        val client = primary as MessagingClient
        var result = task
        if (result.isSuccessful()) {
            val bundle = result.getResult() as Bundle?
            if (bundle != null && bundle.containsKey("google.messenger")) {
                result = client.send(secondary as Bundle?).continueWith(CallbackExecutor.INSTANCE, ResultUnwrapper.INSTANCE)
            }
        }
        return result
    }



    override val trackFormat: TrackFormat?
        get() {

            // Falls back to TrackFormat.UNKNOWN when there is no source in primary.
            val source = primary as TrackSource?
            return if (source != null) source.trackFormat else TrackFormat.UNKNOWN
        }

    override val captureResult: CaptureResult?
        get() = DefaultMethods.emptyCaptureResult()

    override val trackDisplayName: TrackDisplayName?
        get() {
            // Falls back to TrackDisplayName.UNKNOWN when there is no source in primary.
            val source = primary as TrackSource?
            return if (source != null) source.trackDisplayName else TrackDisplayName.UNKNOWN
        }

    override fun reset() {
    }

    fun getInputMethodManager(): InputMethodManager {
        // The first access computes the lazy value set up in the View constructor; only holders
        // built that way can call this.
        return (secondary as LazyValue).value as InputMethodManager
    }

    companion object {
        /**
         * Counts the groups of size [group] that [amount] items need.
         */
        @JvmStatic
        fun countGroups(amount: Int, group: Int): Int {
            // Counts complete groups in numSegments; counter tracks how full the current group is.
            var counter = 0
            var numSegments = 0

            for (index in 0 until amount) {
                counter += 1
                if (counter == group) {
                    numSegments += 1
                    counter = 0
                } else if (counter > group) {
                    numSegments += 1
                    counter = 1
                }
            }

            // A partly filled last group counts as one more. Amount 7 with group 3 gives 2 full
            // groups plus 1 leftover, so 3. A group of 0 or below counts one group per item and
            // then one more, and an amount of 0 or below gives 0.
            return if (counter > 0) numSegments + 1 else numSegments
        }
    }


    /**
     * Looks the key up in primary. A hit is also written into secondary, and a miss calls the
     * producer and stores the result in both maps.
     */
    fun getOrComputeCached(keyFormat: KeyFormat, args: Array<Any?>, producer: ValueProducer): Any? {
        // args is wrapped as a single element, so the format receives the whole array as one
        // argument.
        val key = keyFormat.format(arrayOf<Any?>(args))
        var value = (primary as LinkedHashMap<Any?, Any?>)[key]
        if (value != null) {
            (secondary as LinkedHashMap<Any?, Any?>).put(key, value)
        }
        // A null from the producer is stored but still looks like a miss, so it is recomputed on
        // every call.
        if (value == null) {
            value = producer.invoke()
            val storeKey = keyFormat.format(arrayOf<Any?>(args))
            (primary as LinkedHashMap<Any?, Any?>).put(storeKey, value)
            (secondary as LinkedHashMap<Any?, Any?>).put(storeKey, value)
        }
        return value
    }
    @Synchronized
    fun snapshotMap(): Map<*, *> {
        // The copy is made once and then returned on every call. Later changes to primary are not
        // seen until secondary becomes null again, for example after clearState.
        if (secondary == null) {


            secondary = Collections.unmodifiableMap(
                HashMap(
                    primary as HashMap<Any?, Any?>
                )
            )
        }
        return secondary as Map<*, *>
    }

    @Throws(InitializationException::class)
    fun registerCameras(factory: CameraFactory) {
        // Uses the lock object in secondary, the same one copyValues uses, so a copy never sees a
        // half-filled map.
        synchronized(secondary!!) {
            try {
                // Copying into a LinkedHashSet drops duplicate ids while keeping their order. A
                // camera that is unavailable aborts the loop, but cameras added before it stay in
                // the map.
                for (id in LinkedHashSet(factory.availableIds as ArrayList<String>)) {
                    QuirkLogger.log("CameraRepository", "Added camera: $id")

                    (primary as LinkedHashMap<String, Any?>)[id] = factory.getCamera(id)

                }
            } catch (e: CameraUnavailableException) {
                throw InitializationException(e)
            }
        }
    }

    fun clearSparseArray() {
        (primary as SparseIntArray).clear()
    }



    fun findFocusableChild(from: Int, to: Int, preferredFlags: Int, acceptableFlags: Int): View? {
        // Searches children from index from toward to, excluding to. A child matching
        // preferredFlags is returned at once; otherwise the last child matching acceptableFlags is
        // returned, or null.
        val helper = primary as EdgeHelper

        val parentStart = helper.parentStart()
        val parentEnd = helper.parentEnd()
        var view: View? = null

        // From 0 to 3 visits 0, 1 and 2; from 3 to 0 visits 3, 2 and 1; equal indices visit
        // nothing.
        val step = if (to > from) 1 else -1
        var index = from
        while (index != to) {

            val child = when (helper.mode) {
                0 -> helper.host.getChildAt(index)
                else -> helper.host.getChildAt(index)
            }
            val childStart = helper.startOf(child)
            val childEnd = helper.endOf(child)

            val check = secondary as BoundsCheck
            check.parentStart = parentStart
            check.parentEnd = parentEnd
            check.childStart = childStart
            check.childEnd = childEnd
            // A zero flag set skips that check entirely, so passing 0 for both flag sets always
            // returns null.
            if (preferredFlags != 0) {
                check.flags = preferredFlags
                if (check.passes()) {
                    return child
                }
            }
            if (acceptableFlags != 0) {
                check.flags = acceptableFlags
                if (check.passes()) {
                    view = child
                }
            }
            index += step
        }
        return view


    }

    fun isFullyVisible(view: View): Boolean {
        val helper = primary as EdgeHelper
        val parentStart = helper.parentStart()
        val parentEnd = helper.parentEnd()
        val childStart = helper.startOf(view)
        val childEnd = helper.endOf(view)


        (secondary as BoundsCheck).parentStart = parentStart
        (secondary as BoundsCheck).parentEnd = parentEnd
        (secondary as BoundsCheck).childStart = childStart
        (secondary as BoundsCheck).childEnd = childEnd



        (secondary as BoundsCheck).flags = 24579
        // Uses the same shared check as findFocusableChild, with a fixed flag value.
        return (secondary as BoundsCheck).passes()





    }

    /**
     * Applies the commands in order to the buffer in secondary, then builds a new editor value
     * from the buffer and stores it in primary, where the next call compares against it.
     */
    fun applyEditCommands(list: List<*>): EditorValue {
        var selected: TextRange? = null
        var command: EditCommand? = null
        try {
            val size = list.size
            command = null
            for (index in 0 until size) {
                // command keeps the last command reached, so an error message can point at the one
                // that failed.
                command = list[index] as EditCommand
                command.applyTo(secondary as EditBuffer)
            }
        } catch (e: Exception) {
            // Commands applied before the failure stay applied. The message records the buffer's
            // length, composition and selection, followed by the command list.
            val builder = StringBuilder()
            val length = ((secondary as EditBuffer).text as GapBuffer).length()
            val composition = (secondary as EditBuffer).composition().toString()
            val failed = secondary as EditBuffer
            builder.append(
                "Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition + ", selection=" + TextRange.describe(
                    TextRanges.pack(
                        failed.selectionStart,
                        failed.selectionEnd
                    )
                ) + "):"
            )
            builder.append('\n')
            val describer = CommandDescriber(command, 11, this)
            CollectionText.joinTo(list, builder, describer, 60)
            // The original exception is kept as the cause.
            throw RuntimeException(builder.toString(), e)
        }

        val buffer = secondary as EditBuffer
        val text = StyledText(buffer.text.toString(), 6, null)
        val current = secondary as EditBuffer
        val packed = TextRanges.pack(current.selectionStart, current.selectionEnd)
        val range = TextRange(packed)
        // The previous stored selection decides the form: if it was a real range, the buffer's
        // packed range is used directly; otherwise the result is rebuilt from its start and end.
        if (!TextRange.isCollapsed((primary as EditorValue).selection)) {
            selected = range
        }
        val selection = if (selected != null) selected.packed else TextRanges.pack(TextRange.startOf(packed), TextRange.endOf(packed))
        val composition = (secondary as EditBuffer).composition()
        val value = EditorValue(text, selection, composition)
        primary = value
        return value
    }

    fun createSessionState(): SessionState {
        // Either part is null if setPrimary or setEventOverride was never called.
        return SessionState(primary as RangeLayout?, secondary as RangeEvent?)
    }

    fun createTagSet(): NamedList {
        // Wraps the list as a read-only view, not a copy, so later changes to the list in
        // secondary still show through.
        return NamedList(primary as String?, Collections.unmodifiableList(secondary as List<*>))
    }



    override fun onFailure(error: Throwable) {
        when (kind) {

            // For kind 4, q1_2.t receives whether the error is a RequestCancelledException
            // together with a message. The listener then gets result code 1 with the stored
            // surface.
            4 -> {
                q1_2.t(
                    error is RequestCancelledException,
                    ("Camera surface session should only fail with request cancellation. Instead failed due to:\n" + error)
                )
                val result = SurfaceResult(1, secondary as Surface?)
                (primary as ResultListener).accept(result)
                return
            }
            else -> {
                (primary as androidx.concurrent.futures.j).b(error)
                return
            }

        }
    }

    fun clearState() {
        // After this, any method that casts a slot finds null.
        primary = null
        secondary = null
    }

    fun copyValues(): LinkedHashSet<Any?> {
        // Returns a copy in insertion order, taken under the same lock as registerCameras.
        synchronized(secondary!!) {
            return LinkedHashSet<Any?>((primary as LinkedHashMap<*, *>).values)
        }
    }

    override fun onSuccess(result: Any?) {
        when (kind) {

            4 -> {
                // For kind 4, the listener gets result code 0 with the stored surface.
                val surfaceResult = SurfaceResult(0, secondary as Surface?)
                (primary as ResultListener).accept(surfaceResult)
                return
            }
            else -> {
                (primary as androidx.concurrent.futures.j).a(secondary as SurfaceOutput?)
                return
            }

        }
    }

    fun putEntryByClass(type: Class<*>, entry: RegistryEntry?) {
        synchronized(this) {
            // put returns null for a key that is new or mapped to null. Only then is the reference
            // in secondary cleared; replacing a non-null entry leaves it as it is.
            if ((primary as HashMap<Any?, Any?>).put(LookupKey(type, true), entry) == null) {

                (secondary as AtomicReference<Any?>).set(null)
            }
        }
    }
    fun putEntryByKey(key: EntryType, entry: RegistryEntry?) {
        synchronized(this) {
            // Follows the same rule as putEntryByClass, using the type key instead of the class.
            if ((primary as HashMap<Any?, Any?>).put(LookupKey(key, true), entry) == null) {
                (secondary as AtomicReference<Any?>).set(null)
            }
        }
    }

    @Throws(IOException::class)
    override fun createAdapter(config: CodecConfig): CodecWrapper {
        val codecName = config.codecInfo.name
        var wrapper: CodecWrapper? = null
        var codec: MediaCodec? = null
        try {
            Trace.beginSection(("createCodec:" + codecName))
            codec = MediaCodec.createByCodecName(codecName)
            val format = config.format
            val sdkInt = Platform.sdkInt
            val strategy: QueueingStrategy
            val flags: Int
            // AsyncQueueing is used below SDK 34, or on SDK 34 when the MIME type does not match.
            // SDK 35 and above, or SDK 34 with a match, uses the callback adapter with flag 4.
            if (sdkInt < 34 || sdkInt < 35 && !MimeTypes.matches(format.mimeType)) {
                strategy = AsyncQueueing(codec, (secondary as ThreadSupplier).get() as HandlerThread)
                flags = 0
            } else {
                strategy = CodecCallbackAdapter(codec, 7)
                flags = 4
            }
            // The wrapper runs on the thread from primary, while AsyncQueueing above uses the
            // thread from secondary.
            wrapper = CodecWrapper(codec, (primary as ThreadSupplier).get() as HandlerThread, strategy)
            // The trace section covers only creating the codec and the wrapper, not configuring
            // them.
            Trace.endSection()
            CodecWrapper.configure(wrapper, config.mediaFormat, config.surface, config.crypto, flags)
            return wrapper
        } catch (e: Exception) {
            // Releases whichever object exists: the wrapper if it was built, otherwise the bare
            // codec. The exception is then rethrown.
            if (wrapper == null) {
                codec?.release()
            } else {
                wrapper.release()
            }
            throw e
        }
    }
}
