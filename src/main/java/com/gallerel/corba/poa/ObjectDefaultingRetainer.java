/*
 * Retains servants in an active object map and falls back to a default servant for ids the map
 * cannot resolve. Lookups try the inherited map first, then the default servant. Construction
 * requires the MULTIPLE_ID policy, since one default servant can stand for many ids.
 */
package com.gallerel.corba.poa;

import org.omg.CORBA.OBJ_ADAPTER;
import org.omg.PortableServer.IdUniquenessPolicyValue;
import org.omg.PortableServer.POAPackage.InvalidPolicy;
import org.omg.PortableServer.POAPackage.NoServant;
import org.omg.PortableServer.Servant;

public class ObjectDefaultingRetainer extends ObjectRetainer implements RequestTarget
{
    ObjectDefaultingRetainer(POAImpl adapter) throws InvalidPolicy
    {
        super(adapter);

        if(adapter.get_id_uniqueness_policy().value() != IdUniquenessPolicyValue.MULTIPLE_ID)
        {
            throw new InvalidPolicy();
        }
    }

    void destroy_objects()
    {
        // The map entries are torn down before the default servant is cleared.
        super.destroy_objects();

        m_default_servant = null;
    }

    byte [] find_object_id(Servant servant)
    {
        if(servant == m_default_servant)
        {
            org.omg.CORBA.ORB orb = adapter().get_orb();

            RequestContext ctx = RequestContext.current_context(orb);

            // Unlike ObjectDefaulter, the POA is matched with _is_equivalent rather than reference
            // identity. The id is recovered from the current request, because the default servant
            // has no map entry.
            if(
                (ctx != null) &&
                (ctx.get_POA()._is_equivalent(adapter())) &&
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
        // A retained servant takes precedence, and the default servant is used only when the map
        // yields nothing.
        Servant ret = super.find_servant(oid);

        if(ret == null)
        {
            ret = m_default_servant;
        }

        return ret;
    }

    RequestTarget find_target(byte [] oid)
    {
        RequestTarget ret = super.find_target(oid);

        // Falls back to this handler even when no default servant is set. Such a request then
        // fails later in servant() with OBJ_ADAPTER instead of OBJECT_NOT_EXIST.
        if(ret == null)
        {
            ret = this;
        }

        return ret;
    }

    Servant get_servant() throws NoServant
    {
        // Reports only the default servant, never one from the map, and throws NoServant if none
        // is set.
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

    Servant set_servant(Servant servant)
    {
        // Swaps in the new default servant and returns the old one, which may be null.
        Servant ret = m_default_servant;

        m_default_servant = servant;

        return ret;
    }

    Servant m_default_servant;
}
