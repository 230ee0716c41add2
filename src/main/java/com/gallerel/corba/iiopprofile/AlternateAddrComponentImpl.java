package com.gallerel.corba.iiopprofile;

import com.gallerel.corba.IT_CORBA.OutStream;
import com.gallerel.corba.IT_IIOP_Profile.AlternateAddrComponent;
import com.gallerel.corba.art.cdr.OutStreamImpl;

import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;

/**
 * Implementation of an IIOP Profile Alternate Address Component.
 *
 */
public class AlternateAddrComponentImpl extends LocalObject implements AlternateAddrComponent
{
   /**
    * The host name.
    * @see #host
    */
   private String m_host;

   /**
    * The port number (unsigned short int).
    * @see #port
    */
   private short m_port;

   /**
    * The ORB associated with this component.
    */
   private ORB m_orb;

   /**
    * The hash code.
    */
   private int m_hash;

   /*****************************************************************************************************
    *																									*
    *										Constructor													*
    *																									*
    *****************************************************************************************************/

      /**
       * Create a new instance of <code>AlternateAddrComponentImpl</code>.
       *
       * @param host the host name (or IP address)
       * @param port the port number (unsigned short int)
       * @param orb the ORB associated with this component
       */
      public AlternateAddrComponentImpl(String host, short port, ORB orb)
      {
         m_host = host;
         m_port = port;
         m_orb = orb;

         // Cached once because host and port never change after construction. It must match
         // AlternateAddrComponentKey's formula, since this object is the value the pool compares
         // keys against.
         m_hash = m_host.hashCode() + m_port;
      }

   /*****************************************************************************************************
    *																									*
    *										Public methods												*
    *																									*
    *****************************************************************************************************/

      /**
       * Get the hash code for this component.
       *
       * @see Object#hashCode()
       */
      public int hashCode()
      {
         // equals() is not overridden, so two components are equal only when they are the same
         // object; the pool keeps that true for equal host and port.
         return m_hash;
      }

      /**
       * Get the host name.
       *
       * @return the host name (or IP address)
       */
      public String host()
      {
         return m_host;
      }

   /*****************************************************************************************************
    *																									*
    *										Private methods												*
    *																									*
    *****************************************************************************************************/

      /**
       * Marshal the host and port of this component.
       *
       * @param out the output stream into which to marshal the data
       */
      private final void marshal_component_data(OutStreamImpl out)
      {
         // Body layout: a CDR string, then an unsigned short, with no trailing data. The factory's
         // read_component_data rejects any extra bytes.
         out.write_string(m_host);
         out.write_ushort(m_port);
         // Flushes so the wrapped outer stream sees the written bytes.
         out.flush();
      }

   /*****************************************************************************************************
    *																									*
    *										Public methods												*
    *																									*
    *****************************************************************************************************/

      /**
       * Marshal this component's data into the given stream.
       *
       * @param out the output stream into which to marshal the data
       */
      public void marshal_octets(OutStream out)
      {
         // Writes straight into the caller's stream without building a separate byte array.
         marshal_component_data(new OutStreamImpl(out));
      }

      /**
       * Get the component data as a byte array.
       *
       * @return the data
       */
      public byte[] octets()
      {
         // Builds a fresh stream on each call, so repeated calls return new arrays.
         OutStreamImpl out = new OutStreamImpl(m_orb, true);
         marshal_component_data(out);
         return out.octets();
      }

      /**
       * Get the port number (unsigned short int).
       *
       * @return the port number
       */
      public short port()
      {
         return m_port;
      }

   /*****************************************************************************************************
    *																									*
    *								com.gallerel.corba.IT_IOR.Component interface							*
    *																									*
    *****************************************************************************************************/

      /**
       * Get the Interoperable Component Identifier.
       *
       * @return the Interoperable Component Identifier (TAG_ALTERNATE_IIOP_ADDRESS)
       */
      public int tag()
      {
         // The tag under which the plugin registers AlternateAddrComponentFactoryImpl.
         return 3;
      }

   /*****************************************************************************************************
    *																									*
    *										Java.lang.Object methods									*
    *																									*
    *****************************************************************************************************/

      /**
       * Get the string representation for this object.
       *
       * @return the string representation for this object.
       */
      public String toString()
      {
         // Build a string representation for the component
         return "AlternateAddrComponentImpl[host=" + m_host + ",port=" + m_port + "]";
      }
}
