package com.gallerel.corba.ots;

import org.omg.CosTransactions.Control;
import org.omg.CosTransactions.PropagationContext;

//
//  This class is used to stored persistent per-thread transaction data in the
//  OTSTransactionContext.
//
public
class OTSTransactionThreadContextData {

    //
    //  OTSTransactionThreadContextData constructor
    //
    public
    OTSTransactionThreadContextData(Control            control, PropagationContext prop_ctx) {
        // Both values are stored as given; null is not rejected.
        m_control             = control;
        m_propagation_context = prop_ctx;
    }

    /**
     * get_control method returns the control object
     *
     * @return Control
     */
    public Control
    get_control() {
        return m_control;
    }
    
    /**
     * get_propagation_context method returns the propagation context
     *
     * @return PropagationContext
     */
    public PropagationContext
    get_propagation_context() {
        // Returns the propagation context passed at construction, unchanged.
        return m_propagation_context;
    }

    private Control m_control;

    private PropagationContext m_propagation_context;

}
