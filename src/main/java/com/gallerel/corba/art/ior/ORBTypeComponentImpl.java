/*
 * Holds an immutable component with tag 0 that carries one ORB type value, marshalled as a single
 * ulong. Its hash equals the type so that the factory's lookup key finds it.
 */
package com.gallerel.corba.art.ior;

import com.gallerel.corba.IT_CORBA.OutStream;
import com.gallerel.corba.IT_IOR.ORBTypeComponent;
import com.gallerel.corba.art.cdr.OutStreamImpl;

import org.omg.CORBA.ORB;

public class ORBTypeComponentImpl extends org.omg.CORBA.LocalObject implements ORBTypeComponent
{

  private int m_orb_type;
  private ORB m_orb;
  private int m_hash;

  public ORBTypeComponentImpl(int i, ORB orb)
  {
    m_orb_type = i;
    m_orb = orb;
    m_hash = m_orb_type;
  }

  public int hashCode()
  {
    return m_hash;
  }

  private final void marshal_component_data(OutStreamImpl outstreamimpl)
  {
    outstreamimpl.write_ulong(m_orb_type);
    // Flushes the wrapper so the ulong reaches the underlying stream.
    outstreamimpl.flush();
  }

  public void marshal_octets(OutStream outstream)
  {
    OutStreamImpl outstreamimpl = new OutStreamImpl(outstream);
    marshal_component_data(outstreamimpl);
  }

  public byte[] octets()
  {
    // Builds a standalone stream for this component's body alone and returns its bytes.
    OutStreamImpl outstreamimpl = new OutStreamImpl(m_orb, true);
    marshal_component_data(outstreamimpl);
    return outstreamimpl.octets();
  }

  public int orb_type()
  {
    return m_orb_type;
  }

  public int tag()
  {
    return 0;
  }

  public String toString()
  {
    return "ORBTypeComponentImpl[orb_type=" + m_orb_type + "]";
  }
}
