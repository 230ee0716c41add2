/*
 * Client-side proxy for a remote registry of active POAs: it looks up one entry by fully qualified
 * name, lists all entries, counts them, and adds or removes observers. Each operation loops until
 * it gets a result. If the target object is in another process, it marshals the arguments into a
 * request, invokes it and unmarshals the reply. If the servant lives in the same ORB, it calls the
 * servant directly between _servant_preinvoke and _servant_postinvoke. Reply streams are released
 * in finally blocks, and user exceptions that an operation does not declare become CORBA UNKNOWN.
 */
package com.gallerel.corba.IT_POALocatorAdmin;

import com.gallerel.corba.IT_POAIMRAdmin.FullyQualifiedNameHelper;
import com.gallerel.corba.IT_POALocatorAdmin.ActivePOARegistryPackage.ObserverNotRegistered;
import com.gallerel.corba.IT_POALocatorAdmin.ActivePOARegistryPackage.ObserverNotRegisteredHelper;

import org.omg.CORBA.UNKNOWN;

public class _ActivePOARegistryStub extends org.omg.CORBA.portable.ObjectImpl implements ActivePOARegistry
{
    /**
     * Returns the shared static repository-id array, which the ORB uses to check this reference's
     * type.
     */
    public String[] _ids()
    {
        return _interfaces;
    }

