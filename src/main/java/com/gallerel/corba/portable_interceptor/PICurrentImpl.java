package com.gallerel.corba.portable_interceptor;

import org.omg.CORBA.Any;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;
import org.omg.PortableInterceptor.Current;
import org.omg.PortableInterceptor.InvalidSlot;

/**
 * @class PICurrentImpl
 */
class PICurrentImpl 
	extends LocalObject
    implements Current
{

    private PIPerORBStateImpl	m_per_orb_state;

    /**
     * Constructor
     * @param per_orb_state
     */
    PICurrentImpl(PIPerORBStateImpl per_orb_state)
    {
	super();
	m_per_orb_state = per_orb_state;
    }

    /**
     * @method get_slot
     * @param  id
     * @return Any
     */
    public Any get_slot (int id)
	throws InvalidSlot
    {
        // The ORB is passed along with each slot access to the repository.
        ORB orb = m_per_orb_state.orb();

	return m_per_orb_state.thread_context_data_repository().get_slot(orb, id);
    }

    /**
     * @method set_slot
     * @param  id
     * @param  data
     * @return void
     */
    public void set_slot(int id, Any data)
	throws InvalidSlot
    {
        ORB orb = m_per_orb_state.orb();

	m_per_orb_state.thread_context_data_repository().set_slot(orb, id, data);
    }

    /**
     * @method toString
     * @return java.lang.String
     */
    public String toString ()
    {
	return "PICurrentImpl";
    }
}
