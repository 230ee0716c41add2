/*
 * Answers PortableServer Current queries by looking up the request context for the ORB given at
 * construction, then returning that context's POA or object id.
 */
package com.gallerel.corba.poa;

import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;
import org.omg.PortableServer.Current;

public class POACurrentImpl extends LocalObject implements Current {

    public POACurrentImpl(ORB orb) {
        super();
        m_orb = orb;
    }

public org.omg.PortableServer.POA
get_POA() throws org.omg.PortableServer.CurrentPackage.NoContext
{
    RequestContext ctx = RequestContext.current_context(m_orb);
    // When the lookup finds no request context, both getters raise NoContext instead of returning
    // null.
    if (ctx == null) {
        throw new org.omg.PortableServer.CurrentPackage.NoContext();
    } else {
        return ctx.get_POA();
    }
}

public byte[]
get_object_id() throws org.omg.PortableServer.CurrentPackage.NoContext
{
    RequestContext ctx = RequestContext.current_context(m_orb);
    if (ctx == null) {
        throw new org.omg.PortableServer.CurrentPackage.NoContext();
    } else {
        return ctx.get_object_id();
    }
}

    public String toString() {
        StringBuffer sb = new StringBuffer("POACurrent[");
        sb.append(m_orb);
        sb.append("]");
        return sb.toString();
    }

    /// The "current orb"
    private ORB m_orb;
}
