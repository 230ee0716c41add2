/*
 * Streamable holder for one LongDouble, so it can be passed through generic CORBA stream code;
 * _type reports the primitive long double TypeCode.
 */
package com.gallerel.corbax;

public final class LongDoubleHolder
    implements org.omg.CORBA.portable.Streamable
{

  public LongDouble value;
  
  public LongDoubleHolder() { }

  public LongDoubleHolder(LongDouble p)
  {
      value = p;
  }

  public void _read(org.omg.CORBA.portable.InputStream input)
  {
      // Throws ClassCastException unless input is the CDR InStreamImpl; writing casts the output
      // stream the same way.
      value = ((com.gallerel.corba.art.cdr.InStreamImpl)input).read_longdouble();
  }

  public void _write(org.omg.CORBA.portable.OutputStream output)
  {
      ((com.gallerel.corba.art.cdr.OutStreamImpl)output).write_longdouble(value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
      return orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_longdouble);
  }

}