    /**
     * Sends the name, written as a FullyQualifiedName, and returns the decoded _ActivePOA, or
     * calls the collocated servant's find with the same array.
     */
    public _ActivePOA find(String[] name)
    {
        // The loop only exits by return or throw. A RemarshalException or a null ServantObject
        // starts the next pass, which checks _is_local() again.
        while(true)
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _input = null;
                boolean remarshalled = false;
                try
                {
                    // Passing true asks for a two-way request, so _invoke blocks until a reply
                    // stream or an exception arrives.
                    org.omg.CORBA.portable.OutputStream _output = _request("find", true);
                    FullyQualifiedNameHelper.write(_output, name);
                    _input = _invoke(_output);
                    _ActivePOA _result = _ActivePOAHelper.read(_input);
                    return _result;
                }
                catch(org.omg.CORBA.portable.RemarshalException _ex)
                {
                    // The ORB asks for the request to be sent again, for example after a forward.
                    // Control falls out of the try and the loop re-marshals from scratch.
                    remarshalled = true;
                }
                catch(org.omg.CORBA.portable.ApplicationException _ex)
                {
                    // find declares no user exceptions, so any user-exception reply is turned into
                    // an UNKNOWN system exception whose message carries the repository id.
                    String id = _ex.getId();
                    throw new UNKNOWN((new StringBuilder()).append("Unexpected User Exception;").append(id).toString());
                }
                finally
                {
                    // Runs on return, remarshal and throw alike. _input is still null when _invoke
                    // did not produce a reply.
                    _releaseReply(_input);
                }
            } else
            {
                // _opsClass is the type the servant must implement. A null result means a direct
                // call is not possible now, so the loop goes round again.
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("find", _opsClass);
                if(_so == null)
                    continue;
                ActivePOARegistryOperations _self = (ActivePOARegistryOperations)_so.servant;
                _ActivePOA _result;
                try
                {
                    _result = _self.find(name);
                }
                finally
                {
                    // Must be paired with every successful _servant_preinvoke, even when the
                    // servant throws.
                    _servant_postinvoke(_so);
                }
                return _result;
            }
    }

    /**
     * Takes no arguments and decodes the reply as an ActivePOAList sequence. Locally it returns
     * whatever array the servant's list() yields.
     */
    public _ActivePOA[] list()
    {
        while(true)
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _input = null;
                boolean remarshalled = false;
                try
                {
                    org.omg.CORBA.portable.OutputStream _output = _request("list", true);
                    _input = _invoke(_output);
                    _ActivePOA _result[] = ActivePOAListHelper.read(_input);
                    return _result;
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("list", _opsClass);
                if(_so == null)
                    continue;
                ActivePOARegistryOperations _self = (ActivePOARegistryOperations)_so.servant;
                _ActivePOA _result[];
                try
                {
                    _result = _self.list();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
                return _result;
            }
    }

    /**
     * Returns the registry's entry count as reported by the server or the local servant.
     */
    public int number_of_entries()
    {
        while(true)
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _input = null;
                boolean remarshalled = false;
                try
                {
                    org.omg.CORBA.portable.OutputStream _output = _request("number_of_entries", true);
                    _input = _invoke(_output);
                    // The IDL unsigned long fills a Java int, so counts above 2147483647 come back
                    // negative. For example, 4294967295 reads as -1.
                    int _result = _input.read_ulong();
                    return _result;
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("number_of_entries", _opsClass);
                if(_so == null)
                    continue;
                ActivePOARegistryOperations _self = (ActivePOARegistryOperations)_so.servant;
                int _result;
                try
                {
                    _result = _self.number_of_entries();
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
                return _result;
            }
    }

    /**
     * Passes an Observer reference to the registry and returns the ObserverId it assigns, decoded
     * as an int. That id is what unregister_observer later expects.
     */
    public int register_observer(Observer observer)
    {
        while(true)
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _input = null;
                boolean remarshalled = false;
                try
                {
                    org.omg.CORBA.portable.OutputStream _output = _request("register_observer", true);
                    // ObserverHelper marshals the object reference, not the observer's state.
                    ObserverHelper.write(_output, observer);
                    _input = _invoke(_output);
                    int _result = ObserverIdHelper.read(_input);
                    return _result;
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("register_observer", _opsClass);
                if(_so == null)
                    continue;
                ActivePOARegistryOperations _self = (ActivePOARegistryOperations)_so.servant;
                int _result;
                try
                {
                    _result = _self.register_observer(observer);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
                return _result;
            }
    }

    /**
     * Removes the observer with the given id. No reply body is read; reaching return means
     * success.
     */
    public void unregister_observer(int observer_id)
        throws ObserverNotRegistered
    {
        while(true)
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _input = null;
                boolean remarshalled = false;
                try
                {
                    org.omg.CORBA.portable.OutputStream _output = _request("unregister_observer", true);
                    ObserverIdHelper.write(_output, observer_id);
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
                    // ObserverNotRegistered is the only user exception declared here. It is
                    // rebuilt from the exception's stream and rethrown as-is, while every other id
                    // still becomes UNKNOWN.
                    if(id.equals(ObserverNotRegisteredHelper.id()))
                        throw ObserverNotRegisteredHelper.read(_ex.getInputStream());
                    throw new UNKNOWN((new StringBuilder()).append("Unexpected User Exception;").append(id).toString());
                }
                finally
                {
                    _releaseReply(_input);
                }
            } else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("unregister_observer", _opsClass);
                if(_so == null)
                    continue;
                ActivePOARegistryOperations _self = (ActivePOARegistryOperations)_so.servant;
                try
                {
                    // In the collocated path, ObserverNotRegistered from the servant reaches the
                    // caller directly, and the finally still calls _servant_postinvoke.
                    _self.unregister_observer(observer_id);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
                return;
            }
    }

    /**
     * Turns a ClassNotFoundException into NoClassDefFoundError, so a missing Operations class
     * makes the stub's static initializer fail.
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
     * Expected servant interface for the collocated calls, which cast _so.servant to
     * ActivePOARegistryOperations.
     */
    public static final Class _opsClass;
    public static final String _interfaces[] = {
        "IDL:iona.com/IT_POALocatorAdmin/ActivePOARegistry:1.0"
    };
    /**
     * Holds the loaded ActivePOARegistryOperations class. The static block reuses it if set, and
     * otherwise fills it together with _opsClass.
     */
    static Class activePOARegistryOperationsClass;

    static 
    {
        Class class1;
        if(activePOARegistryOperationsClass != null)
            class1 = activePOARegistryOperationsClass;
        else
            class1 = activePOARegistryOperationsClass = loadClass("com.gallerel.corba.IT_POALocatorAdmin.ActivePOARegistryOperations");
        _opsClass = class1;
    }
}
