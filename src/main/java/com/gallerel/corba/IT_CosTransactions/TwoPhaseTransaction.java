package com.gallerel.corba.IT_CosTransactions;

import org.omg.CosTransactions.Control;
import org.omg.CosTransactions.Coordinator;
import org.omg.CosTransactions.Terminator;

/**
 * Interface for a 2PC coordinator per transaction object.
 */

public interface TwoPhaseTransaction extends TwoPhaseTransactionOperations,Control,Coordinator,Terminator{}
