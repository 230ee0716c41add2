package com.gallerel.corba.IT_AppServices;

/**
 * Reflects a collection of modifiers associated
 * with an action.  The modifiers are name/value
 * string pairs.
 */
public final class ActionModifiersHolder implements org.omg.CORBA.portable.Streamable
{
  public ActionModifiers value;

  public ActionModifiersHolder()
  {
  }

  public ActionModifiersHolder(ActionModifiers _value)
  {
    value = _value;
  }

  /**
   * Delegates to the helper, so reading always throws MARSHAL for this interface.
   */
  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    value = ActionModifiersHelper.read(i);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return ActionModifiersHelper.type();
  }

  /**
   * Delegates to the helper, so writing always throws MARSHAL whatever the value.
   */
  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    ActionModifiersHelper.write(o,value);
  }
}
