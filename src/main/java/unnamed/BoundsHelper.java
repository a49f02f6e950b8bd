/*
 * Applies one stored width and height to a target controller through three callback roles. The
 * layout and measure callbacks pass each dimension through target.resolveSize before handing both
 * to the scope. The value callback ignores its argument and sets the raw size on the target's
 * surface.
 */
package unnamed;

import java.util.List;

public final class BoundsHelper implements LayoutCallback, MeasureCallback, ValueConsumer {
   public HostController target;
   public int width;
   public int height;

   @Override
   public final void addChildBounds(SizeReceiver scope, ControllerInfo node, List children) {
      HostController target = this.target;
      int width = this.width;
      int height = this.height;
      scope.applySizeWithChildren(target.resolveSize(node, scope, width), target.resolveSize(node, scope, height), children);
   }

   @Override
   public final void setBounds(SizeReceiver scope, ControllerInfo node) {
      HostController target = this.target;
      int width = this.width;
      int height = this.height;
      scope.applySize(target.resolveSize(node, scope, width), target.resolveSize(node, scope, height));
   }

   @Override
   public final void accept(Object value) {
      HostController target = this.target;
      int width = this.width;
      int height = this.height;
      // Called only for its side effect; the returned value is dropped.
      target.hostProvider.get();
      SurfaceHost surface = target.surface;
      if (surface != null) {
         surface.setFixedSize(width, height);
      }
   }
}
