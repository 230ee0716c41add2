package com.gallerel.datasource;

import com.gallerel.transaction.JTATestEnvironment;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.naming.Reference;
import javax.naming.StringRefAddr;
import javax.sql.DataSource;
import javax.transaction.UserTransaction;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.postgresql.ds.PGSimpleDataSource;
import org.postgresql.xa.PGXADataSource;

import static org.junit.Assert.*;

/**
 * IT_XADataSource and IT_NonXADataSource, reached through JNDI References to their factories
 * that name a PostgreSQL XADataSource and DataSource bound beside them, in JTA transactions of
 * an ORB with jta_user and jta_manager. They need the PostgreSQL that .ci/run starts; the
 * connection settings come from the system properties (or environment variables)
 * gallerel.test.pg.url (GALLEREL_TEST_PG_URL), gallerel.test.pg.user (GALLEREL_TEST_PG_USER)
 * and gallerel.test.pg.password (GALLEREL_TEST_PG_PASSWORD).
 */
public class DataSourceTest
{
    static final String URL = setting("gallerel.test.pg.url", "jdbc:postgresql://127.0.0.1:5432/gallerel_test");
    static final String USER = setting("gallerel.test.pg.user", "gallerel");
    static final String PASSWORD = setting("gallerel.test.pg.password", "gallerel");

    static JTATestEnvironment sm_env;
    static InitialContext sm_context;
    static UserTransaction sm_ut;

    static String setting(String property, String fallback)
    {
        String env = System.getenv(property.toUpperCase().replace('.', '_'));
        return System.getProperty(property, env != null ? env : fallback);
    }

    static Reference reference(Class data_source, Class factory, String delegate)
    {
        Reference ref = new Reference(data_source.getName(), factory.getName(), null);
        ref.add(new StringRefAddr("contextFactory", System.getProperty(javax.naming.Context.INITIAL_CONTEXT_FACTORY)));
        ref.add(new StringRefAddr("providerURL", System.getProperty(javax.naming.Context.PROVIDER_URL)));
        ref.add(new StringRefAddr("description", delegate + " in JTA transactions"));
        ref.add(new StringRefAddr("delegateDataSourceName", delegate));
        ref.add(new StringRefAddr("user", USER));
        ref.add(new StringRefAddr("password", PASSWORD));
        return ref;
    }

    @BeforeClass
    public static void start() throws Exception
    {
        sm_env = new JTATestEnvironment("jta.datasource");
        sm_context = new InitialContext();
        sm_ut = (UserTransaction)sm_context.lookup("UserTransaction");

        PGXADataSource xa = new PGXADataSource();
        xa.setUrl(URL);
        xa.setUser(USER);
        xa.setPassword(PASSWORD);
        sm_context.rebind("PostgresXA", xa);
        PGSimpleDataSource plain = new PGSimpleDataSource();
        plain.setUrl(URL);
        plain.setUser(USER);
        plain.setPassword(PASSWORD);
        sm_context.rebind("Postgres", plain);
        sm_context.rebind("XADataSource", reference(IT_XADataSource.class, IT_XADataSourceFactory.class, "PostgresXA"));
        sm_context.rebind("NonXADataSource", reference(IT_NonXADataSource.class, IT_NonXADataSourceFactory.class, "Postgres"));
        sm_context.rebind("UnboundXADataSource", reference(IT_XADataSource.class, IT_XADataSourceFactory.class, "NoSuchXA"));
        sm_context.rebind("UnboundNonXADataSource", reference(IT_NonXADataSource.class, IT_NonXADataSourceFactory.class, "NoSuch"));

        Connection c = DriverManager.getConnection(URL, USER, PASSWORD);
        try
        {
            Statement s = c.createStatement();
            s.execute("DROP TABLE IF EXISTS jta_rows");
            s.execute("CREATE TABLE jta_rows (label VARCHAR(64) NOT NULL)");
        }
        finally
        {
            c.close();
        }
    }

    @AfterClass
    public static void stop()
    {
        sm_env.stop();
    }

