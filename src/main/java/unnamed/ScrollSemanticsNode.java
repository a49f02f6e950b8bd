/*
 * Node that publishes scroll semantics: a container flag, the onScrollChange callback, a vertical
 * or horizontal axis range, an optional scroll-by action, an index-scroll action and collection
 * info from scrollState. initScrollCallbacks must run before applySemantics, because
 * applySemantics throws while scrollAxisRange is still null.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class ScrollSemanticsNode extends UiNode
        implements SemanticsSource {
    public NodeCallback onScrollChange;
    public ListState scrollState;
    public ScrollOrientation orientation;
    public StateRef semanticsRoot;
    public boolean isLoaded;
    public NodeCallback onPageChange;
    public AxisRange scrollAxisRange;

    @Override
    public final boolean autoInvalidates() {
        return false;
    }

    /**
     * Builds the up and down lambdas for the axis range. The scroll-by callback exists only if
     * isLoaded is true at this call, so changing isLoaded later has no effect until this runs
     * again.
     */
    public final void initScrollCallbacks() {
        NodeLambda onScrollUp = new NodeLambda((byte) 0);
        onScrollUp.node = this;
        VarHandle.storeStoreFence();
        NodeLambda onScrollDown = new NodeLambda((byte) 1);
        onScrollDown.node = this;
        VarHandle.storeStoreFence();
        this.scrollAxisRange = new AxisRange(onScrollUp,
                onScrollDown);
        NodeCallback scrollToPage = null;
        if (this.isLoaded) {
            scrollToPage = new NodeCallback((byte) 1);
            scrollToPage.node = this;
            VarHandle.storeStoreFence();
        }
        this.onPageChange = scrollToPage;
    }

    /**
     * Sets the properties in a fixed order; the index-scroll lambda and its wrapper are new
     * objects on every call.
     */
    @Override
    public final void applySemantics(SemanticsReceiver properties) {
        PropertyRef[] propertyRefs = SemanticsProps.descriptors;
        SemanticsKey loadedKey = SemanticsKeys.containerFlag;
        PropertyRef[] descriptors = SemanticsProps.descriptors;
        PropertyRef loadedDescriptor = descriptors[6];
        Boolean loaded = Boolean.TRUE;
        loadedKey.getClass();
        properties.set(loadedKey, loaded);
        NodeCallback scrollChange = onScrollChange;
        properties.set(SemanticsKeys.indexForKey, scrollChange);
        ScrollOrientation currentOrientation = this.orientation;
        ScrollOrientation vertical = ScrollOrientation.Vertical;
        AxisRange range = this.scrollAxisRange;
        // Orientation picks only the key: Vertical uses the vertical range key and any other value
        // the horizontal one, both with the same range object.
        if (currentOrientation == vertical) {
            if (range == null) {
                Checks.throwUninitialized("scrollAxisRange");
                throw null;
            }
            SemanticsKey scrollAxisKey = SemanticsKeys.verticalScrollRange;
            PropertyRef verticalDescriptor = descriptors[13];
            scrollAxisKey.getClass();
            properties.set(scrollAxisKey, range);
        } else {
            if (range == null) {
                Checks.throwUninitialized("scrollAxisRange");
                throw null;
            }
            SemanticsKey horizontalKey = SemanticsKeys.horizontalScrollRange;
            PropertyRef horizontalDescriptor = descriptors[12];
            horizontalKey.getClass();
            properties.set(horizontalKey, range);
        }

        NodeCallback pageChange = onPageChange;
        // A null onPageChange, as left when isLoaded was false, omits the scroll-by action.
        if (pageChange != null) {
            properties.set(SemanticsActions.scrollByAction, new LabeledAction(null, pageChange));
        }

        NodeLambda pageCount = new NodeLambda((byte) 2);
        pageCount.node = this;
        VarHandle.storeStoreFence();
        SemanticsKey scrollKey = SemanticsActions.indexScrollAction;
        WrapLambda scrollChangeAction = new WrapLambda((byte) 20);
        scrollChangeAction.inner = pageCount;
        VarHandle.storeStoreFence();
        properties.set(scrollKey, new LabeledAction(null, scrollChangeAction));

        // scrollState must be set, because collectionInfo() is called on every apply.
        CollectionMeta pageCountProvider = scrollState.collectionInfo();
        SemanticsKey scrollPosKey = SemanticsKeys.collectionInfo;
        PropertyRef scrollPosDescriptor = descriptors[24];
        scrollPosKey.getClass();
        properties.set(scrollPosKey, pageCountProvider);
    }
}
