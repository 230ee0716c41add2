/*
 * Serves as a reusable lookup key for DefaultProfileImpl flyweights. set loads a tag and a profile
 * body into a buffer that only grows and computes a hash over them. equals compares that tag and
 * those bytes against a stored DefaultProfileImpl.
 */
package com.gallerel.corba.art.ior;

import com.gallerel.corba.IT_CORBA.InStream;

class ProfileKey
{

  public boolean equals(Object obj)
  {
    if(this == obj)
      return true;
    // The argument is a stored DefaultProfileImpl, so the comparison is made against its tag and
    // octets.
    DefaultProfileImpl defaultprofileimpl = (DefaultProfileImpl)obj;
    if(defaultprofileimpl.tag() != m_tag)
      return false;
    byte octets[] = defaultprofileimpl.octets();
    if(octets.length != m_len)
      return false;
    // Only the first m_len bytes are compared, because m_buf can be longer after an earlier,
    // larger set.
    for(int i = 0; i < m_len; i++)
      if(octets[i] != m_buf[i])
        return false;

    return true;
  }

  public int hashCode()
  {
    return m_hash;
  }

  public void set(int i, InStream instream)
  {
    m_tag = i;
    m_len = instream.read_ulong();
    // The buffer is replaced only when it must grow, so repeated lookups reuse one array.
    if(m_len > m_max)
    {
      m_max = m_len;
      m_buf = new byte[m_len];
    }
    instream.read_octet_array(m_buf, 0, m_len);
    // The hash is seeded with the tag. Example: tag 1 with a single byte 2 gives 1 + 2 + (1<<8) =
    // 259.
    m_hash = m_tag;
    for(int j = 0; j < m_len; j++)
      m_hash += m_buf[j] + (m_hash << 8);

  }

  /**
   * Same as the stream version, but copies from an array already in memory.
   */
  public void set(int i, byte bytes[])
  {
    m_tag = i;
    m_len = bytes.length;
    if(m_len > m_max)
    {
      m_max = m_len;
      m_buf = new byte[m_len];
    }
    System.arraycopy(bytes, 0, m_buf, 0, m_len);
    m_hash = m_tag;
    for(int j = 0; j < m_len; j++)
      m_hash += m_buf[j] + (m_hash << 8);

  }

  protected int m_tag;
  protected int m_len;
  protected byte m_buf[];
  private int m_max;
  private int m_hash;
}
