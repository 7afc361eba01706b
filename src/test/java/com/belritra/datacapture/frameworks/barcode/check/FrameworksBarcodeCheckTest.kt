/*
 * Exercises the highlight provider, the annotation listeners and the count brush handler through
 * Host, which records each emitted event and its barcodeId. request asks the provider for
 * highlights and collects what each callback receives. answer and update address a barcode by the
 * id taken from its event, so they work only after request has emitted it. BarcodeCheckExample
 * runs the same steps and prints them.
 */
package com.belritra.datacapture.frameworks.barcode.check

import android.graphics.Color
import com.belritra.datacapture.barcode.batch.data.TrackedBarcode
import com.belritra.datacapture.barcode.check.ui.annotations.*
import com.belritra.datacapture.barcode.check.ui.annotations.info.*
import com.belritra.datacapture.barcode.check.ui.annotations.popover.*
import com.belritra.datacapture.barcode.check.ui.highlight.*
import com.belritra.datacapture.barcode.data.Barcode
import com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator.BarcodeIndicatorState.*
import com.belritra.datacapture.barcode.internal.module.count.ui.handlers.BarcodeCountBrushHandlerImpl
import com.belritra.datacapture.core.ui.style.Brush
import com.belritra.datacapture.frameworks.barcode.check.caches.BarcodeCheckAugmentationsCache
import com.belritra.datacapture.frameworks.barcode.check.listeners.*
import com.belritra.datacapture.frameworks.barcode.check.parsers.BarcodeCheckHighlightParser
import com.belritra.datacapture.frameworks.core.events.Emitter
import org.json.JSONObject.quote
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

private const val BRUSH = """"brush":{"fillColor":"#FF0000","strokeColor":"blue","strokeWidth":2}"""
/**
 * RECTANGLE starts with a comma so that answer can append it straight after the barcodeId field;
 * answer(i, "") sends the id alone.
 */
private const val RECTANGLE = ""","highlight":{"type":"rectangle",$BRUSH}"""

/** The host's part. */
open class Host : Emitter {
    val events = mutableListOf<String>()
    val ids = mutableListOf<String>()
    val highlights = mutableListOf<BarcodeCheckHighlight?>()
    /**
     * This needs the Robolectric runner that the subclasses declare. JUnit builds a fresh instance
     * per test, so the lists and the provider start empty each time.
     */
    val context = RuntimeEnvironment.getApplication()
    val provider = FrameworksBarcodeCheckHighlightProvider(this, BarcodeCheckHighlightParser(), BarcodeCheckAugmentationsCache())

    override fun emit(eventName: String, body: MutableMap<String, Any?>) {
        println("event $eventName $body")
        events += "$eventName $body"
        // Every emitted body must hold a String barcodeId, or this cast throws and the test fails.
        ids += body["barcodeId"] as String
    }

    fun request(vararg barcodes: Barcode) = barcodes.forEach {
        provider.highlightForBarcode(context, it) { highlight ->
            println("callback gets ${highlight?.brush}")
            // Results are appended in the order the callbacks run, which follows the answers, not
            // the requests.
            highlights += highlight
        }
    }

    /**
     * quote turns the id into an escaped JSON string literal, so an id containing quotes still
     * forms valid JSON.
     */
    fun answer(index: Int, fields: String) =
        provider.finishHighlightForBarcode(context, """{"barcodeId":${quote(ids[index])}$fields}""")

    fun update(index: Int, brush: String) = provider.updateHighlight("""{"barcodeId":${quote(ids[index])},$brush}""")

    /**
     * The listeners are built for barcode ids "i" and "p". The annotation, component and button
     * objects are only passed along, and annotationTapsEmitTheirEvents expects the indices 1, 2
     * and 3 back in the events.
     */
    fun tapAnnotations() {
        val annotation = BarcodeCheckInfoAnnotation()
        val component = BarcodeCheckInfoAnnotationBodyComponent()
        FrameworksBarcodeCheckInfoAnnotationListener(this, "i").run {
            onInfoAnnotationHeaderTapped(annotation)
            onInfoAnnotationFooterTapped(annotation)
            onInfoAnnotationTapped(annotation)
            onInfoAnnotationLeftIconTapped(annotation, component, 1)
            onInfoAnnotationRightIconTapped(annotation, component, 2)
        }
        FrameworksBarcodeCheckPopoverAnnotationListener(this, "p").run {
            onPopoverTapped(BarcodeCheckPopoverAnnotation())
            onPopoverButtonTapped(BarcodeCheckPopoverAnnotation(), BarcodeCheckPopoverAnnotationButton(), 3)
        }
    }

