/*
 * Base for immutable lists whose change operations return new lists supplied by subclasses.
 * Membership tests reduce to indexOf, plain and list iteration both start listIterator at 0,
 * subList returns a view over this list, and plusAll goes through the subclass builder.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ImmutableListBase extends AbstractImmutableList {
   public ImmutableListBase() {
      super(0);
   }

   public abstract ImmutableListBase filter(ElementPredicate predicate);

   public abstract ImmutableListBase plus(Object element);

   public abstract ListBuilder newBuilder();

   public abstract ImmutableListBase removeAt(int index);

   public abstract ImmutableListBase withElementAt(int index, Object element);

   public abstract ImmutableListBase setElementAt(int index, Object element);

   @Override
   public final boolean contains(Object element) {
      return this.indexOf(element) != -1;
   }

   @Override
   public final boolean containsAll(Collection elements) {
      // An empty argument is always contained; otherwise the first missing element stops the scan.
      if (elements.isEmpty()) {
         return true;
      }
      for (Object element : elements) {
         if (!contains(element)) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final Iterator iterator() {
      return this.listIterator(0);
   }

   @Override
   public final ListIterator listIterator() {
      return this.listIterator(0);
   }

   @Override
   public final List subList(int fromIndex, int toIndex) {
      return new SubListView(this, fromIndex, toIndex);
   }

   public ImmutableListBase plusAll(Collection elements) {
      // Every element of the argument is added to the builder from newBuilder before build
      // produces the result.
      ListBuilder builder = this.newBuilder();
      builder.addAll(elements);
      return builder.build();
   }
}
