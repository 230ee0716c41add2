/*
 * Extends the standard ORB with abstract hooks for naming and identity, paired add/remove calls
 * for internal references and pending requests, initial-reference registration, and object
 * demarshalling and nil marshalling through InStream and OutStream.
 */
package com.gallerel.corba.IT_CORBA;

public abstract class ORB extends org.omg.CORBA.ORB
{
    public abstract String it_orb_name();
    public abstract String it_orb_id();

    public abstract void it_add_internal_ref();
    public abstract void it_remove_internal_ref();
    public abstract void it_register_initial_reference(String objectId, org.omg.CORBA.Object obj, boolean isPOA);

    public abstract void it_add_pending_request(org.omg.CORBA.Request req);
    public abstract void it_remove_pending_request(org.omg.CORBA.Request req);
    public abstract org.omg.CORBA.Object it_demarshal_object(InStream is);
    public abstract void it_marshal_nil(OutStream os);
}
