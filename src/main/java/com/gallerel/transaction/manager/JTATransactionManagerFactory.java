/*
 * JNDI object factory that hands out the JTA TransactionManager registered as the ORB initial
 * reference "IT_JTA_TransactionManager", using the ORB kept by JTAManagerPerORBState.
 */
package com.gallerel.transaction.manager;

public class JTATransactionManagerFactory
    implements javax.naming.spi.ObjectFactory
{
    public Object getObjectInstance(Object ref,
				    javax.naming.Name name,
				    javax.naming.Context nameCtx,
				    java.util.Hashtable env)
	throws Exception
    {
	javax.transaction.TransactionManager tm = null;

        org.omg.CORBA.ORB orb = com.gallerel.transaction.manager.JTAManagerPerORBState.orb();

	// With no ORB available the factory returns null instead of failing.
	if(orb != null) {

	    try {
		org.omg.CORBA.Object obj = orb.resolve_initial_references("IT_JTA_TransactionManager");
		tm = ((javax.transaction.TransactionManager)obj);
	    }
	    catch(org.omg.CORBA.ORBPackage.InvalidName ex) {
		// A missing initial reference is rethrown as a CORBA INTERNAL error.
		throw new org.omg.CORBA.INTERNAL(ex.toString());
	    }
	}

        return tm;
    }
}
