package com.gallerel.corba.iiopprofile;

import com.gallerel.corba.IT_CORBA.OutStream;
import com.gallerel.corba.IT_IIOP_Profile.Profile_1_0;
import com.gallerel.corba.art.cdr.OutStreamImpl;

import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;

/**
 * Implementation of an IIOP Profile 1.0.
 *
 */
public class Profile10Impl extends LocalObject implements Profile_1_0
{
   /**
    * The ORB associated with this profile.
    */
   private ORB m_orb;

   /**
    * The host name.
    * @see #host()
    */
   private String m_host;

   /**
    * The port number (unsigned short int).
    * @see #port()
    */
   private short m_port;

   /**
    * The object key associated with this profile.
    * @see #object_key()
    */
   private byte[] m_object_key;

   /*****************************************************************************************************
    *																									*
    *										Constructor													*
    *																									*
    *****************************************************************************************************/

      /**
       * Create a new instance of <code>Profile10Impl</code> to be memorized.
       *
       * @param orb the ORB associated with this profile
       */
      protected Profile10Impl(ORB orb)
      {
         m_orb = orb;
      }

      /**
       * Create a new instance of <code>Profile10Impl</code> to be memorized.
       *
       * @param orb the ORB associated with this profile
       * @param to_memorize the object to memorize
       */
      protected Profile10Impl(ORB orb, Object to_memorize)
      {
         m_orb = orb;
         // A ClassCastException results if anything else is passed.
         Profile10Impl profile = (Profile10Impl)to_memorize;
         set(profile.m_host,
             profile.m_port,
             profile.m_object_key);
      }

      /**
       * Create a new instance of <code>Profile10Impl</code>.
       *
       * @param orb the ORB associated with this profile
       * @param host the host name (or IP address)
       * @param port the port number (unsigned short int)
       * @param object_key the object key associated with this profile
       */
      public Profile10Impl(ORB orb, String host, short port, byte[] object_key)
      {
         m_orb = orb;
         set(host, port, object_key);
      }

   /*****************************************************************************************************
    *																									*
    *										Public methods												*
    *																									*
    *****************************************************************************************************/

      /**
       * Indicates whether some other object is "equal to" this one.
       *
       * @see Object#equals(Object)
       */
      public boolean equals(Object obj)
      {
         if (obj == this)
         {
            return true;
         }
         else if (obj == null || ((obj instanceof Profile10Impl) == false))
         {
            return false;
         }
         Profile10Impl cmp = (Profile10Impl)obj;
         // Hosts are compared by value with equals(), so equal but distinct host strings
         // still match.
         if (!m_host.equals(cmp.m_host) || m_port != cmp.m_port || m_object_key.length != cmp.m_object_key.length)
         {
            return false;
         }
         for (int i = 0; i < m_object_key.length; ++i)
         {
            // Key bytes are compared one by one; a null key on either side throws
            // NullPointerException.
            if (m_object_key[i] != cmp.m_object_key[i]){return false;}
         }
         return true;
      }

      /**
       * Get the hash code for this profile.
       *
       * @see Object#hashCode()
       */
      public int hashCode()
      {
         // Unlike the alternate address classes, the hash is recomputed on each call because set()
         // can change the fields.
         int hash = m_host.hashCode() + m_port;
         // Each step shifts and adds, so byte order matters; overflow simply wraps around.
         for (int i = 0; i < m_object_key.length; ++i) {hash += m_object_key[i] + (hash << 8);}
         return hash;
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
       * Marshal IIOP information.
       *
       * @param out the output stream into which to marshal the data
       */
      private void marshal_data(OutStream out)
      {
         // The fixed 1.0 header comes first, then host, port and the length-prefixed key.
         out.write_octet((byte)version_major());
         out.write_octet((byte)version_minor());
         out.write_string(m_host);
         out.write_ushort(m_port);
         marshal_object_key(out);
      }

   /*****************************************************************************************************
    *																									*
    *										Public methods												*
    *																									*
    *****************************************************************************************************/

      /**
       * Marshal the object key, preceded by its length, into the given stream.
       *
       * @param out the output into which to marshal data
       */
      public void marshal_object_key(OutStream out)
      {
         int length = m_object_key.length;
         out.write_ulong(length);
         // A zero-length key is written as its length 0 with no octets.
         if (length != 0)
         {
            out.write_octet_array(m_object_key, 0, length);
         }
      }

      /**
       * Marshal octets into the given stream.
       *
       * @param out the stream into which data is marshalled
       */
      public void marshal_octets(OutStream out)
      {
         OutStreamImpl output = new OutStreamImpl(out);
         marshal_data(output);
         // Flushes so the wrapped outer stream receives the bytes.
         output.flush();
      }

   /*****************************************************************************************************
    *																									*
    *									Profile interface												*
    *																									*
    *****************************************************************************************************/

      /**
       * Get the object key associated with this profile.
       *
       * @return the object key
       */
      public byte[] object_key()
      {
         // Returns the internal array without copying, so changing it alters this profile's
         // equality and hash.
         return m_object_key;
      }

      /**
       * Get the byte representation of this profile.
       *
       * @return the data
       */
      public byte[] octets()
      {
         OutStreamImpl output = new OutStreamImpl(m_orb, true);
         marshal_data(output);
         output.flush();
         return output.octets();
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

      /**
       * Set the values of this profile.
       *
       * @param host the host name (or IP address)
       * @param port the port number (unsigned short int)
       * @param object_key the object key associated with this profile
       */
      protected void set(String host, short port, byte[] object_key)
      {
         m_host       = host;
         m_port       = port;
         // The array is stored without copying.
         m_object_key = object_key;
      }

      /**
       * Get the profile tag.
       *
       * @return the profile tag (TAG_INTERNET_IOP)
       */
      public int tag()
      {
         return 0;
      }

      /**
       * Get the major version number.
       *
       * @return the major version number (unsigned byte)
       */
      public byte version_major()
      {
         return 1;
      }

      /**
       * Get the minor version number.
       *
       * @return the minor version number (unsigned byte)
       */
      public byte version_minor()
      {
         return 0;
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
         // Build a string representation for the profile
         String object_key = new String(m_object_key);
         // The key bytes are decoded with the platform charset, so binary keys may print
         // unreadably.
         return "Profile10Impl[host=" + m_host + ", port=" + m_port + ", object key=" + object_key + "]";
      }
}
