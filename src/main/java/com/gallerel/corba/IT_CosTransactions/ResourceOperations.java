package com.gallerel.corba.IT_CosTransactions;

/**
 * Operations of a transactional resource object.
 */

public interface ResourceOperations extends org.omg.CosTransactions.ResourceOperations{
}
