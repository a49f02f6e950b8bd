/*
 * Animates a ThumbNode's C animatable for kind 0, and its B animatable for any other kind, toward
 * targetValue, snapping while the node is pressed.
 */
package unnamed

suspend fun animateValue(
    kind: Byte,
    channel: ThumbNode,
    targetValue: Float
) {
    when (kind.toInt()) {
        0 -> {
            // A null animatable ends the call without animating.
            val anim = channel.C ?: return
            val target = targetValue
            val instant = if (channel.isPressed) AnimationSpecs.snap else channel.animationSpec
            Animatables.animateTo(anim, target, instant, null, 12)
        }
        else -> {
            val anim = channel.B ?: return
            val target = targetValue
            val instant = if (channel.isPressed) AnimationSpecs.snap else channel.animationSpec
            Animatables.animateTo(anim, target, instant, null, 12)
        }
    }
}
