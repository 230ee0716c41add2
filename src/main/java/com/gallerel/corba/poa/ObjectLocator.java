/*
 * Dispatches requests for a POA through an application ServantLocator, which supplies a servant
 * for each request instead of one kept in a map. predispatch asks the locator for a servant and
 * wraps it with the locator's cookie in a ServantLocatorTarget, and postdispatch hands that same
 * cookie and servant back to the locator. The locator must be installed once through
 * set_servant_manager before requests arrive. The POA's shared mutex, also given to the
 * interceptor, is expected to be held by the caller around predispatch.
 */
package com.gallerel.corba.poa;

import com.gallerel.corba.IT_Binding.ServerRequestInterceptor;

import org.omg.CORBA.BAD_INV_ORDER;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.OBJ_ADAPTER;
import org.omg.CORBA.ORB;
import org.omg.PortableServer.ForwardRequest;
import org.omg.PortableServer.ImplicitActivationPolicyValue;
import org.omg.PortableServer.POAPackage.InvalidPolicy;
import org.omg.PortableServer.Servant;
import org.omg.PortableServer.ServantLocator;
import org.omg.PortableServer.ServantLocatorHelper;
import org.omg.PortableServer.ServantLocatorPackage.CookieHolder;
import org.omg.PortableServer.ServantManager;

public class ObjectLocator extends ObjectHandler {

    // Instance Data

    private ServantLocator m_locator;
    private PostDispatchRequestInterceptor m_interceptor;
    private POAMutex m_mutex = m_adapter.shared_mutex();

    private ORB m_orb;
    private ServantDelegate m_delegate;

    ObjectLocator (POAImpl poa)
	throws InvalidPolicy
    {
	super (poa);
	m_interceptor = new PostDispatchRequestInterceptor (poa, this, m_mutex);
	// A locator gives no place to keep implicitly activated servants, so a POA with that policy is
	// refused here.
	if (m_adapter.get_implicit_activation_policy ().value () ==
            ImplicitActivationPolicyValue.IMPLICIT_ACTIVATION)
	    throw new InvalidPolicy ();
	m_orb = m_adapter.get_orb ();
    }

    ServerRequestInterceptor
    _request_interceptor ()
    {
	return m_interceptor;
    }

    ServantManager
    get_servant_manager ()
    {
	return m_locator;
    }

    void
    postdispatch (RequestTarget target, byte [] oid, String operation)
    {
	ServantLocatorTarget slt = (ServantLocatorTarget) target;
	m_locator.postinvoke (oid, adapter (), operation, slt.cookie (), target.servant ());
    }

    RequestTarget
    predispatch (byte [] oid, String operation)
	throws ForwardRequest
    {
	Servant servant = null;
	CookieHolder cookie = new CookieHolder ();

	if (m_locator == null)
	    throw new OBJ_ADAPTER (1230243076, CompletionStatus.COMPLETED_NO);
	// do not hold the POA mutex while calling the ServantLocator
	// callbacks in user code
	m_mutex.release();
	// The mutex is reacquired in finally, so the caller holds it again whether preinvoke returns a
	// servant, returns null or throws ForwardRequest.
	try {
	servant = m_locator.preinvoke (oid, adapter (), operation, cookie);
	if (servant == null)
	    throw new OBJ_ADAPTER (1230243075, CompletionStatus.COMPLETED_NO);
	// Each located servant gets the POA's delegate before it handles the request.
	servant._set_delegate (m_adapter.get_delegate ());
	}
	finally
	{
	    m_mutex.acquire();
	}
	return new ServantLocatorTarget (cookie, servant);
    }

    void
    set_servant_manager (ServantManager locator)
    {
	// A locator can be set only once, and a second call fails with BAD_INV_ORDER.
	if (m_locator != null)
	    throw new BAD_INV_ORDER (1230243073, CompletionStatus.COMPLETED_NO);

	if (locator == null || ! (locator instanceof ServantLocator))
	    throw new OBJ_ADAPTER (1230243079, CompletionStatus.COMPLETED_NO);

	m_locator = ServantLocatorHelper.narrow (locator);
    }
}
