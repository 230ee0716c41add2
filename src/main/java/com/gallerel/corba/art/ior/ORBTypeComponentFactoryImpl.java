/*
 * Interns ORB-type components so that each ORB type value maps to one shared ORBTypeComponentImpl.
 * Parsing reads a single ulong, rejects any trailing bytes, and then looks the value up. The
 * lookup reuses a single mutable key under the map's lock. The key hashes to the ORB type, the
 * same value ORBTypeComponentImpl.hashCode returns, so a probe and a stored component land in the
 * same bucket.
 */
package com.gallerel.corba.art.ior;

import com.gallerel.common.flyweight.FlyweightFactory;
import com.gallerel.common.flyweight.FlyweightMap;
import com.gallerel.corba.IT_CORBA.InStream;
import com.gallerel.corba.IT_IOR.Component;
import com.gallerel.corba.IT_IOR.ORBTypeComponent;
import com.gallerel.corba.IT_IOR.ORBTypeComponentFactory;
import com.gallerel.corba.art.CoreExceptionMessages;
import com.gallerel.corba.art.cdr.InStreamImpl;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.INV_OBJREF;
import org.omg.CORBA.ORB;

public class ORBTypeComponentFactoryImpl extends org.omg.CORBA.LocalObject implements ORBTypeComponentFactory, FlyweightFactory
{
  /**
   * A lookup probe whose equals compares against a stored ORBTypeComponentImpl, not against
   * another key.
   */
  private static class ORBTypeComponentKey
  {

    public boolean equals(Object obj)
    {
      boolean flag = false;
      if(obj instanceof ORBTypeComponentImpl)
      {
        ORBTypeComponentImpl orbtypecomponentimpl = (ORBTypeComponentImpl)obj;
        flag = m_orb_type == orbtypecomponentimpl.orb_type();
      }
      return flag;
    }

    public int hashCode()
    {
      return m_hash;
    }

    final int orb_type()
    {
      return m_orb_type;
    }

    public void set(int i)
    {
      m_orb_type = i;
      m_hash = m_orb_type;
    }

    private int m_orb_type;
    private int m_hash;

    ORBTypeComponentKey()
    {
    }
  }


  /**
   * Shared by all callers, so it is only set and used while the component table is locked.
   */
  private ORBTypeComponentKey m_key;
  private FlyweightMap m_component_table;
  private ORB m_orb;

  public ORBTypeComponentFactoryImpl(ORB orb)
  {
    m_orb = orb;
    m_key = new ORBTypeComponentKey();
    m_component_table = new FlyweightMap(this);
  }

  public Object create(Object obj)
  {
    ORBTypeComponentKey orbtypecomponentkey = (ORBTypeComponentKey)obj;
    // Runs when a lookup misses, building the stored component from the probe's type.
    return new ORBTypeComponentImpl(orbtypecomponentkey.orb_type(), m_orb);
  }

  public Component demarshal_component(int i, InStream instream)
  {
    InStreamImpl instreamimpl = new InStreamImpl(instream);
    return read_component_data(instreamimpl);
  }

  public Component get_component(int i, byte octets[])
  {
    InStreamImpl instreamimpl = new InStreamImpl(m_orb, octets);
    return read_component_data(instreamimpl);
  }

  public ORBTypeComponent get_orb_type_component(int i)
  {
    ORBTypeComponentImpl orbtypecomponentimpl = null;
    FlyweightMap flyweightmap = m_component_table;
    // Locks the map so that setting m_key and the lookup happen together, without another thread
    // resetting the key in between.
    synchronized(flyweightmap)
    {
      m_key.set(i);
      orbtypecomponentimpl = (ORBTypeComponentImpl)m_component_table.get(m_key);
    }
    return orbtypecomponentimpl;
  }

  private final ORBTypeComponent read_component_data(InStreamImpl instreamimpl)
  {
    int i = instreamimpl.read_ulong();
    // The body must hold exactly one ulong. Any leftover byte is rejected before finished is
    // called.
    if(!instreamimpl.empty())
      throw new INV_OBJREF(CoreExceptionMessages.TRAILING_DATA_IN_TAG_ORB_TYPE_MSG, 0x49540101, CompletionStatus.COMPLETED_NO);
    instreamimpl.finished();
    return get_orb_type_component(i);
  }

  public String toString()
  {
    return "ORBTypeComponentFactoryImpl";
  }

}
