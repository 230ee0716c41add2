/*
 * Joins a plain JDBC connection to a JTA transaction by acting as its own XAResource. The
 * constructor turns auto-commit off and records the wrapper in a static map keyed by Transaction;
 * IT_DataSourceBase.wrapConnection enlists it, and the transaction manager's later commit(Xid,
 * boolean) or rollback(Xid) ends the local transaction on the delegate, closes it and drops the
 * map entry. The application's close() only delists with TMSUCCESS, and the no-argument commit and
 * rollback always throw, so completion must come from the transaction manager. prepare always
 * votes XA_OK and start, end and forget do nothing, so no real two-phase work happens.
 */
package com.gallerel.datasource;

import java.sql.Connection;

import javax.transaction.Transaction;
import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

/**
 * The class ConnectionInATransaction implements the java.sql.Connection and
 * javax.transaction.xa.XAResource interfaces. It will encapsulate an 
 * instance of java.sql.Connection and will delegate all method calls to
 * the provided instance with the exception of methods close(), isClosed(),
 * commit() and rollback(). This is 
 * designed to be used in a JTA or JTS application. Method close() will not 
 * close the delegate Connection instance. Rather, it will remove itself 
 * from the current Transaction calling Transaction.delistResource().
 */
public class ConnectionInATransaction
    implements Connection, XAResource
{

    /**
     * Physical connection; it stays open after the application's close() and is closed here only
     * by commit(Xid, boolean) or rollback(Xid).
     */
    protected Connection delegate;
    /**
     * Transaction this wrapper was created for: the target of delistResource in close() and the
     * key removed from inProgressTransactions when the work completes.
     */
    protected Transaction current;
    /**
     * Local flag behind isClosed(), set by close() and by completion. The forwarding methods
     * ignore it and keep calling the delegate.
     */
    protected boolean isClosed = false;
    /**
     * Maps each Transaction to the wrapper created for it, so wrapConnection hands out one
     * connection per transaction. This is a synchronized HashMap. Within this class, an
     * entry is removed only when commit(Xid, boolean) or rollback(Xid) completes.
     */
    static java.util.Map inProgressTransactions = java.util.Collections.synchronizedMap(new java.util.HashMap());

    /**
     * Constructs a Connection object that encapsulates a Connection object.
     * Method close() will 
     * delegate to Transaction current, calling Transaction.delistResource().
     * @param aConnection Designates a valid java.sql.Connection object.
     * @param current Represents the current Transaction.
     */
    public ConnectionInATransaction(Connection aConnection, javax.transaction.Transaction current)
	throws java.sql.SQLException
    {
	this.delegate = aConnection;
	// Both fields must be set before setAutoCommit below, which goes through getDelegate. If
	// setAutoCommit throws, the wrapper is never put in inProgressTransactions.
	this.current = current;

	// local transaction: turn off auto-commit, then commit or rollback
	// through the XAResource methods
	//
	getDelegate().setAutoCommit(false);

	//remember this Connection...
	inProgressTransactions.put(current, this);
    }

    public void clearWarnings() throws java.sql.SQLException
    {
	getDelegate().clearWarnings();
    }

    /**
     * closing this Connection requires only that the calling object
     * be delisted from the global transaction 
     */
    public void close() throws java.sql.SQLException
    {
	// Set before delisting, so isClosed() reports true even when delistResource throws; a second
	// close() delists again, and the boolean result of delistResource is ignored.
	this.isClosed = true;
	try
	{
	    // TMSUCCESS marks the work done; the delegate stays open because the transaction manager
	    // still has to call commit(Xid, boolean) or rollback(Xid) on this resource.
	    current.delistResource(this, XAResource.TMSUCCESS);
	}
	catch (javax.transaction.SystemException aSystemException)
	{
	    // Only SystemException is converted, and only its text is kept, not the exception as
	    // cause; unchecked exceptions from delistResource pass through unchanged.
	    throw new java.sql.SQLException(aSystemException.toString());
	}
    }

    public void commit() throws java.sql.SQLException
    {
	// Always throws, so the delegate's local transaction cannot be ended outside the manager's
	// commit(Xid, boolean).
	throw new java.sql.SQLException("CANNOT_CALL_COMMIT_ON_NONXA");
    }

    public void commit(javax.transaction.xa.Xid xid, boolean onePhase) throws javax.transaction.xa.XAException
    {
	try
	{
	    // xid and onePhase are ignored: whatever phase is requested, the delegate is committed
	    // locally. Order matters: commit, turn auto-commit back on, close, then forget. If any
	    // step throws, the later ones are skipped, so the entry stays in inProgressTransactions
	    // and later wrapConnection calls for the same Transaction keep getting this wrapper.
	    getDelegate().commit();
	    setAutoCommit(true);
	    getDelegate().close();
	    isClosed = true;

	    // forget this Connection
	    inProgressTransactions.remove(current);
	}
	catch (java.sql.SQLException aSqlException)
	{
	    // Built from the message only, so the XAException carries no specific XA error code.
	    throw new javax.transaction.xa.XAException(aSqlException.toString());
	}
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
     * The delegate holds no XA branch, so start and end accept the manager's calls without doing
     * anything.
     */
    public void end(Xid xid, int flags) throws XAException
    {
    }

    public void forget(Xid xid) throws XAException
    {
    }

    public boolean getAutoCommit() throws java.sql.SQLException
    {
	return getDelegate().getAutoCommit();
    }

    public String getCatalog() throws java.sql.SQLException
    {
	return getDelegate().getCatalog();
    }

    java.sql.Connection getDelegate()
    {
	return delegate;
    }

    /**
     * Returns the shared live map itself, not a copy. Each call on it is synchronized, but a
     * containsKey followed by get, as in wrapConnection, is two separate steps.
     */
    public static java.util.Map getInProgressTransactions()
    {
	return inProgressTransactions;
    }

    public java.sql.DatabaseMetaData getMetaData() throws java.sql.SQLException
    {
	return getDelegate().getMetaData();
    }

    public int getTransactionIsolation() throws java.sql.SQLException
    {
	return getDelegate().getTransactionIsolation();
    }

    public int getTransactionTimeout() throws javax.transaction.xa.XAException
    { 
	// Timeouts are not supported: both timeout methods throw an XAException with no message.
	throw new XAException();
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
	// Reports the local flag, not the delegate, so after close() this is true while the delegate
	// is still open inside the transaction.
	return isClosed;
    }

    public boolean isReadOnly() throws java.sql.SQLException
    {
	return getDelegate().isReadOnly();
    }

    /**
     * Two wrappers over the same database therefore never count as one resource manager, and each
     * is handled as its own resource.
     */
    public boolean isSameRM(XAResource xares) throws XAException
    {
	// Only this very resource is reported as the same resource manager.
	return xares == this;
    }

    public String nativeSQL(String sql) throws java.sql.SQLException
    {
	return getDelegate().nativeSQL(sql);
    }

    public int prepare(Xid xid) throws XAException
    {
	// Votes XA_OK without any work, so the manager goes on to commit(Xid, boolean); a failure can
	// only show up there.
	return XAResource.XA_OK;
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

    public Xid[] recover(int flag) throws XAException
    {
	// Reports no prepared branches to the manager.
	return new Xid[0];
    }

    public void rollback() throws java.sql.SQLException
    {
	// Like commit(), refused so only rollback(Xid) ends the local work.
	throw new java.sql.SQLException("CANNOT_CALL_ROLLBACK_ON_NONXA");
    }

    public void rollback(javax.transaction.xa.Xid xid) throws javax.transaction.xa.XAException
    {
	try
	{
	    // Mirrors commit(Xid, boolean): roll back, restore auto-commit, close, forget; a failure
	    // at any step leaves the map entry in place.
	    getDelegate().rollback();
	    setAutoCommit(true);
	    getDelegate().close();
	    isClosed = true;

	    // forget this Connection
	    inProgressTransactions.remove(current);
	}
	catch (java.sql.SQLException aSqlException)
	{
	    throw new javax.transaction.xa.XAException(aSqlException.toString());
	}
    }

    public void setAutoCommit(boolean autoCommit) throws java.sql.SQLException
    {
	// Forwards directly; turning auto-commit on mid-transaction makes the delegate commit each
	// statement at once, outside the manager's commit or rollback.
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

    public boolean setTransactionTimeout(int seconds) throws XAException
    {
	throw new XAException();
    }

    public void setTypeMap(java.util.Map map) throws java.sql.SQLException
    {
	getDelegate().setTypeMap(map);
    }

    public void start(Xid xid, int flags) throws XAException
    {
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
	// Unlike rollback(), a rollback to a savepoint is forwarded, since it leaves the local
	// transaction open.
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
	// Forwards without setting isClosed or removing the map entry, so the entry for current stays
	// until commit(Xid, boolean) or rollback(Xid) runs.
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
	// Asks only the delegate; this wrapper never hands out itself.
	return getDelegate().unwrap(iface);
    }

    public boolean isWrapperFor(Class<?> iface) throws java.sql.SQLException
    {
	return getDelegate().isWrapperFor(iface);
    }
}
