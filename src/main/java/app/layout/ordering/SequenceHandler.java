/*
 * Interface for editing a sequence of items: placing items relative to others or at the front,
 * removing them, and committing the changes. mementoKey is a string constant computed once, when
 * the interface is initialized.
 */
package app.layout.ordering;

public interface SequenceHandler
{
  Object mementoKey = createMementoKey();

  static Object createMementoKey()
  {
    return "y.layout.hierarchic.incremental.SequenceConstraintFactory.SEQUENCE_CONSTRAINTS_MEMENTO_DPKEY";
  }

  Object getConstraints();

  void insert( Object obj, Object obj1 );

  void swap( Object obj, Object obj1 );

  void makeFirst( Object obj );

  void remove( Object obj );

  void addBefore( Object obj, Object obj1 );

  void addAfter( Object obj, Object obj1 );

  void add( Object obj );

  void delete( Object obj );

  void commit();
}
