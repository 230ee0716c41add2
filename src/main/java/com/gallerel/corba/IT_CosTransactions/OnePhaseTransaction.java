package com.gallerel.corba.IT_CosTransactions;

import org.omg.CosTransactions.Control;
import org.omg.CosTransactions.Coordinator;
import org.omg.CosTransactions.RecoveryCoordinator;
import org.omg.CosTransactions.Terminator;

/**
 * Interface for a 1PC coordinator per transaction object.
 */

public interface OnePhaseTransaction extends OnePhaseTransactionOperations,Control,Coordinator,Terminator,RecoveryCoordinator{}
