/*
 * IDL struct pairing a CosTransactions Control c with a Terminator t. Both fields are public, and
 * the no-argument constructor leaves them null until set.
 */
package com.gallerel.corba.IT_OTS;

public final class OptimizedTransactionContext
	implements org.omg.CORBA.portable.IDLEntity {

    // public fields
    public org.omg.CosTransactions.Control c;
    public org.omg.CosTransactions.Terminator t;

    // constructors
    public OptimizedTransactionContext() {
    }

    public OptimizedTransactionContext(
        org.omg.CosTransactions.Control c,
        org.omg.CosTransactions.Terminator t) {
        this.c = c;
	this.t = t;
    }
}
