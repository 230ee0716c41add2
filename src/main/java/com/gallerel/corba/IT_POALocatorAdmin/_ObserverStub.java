/*
 * Client-side proxy for an observer that receives change notices from the POA registry: an entry
 * was added, an entry was modified, or a name was removed. Each notice loops until it completes. A
 * remote target gets a two-way request whose reply carries no result, and a collocated servant
 * gets a direct call bracketed by _servant_preinvoke and _servant_postinvoke. No operation
 * declares user exceptions, so any user-exception reply becomes CORBA UNKNOWN.
 */
package com.gallerel.corba.IT_POALocatorAdmin;

import com.gallerel.corba.IT_POAIMRAdmin.FullyQualifiedNameHelper;

import org.omg.CORBA.UNKNOWN;

public class _ObserverStub extends org.omg.CORBA.portable.ObjectImpl implements Observer
{
    /**
     * Gives the ORB the Observer repository id held in _interfaces.
     */
    public String[] _ids()
    {
        return _interfaces;
    }

    /**
     * Sends the added _ActivePOA to the observer, remotely through _ActivePOAHelper or locally as
     * the same object.
     */
    public void add_notify(_ActivePOA act_poa)
    {
        // Repeats after a RemarshalException or a null ServantObject, and leaves only by return or
        // throw.
        while(true)
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _input = null;
                boolean remarshalled = false;
                try
                {
                    org.omg.CORBA.portable.OutputStream _output = _request("add_notify", true);
                    _ActivePOAHelper.write(_output, act_poa);
                    _input = _invoke(_output);
                    // Even though add_notify returns nothing, the request is two-way, so reaching
                    // here means the observer has replied.
                    return;
                }
                catch(org.omg.CORBA.portable.RemarshalException _ex)
                {
                    remarshalled = true;
                }
                catch(org.omg.CORBA.portable.ApplicationException _ex)
                {
                    String id = _ex.getId();
                    // Any user-exception id is unexpected for this operation and is reported
                    // through UNKNOWN.
                    throw new UNKNOWN((new StringBuilder()).append("Unexpected User Exception;").append(id).toString());
                }
                finally
                {
                    // Returns the reply stream to the ORB on every exit. _input stays null if
                    // _invoke threw.
                    _releaseReply(_input);
                }
            } else
            {
                // A null result falls back to the next loop pass, which may take the remote path
                // instead.
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("add_notify", _opsClass);
                if(_so == null)
                    continue;
                ObserverOperations _self = (ObserverOperations)_so.servant;
                try
                {
                    _self.add_notify(act_poa);
                }
                finally
                {
                    // Paired with the successful preinvoke whether or not the servant throws.
                    _servant_postinvoke(_so);
                }
                return;
            }
    }

    /**
     * Same flow as add_notify, but it sends the changed _ActivePOA under the modify_notify
     * operation name.
     */
    public void modify_notify(_ActivePOA act_poa)
    {
        while(true)
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _input = null;
                boolean remarshalled = false;
                try
                {
                    org.omg.CORBA.portable.OutputStream _output = _request("modify_notify", true);
                    _ActivePOAHelper.write(_output, act_poa);
                    _input = _invoke(_output);
                    return;
                }
                catch(org.omg.CORBA.portable.RemarshalException _ex)
                {
                    remarshalled = true;
                }
                catch(org.omg.CORBA.portable.ApplicationException _ex)
                {
                    String id = _ex.getId();
                    throw new UNKNOWN((new StringBuilder()).append("Unexpected User Exception;").append(id).toString());
                }
                finally
                {
                    _releaseReply(_input);
                }
            } else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("modify_notify", _opsClass);
                if(_so == null)
                    continue;
                ObserverOperations _self = (ObserverOperations)_so.servant;
                try
                {
                    _self.modify_notify(act_poa);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
                return;
            }
    }

    /**
     * Identifies the removed entry only by its fully qualified name, not by a full _ActivePOA
     * record.
     */
    public void remove_notify(String name[])
    {
        while(true)
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _input = null;
                boolean remarshalled = false;
                try
                {
                    org.omg.CORBA.portable.OutputStream _output = _request("remove_notify", true);
                    FullyQualifiedNameHelper.write(_output, name);
                    _input = _invoke(_output);
                    return;
                }
                catch(org.omg.CORBA.portable.RemarshalException _ex)
                {
                    remarshalled = true;
                }
                catch(org.omg.CORBA.portable.ApplicationException _ex)
                {
                    String id = _ex.getId();
                    throw new UNKNOWN((new StringBuilder()).append("Unexpected User Exception;").append(id).toString());
                }
                finally
                {
                    _releaseReply(_input);
                }
            } else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("remove_notify", _opsClass);
                if(_so == null)
                    continue;
                ObserverOperations _self = (ObserverOperations)_so.servant;
                try
                {
                    _self.remove_notify(name);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
                return;
            }
    }

    /**
     * Class lookup for the static initializer. A ClassNotFoundException becomes
     * NoClassDefFoundError.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException ex)
        {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * The servant type that _servant_preinvoke checks, which lets the ObserverOperations casts
     * succeed.
     */
    public static final Class _opsClass;
    public static final String _interfaces[] = {
        "IDL:iona.com/IT_POALocatorAdmin/Observer:1.0"
    };
    static Class observerOperationsClass;

    static 
    {
        Class class1;
        // Reuses observerOperationsClass if it is already set, and otherwise loads
        // ObserverOperations once and stores it in both fields.
        if(observerOperationsClass != null)
            class1 = observerOperationsClass;
        else
            class1 = observerOperationsClass = loadClass("com.gallerel.corba.IT_POALocatorAdmin.ObserverOperations");
        _opsClass = class1;
    }
}
