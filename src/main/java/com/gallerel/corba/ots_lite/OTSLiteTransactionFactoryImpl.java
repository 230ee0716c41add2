/*
 * Serves the CosTransactions TransactionFactory for one POA, under a fixed object id. create
 * builds a new top-level transaction, activates it and records its otid and Control in the shared
 * transaction register. recreate imports a transaction from a propagation context. If the otid is
 * already registered it returns that Control. Otherwise it activates an interposed resource,
 * registers it with the superior coordinator and builds a local transaction carrying the same
 * otid. activate must run before the factory can be reached, and deactivate releases the same
 * fixed id.
 */
package com.gallerel.corba.ots_lite;

import com.gallerel.corba.ots.OTS_OTID_Utils;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.INTERNAL;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.TRANSACTION_ROLLEDBACK;
import org.omg.CosTransactions.Control;
import org.omg.CosTransactions.CoordinatorOperations;
import org.omg.CosTransactions.Inactive;
import org.omg.CosTransactions.PropagationContext;
import org.omg.CosTransactions.RecoveryCoordinator;
import org.omg.CosTransactions.Resource;
import org.omg.CosTransactions.TransactionFactory;
import org.omg.CosTransactions.TransactionFactoryHelper;
import org.omg.CosTransactions.TransactionFactoryPOA;
import org.omg.CosTransactions.otid_t;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAPackage.ObjectAlreadyActive;
import org.omg.PortableServer.POAPackage.ObjectNotActive;
import org.omg.PortableServer.POAPackage.ServantAlreadyActive;
import org.omg.PortableServer.POAPackage.WrongPolicy;

/**
   This is the implementation object that implements the TransactionFactory
   interface as described by the CosTransactions IDL specification.
 */
