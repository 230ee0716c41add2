/*
 * Maps transaction-policy values to shared IOR component objects. The constructor builds nine
 * components, one per policy value 0 to 8, each with its octets encoded once. Both lookup methods
 * decode a policy value from their input and return the prebuilt instance in that slot, so equal
 * values yield the same object. Values outside 0 to 8 raise BAD_PARAM.
 */
package com.gallerel.corba.ots;

import com.gallerel.corba.IT_CORBA.InStream;
import com.gallerel.corba.IT_IOR.Component;
import com.gallerel.corba.IT_IOR.ComponentFactory;
import com.gallerel.corba.art.cdr.InStreamImpl;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.LocalObject;
import org.omg.CosTSInteroperation.TransactionPolicyComponent;
import org.omg.CosTSInteroperation.TransactionPolicyComponentHelper;

public class
OTS_IORComponentFactoryImpl
    extends LocalObject
    implements ComponentFactory
{
    public OTS_IORComponentFactoryImpl (OTSPerORBState per_orb_state) {
        m_per_orb_state = per_orb_state;
        m_components[0] = new OTS_IORComponentImpl (
            m_per_orb_state, (short) 0);
        m_components[1] = new OTS_IORComponentImpl (
            m_per_orb_state, (short) 1);
        m_components[2] = new OTS_IORComponentImpl (
            m_per_orb_state, (short) 2);
        m_components[3] = new OTS_IORComponentImpl (
            m_per_orb_state, (short) 3);
        m_components[4] = new OTS_IORComponentImpl (
            m_per_orb_state, (short) 4);
        m_components[5] = new OTS_IORComponentImpl (
            m_per_orb_state, (short) 5);
        m_components[6] = new OTS_IORComponentImpl (
            m_per_orb_state, (short) 6);
        // Slot 7 depends on the per-ORB config: when export_auto_shared is false, a value-7 lookup
        // returns a component whose octets carry 0, so an incoming 7 is reported as 0.
        if (m_per_orb_state.config().export_auto_shared()) {
            m_components[7] = new OTS_IORComponentImpl (
                m_per_orb_state, (short) 7);
        } else {
            //  If export_auto_shared = false, replace autoshared with
            //  policy value 0 for exported policy.
            m_components[7] = new OTS_IORComponentImpl (
                m_per_orb_state, (short) 0);
        }
        m_components[8] = new OTS_IORComponentImpl (
            m_per_orb_state, (short) 8);
    }

    // ----------------------------- IOR interface -----------------------------
    public Component demarshal_component (int tag, InStream stream) {
        // The tag argument is not consulted; the stream is wrapped and read as a
        // TransactionPolicyComponent, whose tpv selects the slot.
        TransactionPolicyComponent component =
            TransactionPolicyComponentHelper.read (new InStreamImpl(stream));
        switch (component.tpv) {
        case 0: case 1: case 2: case 3: case 4: 
        case 5: case 6: case 7: case 8: 
            return m_components[component.tpv];
        default:
            throw new BAD_PARAM (1230244097, CompletionStatus.COMPLETED_YES);
        }
    }
    public Component get_component (int tag, byte[] octets) {
        // Example: octets {1,0,3,0} have a nonzero byte-order flag, so byte 2 is read, giving 3
        // and returning m_components[3]; the tag is ignored here too.
        short tpv = OTS_TPV_Encapsulation.extract_policy (octets);

        switch (tpv) {
        case 0: case 1: case 2: case 3: case 4: 
        case 5: case 6: case 7: case 8: 
            return m_components[tpv];
        default:
            throw new BAD_PARAM (1230244097, CompletionStatus.COMPLETED_YES);
        }
    }

    // ------------------------------- internal --------------------------------

    private OTS_IORComponentImpl m_components[] = new OTS_IORComponentImpl [9];
    private OTSPerORBState       m_per_orb_state = null;
}
