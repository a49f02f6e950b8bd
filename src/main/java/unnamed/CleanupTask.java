/*
 * Runs one of several deferred steps for a controller node against a MediaLibrarySessionImpl,
 * chosen by the action byte fixed at construction. Action 0 drains the node's pending keys and may
 * refresh the node. The other actions forward to the session's HostController, either refreshing
 * the node or notifying it with a fixed code and a wrapped NodeAction. The host and node fields
 * must be set before run is called.
 */
package unnamed;

import androidx.media3.session.MediaLibrarySessionImpl;
import java.util.Collection;
import java.util.Collections;
import java.util.Set;

public final class CleanupTask implements Runnable {
   public MediaLibrarySessionImpl host;
   public ControllerInfo node;
   public final byte action;

   public CleanupTask(byte action) {
      this.action = action;
   }

   @Override
   public final void run() {
      switch (this.action) {
         case 0: {
            MediaLibrarySessionImpl host = this.host;
            ControllerInfo node = this.node;
            // Nothing is dispatched once the session is released.
            if (!host.isReleased()) {
               ControllerCb element = node.element;
               // Removal, count update and dispatch all happen under the session lock, so
               // pendingKeys changes together with its count.
               synchronized (host) {
                  KeyIndex pending = host.pendingKeys;
                  Collection collection = (Collection) pending.entries.remove(element);
                  Set keys;
                  if (collection == null) {
                     keys = Collections.EMPTY_SET;
                  } else {
                     // The keys are copied before the collection is cleared, and count drops by
                     // the removed size, e.g. 3 keys under the element reduce count by 3.
                     CompactSet copy = CompactSet.withCapacity(pending.capacity);
                     copy.addAll(collection);
                     pending.count -= collection.size();
                     collection.clear();
                     keys = Collections.unmodifiableSet(copy);
                  }
                  for (String key : (Set<String>) keys) {
                     host.tracker.dispatch(key, node);
                  }
               }
               // Ignored nodes end the task here; needsRefresh is cleared only when processNode
               // returns true, so a later task can retry.
               if (host.needsRefresh) {
                  if (MediaLibrarySessionImpl.isIgnored(node)) {
                     return;
                  }
                  if (host.processNode(node)) {
                     host.needsRefresh = false;
                  }
               }
            }
            return;
         }
         case 1: {
            HostController controller = this.host.controller;
            controller.notifyNode(this.node, Integer.MIN_VALUE, 1, HostController.wrap(new NodeAction((byte) 6)));
            return;
         }
         // Actions 2 and 3 make the same refresh call, as actions 1 and 4 make the same notify
         // call.
         case 2:
            this.host.controller.refreshNode(this.node, Integer.MIN_VALUE);
            return;
         case 3:
            this.host.controller.refreshNode(this.node, Integer.MIN_VALUE);
            return;
         case 4: {
            HostController controller = this.host.controller;
            controller.notifyNode(this.node, Integer.MIN_VALUE, 1, HostController.wrap(new NodeAction((byte) 6)));
            return;
         }
         case 5: {
            HostController controller = this.host.controller;
            controller.notifyNode(this.node, Integer.MIN_VALUE, 9, HostController.wrap(new NodeAction((byte) 15)));
            return;
         }
         case 6: {
            HostController controller = this.host.controller;
            controller.notifyNode(this.node, Integer.MIN_VALUE, 7, HostController.wrap(new NodeAction((byte) 11)));
            return;
         }
         case 7: {
            HostController controller = this.host.controller;
            controller.notifyNode(this.node, Integer.MIN_VALUE, 12, HostController.wrap(new NodeAction((byte) 13)));
            return;
         }
         case 8: {
            HostController controller = this.host.controller;
            controller.notifyNode(this.node, Integer.MIN_VALUE, 11, HostController.wrap(new NodeAction((byte) 10)));
            return;
         }
         // Every action value not matched above, including negative bytes, lands here.
         default: {
            HostController controller = this.host.controller;
            controller.notifyNode(this.node, Integer.MIN_VALUE, 3, HostController.wrap(new NodeAction((byte) 20)));
            return;
         }
      }
   }
}
