/*
 * Scroll modifier node that delegates to two child nodes: a ScrollableNode that carries its
 * settings, and the node of the overscroll effect currently in use. The useAlternate flag chooses
 * between that effect and userOverscrollEffect. onAttach builds the ScrollableNode once. update,
 * onObservedReadsChanged and onLayoutDirectionChange store new settings, swap the overscroll node
 * through updateDelegate when needed, and push the result to the ScrollableNode with h1.
 * pendingNode records the overscroll node that is currently delegated, so every swap first
 * undelegates it.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import kotlin.jvm.internal.Intrinsics;

public final class LayoutWrapper extends NodeContainer implements CompositionLocalConsumerModifierNode, ObserverModifierNode {

    public ScrollOrientation orientation;
    public MutableInteractionSource interactionSource;
    public FlingBehavior flingBehavior;
    public boolean useAlternate;
    public OverscrollEffect userOverscrollEffect;
    /**
     * Effect used instead of userOverscrollEffect while useAlternate is true; it is set to null
     * whenever the overscroll factory local changes.
     */
    public OverscrollEffect alternateMeasure;
    public boolean flipped;
    public BringIntoViewSpec bringIntoViewSpec;

    /**
     * Last value read from NodeLocals.overscrollFactory, compared in onObservedReadsChanged to
     * detect a real change.
     */
    public OverscrollEffectFactory lastLocal;

    public ProgressSource parentNode;
    public boolean layoutReversed;

    /**
     * Null until the first onAttach, so update and onObservedReadsChanged skip the h1 push before
     * then.
     */
    public ScrollableNode layoutDelegate;
    /**
     * Overscroll node delegated by updateDelegate, or null when none is delegated.
     */
    public ChildNode pendingNode;

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final void onAttach() {
        // Computed before the ScrollableNode is built, because its constructor takes this value.
        layoutReversed = isLayoutReversed();
        updateDelegate();

        // The ScrollableNode is built only on the first attach; later attaches keep it, and new
        // settings reach it through h1.
        if (layoutDelegate == null) {
            ProgressSource progressSource = this.parentNode;
            OverscrollEffect factoredMeasure = useAlternate ? alternateMeasure : userOverscrollEffect;
            BringIntoViewSpec bringIntoViewSpec = this.bringIntoViewSpec;
            ScrollOrientation orientation = this.orientation;
            boolean flipped = this.flipped;
            boolean layoutReversed = this.layoutReversed;
            FlingBehavior flingBehavior = this.flingBehavior;
            MutableInteractionSource interactionSource = this.interactionSource;
            ScrollableNode layoutAlgorithm = new ScrollableNode(factoredMeasure, flingBehavior, bringIntoViewSpec, interactionSource, orientation, progressSource, flipped, layoutReversed);
            delegate(layoutAlgorithm);
            layoutDelegate = layoutAlgorithm;
        }
    }

    @Override
    public final void onDetach() {
        // Only the overscroll node is undelegated. pendingNode and layoutDelegate stay set, so the
        // next onAttach re-delegates the same overscroll node and builds no second ScrollableNode.
        ChildNode pending = pendingNode;
        if (pending != null) undelegate(pending);
    }

    @Override
    public final void onObservedReadsChanged() {
        // Acts only when the factory value differs from lastLocal under equals; reads that change
        // to an equal value leave all delegates untouched.
        OverscrollEffectFactory local = (OverscrollEffectFactory) NodeLocals.currentValueOf(this, NodeLocals.overscrollFactory);
        if (!Intrinsics.areEqual(local, lastLocal)) {
            lastLocal = local;
            // The alternate effect came from the old factory, so it is cleared and the overscroll
            // node is rebuilt before the settings are pushed again.
            alternateMeasure = null;
            ChildNode pendingNode = this.pendingNode;
            if (pendingNode != null) undelegate(pendingNode);
            this.pendingNode = null;
            updateDelegate();

            ScrollableNode lA = layoutDelegate;
            if (lA != null) {
                ProgressSource progressSource = this.parentNode;
                ScrollOrientation orientation = this.orientation;
                OverscrollEffect factoredMeasure = useAlternate ? alternateMeasure : userOverscrollEffect;
                boolean flipped = this.flipped;
                boolean layoutReversed = this.layoutReversed;
                BringIntoViewSpec bringIntoViewSpec = this.bringIntoViewSpec;
                MutableInteractionSource interactionSource = this.interactionSource;
                lA.h1(factoredMeasure, flingBehavior, bringIntoViewSpec, interactionSource, orientation, progressSource, flipped, layoutReversed);
            }
        }
    }

    /**
     * With no pendingNode, registers a read-observing callback holding this node (only when
     * useAlternate is true), then delegates the selected effect's node and records it as
     * pendingNode. With a pendingNode, it only re-delegates that node.
     */
    public final void updateDelegate() {
        ChildNode pending = pendingNode;
        if (pending == null) {
            if (useAlternate) {
                OverscrollFactoryLambda factory = new OverscrollFactoryLambda((byte) 12);
                factory.k = this;
                // Publishes factory.k before the factory is handed to observeReads.
                VarHandle.storeStoreFence();
                ObserverModifierNode.observeReads(this, factory);
            }

            OverscrollEffect overscrollEffect = useAlternate ? alternateMeasure : this.userOverscrollEffect;
            if (overscrollEffect != null) {
                UiNode i = overscrollEffect.node;
                // A node whose root is already attached is neither added again nor kept as pending.
                if (!i.root.isAttached) {
                    delegate(i);
                    pendingNode = i;
                }
            }
        } else {
            // This branch lets onAttach re-delegate a pendingNode that onDetach undelegated but
            // did not clear; the node is skipped while its root reports attached.
            if (!((UiNode) pending).root.isAttached) {
                delegate(pending);
            }
        }
    }

    public final boolean isLayoutReversed() {
        LayoutDir layoutDirection = isAttached
                ? root.layoutDirection
                : LayoutDir.Ltr;
        // Returns false only for a right-to-left direction with a non-vertical orientation. When isAttached
        // is false, the direction is taken as Ltr.
        return layoutDirection != LayoutDir.Rtl || orientation == ScrollOrientation.Vertical;
    }

    /**
     * Stores every setting. The overscroll node is swapped when useAlternate flips, or when the
     * user effect changes while the user effect is the one in use. It then recomputes
     * layoutReversed and pushes the full settings to the ScrollableNode, if one exists.
     */
    public final void update(OverscrollEffect measure, FlingBehavior
            flingBehavior, BringIntoViewSpec bringIntoViewSpec, MutableInteractionSource interactionSource, ScrollOrientation orientation, ProgressSource parentNode, boolean useAlternate, boolean flipped) {
        this.parentNode = parentNode;
        this.orientation = orientation;
        boolean useAlternateChanged = this.useAlternate != useAlternate;
        this.useAlternate = useAlternate;
        boolean measureChanged = !Intrinsics.areEqual(userOverscrollEffect, measure);
        userOverscrollEffect = measure;
        // A new user overscroll effect swaps the node only while it is in use. When the alternate is
        // active, the current node is kept.
        if (useAlternateChanged || (!useAlternate && measureChanged)) {
            ChildNode pending = pendingNode;
            if (pending != null) undelegate(pending);

            pendingNode = null;
            updateDelegate();
        }
        this.flipped = flipped;
        this.bringIntoViewSpec = bringIntoViewSpec;
        this.interactionSource = interactionSource;
        this.flingBehavior = flingBehavior;
        // Recomputed after orientation has been stored, because isLayoutReversed reads the
        // orientation field.
        this.layoutReversed = isLayoutReversed();
        ScrollableNode layoutAlgorithm = layoutDelegate;
        if (layoutAlgorithm != null) {
            layoutAlgorithm.h1(
                    useAlternate ? alternateMeasure : userOverscrollEffect, flingBehavior, bringIntoViewSpec, interactionSource, orientation, parentNode, flipped, layoutReversed);
        }
    }

    @Override
    public final void onLayoutDirectionChange() {
        boolean layoutReversed = isLayoutReversed();
        if (this.layoutReversed != layoutReversed) {
            this.layoutReversed = layoutReversed;
            ProgressSource progressSource = this.parentNode;
            ScrollOrientation orientation = this.orientation;
            boolean useAlternate = this.useAlternate;
            OverscrollEffect factoredMeasure = userOverscrollEffect;
            boolean flipped = this.flipped;
            BringIntoViewSpec bringIntoViewSpec = this.bringIntoViewSpec;
            MutableInteractionSource interactionSource = this.interactionSource;
            // Passes the stored values back, so update sees no change in useAlternate or the
            // effect and swaps no node; it only pushes the settings with the new layoutReversed.
            update(factoredMeasure, flingBehavior, bringIntoViewSpec, interactionSource, orientation, progressSource, useAlternate, flipped);
        }
    }
}
