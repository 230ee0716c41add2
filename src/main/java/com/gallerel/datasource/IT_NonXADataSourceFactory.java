/*
 * JNDI object factory that turns a Reference from IT_NonXADataSource.getReference back into a data
 * source. It returns null for a Reference naming any other class, reads the four string addresses,
 * and keeps one instance per delegate data source name in a static map, so later lookups return
 * the cached object and ignore the description, user and password in their Reference.
 */
package com.gallerel.datasource;

public class IT_NonXADataSourceFactory 
    implements javax.naming.spi.ObjectFactory
{
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException aClassNotFoundException)
        {
            throw new NoClassDefFoundError(aClassNotFoundException.getMessage());
        }
    }

    static final java.util.Map dataSources = new java.util.HashMap();
    static Class cachedIT_NonXADataSourceClass;

    public Object getObjectInstance(Object obj, javax.naming.Name name, javax.naming.Context nameCtx, java.util.Hashtable environment) 
        throws java.lang.Exception 
    {
	javax.naming.Reference reference = (javax.naming.Reference)obj;
	// Loads the class once and caches it; concurrent first calls each store the same Class object.
	Class REFERENCE_OBJ_CLASS = cachedIT_NonXADataSourceClass != null ? cachedIT_NonXADataSourceClass : (cachedIT_NonXADataSourceClass = classForName("com.gallerel.datasource.IT_NonXADataSource"));
        String refObjClassName = reference.getClassName();
        if (!refObjClassName.equals(REFERENCE_OBJ_CLASS.getName()))
        {
            return null;
        }

        // reference.get returns null for a missing address, so a Reference lacking any of the four
        // fails here with NullPointerException.
        String description = (String) reference.get("description").getContent();
	String delegateDataSourceName = (String)reference.get("delegateDataSourceName").getContent();
 	String user = (String)reference.get("user").getContent();
	String password = (String)reference.get("password").getContent();

	// Initialize new instance of datasource based on the attributes
	// present in the Reference. Only caveat is it must adhere to
	// the singleton design pattern in respect to handling a given
	// datasource.
	IT_NonXADataSource ds;
	synchronized (dataSources) 
	{
	    ds = (IT_NonXADataSource)dataSources.get(delegateDataSourceName);
	    if (ds == null)
	    {
		ds = new IT_NonXADataSource();
		if (nameCtx == null)
		    nameCtx = new javax.naming.InitialContext((java.util.Hashtable)environment);
		ds.setDescription(description);
		ds.setUser(user);
		ds.setPassword(password);
		// The lookup runs inside the lock; if it throws, nothing is cached and the next call tries
		// again.
		ds.setDataSource((javax.sql.DataSource)nameCtx.lookup(delegateDataSourceName), delegateDataSourceName);
		dataSources.put(delegateDataSourceName, ds);
	    }
	}
        return ds;
    }
}
