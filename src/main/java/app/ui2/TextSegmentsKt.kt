/*
 * Turns a media3 Subtitle into CuesWithTiming chunks for a consumer, one chunk per span between
 * consecutive event times, and exposes the shared paragraph segment iterator. emitSegmentsInRange
 * finds the first event from the OutputOptions start time, emits a clipped chunk for cues already
 * showing at that time, then each later span through emitLineSegment; with outputAllCues it wraps
 * round to the spans before the start.
 */
package app.ui2

import androidx.compose.ui.platform.AccessibilityIterators.ParagraphTextSegmentIterator
import androidx.media3.common.C
import androidx.media3.common.util.Consumer
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.Subtitle
import androidx.media3.extractor.text.SubtitleParser

fun getParagraphIterator(): ParagraphTextSegmentIterator {
    return ParagraphTextSegmentIterator.getInstance()
}

fun emitLineSegment(
    lineSegments: Subtitle,
    segmentIndex: Int,
    consumer: Consumer<CuesWithTiming>
) {
    // A span runs from this event to the next one; an empty cue list emits nothing, a non-empty
    // last event throws, and zero-length spans are dropped.
    val startTime = lineSegments.getEventTime(segmentIndex)
    val segments = lineSegments.getCues(startTime)
    if (segments.isEmpty()) {
        return
    } else {
        if (segmentIndex == lineSegments.eventTimeCount - 1) {
            throw IllegalStateException()
        }

        val length = lineSegments.getEventTime(segmentIndex + 1) - lineSegments.getEventTime(segmentIndex)
        if (length > 0L) {
            consumer.accept(CuesWithTiming(segments, startTime, length))
        }
    }
}

fun emitSegmentsInRange(
    lineSegments: Subtitle, segmentRange: SubtitleParser.OutputOptions, consumer: Consumer<CuesWithTiming>
) {
    // Index of the first event at or after the start time
    val startLine = if (segmentRange.startTimeUs == C.TIME_UNSET) 0 else {
        val index = lineSegments.getNextEventTimeIndex(segmentRange.startTimeUs)
        val firstLine = if (index == -1) lineSegments.eventTimeCount else index
        // getNextEventTimeIndex gives the first event after the time, so an event exactly at the
        // start is stepped back to; -1 becomes eventTimeCount, which leaves the loop below empty.
        if (firstLine > 0 && lineSegments.getEventTime(firstLine - 1) == segmentRange.startTimeUs) firstLine - 1 else firstLine
    }

    // Emit the cues active at the start time up to the first event.
    val partialFirstLine = segmentRange.startTimeUs != C.TIME_UNSET && startLine < lineSegments.eventTimeCount && run {
        val textSegments = lineSegments.getCues(segmentRange.startTimeUs)
        val start = lineSegments.getEventTime(startLine)
        val partialFirstLine = !textSegments.isEmpty() && segmentRange.startTimeUs < start
        if (partialFirstLine) {
            consumer.accept(
                CuesWithTiming(
                    textSegments,
                    segmentRange.startTimeUs,
                    start - segmentRange.startTimeUs
                )
            )
        }
        partialFirstLine
    }

    // Emit events from the start index to the end
    for (i in startLine..<lineSegments.eventTimeCount) {
        emitLineSegment(lineSegments, i, consumer)
    }

    if (segmentRange.outputAllCues) {
        // With events at 0, 100 and 200 and a start of 150, startLine is 2 and [150,200) was
        // already emitted; here lastLine is 1, so [0,100) is emitted, then [100,150) closes the
        // gap.
        val lastLine = if (partialFirstLine) startLine - 1 else startLine
        for (i in 0 ..< lastLine) {
            emitLineSegment(lineSegments, i, consumer)
        }
        if (partialFirstLine) {
            consumer.accept(
                CuesWithTiming(
                    lineSegments.getCues(segmentRange.startTimeUs),
                    lineSegments.getEventTime(lastLine),
                    segmentRange.startTimeUs - lineSegments.getEventTime(lastLine)
                )
            )
        }
    }
}
