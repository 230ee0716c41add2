/*
 * Client-side proxy that delivers process add, modify and remove notifications to a
 * ProcessObserver object. add_notify and modify_notify send a whole Process value through
 * ProcessHelper, while remove_notify sends only a string. Each method loops: a remote target gets
 * a marshalled request whose reply is released in finally, a RemarshalException retries, and since
 * no user exceptions are declared any ApplicationException becomes CORBA UNKNOWN. A local target
 * is called directly between _servant_preinvoke and _servant_postinvoke, retrying when no servant
 * is returned.
 */
package com.gallerel.corba.IT_IMRAdmin;

import org.omg.CORBA.portable.ObjectImpl;

public class _ProcessObserverStub 
	extends ObjectImpl
	implements ProcessObserver
{
    
    /**
     * Runs before the later static field is assigned, so the cache is null here and classForName
     * loads ProcessObserverOperations; the class is what _servant_preinvoke expects the local
     * servant to implement.
     */
    public static final Class _opsClass = (_ProcessObserverStub.processObserverOperationsClass != null) ? _ProcessObserverStub.processObserverOperationsClass : (_ProcessObserverStub.processObserverOperationsClass = classForName("com.gallerel.corba.IT_IMRAdmin.ProcessObserverOperations"));
    
    static Class processObserverOperationsClass;

    /**
     * Hands out the shared _interfaces array, not a copy.
     */
    public String[] _ids () { return _interfaces; }
	
	public void add_notify (Process process)
    {
        // Exits only through return or an exception; continue restarts from the locality check.
        while(true) {
            if(!_is_local()) {
                org.omg.CORBA.portable.OutputStream out = null;
                org.omg.CORBA.portable.InputStream in = null;
                String _id = null;
                try {
                    // Requests a response, so _invoke waits for the server to finish the
                    // notification.
                    out = _request ("add_notify", true);

                    ProcessHelper.write (out, process);
                    in = _invoke (out);

                    return;
                } catch(org.omg.CORBA.portable.RemarshalException remarshal) {
                    // The request must be rebuilt, so the loop repeats with new streams.
                    continue;
                } catch(org.omg.CORBA.portable.ApplicationException application) {
                    _id = application.getId();

                    // add_notify declares no user exceptions, so any reported id is wrapped in an
                    // UNKNOWN system exception.
                    throw new org.omg.CORBA.UNKNOWN (new StringBuffer()
                            .append("Unexpected User Exception;")
                            .append(_id).toString());
                } finally {
                    // Releases the reply on every exit; in remains null when _invoke didn't
                    // return.
                    _releaseReply (in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("add_notify", _opsClass);

                // No local servant is available now, so control returns to the top and may go
                // remote.
                if(_so == null)
                    continue;

                ProcessObserverOperations servant = (ProcessObserverOperations)_so.servant;
                try {
                    servant.add_notify (process);

                    return;
                } finally {
                    // Matches the preinvoke even when the servant throws.
                    _servant_postinvoke (_so);
                }
            }
        }
    }

    public static final String[] _interfaces = { "IDL:iona.com/IT_IMRAdmin/ProcessObserver:1.0" };

    /**
     * Wraps ClassNotFoundException in an unchecked NoClassDefFoundError so the static initializer
     * of _opsClass can call it; a missing class makes stub class initialization fail.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
	
	public void modify_notify (Process process)
    {
        while(true) {
            if(!_is_local()) {
                org.omg.CORBA.portable.OutputStream out = null;
                org.omg.CORBA.portable.InputStream in = null;
                String _id = null;
                try {
                    out = _request ("modify_notify", true);

                    ProcessHelper.write (out, process);
                    in = _invoke (out);

                    return;
                } catch(org.omg.CORBA.portable.RemarshalException remarshal) {
                    continue;
                } catch(org.omg.CORBA.portable.ApplicationException application) {
                    _id = application.getId();

                    // Any ApplicationException here carries an id modify_notify doesn't declare,
                    // so it surfaces as UNKNOWN.
                    throw new org.omg.CORBA.UNKNOWN (new StringBuffer()
                            .append("Unexpected User Exception;")
                            .append(_id).toString());
                } finally {
                    _releaseReply (in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("modify_notify", _opsClass);

                if(_so == null)
                    continue;

                ProcessObserverOperations servant = (ProcessObserverOperations)_so.servant;
                try {
                    servant.modify_notify (process);

                    return;
                } finally {
                    _servant_postinvoke (_so);
                }
            }
        }
    }
	
	/**
	 * Removal names the process by a string instead of passing a Process value.
	 */
	public void remove_notify (String process)
    {
        while(true) {
            if(!_is_local()) {
                org.omg.CORBA.portable.OutputStream out = null;
                org.omg.CORBA.portable.InputStream in = null;
                String _id = null;
                try {
                    out = _request ("remove_notify", true);

                    // Only the string is marshalled, through write_string, with no ProcessHelper
                    // step.
                    out.write_string (process);
                    in = _invoke (out);

                    return;
                } catch(org.omg.CORBA.portable.RemarshalException remarshal) {
                    continue;
                } catch(org.omg.CORBA.portable.ApplicationException application) {
                    _id = application.getId();

                    throw new org.omg.CORBA.UNKNOWN (new StringBuffer()
                            .append("Unexpected User Exception;")
                            .append(_id).toString());
                } finally {
                    _releaseReply (in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("remove_notify", _opsClass);

                // A null result sends the call back to the locality test rather than failing.
                if(_so == null)
                    continue;

                ProcessObserverOperations servant = (ProcessObserverOperations)_so.servant;
                try {
                    servant.remove_notify (process);

                    return;
                } finally {
                    _servant_postinvoke (_so);
                }
            }
        }
    }
	
}