public class OTSLiteTransactionFactoryImpl 
    extends TransactionFactoryPOA
{
    //
    // POA activated on
    //
    private POA                         m_poa;

    //
    // Per-ORB configuration information
    //
    private OTSLitePerORBState          m_per_orb_state;

    //
    // The transaction register
    //
    private OTSLiteTransactionRegister  m_transaction_register;

    //
    // Mutex used while recreating
    //
    private Object                      m_recreate_mutex;

    //
    // Hard-wired, bind-friendly, object-id for the object 
    //
    private static byte[]               m_oid = 
        {
            (byte)'O', (byte)'T', (byte)'S', (byte)'-', (byte)'L', 
            (byte)'i', (byte)'t', (byte)'e', (byte)'.', (byte)'T', 
            (byte)'F'
        };

    /**
     * Only stores its collaborators; no POA activation happens here, so callers must call activate
     * to obtain a usable reference.
     */
    public OTSLiteTransactionFactoryImpl (
        POA poa, OTSLitePerORBState per_orb_state, 
        OTSLiteTransactionRegister transaction_register)
    {
        m_poa = poa;
        m_per_orb_state = per_orb_state;
        m_transaction_register = transaction_register;

        // Guards the lookup-then-insert sequence in recreate, so two concurrent imports of the
        // same otid cannot both pass the lookup and each build an interposed resource.
        m_recreate_mutex = new Object ();
    }

    /**
     * Because the object id is fixed, a second call fails with ObjectAlreadyActive or
     * ServantAlreadyActive. A POA lacking the needed policies raises WrongPolicy. Each of these
     * checked POA exceptions is rethrown as INTERNAL.
     */
    public TransactionFactory activate()
    {
        //
        // Activate the object and return its object reference
        //
        TransactionFactory tf = null;

        try
        {
            m_poa.activate_object_with_id (m_oid, this);
            org.omg.CORBA.Object reference = m_poa.id_to_reference (m_oid);
            // Converts the generic reference into the typed TransactionFactory stub that callers
            // receive.
            tf = TransactionFactoryHelper.narrow (reference);
        }
        catch (ObjectAlreadyActive oae)
        {
            throw new INTERNAL (oae.toString ());
        }
        catch (ServantAlreadyActive sae)
        {
            throw new INTERNAL (sae.toString ());
        }
        catch (ObjectNotActive ona)
        {
            throw new INTERNAL (ona.toString ());
        }
        catch (WrongPolicy wp)
        {
            throw new INTERNAL (wp.toString ());
        }

        return tf;
    }

    /**
     * The timeout is handed unchanged to the new transaction, and the register entry is made only
     * after activation, so the register only ever holds a Control that has a live object
     * reference.
     */
    public Control create (int timeout)
    {
        //
        // Create the transaction
        //
        OTSLiteTransactionImpl transaction_impl = 
            new OTSLiteTransactionImpl (timeout, m_poa, m_per_orb_state,
                                         m_transaction_register);

        Control control = transaction_impl.activate ();

        //
        // Inform the transaction register
        //
        otid_t otid = transaction_impl.otid ();
        m_transaction_register.insert (otid, control);

        // Logging level 1 gates the report; the single Any holds the otid's string form, which
        // fills the %0 placeholder in message 200.
        if (m_per_orb_state.logging (1))
        {
            Any parms[] = new Any[1];
            parms[0] = m_per_orb_state.internal_orb ().create_any ();
            parms[0].insert_string (OTS_OTID_Utils.toString (otid));

            m_per_orb_state.event_log ().report_message (
                                                "IT_OTS_LITE", 
                                                200, 
                                                (short) 1, 
                                                "Created new transaction with id: %0",
                                                parms);
        }

        return control;
    }

    /**
     * Fails with INTERNAL if the factory is not currently active, for example when deactivate is
     * called twice or before activate.
     */
    public void deactivate ()
    {
        try
        {
            m_poa.deactivate_object (m_oid);
        }
        catch (ObjectNotActive ona)
        {
            throw new INTERNAL (ona.toString ());
        }
        catch (WrongPolicy wp)
        {
            throw new INTERNAL (wp.toString ());
        }
    }

    /**
     * Imports a transaction from its propagation context, returning the locally known Control when
     * one exists, so repeated imports of one otid yield the same Control.
     */
    public Control recreate (PropagationContext ctx)
    {
        Control control = null;
    
        //
        // Check for CPA context
        //
        if (ctx.current.coord == null)
        {
            // A context without a coordinator cannot be interposed on, so it is rejected before
            // any state changes.
            throw new BAD_PARAM (1230244352, CompletionStatus.COMPLETED_NO);
        }

        //
        // Check for nested transaction
        //
        if (ctx.parents.length != 0)
        {
            // Only flat transactions are supported; any parent entries in the context lead to
            // NO_IMPLEMENT, again before anything is created.
            throw new NO_IMPLEMENT (1230244352, CompletionStatus.COMPLETED_NO);
        }


        //
        // Check whether transaction is known locally - if so return it
        //
        synchronized (m_recreate_mutex)
        {
            // Both the lookup and the later insert happen under the same lock, which keeps the
            // check and the registration atomic with respect to other recreate calls.
            Control lookup = 
                m_transaction_register.lookup (ctx.current.otid);

            if (lookup != null) 
            {
                control = lookup;
                return control; 
            } 

            //
            // Better create one then
            //
            OTSLiteInterposedResourceImpl 
                resource_impl = null;
            Resource                    resource = null;

            try
            {
                //
                // If timeout is not given default to 
                // superior participant ping timeout 
                //
                int timeout = ctx.timeout;

                // A zero timeout in the context falls back to the configured superior ping
                // timeout; a context timeout of 30, say, is used unchanged.
                if (timeout == 0) 
                {
                    timeout = 
                        m_per_orb_state.config().superior_ping_timeout();
                }

                //
                // Create the Interposed Resource
                //
                otid_t otid = ctx.current.otid;

                // The interposed resource receives only the tid part of the otid, together with
                // the chosen timeout.
                resource_impl =
                    new OTSLiteInterposedResourceImpl (
                                        m_poa, m_per_orb_state, timeout, otid.tid);

                resource = resource_impl.activate ();

                //
                // Now register the Resource with superior coordinator
                //
                RecoveryCoordinator recovery_coord  = null;
    
                try
                {
                    // Registering with the superior makes this process a participant. Inactive
                    // means the superior can no longer accept resources, so the just-activated
                    // resource is deactivated and the import is reported as rolled back.
                    recovery_coord = 
                        ((CoordinatorOperations) ctx.current.coord).register_resource (resource);
                }
                catch (Inactive xcpt)
                {
                    if (resource != null) resource_impl.deactivate ();

                    throw new TRANSACTION_ROLLEDBACK (xcpt.toString ());
                }

                //
                // Set recovery coordinator on resource
                //
                resource_impl.set_recovery_coordinator (recovery_coord);

                //
                // Finally create a 'proper' transaction to associate the 
                // resource with
                //
                OTSLiteTransactionImpl transaction_impl = 
                    new OTSLiteTransactionImpl (0, m_poa, m_per_orb_state,
                                                 m_transaction_register);
                                    
                //
                // Set the otid to the transaction
                //
                transaction_impl.otid (otid);

                //
                // Activate the transaction
                //
                control = transaction_impl.activate ();

                //
                // Inform the transaction register
                //
                m_transaction_register.insert (otid, control);
    
                //
                // Set the CPA context
                //
                resource_impl.set_control (control);

                // Same logging gate as in create, but it reports message 205 for an imported
                // transaction.
                if (m_per_orb_state.logging (1))
                {
                    Any parms[] = new Any[1];
                    parms[0] = m_per_orb_state.internal_orb ().create_any ();
                    parms[0].insert_string (OTS_OTID_Utils.toString (otid));

                    m_per_orb_state.event_log ().report_message (
                                                "IT_OTS_LITE", 
                                                205, 
                                                (short) 1, 
                                                "Recreated a transaction with id: %0",
                                                parms);
                }
            } 
            catch (SystemException xcpt)
            {
                // Any system exception after the resource was activated deactivates it, so no
                // stray resource servant stays reachable. If activation itself failed, resource is
                // still null and nothing is deactivated. The exception is then rethrown unchanged.
                if (resource != null) resource_impl.deactivate ();

                throw xcpt;
            }
        }

        // Reached only on the newly created path; a Control found in the register was already
        // returned inside the lock.
        return control;
    }
}
