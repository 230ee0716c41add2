package com.gallerel.corba.iiop;

import com.gallerel.corba.IT_IOR.Service;
import com.gallerel.corba.IT_IOR.ServiceEndpointManager;
import com.gallerel.corba.IT_IOR.ServiceEndpointManagerSeqHolder;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;

import org.omg.CORBA.LocalObject;

/**
 * Local service object that supplies the IIOP endpoint manager during object reference setup.
 */
class    IIOPServiceImpl
    extends     LocalObject
    implements  Service
{
    ////////////////////////////
    // Package Scope Methods //
    ////////////////////////////

    //
    // Constructor
    //
    // construct a service, and remember the IIOP per ORB state
    IIOPServiceImpl(IIOPPerORBState per_orb_state)
    {
        m_per_orb_state = per_orb_state;
    } // IIOPServiceImpl()



    //////////////////////
    // Service Contract //
    //////////////////////

    //
    //  This operation creates a new instance of the IIOP
    //  service endpoint manager, and adds it to the sequence
    //  of service endpoint managers to be initialized.
    //
    public
    void    new_endpoint_manager(
                EffectivePolicySet         query,
                ServiceEndpointManagerSeqHolder  service_managers)
    {
        //
        // Create the IIOP Service Endpoint Manager.
        //
        IIOPServiceEndpointManagerImpl endpoint_manager =
            new IIOPServiceEndpointManagerImpl(m_per_orb_state);

        //
        // Add it to the end of the sequence.
        //
        ServiceEndpointManager[]  ndmgrs;
        // A null sequence counts as empty, so the new manager becomes the only element.
        if (service_managers.value != null) {
            ndmgrs = new ServiceEndpointManager[
                                    service_managers.value.length + 1];
            // Existing managers keep their order, and the new one is appended after them.
            System.arraycopy(
                service_managers.value,
                0,
                ndmgrs,
                0,
                service_managers.value.length);
            ndmgrs[service_managers.value.length] = endpoint_manager;
        }
        else {
            ndmgrs = new ServiceEndpointManager[1];
            ndmgrs[0] = endpoint_manager;
        }
        // The holder gets a new array; the previous array is left unchanged.
        service_managers.value = ndmgrs;
    } // new_endpoint_manager()


    //////////////////////////////////
    // Methods from java.lang.Object //
    //////////////////////////////////

    //
    // Returns a string representation of this object.
    //
    public
    String  toString()
    {
        //
        // Create and return a string object.
        //
        return  "IIOPServiceImpl";
    } // toString()



    ///////////////
    // Variables //
    ///////////////

    //
    // This variable holds a reference to the IIOPPerORBState.
    //
    private IIOPPerORBState         m_per_orb_state;

} // IIOPServiceImpl
