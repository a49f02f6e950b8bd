/*
 * Moves the float in currentValue toward targetValue as a resumable state machine, and phase
 * records where to resume. Each pass reads the distance from the current AnimationState. A
 * distance under maxStep goes straight to stepper.set and is followed by Stepper.waitAndCheck. A
 * larger distance first moves by maxStep and then tweens the rest linearly, with a tween length
 * derived from speed. A shared BooleanRef loop flag decides whether another pass runs: each pass
 * clears it, the Boolean from waitAndCheck sets it again, and it is also handed to the tween's
 * finish callback. invoke runs create first, so scope holds the NestedScrollScope receiver.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

class AnimateToTargetContinuation(
    @JvmField val targetValue: Ref.FloatRef,
    @JvmField val currentValue: Ref.ObjectRef<Any?>,
    @JvmField val onChange: Ref.ObjectRef<Any?>,
    @JvmField val maxStep: Float,
    @JvmField val stepper: Stepper,
    @JvmField val speed: Float,
    @JvmField val spec: Spec,
    completion: Continuation<Any?>?
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Holds the loop flag across a suspension: phases 1 and 3 read both this and lastAnimator
     * back, phase 2 reads only this one.
     */
    @JvmField var animator: Ref.BooleanRef? = null
    @JvmField var lastAnimator: Ref.BooleanRef? = null
    /**
     * Tween length in milliseconds, saved at phase 2 so the value 50 minus this length can still
     * be computed after the tween resumes.
     */
    @JvmField var stepCount: Int = 0
    /**
     * Resume label: 0 starts fresh, 1 resumes after the short-step wait, 2 after the tween, 3
     * after the wait that follows the tween; any other value throws.
     */
    @JvmField var phase: Byte = 0
    /**
     * Receiver given to create, cast to NestedScrollScope on every entry.
     */
    @JvmField var scope: Any? = null

    override fun invoke(o: Any?, o1: Any?): Any? {
        // Runs on a fresh copy from create, with Unit as the first result, so this instance's
        // phase and saved refs stay untouched.
        return (create(o1 as Continuation<Any?>, o) as AnimateToTargetContinuation).invokeSuspendRaw(Unit)
    }

    override fun create(d: Continuation<Any?>, r: Any?): Continuation<Any?> {
        val continuation = AnimateToTargetContinuation(
            targetValue,
            currentValue,
            onChange,
            maxStep,
            stepper,
            speed,
            spec,
            d
        )
        // The copy starts at phase 0 with only scope set; the refs are the same objects, so every
        // copy moves the same shared value.
        continuation.scope = r
        return continuation
    }

    // Moves the value towards the target: small distances are applied directly,
    // larger ones in steps of maxStep followed by a tween of the remaining distance.
    override fun invokeSuspendRaw(o: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        var onChangeRef = this.onChange
        var targetRef = this.targetValue
        var currentRef = this.currentValue
        var pendingFlag: Ref.BooleanRef? = null
        var flag: Ref.BooleanRef? = null
        val receiver: NestedScrollScope
        var waitResult: Any? = null
        var duration = 0
        var savedOnChange: Ref.ObjectRef<Any?>? = null
        var savedCurrent: Ref.ObjectRef<Any?>? = null
        var savedTarget: Ref.FloatRef? = null
        var loopFlag: Ref.BooleanRef? = null
        var stepResult: Any? = null
        var step: Int
        // Restores the locals that the suspended step saved into fields; throwOnFailure rethrows a
        // failed resume result before any work is done.
        when (phase.toInt()) {
            0 -> {
                ResultKt.throwOnFailure(o)
                receiver = scope as NestedScrollScope
                // A new flag that starts true makes the first pass run.
                loopFlag = Ref.BooleanRef()
                loopFlag.element = true
                step = 0
            }
            1 -> {
                flag = lastAnimator
                loopFlag = animator
                receiver = scope as NestedScrollScope
                ResultKt.throwOnFailure(o)
                // The Boolean that waitAndCheck resumed with; step 1 stores it in the flag.
                stepResult = o
                step = 1
            }
            2 -> {
                duration = stepCount
                flag = animator
                receiver = scope as NestedScrollScope
                ResultKt.throwOnFailure(o)
                savedOnChange = onChangeRef
                savedCurrent = currentRef
                savedTarget = targetRef
                step = 2
            }
            3 -> {
                flag = lastAnimator
                pendingFlag = animator
                receiver = scope as NestedScrollScope
                ResultKt.throwOnFailure(o)
                waitResult = o
                step = 3
            }
            else -> {
                error("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // step picks where to re-enter a pass: 0 reads the loop flag, 1 and 3 first store a wait
        // result in it, and 2 checks it after the tween.
        while (true) {
            when (step) {
                0 -> flag = loopFlag
                1 -> {
                    flag!!.element = stepResult as Boolean
                    step = 0
                    continue
                }
                2 -> {
                    // If the flag is still false after the tween, waitAndCheck is called with 50
                    // minus the tween length and its result becomes the flag; if the flag is true,
                    // the next pass starts without that call.
                    if (!flag!!.element) {
                        scope = receiver
                        animator = flag
                        lastAnimator = flag
                        phase = 3
                        val stepper = this.stepper
                        val spec = this.spec
                        targetRef = savedTarget!!
                        onChangeRef = savedOnChange!!
                        currentRef = savedCurrent!!
                        waitResult = Stepper.waitAndCheck(stepper, onChangeRef, targetRef, spec, currentRef, 50L - duration, this)
                        if (waitResult == suspended) {
                            return suspended
                        }
                        pendingFlag = flag
                        step = 3
                        continue
                    }
                    // The saved refs are put back before the next pass reads them.
                    targetRef = savedTarget!!
                    onChangeRef = savedOnChange!!
                    currentRef = savedCurrent!!
                }
                else -> {
                    flag!!.element = waitResult as Boolean
                    flag = pendingFlag
                }
            }
            val activeFlag = flag!!
            val keepGoing = activeFlag.element
            var result: Any? = Unit
            if (!keepGoing) {
                // Ends with Unit as soon as a pass finds the flag false.
                return result
            }
            // Cleared before stepping, so the pass repeats only if a later step sets it back to
            // true.
            activeFlag.element = false
            // Signed distance still to go; for example, target 10 and current 3 give 7.
            val distance = targetRef.element - ((currentRef.element as AnimationState).valueState.value as Number).toFloat()
            val absDistance = Math.abs(distance)
            val maxStep = this.maxStep
            val stepper = this.stepper
            // With maxStep 5, a distance of 4 is applied whole, while a distance of 7 takes the
            // else branch.
            if (absDistance < maxStep) {
                stepper.set(receiver, distance)
                scope = receiver
                animator = activeFlag
                lastAnimator = activeFlag
                phase = 1
                // Passes 50 to waitAndCheck; phase 1 is set first, so a suspended call resumes at
                // step 1.
                stepResult = Stepper.waitAndCheck(this.stepper, onChangeRef, targetRef, this.spec, currentRef, 50L, this)
                if (stepResult != suspended) {
                    loopFlag = activeFlag
                    step = 1
                    continue
                }
            } else {
                // For distance 7 and maxStep 5, delta is 5, and the copied state moves from 3 to
                // 8, leaving 2.
                val delta = Math.signum(distance) * maxStep
                stepper.set(receiver, delta)
                val previous = currentRef.element as AnimationState
                val moved: AnimationState = AnimationState.copy(previous, (previous.valueState.value as Number).toFloat() + delta, 0.0f, 30)
                currentRef.element = moved
                // Tween length is the remaining distance divided by speed, rounded by roundToInt.
                // For example, 4 / 0.05 gives 80.
                duration = (Math.abs(targetRef.element - (moved.valueState.value as Number).toFloat()) / speed).roundToInt()
                // Caps the tween at 100: a remaining distance of 10 at speed 0.05 gives 200, which
                // is cut to 100.
                if (duration > 100) {
                    duration = 100
                }
                val animationState = currentRef.element as AnimationState
                val end = targetRef.element
                // The finish callback gets the same stepper, refs, spec and loop flag as this
                // pass.
                val onFinished = DispatchLambda(3.toByte())
                onFinished.first = stepper
                onFinished.second = onChangeRef
                onFinished.third = targetRef
                onFinished.fourth = this.spec
                onFinished.fifth = activeFlag
                scope = receiver
                animator = activeFlag
                lastAnimator = null
                stepCount = duration
                phase = 2
                // Start value for the frame callback, which also receives the stepper, the
                // receiver and the finish callback.
                val lastValue = Ref.FloatRef()
                lastValue.element = (animationState.valueState.value as Number).toFloat()
                savedOnChange = onChangeRef
                val tween: TimingSpec = AnimationSpecs.tween(duration, 0, Easings.LinearEasing, 2)
                val onFrame = FrameLambda(6.toByte())
                onFrame.first = lastValue
                onFrame.second = stepper
                onFrame.third = receiver
                onFrame.fourth = onFinished
                savedCurrent = currentRef
                savedTarget = targetRef
                // Animates the moved state to the target over duration ms; phase 2 and the saved
                // refs are already in place in case this suspends.
                val animation = AnimationState.animateTo(animationState, end, tween, true, onFrame, this)
                if (animation == COROUTINE_SUSPENDED) {
                    result = animation
                }
                // If the tween finishes without suspending, control goes straight to the step 2
                // check.
                if (result != suspended) {
                    step = 2
                    continue
                }
            }
            // Reached only when a call above suspended; the matching phase picks up from there.
            return suspended
        }
    }
}
