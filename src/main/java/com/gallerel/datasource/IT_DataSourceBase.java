/*
 * Shared base for the data sources. The constructor looks up a TransactionManager under the JNDI
 * name TransactionManager and checks it was found; getTransaction asks it for the calling thread's
 * transaction. wrapConnection decides how a physical connection is handed out: inside a
 * transaction the first connection is wrapped in ConnectionInATransaction and enlisted, and later
 * requests in that transaction get the same wrapper back; outside a transaction it is wrapped in
 * CloseConnectionOnFinalize with auto-commit on.
 */
package com.gallerel.datasource;

public class IT_DataSourceBase
{
    protected transient javax.transaction.TransactionManager tm = null;
    protected String description = "";
    protected String user = "";
    protected String password = "";
    protected String delegateDataSourceName = "";

    /**
     * Only objects implementing the driver's SlExtensionInterface are changed; any other
     * connection passes through untouched.
     */
    void applyBranding(Object aObject) throws java.sql.SQLException
    {

          if (aObject instanceof com.merant.SlExtensionInterface)
          {
              com.merant.SlExtensionInterface aSlExtensionInterface = (com.merant.SlExtensionInterface)aObject;
              aSlExtensionInterface.setOemId("IONA2DBConnectivity");
          }
     }

    public IT_DataSourceBase()
    {
        try
        {
            javax.naming.InitialContext context = new javax.naming.InitialContext();
            // A NamingException is swallowed, leaving tm null for the check below.
            tm = (javax.transaction.TransactionManager) context.lookup("TransactionManager");
        }
        catch (javax.naming.NamingException aNamingException)
        {
        }

        com.gallerel.common.misc.Assertor.assert_(tm != null);
    }

    public String getDelegateDataSourceName()
    {
        return delegateDataSourceName;
    }

    public String getDescription()
    {
        return description;
    }

    public String getPassword()
    {
        return password;
    }

    javax.transaction.Transaction getTransaction() throws javax.transaction.SystemException
    {
        return tm.getTransaction();
    }

    /**
     * Returns the user.
     * @return String
     */
    public String getUser()
    {
        return user;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    public void setUser(String user)
    {
        this.user = user;
    }

    public java.sql.Connection wrapConnection(javax.transaction.Transaction aTransaction, java.sql.Connection aConnection)
        throws java.sql.SQLException
    {
	java.sql.Connection connection = null;

        if (aTransaction != null)
	{
            // Reuse path: one wrapper per Transaction, so every getConnection inside one
            // transaction shares the first physical connection and sees its uncommitted work.
            if (ConnectionInATransaction.getInProgressTransactions().containsKey(aTransaction))
	    {
		//this Connection has already been added to aTransaction: simply return it...
		connection = (java.sql.Connection)ConnectionInATransaction.getInProgressTransactions().get(aTransaction);
		// On this path aConnection is not wrapped, so it is closed here.
		aConnection.close();
		return connection;
	    }
	    // create a ConnectionInATransaction instance to
	    // represent the non-XA Connection instance in the transaction.
	    connection = new ConnectionInATransaction(aConnection, aTransaction);
            try
            {
                // The wrapper is already in inProgressTransactions from its constructor; if
                // enlisting throws, the exception propagates without removing that entry.
                aTransaction.enlistResource((javax.transaction.xa.XAResource) connection);
            }
            catch (javax.transaction.RollbackException aRollbackException)
            {
                throw new java.sql.SQLException(aRollbackException.toString());
            }
            catch (javax.transaction.SystemException aSystemException)
            {
                throw new java.sql.SQLException(aSystemException.toString());
            }
        }
        else
        {
            // set the autoCommit status for non-XA Connections
            // NOTE: wrapped/encapsulated by
            // a CloseConnectionOnFinalize object

            connection = new CloseConnectionOnFinalize(aConnection);
            // Outside a transaction each statement commits by itself.
            connection.setAutoCommit(true);
        }

	return connection;
    }
}
