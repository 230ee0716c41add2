/*
 * Serves every object id with one default servant and no active object map, and acts as the
 * request target itself. Dispatch resolves a target via find_target, and the
 * SimpleRequestInterceptor built here routes requests using the adapter's shared mutex. The POA
 * must use MULTIPLE_ID and NO_IMPLICIT_ACTIVATION, or construction fails with InvalidPolicy.
 */
package com.gallerel.corba.poa;

import com.gallerel.corba.IT_Binding.ServerRequestInterceptor;

import org.omg.CORBA.OBJ_ADAPTER;
import org.omg.PortableServer.IdUniquenessPolicyValue;
import org.omg.PortableServer.ImplicitActivationPolicyValue;
import org.omg.PortableServer.POAPackage.InvalidPolicy;
import org.omg.PortableServer.POAPackage.NoServant;
import org.omg.PortableServer.Servant;

public class ObjectDefaulter extends ObjectHandler implements RequestTarget
{
    ObjectDefaulter(POAImpl adapter) throws InvalidPolicy
    {
        super(adapter);

        // Built before the policy checks, so a failed check throws after the interceptor already
        // exists.
        m_interceptor =
            new SimpleRequestInterceptor
            (
                adapter,
                this,
                adapter.shared_mutex()
            );

        // A single default servant serves many ids, which the code allows only under MULTIPLE_ID.
        if(adapter.get_id_uniqueness_policy().value() != IdUniquenessPolicyValue.MULTIPLE_ID)
        {
            throw new InvalidPolicy();
        }

        if(adapter.get_implicit_activation_policy().value() != ImplicitActivationPolicyValue.NO_IMPLICIT_ACTIVATION)
        {
            throw new InvalidPolicy();
        }
    }

    ServerRequestInterceptor _request_interceptor()
    {
        return m_interceptor;
    }

    void destroy_objects()
    {
        m_default_servant = null;
    }

    /**
     * There is no id-to-servant map, so an id can be found only while a request for this same POA
     * is running on the default servant. In that case the id comes from the current request
     * context; otherwise the result is null.
     */
    byte [] find_object_id(Servant servant)
    {
        if(servant == m_default_servant)
        {
            org.omg.CORBA.ORB orb = adapter().get_orb();

            RequestContext ctx = RequestContext.current_context(orb);

            // The POA is compared by reference identity here.
            if(
                (ctx != null) &&
                (ctx.get_POA() == adapter()) &&
                (ctx.get_servant() == servant)
              )
            {
                return ctx.get_object_id();
            }
        }

        return null;
    }

    Servant find_servant(byte [] oid)
    {
        // Returns the default servant for any id, or null when none is set.
        return m_default_servant;
    }

    RequestTarget find_target(byte [] oid)
    {
        // With no default servant, null makes the base predispatch throw OBJECT_NOT_EXIST.
        if(m_default_servant == null)
        {
            return null;
        }

        return this;
    }

    /**
     * Throws the POA-level NoServant when no servant is set. servant() below reports the same
     * condition as a CORBA OBJ_ADAPTER system exception during dispatch.
     */
    Servant get_servant() throws NoServant
    {
        Servant ret = m_default_servant;

        if(ret == null)
        {
            throw new NoServant();
        }

        return ret;
    }

    public Servant servant()
    {
        Servant ret = m_default_servant;

        if(ret == null)
        {
            throw new OBJ_ADAPTER(POAExceptionMessages.NO_DEFAULT_SERVANT_MSG);
        }

        return ret;
    }

    /**
     * Returns the previous servant, possibly null, so the caller can tell what was replaced.
     */
    Servant set_servant(Servant servant)
    {
        Servant ret = m_default_servant;

        m_default_servant = servant;

        return ret;
    }

    private Servant m_default_servant;

    SimpleRequestInterceptor m_interceptor;
}
