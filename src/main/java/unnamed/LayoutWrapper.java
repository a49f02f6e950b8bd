package unnamed;

import java.lang.invoke.VarHandle;
import kotlin.jvm.internal.Intrinsics;

public final class LayoutWrapper extends ge0 implements i10, ub2 {

    public xi2 orientation;
    public y62 scrollState;
    public jp alignment;
    public boolean useAlternate;
    public y9 primaryMeasure;
    public y9 alternateMeasure;
    public boolean flipped;
    public mt0 density;

    public z9 lastLocal;

    public ProgressSource parentNode;
    public boolean layoutReversed;

    public PlayerState2 layoutDelegate;
    public fe0 pendingNode;

    @Override
    public final boolean C0() {
        return false;
    }

    @Override
    public final void F0() {
        // Computed before the delegate is built so the constructor receives the current value.
        layoutReversed = isLayoutReversed();
        updateDelegate();

        // The delegate is created only once. Later setting changes reach it through h1.
        if (layoutDelegate == null) {
            ProgressSource progressSource = this.parentNode;
            y9 factoredMeasure = useAlternate ? alternateMeasure : primaryMeasure;
            mt0 density = this.density;
            xi2 orientation = this.orientation;
            boolean flipped = this.flipped;
            boolean layoutReversed = this.layoutReversed;
            jp alignment = this.alignment;
            y62 scrollState = this.scrollState;
            PlayerState2 layoutAlgorithm = new PlayerState2(factoredMeasure, alignment, density, scrollState, orientation, progressSource, flipped, layoutReversed);
            N0(layoutAlgorithm);
            layoutDelegate = layoutAlgorithm;
        }
    }

    @Override
    public final void G0() {
        fe0 pending = pendingNode;
        if (pending != null) O0(pending);
    }

    @Override
    public final void M() {
        // Only a change of this local value resets alternateMeasure and the pending node.
        z9 local = (z9) uz1.A(this, qj2.a);
        if (!Intrinsics.areEqual(local, lastLocal)) {
            lastLocal = local;
            alternateMeasure = null;
            fe0 pendingNode = this.pendingNode;
            if (pendingNode != null) O0(pendingNode);
            this.pendingNode = null;
            // alternateMeasure was just cleared, so the node is chosen again from the current
            // state.
            updateDelegate();

            PlayerState2 lA = layoutDelegate;
            if (lA != null) {
                ProgressSource progressSource = this.parentNode;
                xi2 orientation = this.orientation;
                y9 factoredMeasure = useAlternate ? alternateMeasure : primaryMeasure;
                boolean flipped = this.flipped;
                boolean layoutReversed = this.layoutReversed;
                mt0 density = this.density;
                y62 scrollState = this.scrollState;
                lA.h1(factoredMeasure, alignment, density, scrollState, orientation, progressSource, flipped, layoutReversed);
            }
        }
    }

    public final void updateDelegate() {
        fe0 pending = pendingNode;
        if (pending == null) {
            if (useAlternate) {
                j42 factory = new j42((byte) 12);
                factory.k = this;
                // Publishes factory.k before the factory is handed to kn1.O.
                VarHandle.storeStoreFence();
                // Runs before alternateMeasure is read below, so anything it assigns is picked up.
                kn1.O(this, factory);
            }

            y9 primaryMeasure = useAlternate ? alternateMeasure : this.primaryMeasure;
            if (primaryMeasure != null) {
                h42 i = primaryMeasure.i;
                // A node whose j.w flag is already set is neither added again nor kept as pending.
                if (!i.j.w) {
                    N0(i);
                    pendingNode = i;
                }
            }
        } else {
            if (!((h42) pending).j.w) {
                N0(pending);
            }
        }
    }

    public final boolean isLayoutReversed() {
        jg1 layoutDirection = w
                ? z8.f0(this).I
                : jg1.Ltr;
        // Returns false only for a right-to-left direction with a non-vertical orientation. When w
        // is false, the direction is taken as Ltr.
        return layoutDirection != jg1.Rtl || orientation == xi2.Vertical;
    }

    public final void update(y9 measure, jp
            alignment, mt0 density, y62 scrollState, xi2 orientation, ProgressSource parentNode, boolean useAlternate, boolean flipped) {
        this.parentNode = parentNode;
        this.orientation = orientation;
        boolean useAlternateChanged = this.useAlternate != useAlternate;
        this.useAlternate = useAlternate;
        boolean measureChanged = !Intrinsics.areEqual(primaryMeasure, measure);
        primaryMeasure = measure;
        // A new primary measure swaps the node only while it is in use. When the alternate is
        // active, the current node is kept.
        if (useAlternateChanged || (!useAlternate && measureChanged)) {
            fe0 pending = pendingNode;
            if (pending != null) O0(pending);

            pendingNode = null;
            updateDelegate();
        }
        this.flipped = flipped;
        this.density = density;
        this.scrollState = scrollState;
        this.alignment = alignment;
        this.layoutReversed = isLayoutReversed();
        PlayerState2 layoutAlgorithm = layoutDelegate;
        if (layoutAlgorithm != null) {
            layoutAlgorithm.h1(
                    useAlternate ? alternateMeasure : primaryMeasure, alignment, density, scrollState, orientation, parentNode, flipped, layoutReversed);
        }
    }

    @Override
    public final void x0() {
        boolean layoutReversed = isLayoutReversed();
        // Does nothing unless the direction result changed. Otherwise all current settings are
        // resent through update.
        if (this.layoutReversed != layoutReversed) {
            this.layoutReversed = layoutReversed;
            ProgressSource progressSource = this.parentNode;
            xi2 orientation = this.orientation;
            boolean useAlternate = this.useAlternate;
            y9 factoredMeasure = primaryMeasure;
            boolean flipped = this.flipped;
            mt0 density = this.density;
            y62 scrollState = this.scrollState;
            update(factoredMeasure, alignment, density, scrollState, orientation, progressSource, useAlternate, flipped);
        }
    }
}
