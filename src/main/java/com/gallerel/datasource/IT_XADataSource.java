package com.gallerel.datasource;

public class IT_XADataSource
    extends IT_DataSourceBase
    implements javax.sql.DataSource, javax.naming.Referenceable, java.io.Serializable, javax.sql.ConnectionEventListener
{
    protected transient javax.sql.XADataSource xds = null;
    /**
     * When true, connections inside a transaction skip XA enlistment and are wrapped by
     * ConnectionInATransaction instead.
     */
    protected boolean onePhase = false;

	/**
	 * Inside a transaction the XAResource is delisted with TMSUCCESS before this listener
	 * detaches. Every exception is discarded; if delisting throws, the listener stays registered.
	 */
	public void connectionClosed(javax.sql.ConnectionEvent aConnectionEvent) 
	{
        try 
	    {
	        javax.sql.PooledConnection pooledConnection = (javax.sql.PooledConnection)aConnectionEvent.getSource();
	        javax.transaction.Transaction transaction = getTransaction();
	        if (transaction != null && pooledConnection instanceof javax.sql.XAConnection)
	        {
	            transaction.delistResource(((javax.sql.XAConnection)pooledConnection).getXAResource(), javax.transaction.xa.XAResource.TMSUCCESS);
	        }           
	        pooledConnection.removeConnectionEventListener(this);
	    }
	    catch (javax.transaction.SystemException aSystemException)
	    {
	    }
	    catch (Exception e)
	    {
	    }
	}

	/**
	 * Works like connectionClosed, but TMFAIL marks the branch's work as failed, so the
	 * transaction can only roll back.
	 */
	public void connectionErrorOccurred(javax.sql.ConnectionEvent aConnectionEvent) 
	{
          try 
    	    {

		javax.sql.PooledConnection pooledConnection = (javax.sql.PooledConnection)aConnectionEvent.getSource();
		javax.transaction.Transaction transaction = getTransaction();

		// For an XAConnection within a transaction, delist its
		// XAResource with TMFAIL.
		if (transaction != null && pooledConnection instanceof javax.sql.XAConnection)
		    transaction.delistResource(((javax.sql.XAConnection)pooledConnection).getXAResource(), javax.transaction.xa.XAResource.TMFAIL);
    	            
		pooledConnection.removeConnectionEventListener(this);
	    }
	    catch (javax.transaction.SystemException aSystemException)
	    {
	    }   
	    catch (Exception e)
	    {
	    }
	}

    public IT_XADataSource()
    {
        super();
    }

    public java.sql.Connection getConnection() throws java.sql.SQLException
    {
	return getConnection(null, null);
    }

    public java.sql.Connection getConnection(String aUser, String aPassword) throws java.sql.SQLException
    {
        java.sql.Connection connection = null;
	javax.transaction.Transaction transaction = null;
	try
	{
	    transaction = getTransaction();
	}
	catch (javax.transaction.SystemException aSystemException)
	{
	    throw new java.sql.SQLException(aSystemException.toString());
	}

	// if we don't have a transaction, then just do as a 
	// non-XA/non-Transactional connection or if we are doing 
	// one-phase commit: that is performing a local transaction
	// uder the JTA that doesn't enlist a XAConnection/XAResource
	// with the global transaction.
	if ((transaction == null) || (onePhase == true))
	{
	    // this requires us to call commit() or rollback()
	    connection = getNonXAConnection(aUser, aPassword, transaction);
	}
	else
	{
	    // this requires that the Connection instance be enlisted
	    // in the current global transaction. Its statements then belong
	    // to the global transaction, which the transaction manager
	    // commits; the driver keeps auto-commit out of it (JDBC drivers
	    // such as PostgreSQL's refuse setAutoCommit while an XA
	    // transaction is active).
	    connection = getXAConnection(aUser, aPassword, transaction);
	}

	return connection;
    }

    public javax.sql.XADataSource getDelegate() 
    {
	return xds;
    }

    public java.io.PrintWriter getLogWriter() throws java.sql.SQLException 
    {
	return xds.getLogWriter();
    }

    public int getLoginTimeout() throws java.sql.SQLException 
    {
	return xds.getLoginTimeout();
    }

    /**
     * The XAConnection is used only to obtain its Connection, and is closed when that Connection
     * is. wrapConnection then picks ConnectionInATransaction inside a transaction or
     * CloseConnectionOnFinalize outside one.
     */
    protected java.sql.Connection getNonXAConnection(String aUser, String aPassword, javax.transaction.Transaction aTransaction) 
	throws java.sql.SQLException
    {
	java.sql.Connection connection = null;
	javax.sql.XAConnection xaConnection = null;

	if (xds == null)
	    throw new java.sql.SQLException("No underlying DataSource specified...");

	// we simply get the java.sql.Connection as we don't intend to
	// enlist the javax.sql.XAConnection/XAResource in a global
        // transaction
	if ((aUser != null) && !aUser.equals(""))
	    xaConnection = xds.getXAConnection(aUser, aPassword);
	else 
	    xaConnection = xds.getXAConnection();
	// closing the Connection handle closes the physical XAConnection too
	xaConnection.addConnectionEventListener(new javax.sql.ConnectionEventListener()
	{
	    public void connectionClosed(javax.sql.ConnectionEvent e) { closeQuietly((javax.sql.XAConnection)e.getSource()); }
	    public void connectionErrorOccurred(javax.sql.ConnectionEvent e) { }
	});
	connection = xaConnection.getConnection();

	return wrapConnection(aTransaction, connection);
    }

    public javax.naming.Reference getReference() throws javax.naming.NamingException 
    {
	javax.naming.Reference reference = new javax.naming.Reference(getClass().getName(), "com.gallerel.datasource.IT_XADataSourceFactory", null);
        reference.add(new javax.naming.StringRefAddr("description", description));
        reference.add(new javax.naming.StringRefAddr("delegateDataSourceName", delegateDataSourceName));
        reference.add(new javax.naming.StringRefAddr("user", user));
        reference.add(new javax.naming.StringRefAddr("password", password));
        return (reference);
    }

    /**
     * Requires both a data source and a delegate name, because the name is enlisted together with
     * the XAResource in IT_XAResourceImpl.
     */
    protected java.sql.Connection getXAConnection(String aUser, String aPassword, javax.transaction.Transaction aTransaction)
	throws java.sql.SQLException
    {
	java.sql.Connection connection = null;
	javax.sql.XAConnection xaConnection = null;

	if (xds == null)
	    throw new java.sql.SQLException("No underlying DataSource specified...");

	String delegateName = getDelegateDataSourceName();
	if ((delegateName == null) || delegateName.equals(""))
	    throw new java.sql.SQLException("No underlying DataSource Name specified...");

	if ((aUser != null) && !aUser.equals(""))
	    xaConnection = xds.getXAConnection(aUser, aPassword);
	else 
	    xaConnection = xds.getXAConnection();

	applyBranding(xaConnection);
        // its a transaction and we don't have one phase commit: 
	// enlist the XAResource part of the javax.sql.XAConnection
	// in the current transaction...
	try
	{
	    // the XAResource is enlisted wrapped together with the
	    // delegate DataSource name.
	    aTransaction.enlistResource(new IT_XAResourceImpl(xaConnection.getXAResource(), getDelegateDataSourceName()));
	    
	    // adding ourself as a ConnectionEventListener registers our
	    // interest to be notified of Connection failures.
	    xaConnection.addConnectionEventListener((javax.sql.ConnectionEventListener)this);

	    // The Connection is taken only after enlistment and listener registration both succeed.
	    connection = xaConnection.getConnection();
	    	    
	}
	catch ( javax.transaction.SystemException aSystemException )
	{
	    closeQuietly(xaConnection);
	    throw new java.sql.SQLException(aSystemException.toString());
	}
	catch ( javax.transaction.RollbackException aRollbackException )
	{
	    closeQuietly(xaConnection);
	    throw new java.sql.SQLException(aRollbackException.toString());
	}

	return connection;
    }

    private void closeQuietly(javax.sql.XAConnection aXAConnection)
    {
	try
	{
	    aXAConnection.close();
	}
	catch (java.sql.SQLException e)
	{
	}
    }

    public void setLogWriter(java.io.PrintWriter out) throws java.sql.SQLException 
    {
	xds.setLogWriter(out);
    }

    public void setLoginTimeout(int seconds) throws java.sql.SQLException 
    {
	xds.setLoginTimeout(seconds);
    }

    public java.util.logging.Logger getParentLogger() throws java.sql.SQLFeatureNotSupportedException
    {
	return xds.getParentLogger();
    }

    /**
     * The delegate XADataSource is no Wrapper, so only the delegate itself is handed out.
     */
    public <T> T unwrap(Class<T> iface) throws java.sql.SQLException
    {
	if (!isWrapperFor(iface))
	    throw new java.sql.SQLException("Not a wrapper for " + iface.getName());
	return iface.cast(xds);
    }

    public boolean isWrapperFor(Class<?> iface) throws java.sql.SQLException
    {
	return iface.isInstance(xds);
    }

    /**
     * Takes effect on the next getConnection; connections already handed out keep their mode.
     */
    public void setOnePhase(boolean value)
    {
	onePhase = value;
    }

    public void setXADataSource(javax.sql.XADataSource me, String dataSourceName) 
    {
	xds = me;
	// This name becomes the value that getXAConnection checks and that getReference writes.
	delegateDataSourceName = dataSourceName;
    }
}
