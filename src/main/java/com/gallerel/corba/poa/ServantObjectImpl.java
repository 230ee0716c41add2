package com.gallerel.corba.poa;

/**
 * A ServantObject that also keeps the RequestTarget it was built from.
 */
class ServantObjectImpl
extends org.omg.CORBA.portable.ServantObject
{
    /**
     * Keeps the target so a local call can be finished with the same target afterwards.
     */
    private RequestTarget m_target;

    ServantObjectImpl(RequestTarget target)
    {
        servant = target.servant();
        m_target = target;
    }

    final RequestTarget request_target()
    {
        return m_target;
    }
}
