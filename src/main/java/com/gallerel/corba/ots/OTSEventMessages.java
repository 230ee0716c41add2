/*
 * Holds the text templates for the OTS plugin's event log messages; each %0 marks where a single
 * argument, such as a transaction id or an initial reference name, is placed.
 */
package com.gallerel.corba.ots;

class OTSEventMessages
{
    static final String PROXY_TRAN_MSG
        = "Created a locally constrained proxy transaction with id: %0";
    static final String RECEIVED_PROP_CXT_MSG
        = "Received a Propagation Context with id: %0";
    static final String SENT_PROP_CXT_MSG
        = "Sent a Propagation Context with id: %0";
    static final String INVALID_NAME_TRAN_FACTORY_MSG
        = "TransactionFactory initial reference <%0> is not registered";
    static final String INVALID_REFERENCE_TRAN_FACTORY_MSG
        = "TransactionFactory initial reference <%0> does not support CosTransactions::TransactionFactory interface";

    static final String ROLLBACK_ONLY_ON_SYSTEM_EXCEPTION_MSG
        = "System exception on reply results in exception being systematically marked rollback_only";

    /**
     * The private constructor prevents instances, so the class serves only as a holder of
     * constants.
     */
    private OTSEventMessages() { }
}
