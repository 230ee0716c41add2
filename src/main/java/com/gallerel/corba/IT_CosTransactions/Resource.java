package com.gallerel.corba.IT_CosTransactions;

/**
 * Transactional resource object.
 */

public interface Resource extends ResourceOperations,org.omg.CosTransactions.Resource{
}
