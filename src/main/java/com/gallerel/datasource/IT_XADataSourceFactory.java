/*
 * Builds IT_XADataSource objects for JNDI references whose class name matches IT_XADataSource.
 * Instances are cached in a shared map keyed by the delegate data source name, so the first lookup
 * of a delegate builds the object and every later lookup of the same delegate returns that same
 * object.
 */
package com.gallerel.datasource;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.Name;
import javax.naming.Reference;
import javax.naming.spi.ObjectFactory;
import javax.sql.XADataSource;

public class IT_XADataSourceFactory implements ObjectFactory
{
    public IT_XADataSourceFactory()
    {
    }

    static Class classForName(String cn)
    {
        try { return Class.forName(cn); }
        catch (ClassNotFoundException x)
        { throw new NoClassDefFoundError(x.getMessage()); }
    }

    final static Map dataSources = new HashMap();

    static Class xaDataSourceClass = null;

    public Object getObjectInstance(Object o, Name n, Context c, Hashtable h)
        throws Exception
    {
    	Reference ref = (Reference)o;

        // Returning null tells JNDI this factory does not handle the reference; the class is
        // resolved on the first call and reused from xaDataSourceClass afterwards.
        if (!ref.getClassName().equals
            ((xaDataSourceClass != null?
              xaDataSourceClass :
              (xaDataSourceClass = classForName("com.gallerel.datasource.IT_XADataSource"))).getName()))
            return null;

        // Each of the six attributes must be present, since a missing one makes ref.get return
        // null and getContent throw NullPointerException.
        String contextFactory           = (String)ref.get("contextFactory").getContent();
        String providerURL              = (String)ref.get("providerURL").getContent();
        String description              = (String)ref.get("description").getContent();
        String delegateDataSourceName   = (String)ref.get("delegateDataSourceName").getContent();
        String user                     = (String)ref.get("user").getContent();
        String password                 = (String)ref.get("password").getContent();

        IT_XADataSource dataSource;

        synchronized (dataSources)
        {
            // Once an entry is cached, description, user and password from later references with
            // the same delegate name are ignored.
            dataSource = (IT_XADataSource)dataSources.get(delegateDataSourceName);

            if (dataSource == null)
            {
                dataSource = new IT_XADataSource();

                // With no context passed in, the environment table h configures a fresh initial
                // context for looking up the delegate.
                if (c == null)
                    c = new javax.naming.InitialContext(h);

                dataSource.setDescription(description);
                dataSource.setUser(user);
                dataSource.setPassword(password);
                dataSource.setXADataSource
                    ((javax.sql.XADataSource)c.lookup(delegateDataSourceName), delegateDataSourceName);

                dataSources.put(delegateDataSourceName, dataSource);
            }
        }

        return dataSource;
    }
}
