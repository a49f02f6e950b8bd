/*
 * Runs one of thirty coroutine bodies from a single class, and the variant byte set at
 * construction picks which one. invoke casts the receiver and continuation, calls create to build
 * a fresh instance carrying the captured values, and starts it with invokeSuspend(Unit). Each
 * invokeSuspend branch has two entries. On the first entry (resumed false) it reads subject and
 * target, sets resumed and calls a suspending operation with this instance as the continuation. If
 * that call returns COROUTINE_SUSPENDED, a later resume re-enters through the resumed path, which
 * checks the result and finishes. subject and target are the only state kept across that
 * suspension, so several branches rewrite subject just before suspending.
 */
package unnamed

import android.content.Context
import android.util.Log
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation as Continuation2
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import omnibeat.app.widget.PlaybackWidgetReceiver
import org.json.JSONArray
import org.json.JSONObject

/**
 * Shared body of several suspend lambdas; [variant] selects which block runs.
 */
class SuspendTaskHost : SuspendLambda, Function2<Any?, Any?, Any?> {
    // Set once the block has been started, so a later call resumes it.
    var resumed: Boolean = false
    /**
     * Selects the branch in invoke, create and invokeSuspend. Values 0 to 28 have their own cases,
     * and anything else falls to the else cases, which create always rebuilds as 29.
     */
    val variant: Byte
    /**
     * Holds the first captured value, or the lambda receiver that create copies from input.
     * Branches 2, 3, 22 and the export branch write a value here before suspending so the resumed
     * path can read it back. Branches 7, 8, 12 and 14 null it once the value is in a local, so the
     * suspended instance holds no reference to it.
     */
    var subject: Any? = null
    /**
     * Holds the second captured value, fixed at construction and only read afterwards; the resumed
     * paths read it again, for example the popup in branch 3 and the Runnable in branch 9.
     */
    val target: Any?

    override fun invoke(p1: Any?, p2: Any?): Any? = when (variant.toInt()) {
        // Each case casts p1 to the receiver type its body expects; a mismatched receiver fails
        // with ClassCastException here, before any work starts. The call returns what
        // invokeSuspend returns: Unit or a value when it finished at once, or COROUTINE_SUSPENDED
        // when it is waiting to be resumed.
        0 -> (create(p2 as Continuation2<*>, p1 as CoroutineScope?) as SuspendTaskHost).invokeSuspend(Unit)
        1 -> (create(p2 as Continuation2<*>, p1 as CoroutineScope?) as SuspendTaskHost).invokeSuspend(Unit)
        2 -> {
            (create(p2 as Continuation2<*>, p1 as InputSessionScope?) as SuspendTaskHost).invokeSuspend(Unit)
            // Branch 2 has no normal return: after its wait it reaches Failures.unreachable. For
            // that reason invoke reports COROUTINE_SUSPENDED whatever came back; variants 19 and
            // 20 are handled the same way.
            COROUTINE_SUSPENDED
        }
        3 -> (create(p2 as Continuation2<*>, p1 as CoroutineScope?) as SuspendTaskHost).invokeSuspend(Unit)
        4 -> (create(p2 as Continuation2<*>, p1 as CoroutineScope?) as SuspendTaskHost).invokeSuspend(Unit)
        5 -> (create(p2 as Continuation2<*>, p1 as CoroutineScope?) as SuspendTaskHost).invokeSuspend(Unit)
        6 -> (create(p2 as Continuation2<*>, p1 as CoroutineScope?) as SuspendTaskHost).invokeSuspend(Unit)
        // Variants 2, 7, 8, 12, 14 and 16 take a receiver of their own type rather than a
        // CoroutineScope; create moves it into the new instance's subject.
        7 -> (create(p2 as Continuation2<*>, p1 as SendChannelScope?) as SuspendTaskHost).invokeSuspend(Unit)
        8 -> (create(p2 as Continuation2<*>, p1 as ValueCollector?) as SuspendTaskHost).invokeSuspend(Unit)
        9 -> (create(p2 as Continuation2<*>, p1 as CoroutineScope?) as SuspendTaskHost).invokeSuspend(Unit)
        10 -> (create(p2 as Continuation2<*>, p1 as CoroutineScope?) as SuspendTaskHost).invokeSuspend(Unit)
        11 -> (create(p2 as Continuation2<*>, p1 as CoroutineScope?) as SuspendTaskHost).invokeSuspend(Unit)
        12 -> (create(p2 as Continuation2<*>, p1 as TransferScope?) as SuspendTaskHost).invokeSuspend(Unit)
        13 -> (create(p2 as Continuation2<*>, p1 as CoroutineScope?) as SuspendTaskHost).invokeSuspend(Unit)
        14 -> (create(p2 as Continuation2<*>, p1 as ProducerHandle?) as SuspendTaskHost).invokeSuspend(Unit)
        15 -> (create(p2 as Continuation2<*>, p1 as CoroutineScope?) as SuspendTaskHost).invokeSuspend(Unit)
        16 -> (create(p2 as Continuation2<*>, p1 as TaskRegistry?) as SuspendTaskHost).invokeSuspend(Unit)
        17 -> (create(p2 as Continuation2<*>, p1 as CoroutineScope?) as SuspendTaskHost).invokeSuspend(Unit)
        18 -> (create(p2 as Continuation2<*>, p1 as CoroutineScope?) as SuspendTaskHost).invokeSuspend(Unit)
        19 -> {
            (create(p2 as Continuation2<*>, p1 as CoroutineScope?) as SuspendTaskHost).invokeSuspend(Unit)
            COROUTINE_SUSPENDED
        }
        20 -> {
            (create(p2 as Continuation2<*>, p1 as CoroutineScope?) as SuspendTaskHost).invokeSuspend(Unit)
            COROUTINE_SUSPENDED
        }
        21 -> (create(p2 as Continuation2<*>, p1 as CoroutineScope?) as SuspendTaskHost).invokeSuspend(Unit)
        22 -> (create(p2 as Continuation2<*>, p1 as CoroutineScope?) as SuspendTaskHost).invokeSuspend(Unit)
        23 -> (create(p2 as Continuation2<*>, p1 as CoroutineScope?) as SuspendTaskHost).invokeSuspend(Unit)
        24 -> (create(p2 as Continuation2<*>, p1 as CoroutineScope?) as SuspendTaskHost).invokeSuspend(Unit)
        25 -> (create(p2 as Continuation2<*>, p1 as CoroutineScope?) as SuspendTaskHost).invokeSuspend(Unit)
        26 -> (create(p2 as Continuation2<*>, p1 as CoroutineScope?) as SuspendTaskHost).invokeSuspend(Unit)
        27 -> (create(p2 as Continuation2<*>, p1 as CoroutineScope?) as SuspendTaskHost).invokeSuspend(Unit)
        28 -> (create(p2 as Continuation2<*>, p1 as CoroutineScope?) as SuspendTaskHost).invokeSuspend(Unit)
        else -> (create(p2 as Continuation2<*>, p1 as CoroutineScope?) as SuspendTaskHost).invokeSuspend(Unit)
    }

