package com.gallerel.corba.iiopprofile;

import com.gallerel.common.flyweight.FlyweightFactory;
import com.gallerel.common.flyweight.FlyweightMap;
import com.gallerel.corba.IT_CORBA.InStream;
import com.gallerel.corba.IT_IIOP_Profile.AlternateAddrComponent;
import com.gallerel.corba.IT_IIOP_Profile.AlternateAddrComponentFactory;
import com.gallerel.corba.IT_IOR.Component;
import com.gallerel.corba.art.cdr.InStreamImpl;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.INV_OBJREF;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;

/**
 * Implementation of the Alternate Address Component Factory.
 *
 */
public class AlternateAddrComponentFactoryImpl
       extends LocalObject
       implements 	AlternateAddrComponentFactory,
						FlyweightFactory
{
    /**
     * The ORB associated with this factory.
     */
    private ORB m_orb;

    /**
     * Component key.
     *
     * <p>Instances of this class are not threadsafe.</p>
     */
    private static class AlternateAddrComponentKey
    {

    /*****************************************************************************************************
     *																									*
     *										Fields														*
     *																									*
     *****************************************************************************************************/

        /**
         * The host name (or IP address).
         * @see #host
         */
        private String m_host;

        /**
         * The port number (unsigned short int).
         * @see #port
         */
        private short m_port;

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
          * Create a new instance of <code>AlternateAddrComponentKey</code>.
          */
         AlternateAddrComponentKey()
         {
         }

    /*****************************************************************************************************
     *																									*
     *										Public methods												*
     *																									*
     *****************************************************************************************************/

         /**
          * Indicates whether the given component matches this key.
          *
          * @see Object#equals(Object)
          */
         public boolean equals(Object obj)
         {
            // Matches only against a pooled AlternateAddrComponentImpl, not against another key,
            // so the key and the stored component must agree on host and port and on the hash
            // formula.
            boolean result = false;
            if (obj instanceof AlternateAddrComponentImpl)
            {
               AlternateAddrComponentImpl c = (AlternateAddrComponentImpl)obj;
               // Port is compared first because it is cheap; a null host here throws
               // NullPointerException, since set() never checks host.
               result = m_port == c.port() && m_host.equals(c.host());
            }
            return result;
         }

         /**
          * Get the hash code for the key.
          *
          * @see Object#hashCode()
          */
         public int hashCode()
         {
            // Returns the value cached by set(); it must equal AlternateAddrComponentImpl's hash
            // (host.hashCode() + port) or pool lookups will miss.
            return m_hash;
         }

    /*****************************************************************************************************
     *																									*
     *										Final methods												*
     *																									*
     *****************************************************************************************************/

         /**
          * Get the host name (or IP address).
          *
          * @return the host name (or IP address)
          */
         final String host()
         {
            return m_host;
         }

         /**
          * Get the port number (unsigned short int).
          *
          * @return the port number (unsigned short int)
          */
         final short port()
         {
            return m_port;
         }

    /*****************************************************************************************************
     *																									*
     *										Initialization												*
     *																									*
     *****************************************************************************************************/

         /**
          * Initialize the key.
          *
          * @param host the host name (or IP address)
          * @param port the port number (unsigned short int)
          */
         public void set(String host, short port)
         {
            m_host = host;
            m_port = port;
            // The same formula as AlternateAddrComponentImpl's constructor, so a key and its
            // pooled component land in the same bucket. A port above 32767 is stored negative, for
            // example 43958 becomes -21578, and adds that signed value.
            m_hash = m_host.hashCode() + m_port;
         }
   }

   /**
    * The reusable lookup key for the component pool.
    */
   private AlternateAddrComponentKey m_key;

   /**
    * The pool of components (key={host,port}/value=AlternateAddrComponentImpl).
    */
   private FlyweightMap m_component_table;

   /*****************************************************************************************************
    *																									*
    *										Constructor													*
    *																									*
    *****************************************************************************************************/

      /**
       * Create a new instance of <code>AlternateAddrComponentFactoryImpl</code>.
       *
       * @param orb the ORB associated with this factory
       */
      public AlternateAddrComponentFactoryImpl(ORB orb)
      {
         m_orb = orb;
         // One key object is reused for every lookup to avoid allocating one per call, so it may
         // only be touched while holding the lock on m_component_table.
         m_key = new AlternateAddrComponentKey();
         // The map calls back into create(Object) with the key when no pooled component matches.
         m_component_table = new FlyweightMap(this);
      }

   /*****************************************************************************************************
    *																									*
    *										FlyweightFactory creation method							*
    *																									*
    *****************************************************************************************************/

      /**
       * Create a new Alternate Address Component for the given key (<key=host,port,value=component>).
       *
       * @param obj the key holding the host and port
       *
       * @return the component
       */
      public Object create(Object obj)
      {
         // The argument is the shared lookup key, so only its current host and port are copied
         // into the new component; the key itself must not be stored.
         AlternateAddrComponentKey key = (AlternateAddrComponentKey)obj;
         return new AlternateAddrComponentImpl(key.host(), key.port(), m_orb);
      }

   /*****************************************************************************************************
    *																									*
    *										Public methods												*
    *																									*
    *****************************************************************************************************/

      /**
       * Demarshal the given tag data to get a Alternate Address Component.
       *
       * @param tag the tag to check
       * @param in the input stream containing the Component data
       *
       * @return the component
       */
      public Component demarshal_component(int tag, InStream in)
      {
         // Wraps the generic stream so the CDR-specific empty() and finished() checks are
         // available.
         return read_component_data(new InStreamImpl(in));
      }

      /**
       * Get the Alternate Address Component for the given key (<key=host,port,value=component>).
       *
       * @param host the host name (or IP address)
       * @param port the port number (unsigned short int)
       *
       * @return the component
       */
      public AlternateAddrComponent get_alternate_addr_component(String host, short port)
      {
         AlternateAddrComponentImpl result = null;
         // Setting the shared key and looking it up must happen as one step; without the lock,
         // another thread could change host or port between the two.
         synchronized (m_component_table)
         {
            m_key.set(host, port);
            // Returns the pooled instance when one exists, so equal host and port give the same
            // object; otherwise create() builds and stores one.
            result = (AlternateAddrComponentImpl)m_component_table.get(m_key);
         }
   		return result;
      }

      /**
       * Get a Alternate Address Component for the given tag and data (<key=host,port,value=component>).
       *
       * @param tag the tag to check
       * @param data bytes containing the Component data
       *
       * @return the Component
       */
	   public Component get_component(int tag, byte[] data)
	   {
         // The raw component bytes get their own stream bound to this ORB.
         return read_component_data(new InStreamImpl(m_orb, data));
	   }

      /**
       * Read the data to get a Alternate Address Component.
       *
       * @param in the input stream containing the Component data
       *
       * @return the component
       */
	   private final AlternateAddrComponent read_component_data(InStreamImpl in)
	   {
        	String       	host;
        	short           port;
	    	host   			= in.read_string();
	    	// Read as a signed short; ports above 32767 come back negative but keep the same 16
	    	// bits on the wire.
	    	port      		= in.read_ushort();

	        // check data
	        if (in.empty() == false)
        	{
        		// The component must hold exactly a string and a ushort. Any trailing bytes reject
        		// the whole object reference, before anything is pooled.
        		throw new INV_OBJREF(IIOPProfileExceptionMessages.EXTRA_DATA_IN_TAG_ALTERNATE_IIOP_ADDRESS_MSG,
							         1230242823,
							   		 CompletionStatus.COMPLETED_NO);
        	}
            // Called only after the stream has been checked to be fully consumed.
            in.finished();

	      // get the corresponding component
	      return get_alternate_addr_component(host, port);
	   }

   /*****************************************************************************************************
    *																									*
    *										Java.lang.Object methods									*
    *																									*
    *****************************************************************************************************/

      /**
       * Return a string representation of this object.
       */
      public String toString()
      {
         return "AlternateAddrComponentFactoryImpl";
      }
}
