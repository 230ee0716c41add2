/*
 * Declares the Transaction reference type, which joins the Control, Coordinator, Terminator and
 * RecoveryCoordinator interfaces.
 */
package com.gallerel.corba.IT_OTS_Lite;

public interface Transaction extends TransactionOperations, org.omg.CosTransactions.Control, org.omg.CosTransactions.Coordinator, org.omg.CosTransactions.Terminator, org.omg.CosTransactions.RecoveryCoordinator
{
} // interface Transaction
