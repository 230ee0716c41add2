package com.gallerel.corba.IT_AppServices;

/**
 * Reflects a collection of modifiers associated
 * with an action.  The modifiers are name/value
 * string pairs.
 */
public interface ActionModifiers extends org.omg.CORBA.Object
{
  /**
   * Returns whether a modifier with this name exists; its value comes back through the holder
   * rather than the return value.
   */
  boolean get_modifier(java.lang.String name, org.omg.CORBA.StringHolder value);
}
