/*
 * Holds a multi-component profile whose object key is split into head, endpoint id and tail. The
 * endpoint id bytes and the component list live in the shared MCProfileEndpointImpl. Equality uses
 * endpoint identity, the head and tail lengths and the key bytes, while the hash skips the
 * endpoint id span. Marshalling rewrites the components: tags 5 and 10 are written from the object
 * key, and tag 6 is rebuilt from the head length and the id length.
 */
package com.gallerel.corba.art.ior;

import com.gallerel.corba.IT_CORBA.OutStream;
import com.gallerel.corba.IT_IOR.Component;
import com.gallerel.corba.IT_IOR.MCProfile;
import com.gallerel.corba.IT_IOR.ProfileEndpoint;
import com.gallerel.corba.art.cdr.OutStreamImpl;

import org.omg.CORBA.ORB;

/**
 * Instances serve both as stored flyweights and as the factory's reusable probe. set overwrites
 * every field except m_orb.
 */
public class MCProfileImpl extends org.omg.CORBA.LocalObject implements MCProfile, Cloneable
{

  private MCProfileEndpointImpl m_endpoint;
  private byte m_object_key[];
  private int m_head_len;
  private int m_tail_len;
  /**
   * Cached from the endpoint in set. The head and tail slices depend on it.
   */
  private int m_endpoint_id_len;
  private ORB m_orb;

  protected MCProfileImpl()
  {
  }

  public MCProfileImpl(ORB orb, MCProfileEndpointImpl mcprofileendpointimpl, int headLen, int tailLen, byte objectKey[])
  {
    m_orb = orb;
    set(mcprofileendpointimpl, headLen, tailLen, objectKey);
  }

  protected int bytes_after_endpoint_id()
  {
    return m_tail_len;
  }

  protected int bytes_before_endpoint_id()
  {
    return m_head_len;
  }

  public Component[] components()
  {
    return m_endpoint.get_components();
  }

  public ProfileEndpoint endpoint()
  {
    return m_endpoint;
  }

  public byte[] endpoint_id()
  {
    return m_endpoint.get_endpoint_id();
  }

  /**
   * The endpoint is compared by reference, which is correct only because the factory interns
   * endpoints. Two distinct profiles whose keys are both null compare unequal.
   */
  public boolean equals(Object obj)
  {
    if(obj == this)
      return true;
    MCProfileImpl mcprofileimpl = (MCProfileImpl)obj;
    if(m_endpoint != mcprofileimpl.m_endpoint)
      return false;
    if(m_head_len != mcprofileimpl.m_head_len)
      return false;
    if(m_tail_len != mcprofileimpl.m_tail_len)
      return false;
    if(m_object_key != null && mcprofileimpl.m_object_key != null)
    {
      if(m_object_key == mcprofileimpl.m_object_key)
        return true;
      if(m_object_key.length != mcprofileimpl.m_object_key.length)
        return false;
      for(int i = 0; i < m_object_key.length; i++)
        if(m_object_key[i] != mcprofileimpl.m_object_key[i])
          return false;

      return true;
    } else
    {
      return false;
    }
  }

  /**
   * Key bytes from m_head_len to m_head_len+m_endpoint_id_len-1 are skipped. Example: with head 2
   * and id length 4, bytes 2 to 5 are left out. Equal profiles have equal keys, so their hashes
   * still match.
   */
  public int hashCode()
  {
    int i = 0;
    if(m_object_key != null)
    {
      // endpoint id bytes are left out of the hash
      for(int j = 0; j < m_object_key.length; j++)
        if(j < m_head_len || j > (m_head_len + m_endpoint_id_len) - 1)
          i += m_object_key[j] + (i << 8);

    }
    return i;
  }

  protected void marshal_data(OutStream outstream)
  {
    // The count is written even when it is zero, and the method returns right after it.
    int i = m_endpoint.get_components().length;
    outstream.write_long(i);
    Component components[] = m_endpoint.get_components();
    if(i == 0)
      return;
    for(int j = 0; j < i; j++)
    {
      Component component = components[j];
      outstream.write_long(component.tag());
      switch(component.tag())
      {
      case 5: // '\005'
      case 10: // '\n'
        marshal_object_key(outstream);
        break;

      case 6: // '\006'
        // Example: head 2 with id length 4 writes the pair 2, 5. This matches what the factory's
        // tag 6 parsing reads back.
        short firstPos = (short)m_head_len;
        short lastPos = (short)((firstPos + m_endpoint_id_len) - 1);
        OutStreamImpl outstreamimpl = new OutStreamImpl(outstream);
        outstreamimpl.write_ushort(firstPos);
        outstreamimpl.write_ushort(lastPos);
        outstreamimpl.flush();
        break;

      default:
        component.marshal_octets(outstream);
        break;
      }
    }

  }

  public void marshal_object_key(OutStream outstream)
  {
    // Writes a length-prefixed octet sequence. An empty key produces only the zero length.
    outstream.write_long(m_object_key.length);
    if(m_object_key.length == 0)
    {
      return;
    } else
    {
      outstream.write_octet_array(m_object_key, 0, m_object_key.length);
      return;
    }
  }

  public void marshal_octets(OutStream outstream)
  {
    OutStreamImpl outstreamimpl = new OutStreamImpl(outstream);
    marshal_data(outstreamimpl);
    outstreamimpl.flush();
  }

  protected byte[] object_bytes()
  {
    return m_object_key;
  }

  /**
   * Returns null rather than an empty array when the head length is 0. object_id_tail does the
   * same.
   */
  public byte[] object_id_head()
  {
    byte head[] = null;
    if(m_head_len != 0)
    {
      head = new byte[m_head_len];
      System.arraycopy(m_object_key, 0, head, 0, m_head_len);
    }
    return head;
  }

  public byte[] object_id_tail()
  {
    byte tail[] = null;
    if(m_tail_len != 0)
    {
      tail = new byte[m_tail_len];
      // The tail starts right after the endpoint id, at m_head_len + m_endpoint_id_len.
      System.arraycopy(m_object_key, m_head_len + m_endpoint_id_len, tail, 0, m_tail_len);
    }
    return tail;
  }

  public byte[] object_key()
  {
    return m_object_key;
  }

  public byte[] octets()
  {
    OutStreamImpl outstreamimpl = new OutStreamImpl(m_orb, true);
    marshal_data(outstreamimpl);
    outstreamimpl.flush();
    return outstreamimpl.octets();
  }

  /**
   * The key is stored by reference. The id length comes from the endpoint, so headLen plus id
   * length plus tailLen should equal the key length for the slices to line up.
   */
  protected void set(MCProfileEndpointImpl mcprofileendpointimpl, int headLen, int tailLen, byte objectKey[])
  {
    m_endpoint = mcprofileendpointimpl;
    m_head_len = headLen;
    m_tail_len = tailLen;
    m_endpoint_id_len = mcprofileendpointimpl.get_endpoint_id().length;
    m_object_key = objectKey;
  }

  public int tag()
  {
    return 1;
  }

  public String toString()
  {
    String s = "MCProfileImpl[";
    s = s + "endpoint=" + m_endpoint + ",";
    s = s + "before=" + m_head_len + ",";
    s = s + "after=" + m_tail_len + ",";
    String s1 = null;
    if(m_object_key != null)
      s1 = new String(m_object_key);
    s = s + "bytes=" + s1 + "]";
    return s;
  }

}
