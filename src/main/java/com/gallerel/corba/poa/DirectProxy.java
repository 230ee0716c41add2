/*
 * Gives a collocated object reference a direct path to its servant: is_local always answers true,
 * and each local call is bracketed by servant_preinvoke and servant_postinvoke. Preinvoke marks a
 * request as started on the adapter and asks the object handler for a target, all under the
 * adapter's shared mutex. Postinvoke lets the handler finish with that target and marks the
 * request ended. Each request_started is matched by one request_ended, either on a preinvoke
 * failure or in postinvoke.
 */
package com.gallerel.corba.poa;

import com.gallerel.corba.IT_IOR.IOR;

import org.omg.CORBA.portable.ServantObject;

public class DirectProxy extends com.gallerel.corba.art.binding.IORProxy
{
    POAImpl                 m_adapter;
    byte[]                  m_oid;
    POAMutex                m_mutex;
    ObjectHandler m_obj_handler;
    
    public DirectProxy (
        POAImpl adapter, 
        byte[] oid, 
        ObjectHandler obj_handler,
        IOR ior) {
            
        super (ior, adapter.orb_data().binding_manager(), null, null);
        m_adapter           = adapter;
        m_mutex             = m_adapter.shared_mutex();
        m_obj_handler       = obj_handler;
        m_oid               = oid;
    }

    public boolean is_local (org.omg.CORBA.Object this_object) {

        return true;
    }
    
    public void servant_postinvoke (org.omg.CORBA.Object this_object, ServantObject servant)
    {
        // Expects the ServantObject returned by servant_preinvoke; any other type fails the cast.
        ServantObjectImpl servant_impl  = (ServantObjectImpl) servant;
        RequestTarget     target        = servant_impl.request_target();

        m_mutex.acquire();
        try
        {
            try
            {
                m_obj_handler.postresponse(target);
            }
            catch (org.omg.CORBA.SystemException e)
            {
                throw e;
            }
            finally
            {
                // Runs in finally, so the request begun in servant_preinvoke is ended even when
                // postresponse throws.
                m_adapter.request_ended();
            }
        }
        finally
        {
            m_mutex.release();
        }
    }

    public ServantObject servant_preinvoke (org.omg.CORBA.Object this_object, String operation, Class expectedType)
    {
        RequestTarget target;

        m_mutex.acquire();
        try
        {
            m_adapter.request_started();
            try
            {
                target = m_obj_handler.predispatch(m_oid, operation);
            }
            catch(org.omg.PortableServer.ForwardRequest ex)
            {
                // The forward is not followed on this direct path: the started request is ended
                // and the caller gets OBJ_ADAPTER instead.
                m_adapter.request_ended();
                throw new
                    org.omg.CORBA.OBJ_ADAPTER
                    (
                        POAExceptionMessages.FORWARD_REQUEST_REJECTED_MSG
                    );
            }
            catch(java.lang.RuntimeException ex)
            {
                // Any other runtime failure also ends the started request before it propagates,
                // keeping starts and ends paired.
                m_adapter.request_ended();
                throw ex;
            }
        }
        finally
        {
            m_mutex.release();
        }

        return new ServantObjectImpl(target);
    }

}