    /** Fill colours: 0 the default brush, 1 the first barcode's own, 2 a state's. */
    fun countBrushes(): List<Brush> {
        val (default, own, recognized) = List(3) { Brush(it, it, 1f) }
        // TrackedBarcode declares no equals, so these two instances are distinct map keys.
        val (first, second) = List(2) { TrackedBarcode() }
        val handler = BarcodeCountBrushHandlerImpl(default)
        handler.setBrush(first, own)
        handler.setRecognizedBrush(first, recognized)
        // The second barcode gets a brush only for HIGHLIGHTED and has no barcode-wide brush.
        handler.setHighlightedBrush(second, recognized)
        // Traced: first/RECOGNIZED finds its state brush (2); first/HIGHLIGHTED has none and falls
        // back to its own (1); second/RECOGNIZED has neither and gets the default (0);
        // second/HIGHLIGHTED finds 2.
        return listOf(first to RECOGNIZED, first to HIGHLIGHTED, second to RECOGNIZED, second to HIGHLIGHTED).map { (barcode, state) ->
            handler.getBrushFor(barcode, state).also { println("count brush of barcode ${if (barcode == first) 1 else 2} when $state: $it") }
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class FrameworksBarcodeCheckTest : Host() {
    @Test
    fun highlightRequestAnswerAndUpdate() {
        request(Barcode("qr", "A1"), Barcode("qr", "A2"))
        // The first event names the provider call and carries the barcode's JSON and its id.
        assertEquals(
            """BarcodeCheckHighlightProvider.highlightForBarcode {barcode={"symbology":"qr","data":"A1"}, barcodeId=${ids[0]}}""",
            events[0]
        )
        // The second barcode is answered first, so highlights becomes [null, rectangle]. An answer
        // with no highlight field is expected to give its callback null.
        answer(1, "")
        answer(0, RECTANGLE)
        val (absent, highlight) = highlights
        assertNull(absent)
        assertEquals("A1", (highlight as BarcodeCheckRectangleHighlight).barcode.data)
        // BRUSH's "#FF0000", "blue" and 2 are expected to parse to red fill, blue stroke and width
        // 2f.
        assertEquals(Brush(Color.RED, Color.BLUE, 2f), highlight.brush)
        // The update is checked on the same object the callback received, so it must change that
        // highlight in place.
        update(0, BRUSH.replace("blue", "green"))
        assertEquals(Brush(Color.RED, Color.GREEN, 2f), highlight.brush)
    }

    @Test
    fun answersWithoutHighlight() {
        request(Barcode("qr", "A1"))
        // An id that no request emitted is expected to reach no callback.
        provider.finishHighlightForBarcode(context, """{"barcodeId":"unknown"$RECTANGLE}""")
        assertEquals(listOf<Any>(), highlights)
        // An unknown type yields a null highlight. The later update of that barcode must neither
        // throw nor add to highlights.
        answer(0, RECTANGLE.replace("rectangle", "dot"))
        update(0, BRUSH)
        assertEquals(listOf(null), highlights)
        // Input that is not JSON is expected to throw JSONException.
        assertThrows(org.json.JSONException::class.java) { provider.finishHighlightForBarcode(context, "not json") }
    }

    @Test
    fun annotationTapsEmitTheirEvents() {
        tapAnnotations()
        val info = "BarcodeCheckInfoAnnotationListener.didTapInfoAnnotation"
        val popover = "BarcodeCheckPopoverAnnotationListener.didTapPopover"
        // Events are expected in call order, and the plain info tap has no suffix.
        assertEquals(
            listOf("${info}Header {barcodeId=i}", "${info}Footer {barcodeId=i}", "$info {barcodeId=i}",
                "${info}LeftIcon {barcodeId=i, componentIndex=1}", "${info}RightIcon {barcodeId=i, componentIndex=2}",
                "$popover {barcodeId=p}", "${popover}Button {barcodeId=p, buttonIndex=3}"),
            events
        )
    }

    @Test
    fun countBrushIsTheStateOnesElseTheBarcodeOnesElseTheDefault() {
        assertEquals(listOf(2, 1, 0, 2), countBrushes().map { it.fillColor })
    }
}

/** The example: `mvn -q test -Dtest=BarcodeCheckExample`. */
@RunWith(RobolectricTestRunner::class)
class BarcodeCheckExample : Host() {
    @Test
    fun run() {
        request(Barcode("ean13", "4006381333931"), Barcode("qr", "hello"))
        // answer(0) comes first here, so highlights[0] is the rectangle, and the print shows its
        // green stroke.
        answer(0, RECTANGLE)
        answer(1, "")
        update(0, BRUSH.replace("blue", "green"))
        println("first highlight after the update: ${highlights[0]?.brush}")
        tapAnnotations()
        countBrushes()
    }
}
