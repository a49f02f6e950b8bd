// Stand-in for Compose's Composer. It runs the composable lambdas, keeps each group's remembered
// slots in call order and answers changed/changedInstance against them, and builds a tree of
// LayoutNodes under rootNode. It keeps no recompose scopes: ComposeHostView composes again from
// the root when a snapshot state read by the last pass changes, so every group runs each pass.
// DrawerScreen's and CompositeTag's names for the same members (shouldRun, beginNode, remembered,
// ...) forward here.
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Objects;

public class UiComposer extends Composer {
    /** Group key of node groups, as Compose uses for them. */
    static final int NODE_KEY = 125;

    /** A group: its key, its remembered slots in call order, its child groups, its node. */
    static final class Group {
        final int key;
        final Object dataKey;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> children = new ArrayList<>();
        LayoutNode node;

        Group(int key, Object dataKey) {
            this.key = key;
            this.dataKey = dataKey;
        }
    }

    /** The composer's place in one open group. */
    private static final class Frame {
        final Group group;
        final boolean inserting;
        final long hash;
        int slot;
        int child;

        Frame(Group group, boolean inserting, long hash) {
            this.group = group;
            this.inserting = inserting;
            this.hash = hash;
        }
    }

    public final Context context;
    public final LayoutNode rootNode = new LayoutNode();
    public final SlotReader reader = new SlotReader();
    public long compoundKey;
    public boolean isInserting;

    private final Group root = new Group(0, null);
    private final ArrayList<Frame> frames = new ArrayList<>();
    private final LocalMap locals;

    public UiComposer(Context context) {
        this.context = context;
        this.locals = new LocalMap(context);
    }

    /** Runs content as a new pass over the slots, rebuilding the children of rootNode. */
    public void compose(java.util.function.Consumer<UiComposer> content) {
        frames.clear();
        frames.add(new Frame(root, root.children.isEmpty() && root.slots.isEmpty(), 0));
        rootNode.children.clear();
        sync();
        try {
            content.accept(this);
            if (frames.size() != 1) {
                throw new IllegalStateException("Unbalanced groups: " + (frames.size() - 1) + " left open");
            }
            close(frames.remove(0));
        } finally {
            frames.clear();
        }
    }

    private Frame top() {
        return frames.get(frames.size() - 1);
    }

    private void sync() {
        Frame top = top();
        compoundKeyHash = compoundKey = top.hash;
        inserting = isInserting = top.inserting;
        reader.groups = top.group.children;
        reader.currentGroup = top.child;
        reader.currentEnd = top.group.children.size();
    }

    /** Opens the child group with this key and data key, reusing the one the last pass made. */
    public void startGroup(int key, Object dataKey) {
        Frame parent = top();
        ArrayList<Group> children = parent.group.children;
        Group group = null;
        // A keyed group may have moved: look for it among the groups not yet reached.
        for (int i = parent.child; i < children.size(); i++) {
            Group candidate = children.get(i);
            if (candidate.key == key && Objects.equals(candidate.dataKey, dataKey)) {
                group = candidate;
                if (i != parent.child) {
                    children.remove(i);
                    children.add(parent.child, group);
                }
                break;
            }
            if (dataKey == null) {
                break;
            }
        }
        boolean fresh = group == null || parent.inserting;
        if (group == null) {
            group = new Group(key, dataKey);
            children.add(parent.child, group);
        }
        parent.child++;
        long hash = Long.rotateLeft(parent.hash, 3) ^ key ^ (dataKey == null ? 0 : dataKey.hashCode());
        frames.add(new Frame(group, fresh, hash));
        sync();
    }

    public void startGroup(int key, int kind, Object dataKey, Object aux) {
        startGroup(key, dataKey);
    }

    @Override
    public void startReplaceGroup(int key) {
        startGroup(key, null);
    }

    /** Closes the current group; end(true) closes a node group. */
    @Override
    public void end(boolean isNode) {
        if (frames.size() < 2) {
            throw new IllegalStateException("No open group to end");
        }
        close(frames.remove(frames.size() - 1));
        sync();
    }

    public void endReplaceGroup() {
        end(false);
    }

    public void endNode() {
        end(true);
    }

    /** Drops what the last pass had after the cursor: branches that were not taken this time. */
    private static void close(Frame frame) {
        Group group = frame.group;
        while (group.slots.size() > frame.slot) {
            group.slots.remove(group.slots.size() - 1);
        }
        while (group.children.size() > frame.child) {
            group.children.remove(group.children.size() - 1);
        }
    }

