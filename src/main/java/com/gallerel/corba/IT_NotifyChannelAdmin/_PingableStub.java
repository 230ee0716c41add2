/*
 * Client proxy for Pingable that sends ping as a remote request, or calls a servant in the same
 * process directly when the reference is local.
 */
package com.gallerel.corba.IT_NotifyChannelAdmin;

import org.omg.CORBA.portable.InputStream;

/**
 *	Generated from IDL interface "Pingable"
 *
 */

public class _PingableStub extends org.omg.CORBA.portable.ObjectImpl
        implements Pingable
{
    /**
     * pingableOperationsClass is still null during static initialisation, so PingableOperations is
     * loaded by name and cached there; the local path passes it to _servant_preinvoke.
     */
    public static final Class _opsClass = (_PingableStub.pingableOperationsClass != null) ? _PingableStub.pingableOperationsClass : (pingableOperationsClass = loadClass("com.gallerel.corba.IT_NotifyChannelAdmin.PingableOperations"));
    public String[] _ids()
    {
        String[] result = _interfaces;
        return result;
    }
    static Class pingableOperationsClass;

    public static final String[] _interfaces = { 
        "IDL:iona.com/IT_NotifyChannelAdmin/Pingable:1.0"
    };

    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError, so a missing class fails this stub's
     * initialisation.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public void ping()
    {
        // Loops only to retry after a RemarshalException or a null servant; every other outcome
        // returns or throws.
        while (true)
        {
            if (!_is_local())
            {
                InputStream _inp = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _os = _request("ping", true);
                    _inp = _invoke(_os);
                    return;
                }
                catch (org.omg.CORBA.portable.RemarshalException _rx)
                {
                    continue;
                }
                catch (org.omg.CORBA.portable.ApplicationException _ax)
                {
                    // ping declares no user exceptions, so any application exception is reported
                    // as UNKNOWN with its repository id.
                    String _id = _ax.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;"+_id);
                }
                finally
                {
                    _releaseReply(_inp);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("ping", _opsClass);
                // With no usable servant, the loop re-checks _is_local and may take the remote
                // path instead.
                if (_so == null)
                    continue;
                PingableOperations _self = (PingableOperations)_so.servant;
                try
                {
                    _self.ping();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }

}
