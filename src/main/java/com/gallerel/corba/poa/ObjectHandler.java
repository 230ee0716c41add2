/*
 * The base class for the per-policy handlers a POAImpl uses to manage objects and route requests.
 * By default every servant and object operation throws WrongPolicy, so a subclass overrides only
 * what its policy combination allows. predispatch resolves a target through find_target, and the
 * dispatch hooks do nothing unless overridden.
 */
package com.gallerel.corba.poa;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.PortableServer.ForwardRequest;
import org.omg.PortableServer.POAPackage.NoServant;
import org.omg.PortableServer.POAPackage.ObjectAlreadyActive;
import org.omg.PortableServer.POAPackage.ObjectNotActive;
import org.omg.PortableServer.POAPackage.ServantAlreadyActive;
import org.omg.PortableServer.POAPackage.WrongPolicy;
import org.omg.PortableServer.Servant;
import org.omg.PortableServer.ServantManager;

public abstract class ObjectHandler
{
    ObjectHandler(POAImpl adapter)
    {
        m_adapter = adapter;
    }

    /**
     * Each handler supplies the interceptor that routes requests to it.
     */
    abstract com.gallerel.corba.IT_Binding.ServerRequestInterceptor _request_interceptor();

    //
    // PortableServer::POA() (active object map) APIs
    //
    void activate_object(byte [] oid, Servant servant) throws
        ObjectAlreadyActive, ServantAlreadyActive, WrongPolicy
    {
        throw new WrongPolicy();
    }

    POAImpl adapter()
    {
        return m_adapter;
    }

    void deactivate_object(byte [] oid) throws ObjectNotActive, WrongPolicy
    {
        throw new WrongPolicy();
    }

    void destroy_objects()
    {
        // Nothing.
    }

    byte [] find_object_id(Servant servant) throws WrongPolicy
    {
        throw new WrongPolicy();
    }

    Servant find_servant(byte [] oid) throws WrongPolicy
    {
        throw new WrongPolicy();
    }

    /**
     * Unlike the other defaults, this throws NO_IMPLEMENT, because each subclass that takes part
     * in dispatch must define target lookup.
     */
    RequestTarget find_target(byte [] oid)
    {
        throw new NO_IMPLEMENT();
    }

    Servant get_servant() throws WrongPolicy,
        NoServant
    {
        throw new WrongPolicy();
    }

    ServantManager get_servant_manager() throws WrongPolicy
    {
        throw new WrongPolicy();
    }

    /**
     * No-op hook; handlers that count references or release servants override this and
     * postresponse.
     */
    void postdispatch(RequestTarget target, byte [] oid, String op)
    {
        // Nothing.
    }

    void postresponse(RequestTarget target)
    {
        // Nothing.
    }

    RequestTarget predispatch(byte [] oid, String op) throws
        ForwardRequest
    {
        // Target lookup goes through the overridable find_target. A null result means no servant
        // can serve the id, which becomes OBJECT_NOT_EXIST with COMPLETED_NO.
        RequestTarget target = find_target(oid);

        if(target == null)
        {
            String msg =
                POAExceptionMessages.TARGET_SERVANT_NOT_FOUND_MSG;

            throw
                new OBJECT_NOT_EXIST(
                    msg,
                    1230243073,
                    CompletionStatus.COMPLETED_NO
                );
        }

        return target;
    }

    Servant set_servant(Servant servant) throws WrongPolicy
    {
        throw new WrongPolicy();
    }

    void set_servant_manager(ServantManager mgr) throws WrongPolicy
    {
        throw new WrongPolicy();
    }

    // data members
    protected POAImpl m_adapter;
}