    static void insert(Connection c, String label) throws SQLException
    {
        PreparedStatement s = c.prepareStatement("INSERT INTO jta_rows (label) VALUES (?)");
        s.setString(1, label);
        assertEquals(1, s.executeUpdate());
        s.close();
    }

    /** Counts the rows with the label, on a connection of its own. */
    static int rows(String label) throws SQLException
    {
        Connection c = DriverManager.getConnection(URL, USER, PASSWORD);
        try
        {
            PreparedStatement s = c.prepareStatement("SELECT COUNT(*) FROM jta_rows WHERE label = ?");
            s.setString(1, label);
            ResultSet rs = s.executeQuery();
            rs.next();
            return rs.getInt(1);
        }
        finally
        {
            c.close();
        }
    }

    @Test
    public void xaDataSourceCommitsAndRollsBackWithTheTransaction() throws Exception
    {
        DataSource ds = (DataSource)sm_context.lookup("XADataSource");
        assertTrue(ds instanceof IT_XADataSource);
        assertSame(ds, sm_context.lookup("XADataSource"));

        sm_ut.begin();
        Connection c = ds.getConnection();
        insert(c, "xa committed");
        c.close();
        assertEquals(0, rows("xa committed"));
        sm_ut.commit();
        assertEquals(1, rows("xa committed"));

        sm_ut.begin();
        c = ds.getConnection();
        insert(c, "xa rolled back");
        c.close();
        sm_ut.rollback();
        assertEquals(0, rows("xa rolled back"));

        // Outside a transaction the connection commits each statement.
        c = ds.getConnection();
        assertTrue(c instanceof CloseConnectionOnFinalize);
        insert(c, "xa no transaction");
        c.close();
        assertEquals(1, rows("xa no transaction"));
    }

    @Test
    public void xaDataSourceClosesThePhysicalConnectionOutsideATransaction() throws Exception
    {
        Connection c = ((DataSource)sm_context.lookup("XADataSource")).getConnection();
        Connection physical = c.unwrap(org.postgresql.core.BaseConnection.class);
        c.close();
        assertTrue(physical.isClosed());
    }

    @Test
    public void nonXADataSourceCommitsAndRollsBackWithTheTransaction() throws Exception
    {
        DataSource ds = (DataSource)sm_context.lookup("NonXADataSource");
        assertTrue(ds instanceof IT_NonXADataSource);

        sm_ut.begin();
        Connection c = ds.getConnection();
        assertTrue(c instanceof ConnectionInATransaction);
        insert(c, "non-xa committed");
        // One connection serves the whole transaction, and only the transaction ends its work.
        assertSame(c, ds.getConnection());
        try
        {
            c.commit();
            fail("commit on the connection of a transaction");
        }
        catch (SQLException expected)
        {
        }
        c.close();
        assertEquals(0, rows("non-xa committed"));
        sm_ut.commit();
        assertEquals(1, rows("non-xa committed"));

        sm_ut.begin();
        c = ds.getConnection();
        insert(c, "non-xa rolled back");
        sm_ut.rollback();
        assertEquals(0, rows("non-xa rolled back"));

        c = ds.getConnection();
        assertTrue(c instanceof CloseConnectionOnFinalize);
        insert(c, "non-xa no transaction");
        c.close();
        assertEquals(1, rows("non-xa no transaction"));
    }

    @Test
    public void referenceToAnUnboundDataSourceFails() throws Exception
    {
        String[] names = { "UnboundXADataSource", "UnboundNonXADataSource" };
        String[] delegates = { "NoSuchXA", "NoSuch" };
        for (int i = 0; i < names.length; i++)
        {
            try
            {
                sm_context.lookup(names[i]);
                fail(names[i]);
            }
            catch (NameNotFoundException expected)
            {
                assertEquals(delegates[i], expected.getMessage());
            }
        }
        // The failed lookup cached nothing: once the delegate is bound, the Reference resolves.
        sm_context.rebind("NoSuchXA", sm_context.lookup("PostgresXA"));
        assertTrue(sm_context.lookup("UnboundXADataSource") instanceof IT_XADataSource);
    }
}