    /** Keeps the rest of the current group as the last pass left it. */
    @Override
    public void skipToGroupEnd() {
        Frame frame = top();
        frame.slot = frame.group.slots.size();
        LayoutNode parent = parentNode(frames.size());
        for (; frame.child < frame.group.children.size(); frame.child++) {
            reattach(frame.group.children.get(frame.child), parent);
        }
        sync();
    }

    private static void reattach(Group group, LayoutNode parent) {
        if (group.node != null) {
            parent.children.add(group.node);
            return;
        }
        for (Group child : group.children) {
            reattach(child, parent);
        }
    }

    // Nodes.

    @Override
    public void startReusableNode() {
        startGroup(NODE_KEY, null);
    }

    @Override
    public void createNode(Object factory) {
        Group group = top().group;
        group.node = ((NodeFactory) factory).newNode();
        attach(group.node);
    }

    @Override
    public void useNode() {
        attach(top().group.node);
    }

    private void attach(LayoutNode node) {
        node.children.clear();
        parentNode(frames.size() - 1).children.add(node);
    }

    /** The node of the innermost node group below the given depth, or the root node. */
    private LayoutNode parentNode(int depth) {
        for (int i = depth - 1; i >= 1; i--) {
            LayoutNode node = frames.get(i).group.node;
            if (node != null && frames.get(i).group.key == NODE_KEY) {
                return node;
            }
        }
        return rootNode;
    }

    /** The node of the innermost open node group. */
    public LayoutNode currentNode() {
        return parentNode(frames.size());
    }

    /** Writes one property of the current node. */
    public void apply(NodeSetter setter, Object value) {
        setter.apply(currentNode(), value);
    }

    /** Opens a node group for a leaf of the given kind and returns its node; close with endNode. */
    public LayoutNode startLeaf(int kind) {
        startReusableNode();
        if (inserting) {
            createNode(NodeFactory.LAYOUT);
        } else {
            useNode();
        }
        LayoutNode node = currentNode();
        node.reset(kind);
        return node;
    }

    // Slots.

    /**
     * The value in the next slot. While inserting there is none yet: Empty comes back and the slot
     * is made by the updateRememberedValue that follows, as in Compose.
     */
    @Override
    public Object rememberedValue() {
        Frame frame = top();
        if (frame.inserting) {
            return EmptyMarker.EMPTY;
        }
        Object value;
        if (frame.slot < frame.group.slots.size()) {
            value = frame.group.slots.get(frame.slot);
        } else {
            frame.group.slots.add(EmptyMarker.EMPTY);
            value = EmptyMarker.EMPTY;
        }
        frame.slot++;
        return value;
    }

    /** Stores value in the slot the last rememberedValue read, or in a new slot while inserting. */
    @Override
    public void updateRememberedValue(Object value) {
        Frame frame = top();
        if (frame.inserting) {
            frame.group.slots.add(value);
            frame.slot++;
        } else {
            frame.group.slots.set(frame.slot - 1, value);
        }
    }

    @Override
    public boolean changed(Object value) {
        Object old = rememberedValue();
        if (old != EmptyMarker.EMPTY && Objects.equals(old, value)) {
            return false;
        }
        updateRememberedValue(value);
        return true;
    }

    @Override
    public boolean changedInstance(Object value) {
        Object old = rememberedValue();
        if (old == value) {
            return false;
        }
        updateRememberedValue(value);
        return true;
    }

    public boolean changedInt(int value) {
        return changed(value);
    }

    /** Every group runs on each pass, since this composer keeps no recompose scopes to skip by. */
    @Override
    public boolean shouldExecute(int flags, boolean parametersChanged) {
        return true;
    }

    @Override
    public LocalMap currentLocalMap() {
        return locals;
    }

    // DrawerScreen's names.

    public boolean shouldRun(int flags, boolean parametersChanged) {
        return shouldExecute(flags, parametersChanged);
    }

    public LocalMap locals() {
        return currentLocalMap();
    }

    public void beginNode() {
        startReusableNode();
    }

    public void reuseNode() {
        useNode();
    }

    public Object remembered() {
        return rememberedValue();
    }

    public void storeRemembered(Object value) {
        updateRememberedValue(value);
    }

    public void beginGroup(int key) {
        startReplaceGroup(key);
    }

    public void endGroup(boolean isNode) {
        end(isNode);
    }

    public void skipGroup() {
        skipToGroupEnd();
    }

    // CompositeTag's names.

    public void startGroup(int key) {
        startReplaceGroup(key);
    }

    public boolean changedFlag(boolean value) {
        return changed(value);
    }

    public RestartScope endGroup() {
        return endRestartGroup();
    }
}
