package com.gallerel.corba.IT_CosTransactions;

import org.omg.CosTransactions.ControlOperations;
import org.omg.CosTransactions.CoordinatorOperations;
import org.omg.CosTransactions.RecoveryCoordinatorOperations;
import org.omg.CosTransactions.TerminatorOperations;

/**
 * Operations of a 1PC coordinator per transaction object.
 */

public interface OnePhaseTransactionOperations extends ControlOperations,CoordinatorOperations,TerminatorOperations,RecoveryCoordinatorOperations{}