    /**
     * Returns a new instance on every call, so each invocation gets its own resumed flag and its
     * own subject, and one lambda object can be started many times. Captured values come from this
     * instance's subject and target. input is kept only by the variants whose body uses the
     * receiver.
     */
    override fun create(completion: Continuation2<*>, input: Any?): Continuation2<*> = when (variant.toInt()) {
        // Variants 0 and 1 copy the store and the command or query unchanged; their receiver scope
        // is not stored.
        0 -> SuspendTaskHost(subject as LibraryStore?, target as LibraryCommand?, completion, 0)
        1 -> SuspendTaskHost(subject as LibraryStore?, target as LibraryQuery?, completion, 1)
        // The three-argument constructor sets only target, so the receiver put into subject here
        // is the only subject value this instance has.
        2 -> SuspendTaskHost(target as InputSessionHolder?, completion, 2).also { it.subject = input }
        3 -> SuspendTaskHost(target as PopupHostView?, completion, 3).also { it.subject = input }
        4 -> SuspendTaskHost(subject as BringIntoViewNode?, target as Bounds?, completion, 4)
        5 -> SuspendTaskHost(subject as ScrollIntoViewNode?, target as BoundsProvider?, completion, 5)
        6 -> SuspendTaskHost(subject as LibraryStore?, target as UpdateListener?, completion, 6)
        // For variant 7 the receiver is carried as a Continuation; invokeSuspend later casts it to
        // SendChannelScope.
        7 -> SuspendTaskHost(target as ChannelSource?, completion, 7).also { it.subject = input as Continuation2<*>? }
        8 -> SuspendTaskHost(target as OperatorSource?, completion, 8).also { it.subject = input }
        9 -> SuspendTaskHost(subject as DismissState?, target as Runnable?, completion, 9)
        10 -> SuspendTaskHost(subject as TextSelectionManager?, target as ViewportRequester?, completion, 10)
        11 -> SuspendTaskHost(subject as PointerInputHandle?, target as TextSelectionManager?, completion, 11)
        12 -> SuspendTaskHost(target as List<*>?, completion, 12).also { it.subject = input }
        // Variant 13 uses the four-argument constructor with null options, which fixes variant 13
        // and puts the flow in subject and the sink in target.
        13 -> SuspendTaskHost(subject as BufferedFlow?, null, target as FlowSink?, completion)
        14 -> SuspendTaskHost(target as BufferedFlow?, completion, 14).also { it.subject = input }
        15 -> SuspendTaskHost(subject as LibraryStore?, target as ToggleState?, completion, 15)
        16 -> SuspendTaskHost(target as TaskRequest?, completion, 16).also { it.subject = input }
        // Context and widget receiver are both captured, so the widget update in branch 17 has
        // what it needs without any receiver.
        17 -> SuspendTaskHost(subject as Context?, target as PlaybackWidgetReceiver?, completion, 17)
        18 -> SuspendTaskHost(subject as PointerInputHandle?, target as DragCallbacks?, completion, 18)
        19 -> SuspendTaskHost(subject as ObservedValue?, target as ValueObserver?, completion, 19)
        20 -> SuspendTaskHost(subject as StateStream?, target as ValueSink?, completion, 20)
        21 -> SuspendTaskHost(subject as ScrollController?, target as Function2<Any?, Any?, Any?>?, completion, 21)
        22 -> SuspendTaskHost(target as AwaitableResult?, completion, 22).also { it.subject = input }
        23 -> SuspendTaskHost(subject as StationViewModel?, target as ToggleState?, completion, 23)
        24 -> SuspendTaskHost(subject as StationViewModel?, target as List<*>?, completion, 24)
        25 -> SuspendTaskHost(subject as StationViewModel?, target as StationEvent?, completion, 25)
        26 -> SuspendTaskHost(subject as StationViewModel?, target as PlaylistEvent?, completion, 26)
        27 -> SuspendTaskHost(subject as StationViewModel?, target as FavoriteEvent?, completion, 27)
        // Any unknown variant is rebuilt as 29, holding only the view model. subject stays null
        // until the export branch stores the exporter in it.
        28 -> SuspendTaskHost(subject as StationViewModel?, target as String?, completion, 28)
        else -> SuspendTaskHost(target as StationViewModel?, completion, 29)
    }

