package com.gallerel.corba.IT_Event;

/**
 * A EventChannelFactoryHolder is a Holder for a java generated class
 * utilised based upon the IDL interface <code>EventChannelFactory</code>.
 */
public final class EventChannelFactoryHolder
  implements org.omg.CORBA.portable.Streamable
{
  /**
   * The public <code>EventChannelFactory</code> object that
   * can read and write themselves to CDR streams as per
   * the IIOP protocol.
   */
  public EventChannelFactory value = null;

  /**
   * Default Constructor
   */
  public EventChannelFactoryHolder ()
  {
  }

  /**
   * Constructs a EventChannelFactoryHolder object that
   * can read and write themselves to CDR streams.
   * @param initialValue The IDL to Java generated class
   * for the IDL interface <code>EventChannelFactory</code>.
   */     
  public EventChannelFactoryHolder (EventChannelFactory initialValue)
  {
    // Stores the reference as given; no narrowing or check is done here.
    value = initialValue;
  }

  /**
   * Read a <code>EventChannelFactory</code> object
   * from the input stream <code>i</code> into
   * the <code>value</code> object.
   * @param i  CDR stream to read the objects in.
   */    
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // The result is already narrowed by the helper, so value is typed or null.
    value = EventChannelFactoryHelper.read (i);
  }

  /**
   * Get the object's <code>TypeCode</code> object.
   * @return  object's <code>TypeCode</code> object.
   */
  public org.omg.CORBA.TypeCode _type ()
  {
    return EventChannelFactoryHelper.type ();
  }

  /**
   * Write the object <code>value</code> to the
   * specified output stream <code>o</code>.
   * @param o the output stream to write to.
   */
  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // A null value is written as a nil object reference by write_Object.
    EventChannelFactoryHelper.write (o, value);
  }
}
