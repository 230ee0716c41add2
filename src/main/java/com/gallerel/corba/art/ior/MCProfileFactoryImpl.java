/*
 * Decodes multi-component profiles from a CDR encapsulation and interns them, so that equal
 * profiles, and equal endpoints, resolve to one shared instance. Both byte-level entry points wrap
 * their input in an InStreamImpl, parse it with get_profile_from_encapsulation, and then call
 * finished. Parsing collects the object key from tags 5 and 10 and the endpoint-id position from
 * tag 6. It then slices the key into head, endpoint id and tail and hands them to get_profile.
 * Lookups go through two FlyweightMaps, using mutable prototype objects that are reset before each
 * lookup, so those steps run under this object's lock.
 */
package com.gallerel.corba.art.ior;

import com.gallerel.common.flyweight.FlyweightFactory;
import com.gallerel.common.flyweight.FlyweightMap;
import com.gallerel.corba.IT_CORBA.InStream;
import com.gallerel.corba.IT_IOR.Component;
import com.gallerel.corba.IT_IOR.IORManager;
import com.gallerel.corba.IT_IOR.MCProfileFactory;
import com.gallerel.corba.IT_IOR.Profile;
import com.gallerel.corba.IT_IOR.ProfileEndpoint;
import com.gallerel.corba.art.CoreExceptionMessages;
import com.gallerel.corba.art.cdr.InStreamImpl;
import com.gallerel.corba.common.CORBAOctetSeqFactory;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.INV_OBJREF;
import org.omg.CORBA.ORB;
import org.omg.CORBA.OctetSeqHolder;

import java.util.ArrayList;

/**
 * Passes itself to the profile FlyweightMap as its factory, so create is the callback that builds
 * the stored copy from a probe.
 */
public class MCProfileFactoryImpl extends org.omg.CORBA.LocalObject implements MCProfileFactory, FlyweightFactory
{

  /**
   * A scratch probe that is overwritten by every get_endpoint call. It may only be touched inside
   * the synchronized methods.
   */
  private MCProfileEndpointImpl m_endpoint_proto;
  private FlyweightMap m_profile_endpoint_table;
  /**
   * A scratch probe that is overwritten by every get_profile lookup. It is built with the
   * no-argument constructor, so it has no ORB of its own.
   */
  private MCProfileImpl m_profile_proto;
  private IORManager m_manager;
  private FlyweightMap m_profile_table;
  private CORBAOctetSeqFactory m_endpoint_id_factory;
  /**
   * The object key used when no tag 5 or 10 component is present.
   */
  private static byte NULL_OBJECT_KEY[] = new byte[0];
  private static byte NULL_ENDPOINT_ID[] = new byte[0];

  public MCProfileFactoryImpl(IORManager iormanager)
  {
    m_manager = iormanager;
    m_endpoint_id_factory = new CORBAOctetSeqFactory();
    m_profile_table = new FlyweightMap(this);
    m_profile_endpoint_table = new FlyweightMap(new MCProfileEndpointFactory());
    m_profile_proto = new MCProfileImpl();
    m_endpoint_proto = new MCProfileEndpointImpl();
  }

  /**
   * The probe itself cannot be stored, because the next lookup overwrites it. This copies its
   * fields into a new instance that carries the ORB. The endpoint is already the interned instance
   * from get_endpoint.
   */
  public Object create(Object obj)
  {
    MCProfileImpl mcprofileimpl = (MCProfileImpl)obj;
    return new MCProfileImpl(get_orb(), (MCProfileEndpointImpl)mcprofileimpl.endpoint(), mcprofileimpl.bytes_before_endpoint_id(), mcprofileimpl.bytes_after_endpoint_id(), mcprofileimpl.object_bytes());
  }

  public Profile demarshal_profile(int i, InStream instream)
  {
    // Parses from the caller's stream. finished runs only after all components are read.
    InStreamImpl instreamimpl = new InStreamImpl(instream);
    Profile profile = get_profile_from_encapsulation(i, instreamimpl);
    instreamimpl.finished();
    return profile;
  }

  /**
   * Resets the shared endpoint probe and looks it up, returning the interned endpoint for this id
   * and component set.
   */
  public synchronized ProfileEndpoint get_endpoint(byte endpointId[], Component components[])
  {
    MCProfileEndpointImpl mcprofileendpointimpl = null;
    m_endpoint_proto.set(this, endpointId, components);
    return (MCProfileEndpointImpl)m_profile_endpoint_table.get(m_endpoint_proto);
  }

  protected ORB get_orb()
  {
    // Requires the manager to be an IORManagerImpl. Any other IORManager fails the cast.
    return ((IORManagerImpl)m_manager).get_orb();
  }

