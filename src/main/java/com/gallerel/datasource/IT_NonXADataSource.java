/*
 * DataSource over another DataSource found through JNDI. Each getConnection asks the
 * TransactionManager for the current transaction, takes a connection from the delegate, brands it,
 * and lets wrapConnection decide whether it joins that transaction. setDataSource must be called
 * before use, since every delegating method dereferences dataSource. getReference stores the
 * settings, password included, so IT_NonXADataSourceFactory can rebuild the instance.
 */
package com.gallerel.datasource;

public class IT_NonXADataSource
    extends IT_DataSourceBase
    implements javax.sql.DataSource, javax.naming.Referenceable, java.io.Serializable
{

    /**
     * Transient and not part of the Reference, so it has to be supplied again through
     * setDataSource.
     */
    protected transient javax.sql.DataSource dataSource = null;

    public IT_NonXADataSource()
    {
        super();
    }

    public java.sql.Connection getConnection() throws java.sql.SQLException
    {
	// null credentials make getConnectionFromDelegate use the delegate's no-argument
	// getConnection.
	return getConnection(null, null);
    }

    public java.sql.Connection getConnection(String aUser, String aPassword) throws java.sql.SQLException
    {
        javax.transaction.Transaction transaction = null;
	try
	{
	    // Runs before any connection is taken, so a SystemException here opens no connection.
	    transaction = getTransaction();
	}
	catch (javax.transaction.SystemException aSystemException)
	{
	    throw new java.sql.SQLException(aSystemException.toString());
	}

	return wrapConnection(transaction, getConnectionFromDelegate(aUser, aPassword));
    }

    java.sql.Connection getConnectionFromDelegate(String aUser, String aPassword) 
	throws java.sql.SQLException
    {
	java.sql.Connection connection = null;
	// An empty user counts as no user; the password is then ignored and the delegate's own
	// credentials apply.
	if ((aUser != null) && !aUser.equals(""))
	{
	    connection = dataSource.getConnection(aUser, aPassword);
	}
	else 
	{
	    connection = dataSource.getConnection();
	}
	// Branded before wrapping, so the driver extension sees the raw connection, not a wrapper.
	applyBranding(connection);	
	return connection;
    }



    public javax.sql.DataSource getDelegate() 
    {
	return dataSource;
    }

    public java.io.PrintWriter getLogWriter() throws java.sql.SQLException 
    {
	return dataSource.getLogWriter();
    }

    public int getLoginTimeout() throws java.sql.SQLException 
    {
	return dataSource.getLoginTimeout();
    }

    public javax.naming.Reference getReference() throws javax.naming.NamingException 
    {
	javax.naming.Reference reference = new javax.naming.Reference(getClass().getName(), "com.gallerel.datasource.IT_NonXADataSourceFactory", null);
        reference.add(new javax.naming.StringRefAddr("description", description));
        reference.add(new javax.naming.StringRefAddr("delegateDataSourceName", delegateDataSourceName));
        reference.add(new javax.naming.StringRefAddr("user", user));
        reference.add(new javax.naming.StringRefAddr("password", password));
        return (reference);
    }

    boolean isTransactionInProgress() throws javax.transaction.SystemException
    {
	return (tm.getTransaction() != null);
    }

    public void setDataSource(javax.sql.DataSource me, String dataSourceName) 
    {
	dataSource = me;
	delegateDataSourceName = dataSourceName;
    }

    public void setLogWriter(java.io.PrintWriter out) throws java.sql.SQLException 
    {
	dataSource.setLogWriter(out);
    }


    public void setLoginTimeout(int seconds) throws java.sql.SQLException 
    {
	dataSource.setLoginTimeout(seconds);
    }

    public java.util.logging.Logger getParentLogger() throws java.sql.SQLFeatureNotSupportedException
    {
	return dataSource.getParentLogger();
    }

    public <T> T unwrap(Class<T> iface) throws java.sql.SQLException
    {
	return dataSource.unwrap(iface);
    }

    public boolean isWrapperFor(Class<?> iface) throws java.sql.SQLException
    {
	return dataSource.isWrapperFor(iface);
    }



}
