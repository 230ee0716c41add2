/*
 * Connects CORBA CosTransactions Synchronization callbacks to an application's
 * javax.transaction.Synchronization. activate registers the servant in the per-ORB transient POA
 * and caches its CORBA reference; further calls return the cached reference. before_completion is
 * passed straight on. after_completion turns the CORBA Status into a JTA int status, passes it on,
 * then deactivates the servant, which clears the cache so a later activate registers it again.
 * deactivate must follow a successful activate, or the POA errors surface as INTERNAL.
 */
package com.gallerel.transaction.manager;

import javax.transaction.Synchronization;

import org.omg.CORBA.INTERNAL;
import org.omg.CosTransactions.Status;
import org.omg.CosTransactions.SynchronizationHelper;
import org.omg.CosTransactions.SynchronizationPOA;
import org.omg.PortableServer.POAPackage.ObjectNotActive;
import org.omg.PortableServer.POAPackage.ServantAlreadyActive;
import org.omg.PortableServer.POAPackage.ServantNotActive;
import org.omg.PortableServer.POAPackage.WrongPolicy;

class JTASynchronizationImpl
    extends SynchronizationPOA
{
    private final JTAManagerPerORBState m_per_orb_state;

    /**
     * The application's JTA Synchronization that receives the
     *  completion callbacks.
     */
    private final Synchronization m_jta_synchronization;

    /**
     * The CORBA reference for this servant, or null while it is
     *  not activated.
     */
    private org.omg.CosTransactions.Synchronization m_cos_synchronization
        = null;

    /**
     * Construct a servant that wraps the given JTA Synchronization
     */
    public 
    JTASynchronizationImpl(
        JTAManagerPerORBState per_orb_state,
        Synchronization jta_synchronization)
    {
        m_per_orb_state = per_orb_state;
        m_jta_synchronization = jta_synchronization;
    }

    /**
     * The null check makes repeated calls idempotent: activate_object runs only once per
     * activation, so ServantAlreadyActive is not raised for this servant's own second call.
     */
    public org.omg.CosTransactions.Synchronization activate()
    {
        if (m_cos_synchronization != null)
            return m_cos_synchronization;

        try
        {
            // activate the servant in the transient POA.
            m_per_orb_state.jta_transient_poa().activate_object(
                this);

            // servant_to_reference only works after activate_object has succeeded, so the order of
            // these two calls matters.
            m_cos_synchronization =
                SynchronizationHelper.narrow(
                    m_per_orb_state.jta_transient_poa().
                        servant_to_reference(this));
        }
        catch (ServantNotActive snv)
        {
            throw new INTERNAL(snv.toString());
        }
        catch (ServantAlreadyActive saa)
        {
            throw new INTERNAL(saa.toString());
        }
        catch (WrongPolicy wp)
        {
            throw new INTERNAL(wp.toString());
        }

        return m_cos_synchronization;
    }

    public void after_completion(Status s)
    {
        // tell the JTA the outcome; the JTA status codes match the
        //   CORBA status values
        switch (s.value())
        {
            // Each CORBA status is passed on as a fixed JTA int status, so the application
            // receives an int rather than the CORBA enum.
            case Status._StatusActive:
                {
                    m_jta_synchronization.afterCompletion(0);
                    break;
                }

            case Status._StatusCommitted:
                {
                    m_jta_synchronization.afterCompletion(3);
                    break;
                }

            case Status._StatusCommitting:
                {
                    m_jta_synchronization.afterCompletion(8);
                    break;
                }

            case Status._StatusMarkedRollback:
                {
                    m_jta_synchronization.afterCompletion(1);
                    break;
                }

            case Status._StatusNoTransaction:
                {
                    m_jta_synchronization.afterCompletion(6);
                    break;
                }

            case Status._StatusPrepared:
                {
                    m_jta_synchronization.afterCompletion(2);
                    break;
                }

            case Status._StatusPreparing:
                {
                    m_jta_synchronization.afterCompletion(7);
                    break;
                }

            case Status._StatusRolledBack:
                {
                    m_jta_synchronization.afterCompletion(4);
                    break;
                }

            case Status._StatusRollingBack:
                {
                    m_jta_synchronization.afterCompletion(9);
                    break;
                }

            case Status._StatusUnknown:
                {
                    m_jta_synchronization.afterCompletion(5);
                    break;
                }

            // An unrecognised value sends the application no callback, but the servant is still
            // deactivated below.
            default:
                {
                    // should never happen
                    break;
                }
        }

        // deactivate the object
        deactivate();
    }

    public void before_completion()
    {
        // pass this to the application
        m_jta_synchronization.beforeCompletion();
    }

    /**
     * Remove this object from the POA.
     */
    public void deactivate()
    {
        // m_cos_synchronization is cleared only after deactivate_object returns. If the POA call
        // fails, the cached reference stays and activate would keep returning it.
        try
        {
            // get the OID for the object
            final byte[] oid =
                m_per_orb_state.jta_transient_poa().servant_to_id(this);

            // deactivate me
            m_per_orb_state.jta_transient_poa().deactivate_object(oid);

            // I have been deactivated
            m_cos_synchronization = null;
        }
        catch (ObjectNotActive ona)
        {
            // this should not happen
            throw new INTERNAL(ona.toString());
        }
        catch (WrongPolicy wp)
        {
            // this should not happen
            throw new INTERNAL(wp.toString());
        }
        catch (ServantNotActive ex)
        {
            // this should not happen
            throw new INTERNAL(ex.toString());
        }
    }
}