  public Profile get_profile(int i, byte octets[])
  {
    InStreamImpl instreamimpl = new InStreamImpl(get_orb(), octets);
    Profile profile = get_profile_from_encapsulation(i, instreamimpl);
    instreamimpl.finished();
    return profile;
  }

  /**
   * Interns the endpoint first because MCProfileImpl.equals compares endpoints by reference. The
   * call to synchronized get_endpoint re-enters the lock already held here.
   */
  public synchronized MCProfileImpl get_profile(byte endpointId[], Component components[], byte objectKey[], short headLen, short tailLen)
  {
    MCProfileEndpointImpl mcprofileendpointimpl = (MCProfileEndpointImpl)get_endpoint(endpointId, components);
    m_profile_proto.set(mcprofileendpointimpl, headLen, tailLen, objectKey);
    return (MCProfileImpl)m_profile_table.get(m_profile_proto);
  }

  private Profile get_profile_from_encapsulation(int i, InStreamImpl instreamimpl)
  {
    OctetSeqHolder octetseqholder = new OctetSeqHolder();
    // firstPos 0 with lastPos -1 means no tag 6 component was seen. Later this gives a zero-length
    // endpoint id, and the whole key counts as tail.
    byte endpointId[] = NULL_ENDPOINT_ID;
    octetseqholder.value = NULL_OBJECT_KEY;
    short firstPos = 0;
    short lastPos = -1;
    // The count is read as a signed long, so values at or above 2^31 arrive negative and are
    // rejected.
    int componentCount = instreamimpl.read_long();
    if(componentCount < 0)
      throw new INV_OBJREF("Invalid component count", 0x49540100, CompletionStatus.COMPLETED_NO);
    ArrayList componentList = new ArrayList();
    for(int k = 0; k < componentCount; k++)
    {
      int tag = instreamimpl.read_ulong();
      switch(tag)
      {
      case 5: // '\005'
      case 10: // '\n'
        // The octet sequence becomes the object key. Only a surrogate goes into the component
        // list, because MCProfileImpl.marshal_data rewrites these bodies from the profile's own
        // key.
        instreamimpl.read_octet_seq_nc(octetseqholder);
        componentList.add(m_manager.get_component_surrogate(tag));
        break;

      case 6: // '\006'
        // position of the endpoint id inside the object key
        OctetSeqHolder positionHolder = new OctetSeqHolder();
        instreamimpl.read_octet_seq_nc(positionHolder);
        // The tag 6 body is its own encapsulation holding two shorts: the first and last byte
        // index of the endpoint id inside the key.
        InStreamImpl positionStream = new InStreamImpl(get_orb(), positionHolder.value);
        firstPos = positionStream.read_short();
        lastPos = positionStream.read_short();
        // Requires lastPos to be strictly greater than firstPos, so an endpoint id spans at least
        // two bytes.
        if(firstPos < 0 || lastPos <= firstPos)
          throw new INV_OBJREF(CoreExceptionMessages.INVALID_TAG_ENDPOINT_ID_POSITION_COMPONENT_MSG, 0x49540100, CompletionStatus.COMPLETED_NO);
        componentList.add(m_manager.get_component_surrogate(tag));
        positionStream.finished();
        break;

      default:
        componentList.add(m_manager.demarshal_component(tag, instreamimpl));
        break;
      }
    }
    Component components[] = (Component[])componentList.toArray(new Component[componentList.size()]);

    short headLen = 0;
    short tailLen = 0;
    // Rejects a key too short to contain index lastPos. With lastPos -1, any key length passes,
    // including an empty key.
    if(octetseqholder.value == null && lastPos > 0 || octetseqholder.value.length <= lastPos)
      throw new INV_OBJREF("Invalid TAG_ENDPOINT_ID_POSITION component", 0x49540100, CompletionStatus.COMPLETED_NO);
    // Example: a 10-byte key with firstPos 2 and lastPos 5 gives an id of bytes 2 to 5 (length 4),
    // headLen 2 and tailLen 10-5-1 = 4. Without tag 6 the length is 0 and tailLen equals the key
    // length.
    endpointId = m_endpoint_id_factory.get(octetseqholder.value, firstPos, (short)(lastPos - firstPos + 1));
    headLen = firstPos;
    tailLen = (short)((octetseqholder.value.length - lastPos) - 1);
    Profile profile = get_profile(endpointId, components, octetseqholder.value, headLen, tailLen);
    return profile;
  }

  public String toString()
  {
    return "MCProfileFactoryImpl";
  }

}
