/*
 * Wraps one JDBC Connection so every Connection call goes straight to the delegate given at
 * construction, through the package-visible getDelegate accessor, and finalize closes that
 * delegate when the wrapper is collected. IT_DataSourceBase.wrapConnection creates it for
 * connections handed out outside a transaction and then switches auto-commit on. The wrapper keeps
 * no state of its own, so closing twice or calling after close behaves exactly as the delegate
 * does.
 */
package com.gallerel.datasource;

import java.sql.Connection;

/**
 * This class implements the interface java.sql.Connection. It delegates all 
 * implementation to the java.sql.Connection instance that is provided in the
 * class's constructor. In addition, the class overrides the Object's finalize()
 * Method so that on the Object's destruction (either by Garbage Collection or
 * an explicit call to System.gc()) the Connection's close() method will be 
 * called and the resources for the Connection freed. Please note: it is the
 * application programmer's responsibility to cause their Connection objects to
 * be garbage collected in order to prevent resource starvation in respect to
 * the underlying connections.
 */
public class CloseConnectionOnFinalize
    implements Connection
{

    /**
     * Set by the constructor and not reassigned in this class, though protected access lets
     * subclasses replace it. A null argument is accepted and only fails later, with
     * NullPointerException, on the first forwarded call.
     */
    protected Connection delegate = null;


    /**
     * Returns a CloseConnectionOnFinalize object that delegates all 
     * functionality to the java.sql.Connection instance represented by 
     * aConnection.
     * @param aConnection Designates an instance of class 
     * java.sql.Connection.
     */
    public CloseConnectionOnFinalize(Connection aConnection)
	throws java.sql.SQLException
    {
	// No validation or copying: the caller's Connection object is shared, so closing it elsewhere
	// also closes it for this wrapper.
	delegate = aConnection;
    }

    public void clearWarnings() throws java.sql.SQLException
    {
	getDelegate().clearWarnings();
    }

    public void commit() throws java.sql.SQLException
    {
	// Commits the delegate whatever its auto-commit mode; since wrapConnection turns auto-commit
	// on, the driver decides whether this call is allowed or raises SQLException.
	getDelegate().commit();
    }

    public java.sql.Statement createStatement() throws java.sql.SQLException
    {
	return getDelegate().createStatement();
    }

    public java.sql.Statement createStatement(int resultSetType, int resultSetConcurrency) throws java.sql.SQLException
    {
	return getDelegate().createStatement(resultSetType, resultSetConcurrency);
    }

    /**
     * Invoke the delegate Connection object's close() method.
     */
    protected void finalize()
    {
	// eat SQLExceptions
	try
	{
	    // close() goes to the delegate, so a connection the application already closed is closed
	    // again, which JDBC defines as a no-op. SQLExceptions are dropped because finalize has no
	    // caller to report to; unchecked exceptions, such as NullPointerException from a null
	    // delegate, are not caught here and the JVM ignores them when thrown from finalize.
	    close();
	}
	catch (java.sql.SQLException aSqlException)
	{
	}
    }

    public boolean getAutoCommit() throws java.sql.SQLException
    {
	return getDelegate().getAutoCommit();
    }

    public String getCatalog() throws java.sql.SQLException
    {
	return getDelegate().getCatalog();
    }

    /**
     * Package-private single access point for the delegate; every forwarding method goes through
     * it, so changing how the delegate is resolved here changes all of them at once.
     */
    java.sql.Connection getDelegate()
    {
	return delegate;
    }

    public java.sql.DatabaseMetaData getMetaData() throws java.sql.SQLException
    {
	return getDelegate().getMetaData();
    }

    public int getTransactionIsolation() throws java.sql.SQLException
    {
	return getDelegate().getTransactionIsolation();
    }

    public java.util.Map getTypeMap() throws java.sql.SQLException
    {
	return getDelegate().getTypeMap();
    }

    public java.sql.SQLWarning getWarnings() throws java.sql.SQLException
    {
	return getDelegate().getWarnings();
    }

    public boolean isClosed() throws java.sql.SQLException
    {
	// Reports the delegate's own state, so it turns true only after close() or finalize reaches
	// the delegate, or after the delegate is closed elsewhere.
	return getDelegate().isClosed();
    }

    public boolean isReadOnly() throws java.sql.SQLException
    {
	return getDelegate().isReadOnly();
    }

    public String nativeSQL(String sql) throws java.sql.SQLException
    {
	return getDelegate().nativeSQL(sql);
    }

    public java.sql.CallableStatement prepareCall(String sql) throws java.sql.SQLException
    {
	return getDelegate().prepareCall(sql);
    }

    public java.sql.CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) throws java.sql.SQLException
    {
	return getDelegate().prepareCall(sql, resultSetType, resultSetConcurrency);
    }

    public java.sql.PreparedStatement prepareStatement(String sql) throws java.sql.SQLException
    {
	return getDelegate().prepareStatement(sql);
    }

    public java.sql.PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency) throws java.sql.SQLException
    {
	return getDelegate().prepareStatement(sql, resultSetType, resultSetConcurrency);
    }

    public void rollback() throws java.sql.SQLException
    {
	getDelegate().rollback();
    }

    public void setAutoCommit(boolean autoCommit) throws java.sql.SQLException
    {
	// wrapConnection calls this with true right after construction, so connections outside a
	// transaction start in auto-commit mode.
	getDelegate().setAutoCommit(autoCommit);
    }

    public void setCatalog(String catalog) throws java.sql.SQLException
    {
	getDelegate().setCatalog(catalog);
    }

    public void setReadOnly(boolean readOnly) throws java.sql.SQLException
    {
	getDelegate().setReadOnly(readOnly);
    }

    public void setTransactionIsolation(int level) throws java.sql.SQLException
    {
	getDelegate().setTransactionIsolation(level);
    }

    public void setTypeMap(java.util.Map map) throws java.sql.SQLException
    {
	getDelegate().setTypeMap(map);
    }
    public void close() throws java.sql.SQLException {
        // Closes the physical delegate at once; after this, every other forwarding method fails
        // exactly as the closed delegate does.
        getDelegate().close ();
	}

    public void setHoldability(int holdability) throws java.sql.SQLException
    {
	getDelegate().setHoldability(holdability);
    }

    public int getHoldability() throws java.sql.SQLException
    {
	return getDelegate().getHoldability();
    }

    public java.sql.Savepoint setSavepoint() throws java.sql.SQLException
    {
	return getDelegate().setSavepoint();
    }

    public java.sql.Savepoint setSavepoint(String name) throws java.sql.SQLException
    {
	return getDelegate().setSavepoint(name);
    }

    public void rollback(java.sql.Savepoint savepoint) throws java.sql.SQLException
    {
	getDelegate().rollback(savepoint);
    }

    public void releaseSavepoint(java.sql.Savepoint savepoint) throws java.sql.SQLException
    {
	getDelegate().releaseSavepoint(savepoint);
    }

    public java.sql.Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws java.sql.SQLException
    {
	return getDelegate().createStatement(resultSetType, resultSetConcurrency, resultSetHoldability);
    }

    public java.sql.PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws java.sql.SQLException
    {
	return getDelegate().prepareStatement(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
    }

    public java.sql.CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws java.sql.SQLException
    {
	return getDelegate().prepareCall(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
    }

    public java.sql.PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws java.sql.SQLException
    {
	return getDelegate().prepareStatement(sql, autoGeneratedKeys);
    }

    public java.sql.PreparedStatement prepareStatement(String sql, int[] columnIndexes) throws java.sql.SQLException
    {
	return getDelegate().prepareStatement(sql, columnIndexes);
    }

    public java.sql.PreparedStatement prepareStatement(String sql, String[] columnNames) throws java.sql.SQLException
    {
	return getDelegate().prepareStatement(sql, columnNames);
    }

    public java.sql.Clob createClob() throws java.sql.SQLException
    {
	return getDelegate().createClob();
    }

    public java.sql.Blob createBlob() throws java.sql.SQLException
    {
	return getDelegate().createBlob();
    }

    public java.sql.NClob createNClob() throws java.sql.SQLException
    {
	return getDelegate().createNClob();
    }

    public java.sql.SQLXML createSQLXML() throws java.sql.SQLException
    {
	return getDelegate().createSQLXML();
    }

    public boolean isValid(int timeout) throws java.sql.SQLException
    {
	return getDelegate().isValid(timeout);
    }

    public void setClientInfo(String name, String value) throws java.sql.SQLClientInfoException
    {
	getDelegate().setClientInfo(name, value);
    }

    public void setClientInfo(java.util.Properties properties) throws java.sql.SQLClientInfoException
    {
	getDelegate().setClientInfo(properties);
    }

    public String getClientInfo(String name) throws java.sql.SQLException
    {
	return getDelegate().getClientInfo(name);
    }

    public java.util.Properties getClientInfo() throws java.sql.SQLException
    {
	return getDelegate().getClientInfo();
    }

    public java.sql.Array createArrayOf(String typeName, Object[] elements) throws java.sql.SQLException
    {
	return getDelegate().createArrayOf(typeName, elements);
    }

    public java.sql.Struct createStruct(String typeName, Object[] attributes) throws java.sql.SQLException
    {
	return getDelegate().createStruct(typeName, attributes);
    }

    public void setSchema(String schema) throws java.sql.SQLException
    {
	getDelegate().setSchema(schema);
    }

    public String getSchema() throws java.sql.SQLException
    {
	return getDelegate().getSchema();
    }

    public void abort(java.util.concurrent.Executor executor) throws java.sql.SQLException
    {
	// Forwards abort without marking anything locally; finalize will still call close() on the
	// aborted delegate later.
	getDelegate().abort(executor);
    }

    public void setNetworkTimeout(java.util.concurrent.Executor executor, int milliseconds) throws java.sql.SQLException
    {
	getDelegate().setNetworkTimeout(executor, milliseconds);
    }

    public int getNetworkTimeout() throws java.sql.SQLException
    {
	return getDelegate().getNetworkTimeout();
    }

    public <T> T unwrap(Class<T> iface) throws java.sql.SQLException
    {
	// Asks only the delegate, so unwrap with this wrapper's own class fails unless the delegate
	// itself matches; the wrapper never hands out itself.
	return getDelegate().unwrap(iface);
    }

    public boolean isWrapperFor(Class<?> iface) throws java.sql.SQLException
    {
	// Likewise checks only the delegate, never the wrapper's own type.
	return getDelegate().isWrapperFor(iface);
    }
}