    /**
     * Runs the body that variant selects. The resumed flag tells the first call, which does the
     * work, apart from a re-entry after a suspension, which only checks the outcome and returns.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // On the first call this is Unit from invoke; on a resume it is the outcome of the awaited
        // operation. Each throwOnFailure below rethrows a failed outcome before anything else
        // runs.
        val `$result` = rawResult(result)
        when (variant.toInt()) {
            0 -> {
                // On resume, the dispatch has already run; its value is checked only for failure
                // and then dropped in favour of Unit.
                if (resumed) {
                    if (resumed) {
                        ResultKt.throwOnFailure(`$result`)
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultKt.throwOnFailure(`$result`)
                    val store = subject as LibraryStore
                    val command = target as LibraryCommand
                    // resumed must be set before dispatch. If dispatch suspends and later resumes
                    // this continuation, the next entry then takes the resumed path and does not
                    // dispatch a second time.
                    resumed = true
                    // A dispatch that finishes without suspending falls through to the Unit return
                    // in the same call.
                    if (store.dispatch(command, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            1 -> {
                if (resumed) {
                    if (resumed) {
                        ResultKt.throwOnFailure(`$result`)
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultKt.throwOnFailure(`$result`)
                    val store = subject as LibraryStore
                    val query = target as LibraryQuery
                    // As in branch 0: the flag is set first so that a resume does not run the
                    // query again.
                    resumed = true
                    if (store.dispatch(query, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            2 -> {
                if (resumed) {
                    if (!resumed) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // The resumed path only reloads the scope and checks for failure, then ends at
                    // the unreachable call below; the branch never returns a value.
                    val scope = subject as InputSessionScope
                    ResultKt.throwOnFailure(`$result`)
                } else {
                    ResultKt.throwOnFailure(`$result`)
                    val scope = subject as InputSessionScope
                    val holder = target as InputSessionHolder
                    // The scope is written back to subject so that it is still held while the
                    // coroutine is suspended.
                    subject = scope
                    resumed = true
                    // The waiter wraps the intercepted continuation, so a resume comes back
                    // through this coroutine's dispatcher; initCancellability must run before the
                    // cancellation handler is registered.
                    val waiter = CancellableWaiter(1, CoroutineHelpers.intercepted(this))
                    waiter.initCancellability()
                    val request = holder.request
                    val lock = request.lock
                    // The request lock is acquired first and then published together with the
                    // request as the active entry, so the entry always refers to a lock that is
                    // already held.
                    lock.acquire()
                    val active = ActiveRequest(request, lock)
                    request.activeEntry.set(active)
                    val handler = SessionCancelHandler(0)
                    handler.scope = scope
                    handler.holder = holder
                    // Nothing in this branch resumes the waiter. The handler, holding the scope
                    // and holder, is what runs when the coroutine is cancelled while it waits.
                    waiter.invokeOnCancellation(handler)
                    if (waiter.getResult() === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // Reached only when the waiter returns without suspending, or after a resume; both
                // cases end here.
                Failures.unreachable()
                return null
            }
            3 -> {
                // Repositions the popup whenever its anchor moves on screen, checked once per frame.
                val scope: CoroutineScope
                // The resumed path runs once per frame. It compares the anchor position before
                // re-entering the loop, so the first check after a frame is not skipped.
                if (resumed) {
                    if (!resumed) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    scope = subject as CoroutineScope
                    ResultKt.throwOnFailure(`$result`)
                    val popup = target as PopupHostView
                    val location = popup.locationBuffer
                    if (popup.isAttachedToWindow) {
                        // getLocationOnScreen overwrites locationBuffer in place, so the old
                        // coordinates are copied out first. For example, old (100, 240) and new
                        // (100, 260) differ in Y, so the popup is repositioned. While the popup is
                        // detached the buffer is left untouched.
                        val oldX = location[0]
                        val oldY = location[1]
                        popup.anchorView.getLocationOnScreen(location)
                        if (oldX != location[0] || oldY != location[1]) {
                            popup.updatePosition()
                        }
                    }
                } else {
                    ResultKt.throwOnFailure(`$result`)
                    scope = subject as CoroutineScope
                }
                // The loop is the only way out with Unit: it ends once the scope is no longer
                // active, for example after cancellation.
                while (true) {
                    if (!ScopeUtils.isActive(scope)) {
                        return Unit
                    }
                    // The frame callback's time value is not used; the frame wait only paces the
                    // position checks to one per frame.
                    val frameCallback = FrameLambda(13)
                    // subject and resumed are set on every pass, because each frame wait is a new
                    // suspension point that must find the scope again on resume.
                    subject = scope
                    resumed = true
                    val frameContext = this.context
                    // When the context carries an AnimationPolicies.KEY element, the branch calls
                    // Failures.unsupported and leaves the loop, returning null instead of waiting
                    // for frames.
                    if (frameContext.get(AnimationPolicies.KEY) != null) {
                        Failures.unsupported()
                        break
                    }
                    // Waits for the next frame from the context's frame clock. A suspension here
                    // resumes through the resumed path above, not at the next statement.
                    if (FrameClocks.clockOf(frameContext).withFrameNanos(frameCallback, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    val popup = target as PopupHostView
                    val location = popup.locationBuffer
                    if (popup.isAttachedToWindow) {
                        val oldX = location[0]
                        val oldY = location[1]
                        popup.anchorView.getLocationOnScreen(location)
                        // An unchanged position skips updatePosition and goes straight to the next
                        // frame.
                        if (oldX == location[0] && oldY == location[1]) {
                            continue
                        }
                        popup.updatePosition()
                    }
                }
                return null
            }
            4 -> {
                if (resumed) {
                    if (resumed) {
                        ResultKt.throwOnFailure(`$result`)
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultKt.throwOnFailure(`$result`)
                    val node = subject as BringIntoViewNode
                    val bounds = target as Bounds
                    // The fixed bounds are wrapped in a provider because BringIntoView.request
                    // takes a provider rather than a rectangle.
                    val provider = BoundsLambda(9)
                    provider.bounds = bounds
                    resumed = true
                    if (BringIntoView.request(node, provider, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            5 -> {
                if (resumed) {
                    if (resumed) {
                        ResultKt.throwOnFailure(`$result`)
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultKt.throwOnFailure(`$result`)
                    val node = subject as ScrollIntoViewNode
                    val provider = target as BoundsProvider
                    resumed = true
                    // Same flow as branch 4, except that the caller already supplied the provider.
                    if (BringIntoView.request(node, provider, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            6 -> {
                if (resumed) {
                    if (resumed) {
                        ResultKt.throwOnFailure(`$result`)
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultKt.throwOnFailure(`$result`)
                    // The listener is wrapped in a collector lambda so that every update from the
                    // store's flow reaches it.
                    val updates = (subject as LibraryStore).updates
                    val listener = target as UpdateListener
                    val collector = CollectLambda(1)
                    collector.receiver = listener
                    resumed = true
                    updates.collect(collector, this)
                    // The return value of collect is not examined. The branch reports
                    // COROUTINE_SUSPENDED and finishes with Unit through the resumed path.
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            7 -> {
                if (resumed) {
                    if (resumed) {
                        ResultKt.throwOnFailure(`$result`)
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultKt.throwOnFailure(`$result`)
                    // The receiver arrived through create typed as a Continuation; here it is cast
                    // to the channel scope, and subject is then cleared so the suspended instance
                    // keeps no reference to it.
                    val producer = (subject as Continuation2<*>) as SendChannelScope
                    val source = target as ChannelSource
                    subject = null
                    resumed = true
                    if (source.collectTo(producer, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            8 -> {
                if (resumed) {
                    if (resumed) {
                        ResultKt.throwOnFailure(`$result`)
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultKt.throwOnFailure(`$result`)
                    // The downstream collector is the receiver. It is moved into a local and
                    // subject is cleared before collecting from the source.
                    val collector = subject as ValueCollector
                    val source = target as OperatorSource
                    subject = null
                    resumed = true
                    if (source.flowCollect(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            9 -> {
                // Read before the branch split so that both the first-call path and the resumed
                // path can hide the state after the animation.
                val dismissState = subject as DismissState
                if (resumed) {
                    if (!resumed) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(`$result`)
                } else {
                    ResultKt.throwOnFailure(`$result`)
                    val animation = dismissState.offsetAnimation
                    resumed = true
                    // Animates by the negative of the current offset, which brings it back to
                    // zero: an offset of 48 becomes animateBy(-48). The visibility flag and the
                    // Runnable run only after this finishes, either right away or on resume.
                    val outcome = animation.animateBy(0.0f - animation.offset, this)
                    if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                (dismissState.visibility.state as MutableFlag).setValue(false)
                (target as Runnable).run()
                return Unit
            }
            10 -> {
                if (resumed) {
                    if (resumed) {
                        ResultKt.throwOnFailure(`$result`)
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultKt.throwOnFailure(`$result`)
                    val manager = subject as TextSelectionManager
                    val mapping = manager.offsetMapping
                    val selection = manager.currentValue().selection
                    val emptyRange = TextRanges.zeroValue
                    // The selection is a packed Long, and shifting right by 32 keeps its upper
                    // half. A value of (5 shl 32) or 9 yields 5, which the mapping then turns from
                    // a transformed offset into an original offset.
                    val offset = mapping.transformedToOriginal((selection shr 32).toInt())
                    var layoutProxy: LayoutResultProxy? = null
                    val textState = manager.textState
                    if (textState != null) {
                        layoutProxy = textState.layoutResult()
                    }
                    // If textState is null, or its layout result is null, the !! throws
                    // NullPointerException before any scrolling is requested.
                    val layout = layoutProxy!!.value
                    // The offset is clamped to the text length before asking for the cursor
                    // rectangle. With 10 characters, 14 becomes 10 and -1 becomes 0.
                    val bounds = layout.cursorRect(Ranges.coerceIn(offset, 0, layout.layoutInput.text.content.length))
                    val requester = target as ViewportRequester
                    resumed = true
                    if (requester.bringIntoView(bounds, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            11 -> {
                if (resumed) {
                    if (resumed) {
                        ResultKt.throwOnFailure(`$result`)
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultKt.throwOnFailure(`$result`)
                    val pointer = subject as PointerInputHandle
                    val manager = target as TextSelectionManager
                    // The gesture lambda carries the selection manager so that taps detected on
                    // this pointer input reach it.
                    val gesture = SelectionGestureLambda(1)
                    gesture.manager = manager
                    resumed = true
                    if (TapGestures.detect(pointer, gesture, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            12 -> {
                if (resumed) {
                    if (resumed) {
                        ResultKt.throwOnFailure(`$result`)
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultKt.throwOnFailure(`$result`)
                    val scope = subject as TransferScope
                    // The transfer handler comes from the shared Services object. The list and the
                    // receiver scope are passed in, and subject is cleared before the call.
                    val handler = Services.transferHandler
                    val items = target as List<*>
                    subject = null
                    resumed = true
                    if (handler.transfer(items, scope, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            13 -> {
                val outcome: Any?
                if (resumed) {
                    if (resumed) {
                        ResultKt.throwOnFailure(`$result`)
                        outcome = `$result`
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultKt.throwOnFailure(`$result`)
                    val flow = subject as BufferedFlow
                    val sink = target as FlowSink
                    // Builds the block that emits the flow into the sink; coroutineScope makes it
                    // wait for any children the block starts.
                    val block = EmitAllBlock(sink, flow, null)
                    resumed = true
                    // The coroutineScope result is returned as is: COROUTINE_SUSPENDED passes
                    // through, and on resume the delivered value becomes the result.
                    outcome = Scopes.coroutineScope(block, this)
                }
                return outcome
            }
            14 -> {
                if (resumed) {
                    if (resumed) {
                        ResultKt.throwOnFailure(`$result`)
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultKt.throwOnFailure(`$result`)
                    val producer = subject as ProducerHandle
                    val flow = target as BufferedFlow
                    subject = null
                    resumed = true
                    // Same pattern as branch 7: the producer receiver moves from subject into a
                    // local before the buffered flow collects into it.
                    if (flow.collectTo(producer, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            15 -> {
                if (resumed) {
                    if (resumed) {
                        ResultKt.throwOnFailure(`$result`)
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultKt.throwOnFailure(`$result`)
                    // A fresh list for each run is shared with the collector lambda together with
                    // the toggle state, so one run never sees another run's items.
                    val items = ArrayList<Any?>()
                    val updates = (subject as LibraryStore).updates
                    val state = target as ToggleState
                    val collector = ListCollectLambda(3)
                    collector.items = items
                    collector.state = state
                    resumed = true
                    updates.collect(collector, this)
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            16 -> {
                if (resumed) {
                    if (resumed) {
                        ResultKt.throwOnFailure(`$result`)
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultKt.throwOnFailure(`$result`)
                    val registry = subject as TaskRegistry
                    // The task is looked up by a key derived from the request source. remove takes
                    // it out of the registry, so a second call with the same key finds nothing and
                    // does nothing.
                    val key = ScopeUtils.keyOf((target as TaskRequest).source)
                    resumed = true
                    val task = registry.tasks.remove(key) as RunningTask?
                    if (task != null) {
                        // For a found task, the handle is released, the active flag cleared and
                        // the job cancelled, in that order; this branch never suspends.
                        TaskHandles.release(task.handle)
                        task.active.set(false)
                        task.job.cancel(null)
                    }
                }
                return Unit
            }
            17 -> {
                if (resumed) {
                    if (!resumed) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // When the widget update resumes with a failure, cancellation is swallowed and
                    // any other Throwable is logged. In both cases Unit is returned, so the caller
                    // never sees the error.
                    try {
                        ResultKt.throwOnFailure(`$result`)
                        return Unit
                    } catch (e: CancellationException) {
                        return Unit
                    } catch (e: Throwable) {
                        Log.e("GlanceAppWidget", "Error in Glance App Widget", e)
                        return Unit
                    }
                } else {
                    ResultKt.throwOnFailure(`$result`)
                    val appContext = subject as Context
                    val receiver = target as PlaybackWidgetReceiver
                    try {
                        // The updater is built from the captured context and updates the receiver
                        // using the receiver's own widget. Failures thrown before the suspension
                        // are caught the same way as on resume.
                        val updater = WidgetUpdater(appContext)
                        val widget = receiver.widget
                        resumed = true
                        if (updater.updateReceiver(receiver, widget, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        return Unit
                    } catch (e: CancellationException) {
                        return Unit
                    } catch (e: Throwable) {
                        Log.e("GlanceAppWidget", "Error in Glance App Widget", e)
                        return Unit
                    }
                }
            }
            18 -> {
                if (resumed) {
                    if (resumed) {
                        ResultKt.throwOnFailure(`$result`)
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultKt.throwOnFailure(`$result`)
                    val pointer = subject as PointerInputHandle
                    val callbacks = target as DragCallbacks
                    // A fresh gesture block holding the drag callbacks is handed to
                    // awaitEachGesture, which runs it once for each gesture on this pointer input.
                    val gestureBlock = GestureBlock(callbacks, null, 0)
                    resumed = true
                    if (CoroutineHelpers.awaitEachGesture(pointer, gestureBlock, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            19 -> {
                if (resumed) {
                    if (!resumed) {
                        error("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        ResultKt.throwOnFailure(`$result`)
                        // On resume the branch either rethrows the failure or reaches
                        // Failures.unreachable, so observation has no normal completion.
                        Failures.unreachable()
                    }
                    return null
                } else {
                    ResultKt.throwOnFailure(`$result`)
                    val observed = subject as ObservedValue
                    val observer = target as ValueObserver
                    resumed = true
                    Observation.observe(observed, observer, this)
                    // COROUTINE_SUSPENDED is returned whatever observe produced; the branch only
                    // continues through a resume.
                    return COROUTINE_SUSPENDED
                }
            }
            20 -> {
                if (resumed) {
                    if (!resumed) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(`$result`)
                } else {
                    ResultKt.throwOnFailure(`$result`)
                    // The collector lambda forwards every value of the state stream to the sink. A
                    // normal end of collection leads to the unreachable call below.
                    val stream: ValueStream = subject as StateStream
                    val sink = target as ValueSink
                    val collector = CollectLambda(4)
                    collector.receiver = sink
                    resumed = true
                    if (stream.collect(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                Failures.unreachable()
                return null
            }
            21 -> {
                if (resumed) {
                    if (resumed) {
                        ResultKt.throwOnFailure(`$result`)
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultKt.throwOnFailure(`$result`)
                    val scrollState = (subject as ScrollController).scrollState
                    // The caller's block runs inside scrollState.scroll at UserInput priority,
                    // competing with other scroll users by that priority.
                    val priority = ScrollPriority.UserInput
                    val block = target as Function2<Any?, Any?, Any?>
                    resumed = true
                    if (scrollState.scroll(priority, block, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            22 -> {
                val job: JobHandle
                var value: Any? = null
                if (resumed) {
                    if (!resumed) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    job = subject as JobHandle
                    try {
                        ResultKt.throwOnFailure(`$result`)
                        value = `$result`
                    } catch (e: Throwable) {
                        job.cancel(null)
                        throw e
                    }
                } else {
                    ResultKt.throwOnFailure(`$result`)
                    // A helper job is launched in the receiver scope before awaiting, and it is
                    // kept in subject so that the resumed path can cancel it. Because the job is
                    // not awaited, it runs alongside the wait.
                    job = (subject as CoroutineScope).launch(block = LaunchBlock(2, null))
                    try {
                        val pending = target as AwaitableResult
                        subject = job
                        resumed = true
                        // If the await throws, the helper job is cancelled before the error
                        // propagates; on resume, a failed outcome is handled the same way.
                        value = pending.await(this)
                    } catch (e: Throwable) {
                        job.cancel(null)
                        throw e
                    }
                    if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // When the await succeeds, either at once or on resume, the helper job is
                // cancelled and the awaited value becomes the result.
                job.cancel(null)
                return value
            }
            23 -> {
                if (resumed) {
                    if (!resumed) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(`$result`)
                } else {
                    ResultKt.throwOnFailure(`$result`)
                    val sync = LibrarySync.INSTANCE
                    val viewModel = subject as StationViewModel
                    resumed = true
                    // The sync runs on the view model, and only once it finishes is the toggle set
                    // to true, on either entry path.
                    if (sync.run(viewModel, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                (target as ToggleState).setValue(true)
                return Unit
            }
            24 -> {
                if (resumed) {
                    if (resumed) {
                        ResultKt.throwOnFailure(`$result`)
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultKt.throwOnFailure(`$result`)
                    val viewModel = subject as StationViewModel
                    val items = target as List<*>
                    resumed = true
                    // Saves the captured list through the view model and returns Unit once that
                    // finishes.
                    if (viewModel.saveList(items, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            25 -> {
                if (resumed) {
                    if (resumed) {
                        ResultKt.throwOnFailure(`$result`)
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultKt.throwOnFailure(`$result`)
                    val viewModel = subject as StationViewModel
                    val event = target as StationEvent
                    resumed = true
                    // The station, playlist and favorite branches that follow each forward their
                    // captured event to the matching view model handler and return Unit.
                    if (viewModel.handleStation(event, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            26 -> {
                if (resumed) {
                    if (resumed) {
                        ResultKt.throwOnFailure(`$result`)
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultKt.throwOnFailure(`$result`)
                    val viewModel = subject as StationViewModel
                    val event = target as PlaylistEvent
                    resumed = true
                    if (viewModel.handlePlaylist(event, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            27 -> {
                if (resumed) {
                    if (resumed) {
                        ResultKt.throwOnFailure(`$result`)
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultKt.throwOnFailure(`$result`)
                    val viewModel = subject as StationViewModel
                    val event = target as FavoriteEvent
                    resumed = true
                    if (viewModel.handleFavorite(event, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            28 -> {
                if (resumed) {
                    if (resumed) {
                        ResultKt.throwOnFailure(`$result`)
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultKt.throwOnFailure(`$result`)
                    val viewModel = subject as StationViewModel
                    val text = target as String
                    resumed = true
                    // The update lambda carries the captured text, and updateState applies it to
                    // the view model state.
                    val update = StateUpdateLambda(6)
                    update.value = text
                    if (viewModel.updateState(update, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            else -> {
                // Loads a library snapshot off the main thread and serializes it as export JSON.
                val exporter: LibraryExporter
                val loaded: Any?
                if (resumed) {
                    if (!resumed) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    exporter = subject as LibraryExporter
                    ResultKt.throwOnFailure(`$result`)
                    loaded = `$result`
                } else {
                    ResultKt.throwOnFailure(`$result`)
                    // The exporter singleton is stored in subject before suspending so the resumed
                    // path can use the same instance.
                    exporter = LibraryExporter.INSTANCE
                    val viewModel = target as StationViewModel
                    subject = exporter
                    resumed = true
                    // The snapshot is loaded on Dispatchers.IO. The exporter is kept in subject
                    // across that suspension.
                    loaded = Launcher.withContext(Dispatchers.IO, SnapshotBlock(viewModel, null, 2), this)
                    if (loaded === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // From here on both entry paths work on the loaded snapshot; it must be a
                // LibrarySnapshot, otherwise the cast throws.
                val snapshot = loaded as LibrarySnapshot
                val stations = snapshot.stations
                val playlistSection = snapshot.playlistSection
                if (playlistSection == null) {
                    // With no playlist section the export stops with an illegal-state failure and
                    // returns null; no partial JSON is produced.
                    Failures.illegalState("Required value was null.")
                    return null
                }
                // A LinkedHashSet keeps the station ids in snapshot order and merges duplicate ids
                // into one entry; it is the membership test for every filter below.
                val stationIds = LinkedHashSet<String>()
                for (station in stations) {
                    stationIds.add(station.id)
                }
                // Playlists keep only ids of stations that are still present.
                val playlists = ArrayList<Playlist>()
                for (playlist in playlistSection.playlists) {
                    val keptIds = ArrayList<String>()
                    for (stationId in playlist.stationIds) {
                        // Keeps only ids of present stations, in playlist order. With stations {a,
                        // b}, the playlist [a, c, b] keeps [a, b] before normalization.
                        if (stationIds.contains(stationId)) {
                            keptIds.add(stationId)
                        }
                    }
                    playlists.add(playlist.copy(stationIds = ListHelpers.normalized(keptIds)))
                }
                // The root object carries the schema version 2, the app name and the snapshot's
                // export time, and the sections are added to it one by one below.
                val root = JSONObject().put("schemaVersion", 2).put("app", "OmniBeat")
                    .put("exportedAt", snapshot.exportedAt)
                val stationEntries = ArrayList<JSONObject>()
                for (station in stations) {
                    val entry = JSONObject().put("id", station.id).put("title", station.title)
                        .put("streamUrl", station.streamUrl)
                    val withTags = entry.put("tags", JSONArray(station.tags))
                    // A missing image URL is written as an empty string, so the key is present in
                    // every station entry.
                    val imageUrl = station.imageUrl ?: ""
                    stationEntries.add(
                        withTags.put("imageUrl", imageUrl).put("isFavorite", station.isFavorite)
                            .put("dateAdded", station.dateAdded)
                    )
                }
                // Each JSONObject.put returns the same object, so root, withStations, withLists
                // and withPlaylists are all one object that grows as keys are added.
                val withStations = root.put("stations", JSONArray(stationEntries))
                val lists = JSONObject()
                val stationList = JSONObject()
                val stationSort = snapshot.stationSort
                val stationSortJson = JSONObject().put("mode", stationSort.mode.name)
                    .put("ascending", stationSort.ascending)
                val stationListWithSort = stationList.put("sort", stationSortJson)
                val stationOrder = ArrayList<String>()
                // The saved station order is filtered against the present ids in the same way as
                // the playlists, then normalized.
                for (stationId in snapshot.stationOrder) {
                    if (stationIds.contains(stationId)) {
                        stationOrder.add(stationId)
                    }
                }
                val listsWithStations = lists.put(
                    "stations",
                    stationListWithSort.put("order", JSONArray(ListHelpers.normalized(stationOrder)))
                )
                val favoriteList = JSONObject()
                val favoriteSort = snapshot.favoriteSort
                val favoriteSortJson = JSONObject().put("mode", favoriteSort.mode.name)
                    .put("ascending", favoriteSort.ascending)
                val favoriteListWithSort = favoriteList.put("sort", favoriteSortJson)
                val favoriteOrder = ArrayList<String>()
                // The favorites order gets the same filtering and normalization as the station
                // order, together with its own sort mode and direction.
                for (stationId in snapshot.favoriteOrder) {
                    if (stationIds.contains(stationId)) {
                        favoriteOrder.add(stationId)
                    }
                }
                val withLists = withStations.put(
                    "lists",
                    listsWithStations.put(
                        "favorites",
                        favoriteListWithSort.put("order", JSONArray(ListHelpers.normalized(favoriteOrder)))
                    )
                )
                val playlistEntries = ArrayList<JSONObject>()
                for (playlist in playlists) {
                    val entry = JSONObject().put("id", playlist.id).put("title", playlist.title)
                    // Uses the playlists filtered above, so exported stationIds never name a
                    // missing station.
                    val withIds = entry.put("stationIds", JSONArray(playlist.stationIds))
                    val sort = playlist.sort
                    val sortJson = JSONObject().put("mode", sort.mode.name).put("ascending", sort.ascending)
                    playlistEntries.add(withIds.put("sort", sortJson))
                }
                val withPlaylists = withLists.put("playlists", JSONArray(playlistEntries))
                // Tab order is resolved from the filtered playlists and the section's tabs, and
                // only each tab's id is written.
                val tabs = TabOrdering.resolve(playlists, playlistSection.tabs)
                val tabIds = ArrayList<Any?>()
                for (tab in tabs) {
                    tabIds.add(tab.id)
                }
                // toString(2) indents the JSON by two spaces, and that string is the coroutine's
                // result.
                return withPlaylists.put("tabOrder", JSONArray(tabIds)).toString(2)
            }
        }
    }

    /**
     * Used only for variant 13. options is accepted but not stored; the flow becomes subject and
     * the sink becomes target.
     */
    constructor(
        flow: BufferedFlow?,
        options: FlowOptions?,
        sink: FlowSink?,
        completion: Continuation2<*>?
    ) : super(2, completion) {
        variant = 13
        subject = flow
        target = sink
    }

    /**
     * Sets only target. Variants built this way get subject either from create's input or from
     * their own body.
     */
    constructor(target: Any?, completion: Continuation2<*>?, variant: Byte) : super(2, completion) {
        this.variant = variant
        this.target = target
    }

    /**
     * Used by variants that capture two values; subject can still be overwritten later, while
     * target stays fixed.
     */
    constructor(subject: Any?, target: Any?, completion: Continuation2<*>?, variant: Byte) : super(2, completion) {
        this.variant = variant
        this.subject = subject
        this.target = target
    }
}
