/*
 * Gathers the local signatures of the four CosTransactions interfaces that a Transaction servant
 * must implement.
 */
package com.gallerel.corba.IT_OTS_Lite;

public interface TransactionOperations extends org.omg.CosTransactions.ControlOperations, org.omg.CosTransactions.CoordinatorOperations, org.omg.CosTransactions.TerminatorOperations, org.omg.CosTransactions.RecoveryCoordinatorOperations
{
} // interface TransactionOperations
