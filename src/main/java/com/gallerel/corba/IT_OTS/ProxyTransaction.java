/*
 * Interface combining the CosTransactions Control and Coordinator operations in one object type,
 * adding no operations of its own.
 */
package com.gallerel.corba.IT_OTS;

public interface ProxyTransaction extends org.omg.CosTransactions.Control, org.omg.CosTransactions.Coordinator {
}
