package com.gallerel.corba.IT_CosTransactions;

import org.omg.CosTransactions.ControlOperations;
import org.omg.CosTransactions.CoordinatorOperations;
import org.omg.CosTransactions.TerminatorOperations;

/**
 * Operations of a 2PC coordinator per transaction object.
 */

public interface TwoPhaseTransactionOperations extends ControlOperations,CoordinatorOperations,TerminatorOperations{}
